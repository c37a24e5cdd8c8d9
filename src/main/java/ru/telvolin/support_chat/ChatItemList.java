/*
 * Interface with no methods, implemented by item holders such as ListBackedItems.
 */
package ru.telvolin.support_chat;

public interface ChatItemList {
}
