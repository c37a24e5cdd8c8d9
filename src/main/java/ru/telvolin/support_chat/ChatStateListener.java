/*
 * Member-less interface; it serves only as a type to implement.
 */
package ru.telvolin.support_chat;

public interface ChatStateListener {
}
