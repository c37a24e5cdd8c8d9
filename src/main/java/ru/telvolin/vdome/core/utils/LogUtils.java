/*
 * Static methods with logging-style parameters (tag, message, optional throwable). Each body is
 * empty, so calls have no effect.
 */
package ru.telvolin.vdome.core.utils;

public class LogUtils {

    public static void i(String TAG, String logMessage) {
    }

    public static void w(String TAG, String logMessage) {
    }

    public static void e(String TAG, String logMessage) {
    }

    public static void d(String TAG, String logMessage) {
    }

    public static void e(String TAG, String logMessage, Throwable throwable) {
    }
}
