/*
 * A GridView that measures tall enough to lay out every row and leaves all touches to its parent,
 * so it can sit inside a scrolling container as a static block of items.
 */
package com.nx.viewlibrary.TagsGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class TagsGridView extends GridView {
	private boolean isIntercept = true;

	public TagsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TagsGridView(Context context) {
		this(context, null);
	}

	public TagsGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by 2 keeps the size within the 30 bits a MeasureSpec can hold, and AT_MOST lets
		// the grid grow to the full height of its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isIntercept;
	}

	public void setIsIntercept(boolean isIntercept) {
		this.isIntercept = isIntercept;
	}


	/**
	 * Returning false declines each event, so it goes back up to the parent and the grid itself
	 * never scrolls or selects.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
