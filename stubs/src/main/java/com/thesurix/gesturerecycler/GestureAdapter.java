// Stand-in for gesture-recycler's GestureAdapter: keeps the list, binds rows, and moves or removes items for the gestures.
package com.thesurix.gesturerecycler;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GestureAdapter<T, VH extends GestureViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public interface OnDataChangeListener<T> {
        void onItemRemoved(T item, int position, int direction);

        void onItemReorder(T item, int fromPos, int toPos);
    }

    private final List<T> data = new ArrayList<>();
    private OnDataChangeListener<T> dataChangeListener;
    ItemTouchHelper touchHelper;
    boolean manualDragEnabled;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setDataChangeListener(OnDataChangeListener<T> listener) {
        dataChangeListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(data.get(position));
        View handle = holder.getDraggableView();
        if (handle != null && manualDragEnabled) {
            handle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && holder.canDrag() && touchHelper != null) {
                    touchHelper.startDrag(holder);
                }
                return false;
            });
        }
    }

    void moveItem(int from, int to) {
        data.add(to, data.remove(from));
        notifyItemMoved(from, to);
    }

    void reordered(int from, int to) {
        if (dataChangeListener != null && from != to) dataChangeListener.onItemReorder(data.get(to), from, to);
    }

    void removeItem(int position, int direction) {
        T item = data.remove(position);
        notifyItemRemoved(position);
        if (dataChangeListener != null) dataChangeListener.onItemRemoved(item, position, direction);
    }
}
