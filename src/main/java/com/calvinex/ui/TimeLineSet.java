package com.calvinex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calvinex.cloudsdk.CloudPlayerSDK;

/**
 * The view that holds the player's timeline; the player shows and hides it and links itself to it.
 */
public class TimeLineSet extends FrameLayout {
    private CloudPlayerSDK mPlayer;

    public TimeLineSet(Context context) {
        super(context);
    }

    public TimeLineSet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineSet getTimeLine() {
        return this;
    }

    /** The player whose position the timeline follows. */
    public void setPlayer(CloudPlayerSDK player) {
        mPlayer = player;
    }
}
