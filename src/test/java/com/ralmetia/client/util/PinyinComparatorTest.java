package com.ralmetia.client.util;

import com.ralmetia.base.core.localring.LocalRingInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PinyinComparatorTest {

	@Test
	public void firstCharAndPinyin() {
		assertEquals("Z", PinyinComparator.getFirstChar("张三"));
		assertEquals("B", PinyinComparator.getFirstChar("beta"));
		assertEquals("#", PinyinComparator.getFirstChar("123"));
		assertEquals("zhangsan", PinyinComparator.toPinyin("张三"));
	}

	@Test
	public void sortsByLetterThenPinyinWithHashLast() {
		List<LocalRingInfo> list = new ArrayList<LocalRingInfo>();
		for (String name : new String[]{"张三", "123", "Beta", "阿姨", "爱情"}) {
			list.add(new LocalRingInfo(name, "/sdcard/" + name + ".mp3"));
		}
		Collections.sort(list, new PinyinComparator());
		List<String> names = new ArrayList<String>();
		for (LocalRingInfo info : list) {
			names.add(info.getName());
		}
		assertEquals(Arrays.asList("爱情", "阿姨", "Beta", "张三", "123"), names);
	}
}
