package ru.telvolin.support_chat;

public interface ItemCountProvider {
    /**
     * Returns the number of items the implementation currently exposes.
     */
    int getItemCount();
}
