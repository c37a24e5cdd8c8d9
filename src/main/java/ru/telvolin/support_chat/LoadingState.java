/*
 * ChatState2 subclass with no fields that offers a shared INSTANCE as a state marker.
 */
package ru.telvolin.support_chat;

public final class LoadingState extends ChatState2 {
    public static final LoadingState INSTANCE = new LoadingState();
}
