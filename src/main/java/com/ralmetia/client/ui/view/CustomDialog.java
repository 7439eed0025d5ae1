package com.ralmetia.client.ui.view;

/**
 * 订购、提示类对话框的基类：子类自己建对话框，show() 显示，hide() 隐藏。
 */
public abstract class CustomDialog {

	/** 显示对话框 */
	public abstract void show();

	/** 隐藏对话框 */
	public abstract void hide();
}
