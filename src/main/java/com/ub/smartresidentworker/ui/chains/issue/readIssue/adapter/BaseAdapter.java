/*
 * Base RecyclerView adapter that holds one optional item-click callback for its subclasses; the
 * callback gets the clicked view and a position whose meaning each subclass sets.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
