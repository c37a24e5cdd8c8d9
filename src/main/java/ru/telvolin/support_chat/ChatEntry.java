/*
 * Chat entry exposing its text and a long timestamp, which both page comparators sort by.
 */
package ru.telvolin.support_chat;

public abstract class ChatEntry {
    public abstract String getText();

    public abstract long getTimestamp();
}
