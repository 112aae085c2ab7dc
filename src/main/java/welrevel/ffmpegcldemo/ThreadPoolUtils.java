/*
 * All callers share one worker thread, so a long or blocked command delays every task queued
 * behind it.
 */
package welrevel.ffmpegcldemo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频命令的线程池：任务在后台线程上按提交顺序逐个执行。
 */
public class ThreadPoolUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
