package com.jaldarix.baselib.frame.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that can start a refresh from code, as a pull would.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

	private OnRefreshListener refreshListener;

	public AutoSwipeRefreshLayout(Context context) {
		super(context);
	}

	public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener listener) {
		super.setOnRefreshListener(listener);
		refreshListener = listener;
	}

	/**
	 * Shows the spinner and runs the refresh listener.
	 */
	public void preformRefresh() {
		setRefreshing(true);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}
}
