package com.calvinex.cloudsdk.Helpers;

import android.util.Log;

/**
 * Tagged logger with its own level: 0 writes errors only, 1 adds warnings, 2 info and debug,
 * 3 and up verbose.
 */
public class MLog {
    private final String tag;
    private int level;

    public MLog(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void v(String msg) {
        if (level >= 3) Log.v(tag, msg);
    }

    public void d(String msg) {
        if (level >= 2) Log.d(tag, msg);
    }

    public void i(String msg) {
        if (level >= 2) Log.i(tag, msg);
    }

    public void w(String msg) {
        if (level >= 1) Log.w(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    public void e(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
