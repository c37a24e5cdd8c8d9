/*
 * Kotlin suspend function seen from Java, driven through a continuation.
 */
package ru.telvolin.analytics.sdk2;

public interface EventProcessor {

    Object process(kotlin.coroutines.Continuation<? super Object> continuation);

}
