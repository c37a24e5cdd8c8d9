package ru.telvolin.support_chat;

public interface ItemCountProvider {
    /**
     * Returns the number of items the implementation currently exposes.
     */
    int getItemCount();

    /**
     * The id of the date header above the item at the position; items with equal ids share one header.
     */
    long getHeaderId(int position);

    /**
     * Binds the date header of the item at the position.
     */
    void onBindHeaderViewHolder(DateMessageViewHolder holder, int position);
}
