package com.ralmetia.base.core.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 把 TextWatcher 的 afterTextChanged 转给 OnEditTextChangedListener
 */
public class EditTextWatcher implements TextWatcher {

	private final OnEditTextChangedListener mListener;

	public EditTextWatcher(OnEditTextChangedListener listener) {
		this.mListener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mListener != null) {
			mListener.afterTextChanged(s.toString());
		}
	}
}
