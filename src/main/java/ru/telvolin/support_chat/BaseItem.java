package ru.telvolin.support_chat;

/**
 * Adds nothing to ChatListItem; subclasses supply all behaviour.
 */
public abstract class BaseItem extends ChatListItem {
}
