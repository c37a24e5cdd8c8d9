/*
 * Pages through one message's pictures, one ImageView per page, and reports a tap as the picture
 * index plus the message index stored by updateAdapter. Each page's view is inflated once, loaded
 * with Glide from the picture URL with a width query appended, and cached by position so later
 * instantiations reuse it. updateAdapter empties both the URL list and the view cache before
 * refilling them. getItemPosition returns POSITION_NONE, so the pager discards and rebuilds every
 * page after a data change.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.telvolin.vdome.resident.worker.R;

public class DashboardIssueVPAdapter extends PagerAdapter {

    private List<String> mPictures = new ArrayList<>();
    private List<ImageView> mViews = new ArrayList<>();
    private OnItemVPClickListener mOnItemVPClickListener;
    private int mPositionMessage;

    @Override
    public int getCount() {
        return mPictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView;
        // Pads the cache with nulls so that position is a valid index; for position 2 on an empty
        // cache, three nulls are added.
        while (mViews.size() <= position) {
            mViews.add(null);
        }
        if (mViews.get(position) == null) {
            Context context = container.getContext();
            imageView = (ImageView) LayoutInflater
                    .from(context)
                    .inflate(R.layout.pager_view_issue_dashboard_image_item,
                            container,
                            false);
            // The query string is added to every picture URL as it stands, so URLs are expected to
            // carry no query of their own.
            Glide.with(context).load(mPictures.get(position) + "?width=300").into(imageView);
            // Views are cached in mViews by position and stay there after destroyItem
            // removes them from the container.
            mViews.set(position, imageView);
        } else {
            imageView = mViews.get(position);
        }

        // The listener is reattached on each instantiation and reads mPositionMessage when tapped,
        // so it reports the message index set by the latest updateAdapter.
        imageView.setOnClickListener(v -> mOnItemVPClickListener.onClickItem(position, mPositionMessage));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged drop all current
        // pages, so refilled pictures never show stale views.
        return POSITION_NONE;
    }

    public void setmOnItemVPClickListener(DashboardIssueVPAdapter.OnItemVPClickListener onItemVPClickListener) {
        mOnItemVPClickListener = onItemVPClickListener;
    }

    public void updateAdapter(List<String> pictures, int position) {
        mPictures.clear();
        mViews.clear();
        // This message index is sent back with every picture tap so the listener knows which
        // message the picture belongs to.
        mPositionMessage = position;
        mPictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public interface OnItemVPClickListener {
        void onClickItem(int position, int positionMessage);
    }
}
