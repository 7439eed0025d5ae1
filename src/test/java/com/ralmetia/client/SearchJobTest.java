package com.ralmetia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.client.ui.activity.ChangeColorRingActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.MyRingSearchResultActivity;
import com.ralmetia.client.ui.activity.SearchActivity;
import com.ralmetia.client.ui.activity.SearchResultActivity;
import com.ralmetia.client.ui.view.SearchKeywordsHint;
import com.ralmetia.client.ui.view.SearchKeywordsHistory;
import com.ralmetia.client.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Search from the home search bar: hot words from the server, suggestions while typing, results
 * of only the matching rings, the no-result message, the history kept and cleared, and the
 * my-ring search of the change-ring screen. Its steps are shared by the mine-tab job tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void homeSearchBarShowsHotWordsSuggestionsAndOnlyMatchingRingsAndKeepsHistory() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		SearchActivity search = openSearch(main);
		ViewGroup hot = (ViewGroup) search.findViewById(R.id.tab_content_linearLayout);
		AppDriver.until(() -> hot.getChildCount() > 0, 5000);
		assertEquals(seedHotWords(), AppDriver.texts(hot));

		((EditText) search.findViewById(R.id.et_seek_hint)).setText("月光");
		ListView suggestions = (ListView) search.findViewById(R.id.listview_search_association);
		AppDriver.until(() -> suggestions.getAdapter().getCount() > 1, 5000);
		assertEquals(View.GONE, search.findViewById(R.id.linearlayout_searchlayout).getVisibility());
		assertEquals(Arrays.asList("月光下的海", "月光小调", "月光森林"), AppDriver.texts(suggestions));

		search.findViewById(R.id.ll_search).performClick();
		Activity result = next(search, SearchResultActivity.class);
		assertTrue(search.isFinishing());
		assertEquals(seedRingsMatching("月光"), shownOnceLoaded(result));

		// Again from the bar: the keyword is in the history, and a hot word searches for itself.
		search = openSearch(main);
		assertEquals(Arrays.asList("月光"), historyShown(search));
		tapText(hot(search), "草原");
		assertEquals(seedRingsMatching("草原"), shownOnceLoaded(next(search, SearchResultActivity.class)));

		search = openSearch(main);
		assertEquals(Arrays.asList("月光", "草原"), historyShown(search));
		ListView history = (ListView) search.findViewById(R.id.listview_history_record);
		rowWith(history, R.id.keyword, "月光").findViewById(R.id.delete).performClick();
		AppDriver.settle(300);
		assertEquals(Arrays.asList("草原"), historyShown(search));
		SearchActivity.linearLayout_listview_history_record_footer.performClick();
		AppDriver.settle(300);
		assertEquals(View.GONE, history.getVisibility());
		assertEquals(Collections.emptyList(), SharePreferenceUtil.getInstance(search).getSearchHistoryRecord());
	}

	@Test
	public void blankSearchStaysAndAKeywordWithoutMatchShowsTheNoResultMessage() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		SearchActivity search = openSearch(main);
		search.findViewById(R.id.ll_search).performClick();
		AppDriver.settle(300);
		assertNull(shadowOf(search).getNextStartedActivity());
		assertFalse(search.isFinishing());

		((EditText) search.findViewById(R.id.et_seek_hint)).setText("zzqq");
		search.findViewById(R.id.ll_search).performClick();
		Activity result = next(search, SearchResultActivity.class);
		String noResult = result.getString(R.string.no_search);
		AppDriver.until(() -> AppDriver.texts(result.getWindow().getDecorView()).contains(noResult), 5000);
		assertTrue(AppDriver.texts(result.getWindow().getDecorView()).contains(noResult));
		assertEquals(Collections.emptyList(), ringsShown(result));

		// The result screen suggests while typing too; a suggestion searches at once.
		((EditText) result.findViewById(R.id.et_seek_hint)).setText("牧");
		ListView hints = (ListView) result.findViewById(R.id.lv_auto_list);
		AppDriver.until(() -> hints.getCount() > 0 && hints.getChildCount() > 0, 5000);
		assertEquals(Arrays.asList("牧野", "辽阔的牧场"), AppDriver.texts(hints));
		// 较早输入的“月”的提示晚到：框里仍是“牧”，提示不换
		Field hint = SearchResultActivity.class.getDeclaredField("mSearchKeywordsHint");
		hint.setAccessible(true);
		((SearchKeywordsHint) hint.get(result)).loadSearchHint("月");
		AppDriver.settle(1000);
		assertEquals(Arrays.asList("牧野", "辽阔的牧场"), AppDriver.texts(hints));
		rowWith(hints, R.id.tv_search_hint_name, "牧野").performClick();
		AppDriver.until(() -> !ringsShown(result).isEmpty(), 5000);
		assertEquals(seedRingsMatching("牧野"), ringsShown(result));
		assertFalse(AppDriver.texts(result.getWindow().getDecorView()).contains(noResult));
	}

	@Test
	public void changeRingScreenSearchesIntoMyRingResults() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		main.findViewById(R.id.ll_change_button_incoming).performClick();
		Activity change = next(main, ChangeColorRingActivity.class);
		change.findViewById(R.id.ll_search).performClick();
		SearchActivity search = (SearchActivity) next(change, SearchActivity.class);
		((EditText) search.findViewById(R.id.et_seek_hint)).setText("牧野");
		search.findViewById(R.id.ll_search).performClick();
		Activity mine = next(search, MyRingSearchResultActivity.class);
		assertEquals(seedRingsMatching("牧野"), shownOnceLoaded(mine));
	}

	/** The hints' fragment setup: suggestions while typing, and a tapped one goes to the search button. */
	@Test
	public void fragmentSetupOfTheHintsSuggestsAndSearchesATappedOne() throws Exception {
		AppDriver.startServer(0);
		Activity host = Robolectric.setupActivity(Activity.class);
		View page = LayoutInflater.from(host).inflate(R.layout.frag_search, null);
		host.setContentView(page);
		EditText box = (EditText) page.findViewById(R.id.et_seek_hint);
		TextView go = (TextView) page.findViewById(R.id.tx_select_music);
		List<String> searched = new ArrayList<>();
		go.setOnClickListener(v -> searched.add(box.getText().toString()));
		new SearchKeywordsHint().initializeFragmentSearchHint(host, page, box, go);
		box.setText("牧");
		ListView hints = (ListView) page.findViewById(R.id.lv_auto_list);
		AppDriver.until(() -> hints.getCount() > 0 && hints.getChildCount() > 0, 5000);
		rowWith(hints, R.id.tv_search_hint_name, "牧野").performClick();
		assertEquals(Arrays.asList("牧野"), searched);
	}

	/** The result screen's history: newest first, no repeats, at most ten, blank ignored. */
	@Test
	public void resultScreenHistoryKeepsTheNewestTenWithoutRepeats() {
		SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
		SearchKeywordsHistory history = new SearchKeywordsHistory();
		for (int i = 0; i < 12; i++) {
			history.initializeSearchHistory("铃声" + i);
		}
		history.initializeSearchHistory("铃声5");
		history.initializeSearchHistory("");
		assertEquals(Arrays.asList("铃声5", "铃声11", "铃声10", "铃声9", "铃声8", "铃声7", "铃声6", "铃声4", "铃声3", "铃声2"),
				history.getCachedHistory());
	}

	/* ---------- steps shared with the mine-tab job tests ---------- */

	/** The screen that the last tap on the given one started, of the expected class, once it has loaded. */
	static Activity next(Activity from, Class<? extends Activity> cls) throws Exception {
		AppDriver.settle(300);
		Activity next = AppDriver.follow(from);
		assertNotNull(cls.getSimpleName() + " not started", next);
		assertEquals(cls, next.getClass());
		AppDriver.settle(1500);
		return next;
	}

	static SearchActivity openSearch(FragActivity main) throws Exception {
		main.findViewById(R.id.search_layout_02).performClick();
		return (SearchActivity) next(main, SearchActivity.class);
	}

	/** Types the keyword into the home search and taps 搜索; returns the result screen. */
	static Activity searchFor(FragActivity main, String keyword) throws Exception {
		SearchActivity search = openSearch(main);
		((EditText) search.findViewById(R.id.et_seek_hint)).setText(keyword);
		search.findViewById(R.id.ll_search).performClick();
		return next(search, SearchResultActivity.class);
	}

	/** The rings a screen (or part of it) shows once its list has loaded (within a few seconds). */
	static List<String> shownOnceLoaded(Object screen) {
		AppDriver.until(() -> !ringsShown(screen).isEmpty(), 5000);
		return ringsShown(screen);
	}

	/** Runs the tap and waits for the toast it leads to; returns its text. */
	static String toastAfter(Runnable tap) {
		int before = ShadowToast.shownToastCount();
		tap.run();
		AppDriver.until(() -> ShadowToast.shownToastCount() > before, 5000);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The seed rings whose name a screen (or part of it) shows, in order. */
	static List<String> ringsShown(Object screen) {
		View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
		List<String> shown = new ArrayList<>();
		try {
			List<String> names = AppDriver.seedRingNames();
			for (String text : AppDriver.texts(root)) {
				for (String name : names) {
					// A ring's name may be followed by its attribute marks.
					if (text.equals(name) || text.startsWith(name + " ")) shown.add(name);
				}
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return shown;
	}

	/** The row of a screen's ring list that shows the named ring. */
	static View ringRow(Activity screen, String name) {
		ListView list = (ListView) ((PullToRefreshListView) screen.findViewById(R.id.lv_list)).getRefreshableView();
		return rowWith(list, R.id.tv_music_name, name);
	}

	/** The list row whose TextView of the given id starts with the text. */
	static View rowWith(ListView list, int textId, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(textId);
			if (t != null && t.getText().toString().startsWith(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
	}

	static void tapText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			root.performClick();
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				tapText(((ViewGroup) root).getChildAt(i), text);
			}
		}
	}

	private static View hot(SearchActivity search) {
		return search.findViewById(R.id.tab_content_linearLayout);
	}

	private static List<String> historyShown(SearchActivity search) {
		List<String> out = new ArrayList<>();
		ListView history = (ListView) search.findViewById(R.id.listview_history_record);
		if (history.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < history.getChildCount(); i++) {
				TextView t = (TextView) history.getChildAt(i).findViewById(R.id.keyword);
				if (t != null) out.add(t.getText().toString());
			}
		}
		return out;
	}

	private static List<String> seedHotWords() throws Exception {
		List<String> words = new ArrayList<>();
		for (Object o : AppDriver.seed().getJSONArray("hot_words")) words.add(((JSONObject) o).getString("name"));
		return words;
	}

	/** The seed rings whose name or singer holds the keyword, in seed order. */
	static List<String> seedRingsMatching(String keyword) throws Exception {
		List<String> names = new ArrayList<>();
		for (Object o : AppDriver.seed().getJSONArray("rings")) {
			JSONObject r = (JSONObject) o;
			if (r.getString("name").contains(keyword) || r.getString("author").contains(keyword)) names.add(r.getString("name"));
		}
		return names;
	}
}
