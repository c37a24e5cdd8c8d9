/*
 * Abstract subtype of ChatEntry that adds no members of its own.
 */
package ru.telvolin.support_chat;

public abstract class BaseChatState extends ChatEntry {

}
