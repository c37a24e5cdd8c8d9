package com.calvinex.cloudsdk.Objects.Playback;

/**
 * One archive record on the playback timeline: its url and time span (ms). The owner is the object
 * that plays it, or null.
 */
public class PlaybackSegment {
    private final String name;
    private final String url;
    private final long camId;
    private final long startTime;
    private final long stopTime;
    private final long durationTime;
    private Object owner = null;

    public PlaybackSegment(String name, String url, long camId, long startTime, long stopTime, long durationTime) {
        this.name = name;
        this.url = url;
        this.camId = camId;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.durationTime = durationTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public Object getOwner() {
        return owner;
    }
}
