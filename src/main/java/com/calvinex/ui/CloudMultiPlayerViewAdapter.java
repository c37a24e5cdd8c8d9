/*
 * Feeds a RecyclerView of video tiles from a list of source strings, giving each bound non-empty
 * source its own CloudPlayerSDK that plays into the tile's player view. loadData swaps the source
 * list under its lock and refreshes the whole list when anything changed. onBindViewHolder then
 * creates or reuses the holder's player and starts it only when its source changes, while empty
 * entries show a plus icon instead. Player status events are posted to the main thread, where they
 * hide the progress spinner and go to the listener with the tile's adapter position. Each player
 * created is tracked in mListPlayerSDK so that recycling a tile or calling clear() closes it.
 */
package com.calvinex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.cloudsdk.CloudPlayerSDK;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback;
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig;
import com.calvinex.cloudsdk.R;

import java.util.ArrayList;
import java.util.Objects;

import veg.mediaplayer.sdk.MediaPlayerConfig;

public class CloudMultiPlayerViewAdapter extends RecyclerView.Adapter<CloudMultiPlayerViewAdapter.ViewHolder> {
    public static final int LOG_LEVEL = 2;

    private static final String TAG = CloudMultiPlayerViewAdapter.class.getSimpleName();
    MLog Log = new MLog(TAG, LOG_LEVEL);

    /**
     * Source strings, one per tile. They are read and replaced only while holding this list's own
     * monitor, in loadData, clear, getItemCount and getItem.
     */
    ArrayList<String> mListChannelsActive = new ArrayList<>();
    /**
     * Players owned by bound holders. One is added when a holder creates its player and removed
     * when that player is closed on rebind to an empty source or on recycle, so clear() closes
     * only the ones still alive.
     */
    ArrayList<CloudPlayerSDK> mListPlayerSDK = new ArrayList<>();

    /**
     * Starts as 40 and is turned into pixels by the constructor through LocalUtils.dp2px;
     * setRowHeight later stores its argument without that conversion.
     */
    int mRowHeight = 40;
    private LayoutInflater mInflater;

    private Context mContext;
    private CloudMultiPlayerView.OnCloudMultiPlayerViewChange mListener;
    @ColorInt
    private int itemProgressColor = Color.WHITE;
    /**
     * Keeps the layout's own spinner color until setProgressColor is called; after that, every
     * bind applies the tint.
     */
    private boolean progressColorSetByUser = false;

    CloudMultiPlayerViewAdapter(Context context) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mRowHeight = (int) LocalUtils.dp2px(mContext, mRowHeight);
        Log.v("=>" + TAG);
    }

    public void setOnCloudMultiPlayerViewChange(CloudMultiPlayerView.OnCloudMultiPlayerViewChange listener) {
        this.mListener = listener;
    }

    /**
     * Sets a tint color for progress bar.
     * @param itemProgressColor
     *        Progress tint color
     */
    public void setProgressColor(@ColorInt int itemProgressColor)
    {
        this.progressColorSetByUser = true;
        this.itemProgressColor = itemProgressColor;
    }

    public void setRowHeight(int height) {
        mRowHeight = height;
    }

    public int getRowHeight() {
        return mRowHeight;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View ctl_player;
        ProgressBar ctl_progress;
        ImageView ctl_plus;
        CloudPlayerSDK playerSDK;

        ViewHolder(View itemView) {
            super(itemView);
            ctl_player = itemView.findViewById(R.id.cloud_player_item);
            ctl_progress = (ProgressBar) itemView.findViewById(R.id.cloud_multi_item_progress);
            ctl_plus = (ImageView) itemView.findViewById(R.id.cloud_multi_item_plus);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current adapter position, which RecyclerView gives as
            // NO_POSITION when the holder is not tied to an item.
            if (mListener != null) mListener.onItemClick(view, getAdapterPosition());
        }

        /**
         * Layout params are reassigned only when the height differs, so a bind at an unchanged
         * height does not request a new layout.
         */
        public void calcSize() {
            ViewGroup.LayoutParams lp = ctl_player.getLayoutParams();
            if (lp.height != getRowHeight()) {
                lp.height = getRowHeight();
                ctl_player.setLayoutParams(lp);
            }
        }
    }

    public void loadData(ArrayList<String> items) {
        Log.v("=>loadData");
        ArrayList<String> copy = new ArrayList<>();
        // The previous list is snapshotted and replaced in one locked block, so getItem and
        // getItemCount never see a half-updated list.
        synchronized (mListChannelsActive) {
            copy = (ArrayList<String>) mListChannelsActive.clone();
            mListChannelsActive.clear();
            mListChannelsActive.addAll(items);
        }

        // check if we need to update
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            String new_item = getItem(i);
            String cur_item = "";
            if (copy.size() > i) cur_item = copy.get(i);
            if (!Objects.equals(new_item, cur_item)) {
                notifyDataSetChanged();
            }
        }
        // Catches a shrunk list, whose removed tail the loop above never visits; for example, old
        // [a,b,c] and new [a,b] differ only in size.
        if (copy.size() != count) notifyDataSetChanged();
        Log.v("<=loadData count=" + getItemCount());
    }

    public void clear() {
        synchronized (mListChannelsActive) {
            mListChannelsActive.clear();
        }

        // Closes every player still tracked, then empties the tracking list so none is closed
        // twice.
        for (CloudPlayerSDK player : mListPlayerSDK) {
            player.close();
        }
        mListPlayerSDK.clear();

        notifyDataSetChanged();
        Log.v("<=clear");
    }

    @Override
    public CloudMultiPlayerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cloud_multi_player_view_item_match, parent, false);
        return new CloudMultiPlayerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CloudMultiPlayerViewAdapter.ViewHolder holder, int position) {
        // Row height is reapplied on every bind because setRowHeight may have changed it since the
        // holder was created.
        holder.calcSize();

        if(progressColorSetByUser)
            holder.ctl_progress.getIndeterminateDrawable().setColorFilter(itemProgressColor,
                    PorterDuff.Mode.SRC_ATOP);

        String source = getItem(position);
        // Null or empty entries become a placeholder tile: any player left on this reused holder
        // is untracked and closed before the plus icon is shown.
        if (source == null || source.length() <= 0) {
            if (holder.playerSDK != null) {
                mListPlayerSDK.remove(holder.playerSDK);
                holder.playerSDK.close();
                holder.playerSDK = null;
            }

            holder.ctl_player.setVisibility(View.INVISIBLE);
            holder.ctl_progress.setVisibility(View.GONE);
            holder.ctl_plus.setVisibility(View.VISIBLE);
        } else {
            holder.ctl_plus.setVisibility(View.GONE);
            holder.ctl_player.setVisibility(View.VISIBLE);

            // A holder builds its player once and reuses it across binds until it is closed;
            // media_player in the config is set only when the source contains a scheme separator.
            if (holder.playerSDK == null) {
                CloudPlayerConfig config = new CloudPlayerConfig();
                if (source.contains("://"))
                    config.media_player = 1;
                holder.playerSDK = new CloudPlayerSDK(holder.ctl_player, config, new ICloudPlayerCallback() {
                    @Override
                    public void onStatus(CloudPlayerEvent ev, ICloudObject cmd) {
                        // Each event is re-posted to the main looper before it touches views or
                        // the listener. The position is read when the post runs and may be
                        // NO_POSITION if the tile was recycled in between.
                        new Handler(Looper.getMainLooper()).post(()-> {
                            Log.v("=onStatus player_event=" + ev + " pos=" + holder.getAdapterPosition());

                            switch (ev) {
                                case STARTED:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    if (mListener != null)
                                        mListener.onPlayed(holder.getAdapterPosition());
                                    break;
                                case PAUSED:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    if (mListener != null)
                                        mListener.onPaused(holder.getAdapterPosition());
                                    break;
                                case EOS:
                                    if (mListener != null)
                                        mListener.onEOS(holder.getAdapterPosition());
                                    break;
                                case OUT_OF_RANGE:
                                    if (mListener != null)
                                        mListener.onOutOfRange(holder.getAdapterPosition());
                                    break;
                                case ERROR:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    // Read into a local when the post runs, because recycling may
                                    // already have set holder.playerSDK to null; in that case no
                                    // error is reported.
                                    CloudPlayerSDK errPlayer = holder.playerSDK;
                                    if (mListener != null && errPlayer != null)
                                        mListener.onError(holder.getAdapterPosition(), errPlayer.getResultInt());
                                    break;
                                case CLOSED:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    if (mListener != null)
                                        mListener.onClosed(holder.getAdapterPosition());
                                    break;
                            }
                        });
                    }
                    });

                mListPlayerSDK.add(holder.playerSDK);

                // Internal media-player settings are read, changed and written back once, right
                // after the player is created and before its first play.
                MediaPlayerConfig player_cfg = holder.playerSDK.getConfigInternal();
                player_cfg.setAspectRatioMode(0);
                player_cfg.setDecodingType(1);
                player_cfg.setEnableAudio(0);
                player_cfg.setVideoKeyFrameOnly(1);
                holder.playerSDK.setConfigInternal(player_cfg);
            }

            // Playback restarts only when the bound source differs from the player's current one,
            // so rebinding the same channel after a refresh leaves the stream and spinner as they
            // are.
            if (!source.equals(holder.playerSDK.getSource())) {
                // The spinner stays up until a STARTED, PAUSED, ERROR or CLOSED event hides it.
                holder.ctl_progress.setVisibility(View.VISIBLE);

                holder.playerSDK.setSource(source);
                holder.playerSDK.play();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull CloudMultiPlayerViewAdapter.ViewHolder holder) {
        // A recycled tile is blanked and its player untracked and closed, so the next bind of this
        // holder builds a fresh player for whatever source it gets.
        holder.ctl_player.setVisibility(View.INVISIBLE);
        holder.ctl_progress.setVisibility(View.GONE);

        if (holder.playerSDK != null) {
            mListPlayerSDK.remove(holder.playerSDK);
            holder.playerSDK.close();
            holder.playerSDK = null;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        synchronized (mListChannelsActive) {
            count = mListChannelsActive.size();
        }
        return count;
    }

    /**
     * Out-of-range positions yield an empty string rather than throwing; onBindViewHolder treats
     * that as a placeholder tile and loadData as a missing entry.
     */
    String getItem(int position) {
        synchronized (mListChannelsActive) {
            if (mListChannelsActive.size() <= position) {
                return "";
            }
            return mListChannelsActive.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the index, not the source string, so an item keeps its id only while it stays
        // at the same position.
        return position;
    }


}
