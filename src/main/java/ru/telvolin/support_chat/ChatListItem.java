package ru.telvolin.support_chat;

/**
 * Base type for list rows, exposing their date content, title, timestamp and read state.
 */
public abstract class ChatListItem {
    public abstract ChatDate getContent();

    public abstract String getTitle();

    public abstract long getTimestamp();

    public abstract boolean isRead();
}
