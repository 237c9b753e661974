/*
 * Base fragment whose subclasses supply their layout from initData by calling setContentView.
 * onCreateView first stores the inflater and container, then calls initData, then returns whatever
 * view was set or falls back to the Fragment default. findViewBId searches that stored view, so it
 * works only once setContentView has run.
 */
package com.jaldarix.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * @desc fragment基础类
 */

public abstract class BaseAbstractFragment extends Fragment {
    protected String className = this.getClass().getSimpleName();
    protected BaseAbstractFragment fragment;
    protected LayoutInflater layoutInflater;
    private View contentView;
    private ViewGroup container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These two must be stored before initData, because setContentView(int) inflates with
        // them.
        layoutInflater = inflater;
        this.container = container;
        initData(savedInstanceState);
        // If initData set no view, the plain Fragment behaviour decides what is shown.
        return contentView != null ? contentView : super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {

    }

    public void setContentView(int id) {
        // The layout root must be a ViewGroup or the cast fails; attachToRoot is false so the
        // fragment system adds the view itself.
        ViewGroup root = (ViewGroup) layoutInflater.inflate(id, container, false);
        setContentView(root);
    }

    public void setContentView(View v) {
        contentView = v;
    }

    public View getContentView() {
        return contentView;
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findViewBId(@IdRes int resId) {
        // Throws NullPointerException if no content view has been set.
        return (T) contentView.findViewById(resId);
    }

}
