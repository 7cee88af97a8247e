/*
 * One shared pool for background work (database and file tasks, and the practice screens'
 * progress loops, which run as long as their screen). It grows as needed, so a long-running loop
 * never holds up other work.
 */
package com.hello.music.utils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    private static final ThreadManager instance = new ThreadManager();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, new SynchronousQueue<>());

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
