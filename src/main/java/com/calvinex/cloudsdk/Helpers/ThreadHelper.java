package com.calvinex.cloudsdk.Helpers;

/**
 * A worker thread around runt(): start() runs it on a new thread, runt() loops while is_started(),
 * sleep() waits until the time is up or wakeup() is called, stop() ends the loop and waits for the thread.
 */
public abstract class ThreadHelper {
    private final Object lock = new Object();
    private volatile boolean started = false;
    private volatile boolean running = false;
    private Thread thread = null;

    /** The work of the thread; it should return once is_started() turns false. */
    public void runt() {
    }

    public void sleep(long ms) {
        synchronized (lock) {
            try {
                lock.wait(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean is_started() {
        return started;
    }

    public boolean is_running() {
        return running;
    }

    public void wakeup() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /** Runs runt() on the calling thread. */
    public void execute() {
        running = true;
        try {
            runt();
        } finally {
            running = false;
        }
    }

    public void start() {
        if (started) return;
        started = true;
        thread = new Thread(this::execute, getClass().getSimpleName());
        thread.start();
    }

    public void stop(long wait_timeout_ms) {
        started = false;
        wakeup();
        Thread t = thread;
        thread = null;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(wait_timeout_ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
