package com.ralmetia.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateTimeUtilTest {

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	@Test
	public void parsesServerTimeInLocalZone() {
		Date date = DateTimeUtil.convertToDate("2019-03-05 14:07:09", PATTERN);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		assertEquals(2019, c.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
		assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(14, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(7, c.get(Calendar.MINUTE));
		assertEquals(9, c.get(Calendar.SECOND));
	}

	@Test
	public void splashWindowCheckAsStartUpUsesIt() {
		Date now = new Date();
		Date start = DateTimeUtil.convertToDate("2000-01-01 00:00:00", PATTERN);
		Date end = DateTimeUtil.convertToDate("2999-12-31 23:59:59", PATTERN);
		assertTrue(start.before(now) && end.after(now));
	}

	@Test
	public void blankOrMalformedTextGivesNull() {
		assertNull(DateTimeUtil.convertToDate(null, PATTERN));
		assertNull(DateTimeUtil.convertToDate("  ", PATTERN));
		assertNull(DateTimeUtil.convertToDate("2019/03/05", PATTERN));
	}
}
