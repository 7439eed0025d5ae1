package com.ralmetia.base.core.ui.listeners;

/**
 * 输入框内容变化后回调，value 为变化后的全部文字
 */
public interface OnEditTextChangedListener {

	void afterTextChanged(String value);
}
