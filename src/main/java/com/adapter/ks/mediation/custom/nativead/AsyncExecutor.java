package com.adapter.ks.mediation.custom.nativead;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The background thread that custom-video calls run on, so the host's thread never waits on the
 * ad for long.
 */
final class AsyncExecutor {
    /**
     * A cached pool starts a new thread whenever none is idle, so a slow ad call never waits
     * behind another one; idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncExecutor() {
    }

    static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    static <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
