package app.core;

import android.os.Handler;

import core.ServiceThread;

/**
 * Runs the library's tasks on ServiceThread, started here if init has not started it yet.
 */
public class TaskScheduler {
    private static TaskScheduler instance;

    private final Handler handler;

    private TaskScheduler() {
        if (!ServiceThread.getInstance().isAlive())
            ServiceThread.getInstance().start();
        handler = new Handler(ServiceThread.getInstance().getLooper());
    }

    public static synchronized TaskScheduler getInstance() {
        if (instance == null)
            instance = new TaskScheduler();
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }
}
