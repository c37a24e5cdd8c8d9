package com.calvinex.cloudsdk.Interfaces;

import android.graphics.Bitmap;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordStat;
import com.calvinex.cloudsdk.Enums.CloudPlayerState;
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig;

/**
 * Camera player interface
 */
public interface ICloudPlayer {
    /**
     * Add player callback instance.
     * If callback instance is already provided, nothing happens - callback instance will be added only once.
     * @param callback ICloudPlayerCallback instance to add
     */
    void addCallback(ICloudPlayerCallback callback);

    /**
     * Remove callback instance.
     * @param callback ICloudPlayerCallback instance to remove
     */
    void removeCallback(ICloudPlayerCallback callback);

    /**
     * Returns player state.
     * @return player state
     */
    CloudPlayerState getState();

    /**
     * Close player. Disconnects all streams and detaches video context & callbacks.
     * No new streams will be started from this instance
     */
    void    close();
    /**
     * Play from current position
     */
    void    play();
    /**
     * Pause playout
     */
    void    pause();
    /**
     * Reconnect streams
     */
    void    reconnect();

    /**
     * Set playback range
     * @param start start timestamp in ms
     * @param stop stop timestamp in ms
     */
    void    setRange(long start, long stop); // ms
    /**
     * Get range start
     * @return start range timestamp in ms
     */
    long    getRangeStart(); // ms
    /**
     * Get range stop
     * @return stop range timestamp in ms
     */
    long    getRangeStop(); // ms
    /**
     * Reset range. Player becomes to be in live mode
     */
    void    resetRange();

    /**
     * Get current playout timestamp
     * @return playout timestamp in ms
     */
    long    getPosition(); // ms
    /**
     * Set playout position
     * @param timeMs new playout position in ms
     */
    void    setPosition(long timeMs); // ms
    /**
     * Set play rate
     * @param montageRate 1 - normal speed, higher values - faster playback
     */
    void    setFFRate(int montageRate); // 1 = normal playback

    /**
     * Set player config
     * @param config player config instance
     */
    int     setConfig(CloudPlayerConfig config);
    /**
     * Get clone of the player config param
     * @return player config instance of null
     */
    CloudPlayerConfig  getCloneConfig();

    /**
     * Set preferred player mode
     * @param mode preferred mode
     */
    void    setPreferredMode(int mode); // 0 - none, 1 - prefer HLS, 2 - prefer usual streams
    /**
     * Get preferred player mode
     * @return preferred mode
     */
    int     getPreferredMode(); // 0 - none, 1 - prefer HLS, 2 - prefer usual streams

    /**
     * Set multicast source object
     * @param cam ICloudObject multicast source object
     */
    void    setSource(ICloudObject cam);
    /**
     * Get multicast source object
     * @return ICloudObject instance
     */
    ICloudObject getSource();
    /**
     * Set multicast source for live-mode
     * @param cam ICloudObject instance
     */
    void    setSourceLive(ICloudObject cam); // infinite screenshots
    /**
     * Get multicast source for live-mode
     * @return ICloudObject instance
     */
    ICloudObject getSourceLive();

    /**
     * Get player videoshot.
     * @return videoshot as a Bitmap instance
     */
    Bitmap getVideoShot(int refWidth, int refHeight);

    /**
     * Returns Live players config.
     * @return list of Live urls
     */
    CloudLiveUrls  getLiveUrls();

    /**
     * Returns WS Url for SpeakerDevice backward streaming
     * @return  WS URL
     */
    String getBackwardAudioUrl();

    /**
     * Mute/unmute audio
     * @param ismute - The player is muted if true.
     */
    void    mute(boolean ismute);
    /**
     * Return is audio muted
     * @return True is player is in MUTE state
     */
    boolean isMute();
    /**
     * Set audio volume from 0 to 100
     * @param volume - set the volume from 0 to 100
     */
    void    setVolume(int volume);   // 0 - 100%
    /**
     * Get volume range
     * @return value from 0 to 100 % of volume
     */
    int     getVolume();             // 0 - 100%
    /**
     * Is player in live mode
     * @return True is playout is live / infinite
     */
    boolean isLive();

    /**
     * Setup local recording format, size, embedded tag etc
     * @param dir Full path to output dir
     * @param format 0 - mp4 or 1 - avi
     * @param width Output video width
     * @param heigth Output video heigth
     * @param tag Name of a final videofile
     * @param thumbPath Path to thumbnail to be included to resulting mp4 (optional)
     */
    void    localRecordSetup(String dir, int format, int width, int heigth, String tag, String thumbPath);
    /**
     * Setup local recording format, size, embedded tag etc
     * @param dir Full path to output dir
     * @param format 0 - mp4 or 1 - avi
     * @param width Output video width
     * @param heigth Output video heigth
     * @param tag Name of a final videofile
     */
    void    localRecordSetup(String dir, int format, int width, int heigth, String tag);

    /**
     * Start local recording.
     */
    void    localRecordStart();
    /**
     * Stop local recording.
     */
    void    localRecordStop();
    /**
     * Get duration of local recording.
     * @return -1 if local recording is not enabled
     */
    long    localRecordGetStat(CloudPlayerLocalRecordStat stat);
    /**
     * Get path to a file with local recording.
     * @return path to a file. Null, if recordnig was not started exist
     */
    String  localRecordGetFileName(int fileCounter);
    /**
     * Only member declared public; interface members are public anyway, so this changes nothing.
     * It reports whether localRecordStart is in effect; localRecordGetStat returns -1 when local
     * recording is not enabled. Check this flag before calling localRecordGetFileName, which
     * returns null when recording was not started. localRecordSetup should come before
     * localRecordStart so the output directory, format (0 for mp4, 1 for avi), size and tag are
     * known when the file is created.
     */
    public boolean isLocalRecordStarted();
}
