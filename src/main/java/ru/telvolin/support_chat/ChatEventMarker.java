/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package ru.telvolin.support_chat;

public interface ChatEventMarker {
}
