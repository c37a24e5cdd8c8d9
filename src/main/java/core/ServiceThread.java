package core;

import android.os.HandlerThread;

/**
 * The library's worker thread; TaskScheduler posts its tasks to this thread's looper.
 */
public class ServiceThread extends HandlerThread {
    private static ServiceThread instance;

    private ServiceThread() {
        super("LibEsmartVirtualCard");
    }

    public static synchronized ServiceThread getInstance() {
        if (instance == null)
            instance = new ServiceThread();
        return instance;
    }
}
