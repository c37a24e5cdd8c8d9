/*
 * Empty interface type with nothing for implementers to provide.
 */
package ru.telvolin.support_chat;

public interface ChatScreenState {
}
