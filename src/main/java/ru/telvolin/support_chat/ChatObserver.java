/*
 * Marker interface; it declares no methods or constants at all.
 */
package ru.telvolin.support_chat;

public interface ChatObserver {
}
