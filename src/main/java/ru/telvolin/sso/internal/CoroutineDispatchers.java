/*
 * Holds the IO, main and default coroutine dispatchers in static fields, which are read once from
 * Dispatchers when the class loads.
 */
package ru.telvolin.sso.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {

    public static final CoroutineDispatchers instance = new CoroutineDispatchers();

    public static final CoroutineDispatcher io;
    public static final MainCoroutineDispatcher main;
    /**
     * Unlike io and main, this field has no instance getter, so callers read the static field
     * directly.
     */
    public static final CoroutineDispatcher defaultDispatcher;

    static {
        io = Dispatchers.getIO();
        main = Dispatchers.getMain();
        defaultDispatcher = Dispatchers.getDefault();
    }

    /** Kotlin callers read the dispatchers through the shared instance. */
    public CoroutineDispatcher getIo() {
        return io;
    }

    public MainCoroutineDispatcher getMain() {
        return main;
    }
}
