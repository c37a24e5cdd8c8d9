/*
 * Interface with no members, usable only as a type tag.
 */
package ru.telvolin.support_chat;

public interface ChatEventSink {
}
