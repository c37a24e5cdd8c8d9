/*
 * Declares an empty abstract base class with no state or behaviour.
 */
package ru.telvolin.support_chat;

public abstract class ChatBaseAction {
}
