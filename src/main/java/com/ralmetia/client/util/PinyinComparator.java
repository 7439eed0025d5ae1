package com.ralmetia.client.util;

import com.ralmetia.base.core.localring.LocalRingInfo;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Comparator;

/**
 * 本地音乐按拼音排序：先按首字母 A-Z 分组（与 SideBar 一致），"#"（非字母开头）排最后，组内按全拼。
 */
public class PinyinComparator implements Comparator<LocalRingInfo> {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	@Override
	public int compare(LocalRingInfo o1, LocalRingInfo o2) {
		String c1 = firstCharOf(o1);
		String c2 = firstCharOf(o2);
		if (!c1.equals(c2)) {
			if ("#".equals(c1)) {
				return 1;
			}
			if ("#".equals(c2)) {
				return -1;
			}
			return c1.compareTo(c2);
		}
		return toPinyin(o1.getName()).compareTo(toPinyin(o2.getName()));
	}

	private static String firstCharOf(LocalRingInfo info) {
		String c = info.getmFirstChar();
		return c != null ? c : getFirstChar(info.getName());
	}

	/** 全拼（小写、无声调），非汉字原样转小写，如 "爱ABC" 为 "aiabc" */
	public static String toPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		if (text == null) {
			return "";
		}
		for (char ch : text.toCharArray()) {
			String[] py = null;
			try {
				py = PinyinHelper.toHanyuPinyinStringArray(ch, FORMAT);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// FORMAT 为固定的合法组合
			}
			sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(Character.toLowerCase(ch)));
		}
		return sb.toString();
	}

	/** 首字母（大写 A-Z），非字母开头为 "#" */
	public static String getFirstChar(String text) {
		String py = toPinyin(text == null ? "" : text.trim());
		char c = py.isEmpty() ? '#' : Character.toUpperCase(py.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}
}
