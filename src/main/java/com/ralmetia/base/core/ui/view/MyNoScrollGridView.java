package com.ralmetia.base.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动、展开全部行的GridView（频道页嵌套使用）
 */
public class MyNoScrollGridView extends CustomGridView {

	public MyNoScrollGridView(Context context) {
		super(context);
	}

	public MyNoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
