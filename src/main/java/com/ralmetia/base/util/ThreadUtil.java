/*
 * Holds two shared executors, both created when the class loads. execute queues tasks on one
 * worker thread in submission order. executeByCachePool runs them at once on reused or new
 * threads. The class also offers a sleep that reports interruption and a check for the main
 * thread.
 */
package com.ralmetia.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具
 * 
 */
public class ThreadUtil {

	private static ExecutorService SINGLE_POOL;
	private static ExecutorService CACHED_POOL;
	private static final String MAIN = "main";

	static {
		SINGLE_POOL = Executors.newSingleThreadExecutor();
		CACHED_POOL = Executors.newCachedThreadPool();
	}

	/**
	 * 用单线程池执行，如果执行中突然调用则需要等待执行完其它的线程方法
	 */
	public static void execute(Runnable command) {
		if (SINGLE_POOL != null) {
			// Tasks run one at a time, so a long task delays every task queued after it.
			SINGLE_POOL.execute(command);
		}
	}

	/**
	 * 用缓存线程池执行
	 */
	public static void executeByCachePool(Runnable command) {
		if (CACHED_POOL != null) {
			CACHED_POOL.execute(command);
		}
	}

	public static boolean sleep(long millis) {
		boolean result = false;
		try {
			Thread.sleep(millis);
			result = true;
		} catch (InterruptedException ex) {
		}
		return result;
	}
	
	/**
	 * 判断当前线程是否是主线程
	 * 
	 * @return
	 */
	public static boolean isMain(){
		// Tests only the thread name, so any thread named "main", in any case, counts as the main
		// thread.
		return Thread.currentThread().getName().equalsIgnoreCase(MAIN);
	}
}
