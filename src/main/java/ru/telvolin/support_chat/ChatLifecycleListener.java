/*
 * Empty interface; it places no method requirements on implementers.
 */
package ru.telvolin.support_chat;

public interface ChatLifecycleListener {
}
