/*
 * ChatEntry that also exposes the Author who wrote it.
 */
package ru.telvolin.support_chat;

public abstract class Message2 extends ChatEntry {
    public abstract Author getAuthor();
}
