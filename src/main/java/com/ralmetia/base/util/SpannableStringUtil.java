package com.ralmetia.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 富文本工具
 */
public class SpannableStringUtil {

	/**
	 * 以资源图片（原始尺寸）构造与文字基线对齐的 ImageSpan
	 */
	@SuppressWarnings("deprecation")
	public static ImageSpan returnImageSpan(Context context, int drawableId) {
		Drawable d = context.getResources().getDrawable(drawableId);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
	}
}
