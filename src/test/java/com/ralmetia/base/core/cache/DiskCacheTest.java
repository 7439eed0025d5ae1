package com.ralmetia.base.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskCacheTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String dir;

	@Before
	public void setUp() {
		dir = tmp.getRoot().getAbsolutePath();
	}

	@Test
	public void savedEntryIsFoundUntilRemoved() {
		AbsDiskCache<String> cache = new DataDiskCache(null, 10, dir);
		String key = "http://127.0.0.1:8080/api/query_list/2";
		assertFalse(cache.exists(key));
		assertNull(cache.find(key));

		cache.save(key, "eyJhIjoxfQ==#2024-01-01 10:00:00");
		assertTrue(cache.exists(key));
		assertEquals("eyJhIjoxfQ==#2024-01-01 10:00:00", cache.find(key));

		cache.save(key, "新的\n内容");
		assertEquals("新的\n内容", cache.find(key));

		cache.remove(key);
		assertFalse(cache.exists(key));
		assertNull(cache.find(key));
	}

	@Test
	public void entryOlderThanItsDaysExpires() {
		AbsDiskCache<String> cache = new SearchDiskCache(null, 5, dir);
		cache.save("铃声", "[\"铃声大全\"]");
		File file = cache.fileOf("铃声");

		file.setLastModified(System.currentTimeMillis() - 4L * 24 * 3600 * 1000);
		assertTrue(cache.exists("铃声"));

		file.setLastModified(System.currentTimeMillis() - 6L * 24 * 3600 * 1000);
		assertFalse(cache.exists("铃声"));
		assertNull(cache.find("铃声"));
		assertFalse(file.exists());
	}

	@Test
	public void dataAndSearchCachesSharingADirectoryAreSeparate() {
		AbsDiskCache<String> data = new DataDiskCache(null, 10, dir);
		AbsDiskCache<String> search = new SearchDiskCache(null, 5, dir);
		data.save("k", "data");
		search.save("k", "search");
		assertEquals("data", data.find("k"));
		assertEquals("search", search.find("k"));

		AbsDiskCache<String> reopened = new DataDiskCache(null, 10, dir);
		assertEquals("data", reopened.find("k"));
	}
}
