package ru.telvolin.support_chat;

/**
 * Adds nothing to ChatItem3; subclasses supply all behaviour.
 */
public abstract class BaseItem extends ChatItem3 {
}
