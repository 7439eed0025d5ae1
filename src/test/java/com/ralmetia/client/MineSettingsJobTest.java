package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.launchToMainScreen;
import static com.ralmetia.client.AppDriver.until;
import static com.ralmetia.client.SearchJobTest.next;
import static com.ralmetia.client.SearchJobTest.ringRow;
import static com.ralmetia.client.SearchJobTest.searchFor;
import static com.ralmetia.client.SearchJobTest.shownOnceLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.ui.activity.AboutUsActivity;
import com.ralmetia.client.ui.activity.AdviceActivity;
import com.ralmetia.client.ui.activity.ClearCacheActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The mine tab's feedback (empty refused, the server records it), about us, and clear cache
 * (the ring audio cache that listening fills and the picture cache that the home images fill).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSettingsJobTest {

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void feedbackAboutUsAndClearCacheFromTheMineTab() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		FragActivity main = launchToMainScreen();
		File audio = new File(BizUtil.getAudioCacheDir());
		File pictures = new File(main.getCacheDir(), "image_cache");
		Activity result = searchFor(main, "晨风");
		shownOnceLoaded(result);
		View row = ringRow(result, "晨风");
		RingItem heard = (RingItem) row.findViewById(R.id.ll_music_list).getTag();
		row.performClick();
		// The cache's files come and go while it opens; a whole entry stays.
		until(() -> BizUtil.isDownlaodedOrCached(heard), 10000);
		result.finish();
		until(() -> BizUtil.getFolderSize(pictures) > 0, 10000);

		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		main.findViewById(R.id.ll_suggest).performClick();
		Activity advice = next(main, AdviceActivity.class);
		advice.findViewById(R.id.rl_accomplish_button).performClick();
		AppDriver.settle(500);
		assertFalse(advice.isFinishing());
		assertTrue(StubServer.advices().isEmpty());
		((EditText) advice.findViewById(R.id.et_feedback_content)).setText("希望多些轻音乐");
		((EditText) advice.findViewById(R.id.et_feedback_relation)).setText("13812345678");
		((RadioButton) advice.findViewById(R.id.rb_lack_music)).setChecked(true);
		advice.findViewById(R.id.rl_accomplish_button).performClick();
		until(advice::isFinishing, 5000);
		assertEquals(advice.getString(R.string.feedback_succeed), ShadowToast.getTextOfLatestToast());
		List<JSONObject> advices = StubServer.advices();
		assertEquals(1, advices.size());
		assertEquals("希望多些轻音乐", advices.get(0).getString("content"));
		assertEquals("13812345678", advices.get(0).getString("contact"));
		assertEquals(3, advices.get(0).getIntValue("type"));

		main.findViewById(R.id.ll_guanyu_wom).performClick();
		List<String> about = AppDriver.texts(next(main, AboutUsActivity.class).getWindow().getDecorView());
		assertTrue(about.toString(), about.contains(GlobalApp.getInstance().getVersion()) && about.contains("海量铃声，随心设置"));

		main.findViewById(R.id.ll_clearcache).performClick();
		Activity clear = next(main, ClearCacheActivity.class);
		TextView ringSize = (TextView) clear.findViewById(R.id.tv_ringcachesize);
		TextView pictureSize = (TextView) clear.findViewById(R.id.tv_picturecachesize);
		assertFalse("(0.00MB)".equals(ringSize.getText().toString()));
		assertFalse("(0.00MB)".equals(pictureSize.getText().toString()));
		clearAndConfirm(clear, R.id.rl_clearringcache);
		clearAndConfirm(clear, R.id.rl_clearpicturecache);
		assertEquals("(0.00MB)", ringSize.getText().toString());
		assertEquals("(0.00MB)", pictureSize.getText().toString());
		assertEquals(0, BizUtil.getFolderSize(audio));
		assertEquals(0, BizUtil.getFolderSize(pictures));
		clear.findViewById(R.id.rl_clearringcache).performClick();
		assertEquals("暂无铃音缓存", ShadowToast.getTextOfLatestToast());
	}

	private static void clearAndConfirm(Activity clear, int row) {
		clear.findViewById(row).performClick();
		AppDriver.settle(300);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_user_quit_confirm).performClick();
		AppDriver.settle(300);
	}
}
