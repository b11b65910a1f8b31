/*
 * Gives the app one lazily created holder for a cached thread pool, which starts threads as needed
 * and reuses idle ones. execute runs a task with no result, and submit returns a Future to wait on
 * or cancel. A null task is logged and dropped: execute does nothing, and submit returns null,
 * which callers must check.
 */
package com.melteno.answer.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ExecutorsUtil {
    private static ExecutorsUtil mInstance;
    private static ExecutorService mCachedThreadExecutor;
    private static final String TAG = "ExecutorsUtil";

    private ExecutorsUtil() {
        // The pool is built in the only constructor, which only getInstance calls.
        mCachedThreadExecutor = Executors.newCachedThreadPool();
    }

    public static ExecutorsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ExecutorsUtil();
        }
        return mInstance;
    }

    public void execute(Runnable runnable) {
        if (mCachedThreadExecutor == null || runnable == null) {
            LogUtil.d(TAG, "mCachedThreadExecutor or runnable is null");
            return;
        }
        mCachedThreadExecutor.execute(runnable);
    }

    public Future<?> submit(Runnable runnable) {
        if (mCachedThreadExecutor == null || runnable == null) {
            LogUtil.d(TAG, "mCachedThreadExecutor or runnable is null");
            return null;
        }
        return mCachedThreadExecutor.submit(runnable);
    }

}
