/*
 * Shows a grid of player cells in a RecyclerView, one cell per channel name, split into pages
 * whose size depends on the screen mode. The view keeps a list of channel names with their states,
 * and every change to that list calls updateAdapter. updateAdapter cuts out the current page, pads
 * it to a full page and hands it to the adapter. Adapter events pass through a wrapper that
 * forwards them to the outer listener, and a closed cell's entry is blanked first. Cell height is
 * computed after layout, and only when the orientation or the row count has changed. Detaching the
 * view clears both the list and the adapter.
 */
package com.calvinex.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.cloudsdk.CloudPlayerSDK;
import com.calvinex.cloudsdk.CloudSDK;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.R;

import java.util.ArrayList;

public class CloudMultiPlayerView extends FrameLayout {
    private static final String TAG = CloudMultiPlayerView.class.getSimpleName();
    public static final int LOG_LEVEL = 2;
    MLog Log = new MLog(TAG, LOG_LEVEL);

    /**
     * MODE_2x2 gives 4 cells on a 2-wide grid, MODE_3x3 gives 9 on a 3-wide grid and MODE_4x4
     * gives 16 on a 4-wide grid.
     */
    public enum ScreenMode {MODE_2x2, MODE_3x3, MODE_4x4};

    private enum PlayerViewState {
        INITING,
        CONNECTING,
        CONNECTED,
        STARTED,
        PAUSED,
        CLOSING,
        CLOSED,
        EOS
    }

    ScreenMode mScreenMode = ScreenMode.MODE_2x2;
    Context mContext;
    ViewGroup ctl_layout;
    RecyclerView ctl_grid_view;
    GridLayoutManager ctl_grid_layout_manager;
    CloudMultiPlayerViewAdapter ctl_grid_adapter;

    /**
     * One-based page number; updateAdapter starts the page at list index (mCurPage - 1) times the
     * number of cells per page.
     */
    int mCurPage = 1;
    /**
     * Index is the absolute cell position across all pages; an empty name marks an empty cell.
     */
    ArrayList<Pair<String, PlayerViewState>> mListChannels = new ArrayList<>();


    public CloudMultiPlayerView(Context context) {
        this(context, null);
    }

    public CloudMultiPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudMultiPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Log.v("=>" + TAG);
        mContext = context;
        CloudSDK.setContext(context);

        ctl_layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.cloud_multi_player_view, null);
        addView(ctl_layout);

        ctl_grid_view = findViewById(R.id.cloud_recycler_view_grid);
        // The starting span count of 2 matches the default MODE_2x2; updateAdapter resets it
        // whenever it differs.
        ctl_grid_layout_manager = new GridLayoutManager(mContext, 2);
        ctl_grid_view.setLayoutManager(ctl_grid_layout_manager);
        // Keeps no pooled holders for view type 0, so a holder that leaves the grid is dropped
        // rather than reused for another cell.
        ctl_grid_view.getRecycledViewPool().setMaxRecycledViews(0, 0);

        ctl_grid_adapter = new CloudMultiPlayerViewAdapter(mContext);
        ctl_grid_adapter.setHasStableIds(true);
        ctl_grid_view.setAdapter(ctl_grid_adapter);

        // With an empty list this still loads a full first page of 4 empty names.
        updateAdapter();
    }

    public void setProgressColor(int color) {
        ctl_grid_adapter.setProgressColor(color);
    }

    public interface OnCloudMultiPlayerViewChange {
        /**
         * Notify that the player is playing this stream.
         *
         * @param pos position of the cell.
         */
        void onPlayed(int pos);
        void onPaused(int pos);
        void onEOS(int pos);
        void onOutOfRange(int pos);

        /**
         * Notify when player indicates an error.
         *
         * @param pos position of the cell.
         * @param err error code.
         */
        void onError(int pos, int err);
        void onClosed(int pos);
        void onItemClick(View view, int position);
    }

    private OnCloudMultiPlayerViewChange mListener;
    public void setOnCloudMultiPlayerViewChange(OnCloudMultiPlayerViewChange onCloudMultiPlayerViewChange) {
        mListener = onCloudMultiPlayerViewChange;
        // The adapter always gets the wrapper, and the wrapper reads mListener at call time, so
        // calling this again simply swaps the outer listener.
        ctl_grid_adapter.setOnCloudMultiPlayerViewChange(initViewChangeListener());
    }

    private OnCloudMultiPlayerViewChange initViewChangeListener() {
        return new OnCloudMultiPlayerViewChange() {
            @Override
            public void onPlayed(int pos) {
                if (mListener != null)
                    mListener.onPlayed(pos);
            }

            @Override
            public void onPaused(int pos) {
                if (mListener != null)
                    mListener.onPaused(pos);
            }

            @Override
            public void onEOS(int pos) {
                if (mListener != null)
                    mListener.onEOS(pos);
            }

            @Override
            public void onOutOfRange(int pos) {
                if (mListener != null)
                    mListener.onOutOfRange(pos);
            }

            @Override
            public void onError(int pos, int err) {
                if (mListener != null)
                    mListener.onError(pos, err);
            }

            @Override
            public void onClosed(int pos) {
                // Marks the entry CLOSED with an empty name when pos is inside the list; a pos
                // outside the list is only forwarded.
                if (pos < mListChannels.size()) {
                    mListChannels.set(pos, new Pair<>("", PlayerViewState.CLOSED));
                }
                if (mListener != null)
                    mListener.onClosed(pos);
            }

            @Override
            public void onItemClick(View view, int position) {
                if (mListener != null)
                    mListener.onItemClick(view, position);
            }
        };
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the channel list and the adapter before the base class finishes detaching.
        clear();
        super.onDetachedFromWindow();
        Log.v("<=onDetachedFromWindow");
    }

    /**
     * Starts at -1 so the first updateAdapter call always sees a changed orientation and sizes the
     * rows.
     */
    int mOrientation = -1;
    /**
     * Starts at 1, a value that no screen mode (2 to 4 rows) uses, which also forces the first
     * sizing pass.
     */
    int mCntRows = 1;

    void updateAdapter() {
        // The defaults are those of MODE_2x2; cols is the number of cells on one page, not a
        // column count.
        int screenRows = 2, cols = 4;
        if (mScreenMode == ScreenMode.MODE_3x3) {
            cols = 9;
            screenRows = 3;
        }
        else
        if (mScreenMode == ScreenMode.MODE_4x4) {
            cols = 16;
            screenRows = 4;
        }

        Log.v("=updateAdapter screenMode=" + mScreenMode);

        ArrayList<String> channels = new ArrayList<>();
        for (int i=0; i<cols; i++) {
            // Example: with MODE_3x3 on page 2, the page covers list indices 9 to 17, and any
            // index past the list's end becomes "".
            int pos = (mCurPage - 1)*cols + i;
            channels.add(pos < mListChannels.size()? mListChannels.get(pos).first:"");
        }

        // The span count equals the grid dimension, so 9 cells in MODE_3x3 lay out as 3 by 3.
        if (ctl_grid_layout_manager.getSpanCount() != screenRows)
            ctl_grid_layout_manager.setSpanCount(screenRows);
        ctl_grid_adapter.loadData(channels);

        // Both fields are stored before the layout listener runs, so the listener sizes the rows
        // with the new values.
        if (mOrientation != getResources().getConfiguration().orientation ||
            mCntRows != screenRows) {

            mOrientation = getResources().getConfiguration().orientation;
            mCntRows = screenRows;

            ViewTreeObserver viewTreeObserver = ctl_layout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself so it runs only once for each orientation or row-count
                        // change.
                        ctl_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Subtracts one separator per gap plus the edges. With 2 rows in portrait,
                        // a width of 1080 px and 9 px returned here, each row gets (1080 - 9) / 2
                        // = 535 px.
                        int colSeparatorSize = (int) LocalUtils.dp2px(mContext, mCntRows + 1);
                        int w = ctl_layout.getWidth() - colSeparatorSize;
                        int h = ctl_layout.getHeight() - colSeparatorSize;
                        int minWH = mOrientation == Configuration.ORIENTATION_PORTRAIT ? w / mCntRows : h / mCntRows;
                        ctl_grid_adapter.setRowHeight(minWH);
                        // Rebinds every cell so the new row height is applied.
                        ctl_grid_adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void setScreenMode(ScreenMode mode) {
        // Keeps mCurPage, so the same page number is now cut with the new page size.
        mScreenMode = mode;
        updateAdapter();
    }

    public ScreenMode getScreenMode() {
        return mScreenMode;
    }

    public CloudPlayerSDK getPlayer(int pos) {
        // Finds a holder only for a position that is currently laid out; for any other position
        // this returns null.
        CloudMultiPlayerViewAdapter.ViewHolder videoHolder = (CloudMultiPlayerViewAdapter.ViewHolder) ctl_grid_view.findViewHolderForAdapterPosition(pos);
        if (videoHolder == null) return null;

        return videoHolder.playerSDK;
    }

    public void loadData(ArrayList<String> channels) {
        Log.v("=loadData =" + channels);

        // Replaces the whole list, with every entry starting in INITING.
        mListChannels.clear();
        for (int i=0; i<channels.size(); i++) {
            mListChannels.add(new Pair<String, PlayerViewState>(channels.get(i), PlayerViewState.INITING));
        }

        updateAdapter();
    }

    public void addChannel(String channelName) {
        Log.v("=addChannel =" + channelName);

        // Appends at the end; the new cell shows only if its index falls on the current page.
        mListChannels.add(new Pair<String, PlayerViewState>(channelName, PlayerViewState.INITING));
        updateAdapter();
    }

    public void insertChannel(String channelName, int pos) {
        Log.v("=insertChannel =" + channelName + " pos=" + pos);
        if (pos < 0) return;

        // fill holes beyond mListChannels.size()
        while (pos >= mListChannels.size()) {
            mListChannels.add(new Pair<String, PlayerViewState>("", PlayerViewState.INITING));
        }

        // add on place
        mListChannels.set(pos, new Pair<>(channelName, PlayerViewState.INITING));
        if (mListChannels.get(pos).second == PlayerViewState.CLOSING)
            return;

        mListChannels.set(pos, new Pair<String, PlayerViewState>(channelName, PlayerViewState.INITING));
        updateAdapter();
    }

    public void removeChannel(int pos) {
        Log.v("=removeChannel pos=" + pos + " size=" + mListChannels.size());
        // Sets the entry to an empty name in CLOSING state instead of removing it, so the
        // positions of later cells do not shift.
        if (pos >= mListChannels.size()) return;
        mListChannels.set(pos, new Pair<String, PlayerViewState>("", PlayerViewState.CLOSING));
        updateAdapter();
    }

    public void removeChannel(String channelName) {
        if (mListChannels.size() < 1)
            return;
        // Pair equality compares both parts, so this removes only the first entry holding this
        // name with the CLOSING state.
        mListChannels.remove(new Pair<String, PlayerViewState>(channelName, PlayerViewState.CLOSING));
        updateAdapter();
    }

    public void clear() {
        Log.v("=clear");

        mListChannels.clear();
        // Does not call updateAdapter, so the grid is not reloaded here.
        ctl_grid_adapter.clear();
    }
}
