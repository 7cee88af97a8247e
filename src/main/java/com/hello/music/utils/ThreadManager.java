/*
 * One shared pool for background work (database and file tasks).
 */
package com.hello.music.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    private static final ThreadManager instance = new ThreadManager();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static ThreadManager getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Drops the task if it has not started yet; a running task finishes.
     */
    public void cancel(Runnable runnable) {
        executor.remove(runnable);
    }
}
