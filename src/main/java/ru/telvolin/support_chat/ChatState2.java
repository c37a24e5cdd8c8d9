/*
 * Abstract base with no members, extended by IdleState, LoadingState and ErrorState.
 */
package ru.telvolin.support_chat;

public abstract class ChatState2 {
}
