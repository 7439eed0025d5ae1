package com.ralmetia.client.util;

import android.app.Application;

import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePreferenceUtilTest {

	private SharePreferenceUtil prefs() {
		return SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void userRoundTripAndClear() {
		assertNull(prefs().getUser());
		User user = new User();
		user.setNick_name("小明");
		user.setAvatar("http://127.0.0.1:18765/avatar/1.png");
		user.setCollected_id_list(Arrays.asList("r1", "r2"));
		prefs().setUser(user);

		User read = prefs().getUser();
		assertEquals("小明", read.getNick_name());
		assertEquals("http://127.0.0.1:18765/avatar/1.png", read.getAvatar());
		assertEquals(Arrays.asList("r1", "r2"), read.getCollected_id_list());

		prefs().clearUser();
		assertNull(prefs().getUser());
	}

	@Test
	public void defaultsPointAtLocalServerAndPadSwitches() {
		assertEquals(AppConstant.DEFAULT_SERVER_URL, prefs().getSingleApiUrl());
		assertEquals(10, prefs().get_Adview_Advertis().length);
		prefs().set_Adview_Advertis("1,0,1");
		String[] switches = prefs().get_Adview_Advertis();
		assertEquals("1", switches[2]);
		assertEquals("0", switches[9]);
	}
}
