/*
 * RecyclerView view holder whose item view is itself a RecyclerView, with no added state.
 */
package ru.telvolin.sso.internal;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
