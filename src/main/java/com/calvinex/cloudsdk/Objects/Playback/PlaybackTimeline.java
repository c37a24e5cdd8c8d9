package com.calvinex.cloudsdk.Objects.Playback;

import java.util.ArrayList;

/**
 * The archive segments known to a playback player, kept in start-time order, and its current time
 * (ms, -1 while unknown).
 */
public class PlaybackTimeline {
    private final ArrayList<PlaybackSegment> segments = new ArrayList<>();
    private long currentTime = -1;

    public synchronized ArrayList<PlaybackSegment> getSegments() {
        return segments;
    }

    public synchronized void addSegment(PlaybackSegment segment) {
        int i = 0;
        while (i < segments.size() && segments.get(i).getStartTime() <= segment.getStartTime()) i++;
        segments.add(i, segment);
    }

    public synchronized void removeSegment(PlaybackSegment segment) {
        segments.remove(segment);
    }

    public synchronized void clearAll() {
        segments.clear();
        currentTime = -1;
    }

    public synchronized PlaybackSegment getSegmentByTime(long time) {
        for (PlaybackSegment segment : segments) {
            if (segment.getStartTime() <= time && time <= segment.getStopTime()) return segment;
        }
        return null;
    }

    public synchronized PlaybackSegment getCurrentSegment() {
        return getSegmentByTime(currentTime);
    }

    public synchronized Long getCurrentTime() {
        return currentTime;
    }

    public synchronized void setCurrentTime(long time) {
        currentTime = time;
    }

    public synchronized long getDuration() {
        long duration = 0;
        for (PlaybackSegment segment : segments) duration += segment.getDurationTime();
        return duration;
    }
}
