package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.telvolin.sso.logger.SSOLogCategory;

/**
 * Logging target. The static helpers apply default-argument masks before delegating.
 */
public interface LogSink {

    // Bit 4 of defaultsMask leaves eventData at its default (null).
    static void log(LogSink sink, String tag, String event, String eventData, int defaultsMask) {
        // Example: mask 4 with eventData "x" logs null data.
        sink.log(tag, event, (defaultsMask & 4) != 0 ? null : eventData);
    }

    // Bits 4, 8 and 0x10 of defaultsMask leave the cause, eventData and category at their default (null).
    static void logWithCause(LogSink sink, String tag, String event, Exception cause, String eventData,
            SSOLogCategory category, int defaultsMask) {
        // Each bit is tested on its own, so 0x1C nulls all three.
        sink.logWithCause(tag, event, (defaultsMask & 4) != 0 ? null : cause,
                (defaultsMask & 8) != 0 ? null : eventData, (defaultsMask & 0x10) != 0 ? null : category);
    }

    public void log(@NonNull String tag, @NonNull String event, @Nullable String eventData);

    public void logWithCause(
            @NonNull String tag,
            @NonNull String event,
            @Nullable Throwable throwable,
            @Nullable String eventData,
            @Nullable SSOLogCategory category
    );
}
