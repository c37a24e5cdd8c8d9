/*
 * Four operations that each take a string and a Continuation; in Kotlin's convention the returned
 * Object may be the COROUTINE_SUSPENDED marker.
 */
package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;

public interface ChatStringActions {
    Object execute(String str, Continuation continuation);

    Object executeAlt(String str, Continuation continuation);

    Object executeCommand(String str, Continuation continuation);

    Object executeRetry(String str, Continuation continuation);
}
