/*
 * Chat list item that also reports its message's delivery status.
 */
package ru.telvolin.support_chat;

public abstract class ChatItem extends ChatListItem {
    public abstract DeliveryStatus getMessageStatus();
}
