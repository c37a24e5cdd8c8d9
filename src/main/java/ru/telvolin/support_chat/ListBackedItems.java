/*
 * ChatItemList that holds the raw List passed in, kept by reference.
 */
package ru.telvolin.support_chat;

import java.util.List;

public final class ListBackedItems implements ChatItemList {
    public final List items;

    public ListBackedItems(List list) {
        this.items = list;
    }
}
