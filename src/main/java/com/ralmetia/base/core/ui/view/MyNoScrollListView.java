package com.ralmetia.base.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动、展开全部行的ListView（频道页嵌套使用）
 */
public class MyNoScrollListView extends CustomListView {

	public MyNoScrollListView(Context context) {
		super(context);
	}

	public MyNoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
