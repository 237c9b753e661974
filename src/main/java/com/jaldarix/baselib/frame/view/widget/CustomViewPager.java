/*
 * A ViewPager whose swipe paging can be switched off with setScrollable. When scrollable is false,
 * both touch handlers return false, so the pager neither intercepts nor consumes touches.
 */
package com.jaldarix.baselib.frame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Defaults to true, so the pager behaves like a plain ViewPager until setScrollable is called.
	 */
	private boolean scrollable = true;
	private ViewPager linkedPager = null;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollable) {
			return super.onTouchEvent(ev);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false here lets touches pass through to child views instead of being taken for
		// paging.
		if (scrollable) {
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}

	public void setScrollable(ViewPager linkedPager, boolean scrollable) {
		this.scrollable = scrollable;
		this.linkedPager = linkedPager;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

}
