// Stand-in for gesture-recycler's GestureViewHolder: a row that says whether it may be dragged or swiped, and by which views.
package com.thesurix.gesturerecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureViewHolder<T> extends RecyclerView.ViewHolder {

    public GestureViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    public abstract boolean canDrag();

    public abstract boolean canSwipe();

    /** The handle that starts a manual drag; null for none. */
    public View getDraggableView() {
        return null;
    }

    /** The view that moves with a swipe. */
    public View getForegroundView() {
        return itemView;
    }

    public void onItemSelect() {
    }

    public void onItemClear() {
    }
}
