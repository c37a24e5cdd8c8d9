// Stand-in for the VXG cloud player (a renderer): it keeps the player's state and reports it to its callbacks, and draws nothing.
package com.calvinex.cloudsdk.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordStat;
import com.calvinex.cloudsdk.Enums.CloudPlayerState;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayer;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback;

import java.util.ArrayList;
import java.util.List;

import veg.mediaplayer.sdk.MediaPlayerConfig;

public class CloudPlayer implements ICloudPlayer, ICloudObject {

    protected final List<ICloudPlayerCallback> mCallbacks = new ArrayList<>();

    private CloudPlayerConfig mConfig;
    private MediaPlayerConfig mInternalConfig = new MediaPlayerConfig();
    private ICloudObject mSource;
    private ICloudObject mSourceLive;
    private CloudPlayerState mState = CloudPlayerState.CLOSED;
    private int mResult = 0;
    private long mRangeStart = -1;
    private long mRangeStop = -1;
    private long mPosition = -1; // -1 is live
    private int mPreferredMode = 0;
    private int mVolume = 100;
    private boolean mMute = false;
    protected boolean mis_local_record_started = false;
    private final Object mWakeup = new Object();

    public CloudPlayer(View view, CloudPlayerConfig config, ICloudPlayerCallback cb) {
        mConfig = config != null ? config : new CloudPlayerConfig();
        addCallback(cb);
    }

    public CloudPlayer(Context context, View view, CloudPlayerConfig config, ICloudPlayerCallback cb) {
        this(view, config, cb);
    }

    public CloudPlayer(Context context, View view, SurfaceView surfaceView, SurfaceView secondarySurfaceView,
                       CloudPlayerConfig config, ICloudPlayerCallback cb) {
        this(view, config, cb);
    }

    public void Notify(CloudPlayerEvent event) {
        synchronized (mCallbacks) {
            for (ICloudPlayerCallback callback : mCallbacks) {
                callback.onStatus(event, this);
            }
        }
    }

    public void Notify(int errCode, CloudPlayerEvent event) {
        makeError(errCode);
        Notify(event);
    }

    protected int makeError(int code) {
        mResult = code;
        return code;
    }

    /** One step of the player's work; the stand-in has none of its own. */
    protected void runt() {
    }

    /** Ends a pending sleep() at once. */
    protected void wakeup() {
        synchronized (mWakeup) {
            mWakeup.notifyAll();
        }
    }

    /** Waits up to ms milliseconds, or until wakeup(). */
    protected void sleep(int ms) {
        synchronized (mWakeup) {
            try {
                mWakeup.wait(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void changeState(CloudPlayerState state, CloudPlayerEvent event) {
        mState = state;
        Notify(event);
    }

    @Override
    public void addCallback(ICloudPlayerCallback callback) {
        if (callback == null) return;
        synchronized (mCallbacks) {
            if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(ICloudPlayerCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    @Override
    public CloudPlayerState getState() {
        return mState;
    }

    @Override
    public void close() {
        if (mis_local_record_started) localRecordStop();
        changeState(CloudPlayerState.CLOSED, CloudPlayerEvent.CLOSED);
    }

    @Override
    public void play() {
        if (mSource == null) {
            Notify(-1, CloudPlayerEvent.ERROR);
            return;
        }
        makeError(0);
        if (mState == CloudPlayerState.CLOSED) changeState(CloudPlayerState.CONNECTING, CloudPlayerEvent.CONNECTING);
        changeState(CloudPlayerState.STARTED, CloudPlayerEvent.STARTED);
    }

    @Override
    public void pause() {
        changeState(CloudPlayerState.PAUSED, CloudPlayerEvent.PAUSED);
    }

    @Override
    public void reconnect() {
        close();
        play();
    }

    @Override
    public void setRange(long start, long stop) {
        mRangeStart = start;
        mRangeStop = stop;
    }

    @Override
    public long getRangeStart() {
        return mRangeStart;
    }

    @Override
    public long getRangeStop() {
        return mRangeStop;
    }

    @Override
    public void resetRange() {
        mRangeStart = -1;
        mRangeStop = -1;
    }

    @Override
    public long getPosition() {
        return mPosition;
    }

    @Override
    public void setPosition(long timeMs) {
        Notify(CloudPlayerEvent.SEEK_STARTED);
        if ((mRangeStop != -1 && timeMs > mRangeStop) || (mRangeStart != -1 && timeMs < mRangeStart)) {
            Notify(CloudPlayerEvent.OUT_OF_RANGE);
            return;
        }
        mPosition = timeMs;
        Notify(CloudPlayerEvent.SEEK_COMPLETED);
    }

    @Override
    public void setFFRate(int montageRate) {
    }

    @Override
    public int setConfig(CloudPlayerConfig config) {
        mConfig = new CloudPlayerConfig(config);
        return 0;
    }

    @Override
    public CloudPlayerConfig getCloneConfig() {
        return new CloudPlayerConfig(mConfig);
    }

    public MediaPlayerConfig getConfigInternal() {
        return mInternalConfig;
    }

    public void setConfigInternal(MediaPlayerConfig config) {
        mInternalConfig = config;
    }

    public void setSurface(Surface surface) {
    }

    @Override
    public void setPreferredMode(int mode) {
        mPreferredMode = mode;
    }

    @Override
    public int getPreferredMode() {
        return mPreferredMode;
    }

    @Override
    public void setSource(ICloudObject cam) {
        mSource = cam;
        mPosition = -1;
        Notify(CloudPlayerEvent.SOURCE_CHANGED);
    }

    @Override
    public ICloudObject getSource() {
        return mSource;
    }

    @Override
    public void setSourceLive(ICloudObject cam) {
        mSourceLive = cam;
        Notify(CloudPlayerEvent.SOURCE_LIVE_CHANGED);
    }

    @Override
    public ICloudObject getSourceLive() {
        return mSourceLive;
    }

    /**
     * Nothing is rendered, so there is no frame to give.
     */
    @Override
    public Bitmap getVideoShot(int refWidth, int refHeight) {
        return null;
    }

    @Override
    public CloudLiveUrls getLiveUrls() {
        return null;
    }

    @Override
    public String getBackwardAudioUrl() {
        return null;
    }

    @Override
    public void mute(boolean ismute) {
        mMute = ismute;
    }

    @Override
    public boolean isMute() {
        return mMute;
    }

    @Override
    public void setVolume(int volume) {
        mVolume = volume;
    }

    @Override
    public int getVolume() {
        return mVolume;
    }

    @Override
    public boolean isLive() {
        return mPosition == -1;
    }

    @Override
    public void localRecordSetup(String dir, int format, int width, int heigth, String tag, String thumbPath) {
        localRecordSetup(dir, format, width, heigth, tag);
    }

    @Override
    public void localRecordSetup(String dir, int format, int width, int heigth, String tag) {
    }

    @Override
    public void localRecordStart() {
        mis_local_record_started = true;
        Notify(CloudPlayerEvent.RECORD_STARTED);
    }

    @Override
    public void localRecordStop() {
        mis_local_record_started = false;
        Notify(CloudPlayerEvent.RECORD_STOPPED);
    }

    /**
     * Nothing is written, so every statistic is 0.
     */
    @Override
    public long localRecordGetStat(CloudPlayerLocalRecordStat stat) {
        return 0;
    }

    @Override
    public String localRecordGetFileName(int fileCounter) {
        return null;
    }

    @Override
    public boolean isLocalRecordStarted() {
        return mis_local_record_started;
    }

    @Override
    public boolean hasError() {
        return mResult < 0;
    }

    @Override
    public int getResultInt() {
        return mResult;
    }

    @Override
    public String getResultStr() {
        return mResult < 0 ? "error " + mResult : null;
    }
}
