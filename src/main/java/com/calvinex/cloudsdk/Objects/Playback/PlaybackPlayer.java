// Stand-in for the VXG archive playback engine (a renderer): it keeps its timeline, position and state, and decodes nothing.
package com.calvinex.cloudsdk.Objects.Playback;

import veg.mediaplayer.sdk.MediaPlayer;

public class PlaybackPlayer {
    private final PlaybackTimeline timeline = new PlaybackTimeline();
    private MediaPlayer.PlayerState state = MediaPlayer.PlayerState.Closed;

    public PlaybackTimeline getTimeline() {
        return timeline;
    }

    public MediaPlayer.PlayerState getPlayerState() {
        return state;
    }

    public void Play() {
        state = MediaPlayer.PlayerState.Started;
    }

    public void Pause() {
        state = MediaPlayer.PlayerState.Paused;
    }

    public void setStreamPosition(long position, boolean paused) {
        timeline.setCurrentTime(position);
        state = paused ? MediaPlayer.PlayerState.Paused : MediaPlayer.PlayerState.Started;
    }
}
