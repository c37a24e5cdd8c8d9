// Stand-in for gesture-recycler's GestureManager: wires an ItemTouchHelper for drag-to-reorder and swipe-to-remove to a GestureAdapter.
package com.thesurix.gesturerecycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GestureManager {

    private final ItemTouchHelper touchHelper;

    private GestureManager(RecyclerView recyclerView, GestureAdapter<?, ?> adapter, boolean longPressDrag) {
        touchHelper = new ItemTouchHelper(new Callback(adapter, longPressDrag));
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private boolean manualDrag;
        private boolean longPressDrag = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setManualDragEnabled(boolean enabled) {
            manualDrag = enabled;
            return this;
        }

        public Builder setLongPressDragEnabled(boolean enabled) {
            longPressDrag = enabled;
            return this;
        }

        /** Needs the GestureAdapter already set on the recycler; replaces a manager built before for it. */
        public GestureManager build() {
            GestureAdapter<?, ?> adapter = (GestureAdapter<?, ?>) recyclerView.getAdapter();
            if (adapter.touchHelper != null) adapter.touchHelper.attachToRecyclerView(null);
            GestureManager manager = new GestureManager(recyclerView, adapter, longPressDrag);
            adapter.touchHelper = manager.touchHelper;
            adapter.manualDragEnabled = manualDrag;
            adapter.notifyDataSetChanged();
            return manager;
        }
    }

    private static class Callback extends ItemTouchHelper.Callback {
        private final GestureAdapter<?, ?> adapter;
        private final boolean longPressDrag;
        private int dragFrom = -1;
        private int dragTo = -1;

        Callback(GestureAdapter<?, ?> adapter, boolean longPressDrag) {
            this.adapter = adapter;
            this.longPressDrag = longPressDrag;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            GestureViewHolder<?> holder = (GestureViewHolder<?>) viewHolder;
            int drag = 0;
            if (holder.canDrag()) {
                drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            int swipe = holder.canSwipe() ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                              @NonNull RecyclerView.ViewHolder target) {
            int from = source.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false;
            if (dragFrom == -1) dragFrom = from;
            dragTo = to;
            adapter.moveItem(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) adapter.removeItem(position, direction);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                ((GestureViewHolder<?>) viewHolder).onItemSelect();
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            GestureViewHolder<?> holder = (GestureViewHolder<?>) viewHolder;
            getDefaultUIUtil().clearView(holder.getForegroundView());
            holder.onItemClear();
            if (dragFrom != -1) adapter.reordered(dragFrom, dragTo);
            dragFrom = dragTo = -1;
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View foreground = ((GestureViewHolder<?>) viewHolder).getForegroundView();
                getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDrag;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    }
}
