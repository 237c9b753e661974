package com.jaldarix.baselib.base;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Fragment base whose subclasses build their view in initView (from onCreateView), with a
 * loading message and a hook, saveEndTime, run each time the fragment is paused.
 */
public abstract class LazyBaseFragment extends BaseAbstractFragment {

    private ProgressDialog loadingDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * Subclasses call setContentView here.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Called when the fragment leaves the screen.
     */
    protected void saveEndTime() {
    }

    @Override
    public void onPause() {
        super.onPause();
        saveEndTime();
    }

    protected void showMessageLoading(String message) {
        cancleMessageLoading();
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    protected void cancleMessageLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
