/*
 * Plays a remote URI through a libvlc MediaPlayer behind the IVideoPlayer contract. load() stops
 * any current media, builds a Media with hardware-decoding, clock, crop and rotation options,
 * hands it to the player and starts playback; play, pause and stop act only while media is loaded.
 * One event listener drives a partial wake lock, taken on Playing and released on Paused, Stopped
 * or EndReached, and forwards completion, error, buffering, time and position events to whichever
 * listeners are set. After dispose() the playback and query methods return early or return a
 * neutral value.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.PowerManager;
import android.view.TextureView;

import com.zentarix.sdk.player.IVideoPlayer;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;

class VlcVideoPlayer
        implements IVideoPlayer {

    private static final String TAG = "zentarix:vlcVideoPlayer";
    private final VlcPlayerFactory mFactory;
    private final MediaPlayer mPlayer;
    /**
     * Null when the context offers no PowerManager; the Playing and Stopped handlers check for
     * that.
     */
    private final PowerManager.WakeLock mWakeLock;
    private final VlcPlayerConfiguration mPlayerConfiguration;
    private final VlcVideoLayout mLayout;
    // libvlc takes crop and rotation as media options, so they apply from the next load().
    private String mCropOption;
    private String mRotateOption;

    private IPlayerCompleteListener mCompleteListener;
    private IBufferingListener mBufferingListener;
    private IPlayerErrorListener mErrorListener;
    private IArchivePositionListener mArchivePositionListener;
    private IPositionChangedListener mPositionChangedListener;
    /**
     * True from a load() until the next stop(); play() and pause() do nothing while it is false.
     */
    private boolean mHasMedia;
    /**
     * Cleared once by dispose() and never set again, so a disposed player cannot be reused.
     */
    private boolean mIsActive = true;

    VlcVideoPlayer(VlcPlayerFactory factory,
                   Context context,
                   VlcPlayerConfiguration playerConfiguration,
                   VlcVideoLayout layout) {
        mFactory = factory;
        mLayout = layout;
        // Each player gets its own native MediaPlayer built on the factory's LibVLC instance;
        // dispose() releases it.
        mPlayer = new MediaPlayer(mFactory.mLibVlc);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager != null
                ? powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG)
                : null;
        mPlayerConfiguration = playerConfiguration;
    }

    /**
     * Package-level access to the underlying libvlc player; it is returned even after dispose()
     * has released that player.
     */
    MediaPlayer nativePlayer() {
        return mPlayer;
    }

    @Override
    public void setCompleteListener(IPlayerCompleteListener listener) {
        // Guarded by the same monitor the event listener holds while calling a listener, so a swap
        // waits for a running callback to return.
        synchronized (mMediaPlayerListener) {
            mCompleteListener = listener;
        }
    }

    @Override
    public void setBufferingListener(IBufferingListener listener) {
        synchronized (mMediaPlayerListener) {
            mBufferingListener = listener;
        }
    }

    @Override
    public void setPlayerErrorListener(IPlayerErrorListener listener) {
        synchronized (mMediaPlayerListener) {
            mErrorListener = listener;
        }
    }

    @Override
    public boolean setArchivePositionListener(IArchivePositionListener listener) {
        synchronized (mMediaPlayerListener) {
            mArchivePositionListener = listener;
        }
        // Returns true unconditionally; time reports reach this listener through TimeChanged
        // events.
        return true;
    }

    @Override
    public boolean setPositionChangedListener(IPositionChangedListener listener) {
        synchronized (mMediaPlayerListener) {
            mPositionChangedListener = listener;
        }
        return true;
    }

    @Override
    public void load(String remoteUri) {
        if (!mIsActive) {
            return;
        }
        Uri uri = Uri.parse(remoteUri);
        // Stopping first clears mHasMedia, so if anything below throws, the player reports no
        // media; it is a no-op when nothing is loaded.
        stop();
        Media media = new Media(mFactory.mLibVlc, uri);
        // Hardware decoding follows the configuration, while the two clock options below are added
        // to every media.
        media.setHWDecoderEnabled(mPlayerConfiguration.useHwDecoding(), false);
        media.addOption(":clock-jitter=0");
        media.addOption(":clock-synchro=0");
        // Options stored by setCrop() and setRotation() are read here; e.g. setRotation(90) adds
        // the rotate filter and ":rotate-angle=90".
        if (mCropOption != null) media.addOption(mCropOption);
        if (mRotateOption != null) {
            media.addOption(":video-filter=rotate");
            media.addOption(mRotateOption);
        }
        mPlayer.setMedia(media);
        // Drops this method's reference once the media has been handed to the player with
        // setMedia().
        media.release();
        mHasMedia = true;
        // The listener is registered again on each load, after the media is set.
        mPlayer.setEventListener(mMediaPlayerListener);
        // Volume is reset to 100 on every load, discarding an earlier setVolume().
        mPlayer.setVolume(100);
        // play() goes through here because mHasMedia was just set.
        play();
    }

    @Override
    public boolean hasMedia() {
        return mIsActive && mHasMedia;
    }

    /**
     * Builds the option string only; e.g. setCrop(10, 20, 300, 200) gives ":crop=10+20+300+200".
     */
    @Override
    public void setCrop(int left, int top, int width, int height) {
        if (!mIsActive) {
            return;
        }
        // VLC's border form: left+top+right+bottom.
        mCropOption = ":crop=" + left + "+" + top + "+" + width + "+" + height;
    }

    @Override
    public void play() {
        if (!mIsActive) {
            return;
        }
        if (!hasMedia()) {
            return;
        }
        mPlayer.play();
    }

    @Override
    public void pause() {
        if (!mIsActive) {
            return;
        }
        if (!hasMedia()) {
            return;
        }
        mPlayer.pause();
    }

    @Override
    public void stop() {
        if (!mIsActive) {
            return;
        }
        if (!hasMedia()) {
            return;
        }
        // Cleared before the native calls so play() and pause() refuse to act on the stopped
        // player and a second stop() returns early.
        mHasMedia = false;
        mPlayer.pause();
        mPlayer.stop();
    }

    @Override
    public long getPosition() {
        if (!mIsActive) {
            return 0;
        }
        // Taken straight from the player's current time, whether or not media is loaded.
        return mPlayer.getTime();
    }

    @Override
    public boolean isPlaying() {
        return mIsActive && mPlayer.isPlaying();
    }

    @Override
    public int getVolume() {
        if (!mIsActive) {
            return 0;
        }
        return mPlayer.getVolume();
    }

    @Override
    public void setVolume(int volume) {
        if (!mIsActive) {
            return;
        }
        // Both bounds are inclusive: 0 and 100 are accepted, while -1 or 101 throws; a disposed
        // player returns before this check.
        if (volume >= 0 && volume <= 100) {
            mPlayer.setVolume(volume);
        } else {
            throw new IndexOutOfBoundsException("Volume is not in 0..100% range");
        }
    }

    /**
     * Replaces any earlier angle; nothing in this class clears it, so every later load() applies
     * it.
     */
    @Override
    public void setRotation(int angle) {
        if (!mIsActive) {
            return;
        }
        mRotateOption = ":rotate-angle=" + angle;
    }

    @Override
    public boolean takeSnapshot(String path, int width, int height) {
        if (!mIsActive) {
            return false;
        }
        // libvlc has no snapshot call: the frame is read from the layout's TextureView, so a
        // SurfaceView layout gives none.
        TextureView view = mLayout.findViewById(R.id.zentarixPlayerSdkTextureView);
        if (view == null || !view.isAvailable()) {
            return false;
        }
        // Both sizes must be positive to scale the frame; otherwise, e.g. with (0, 480), the
        // view's own size is used.
        Bitmap bitmap = width > 0 && height > 0 ? view.getBitmap(width, height) : view.getBitmap();
        if (bitmap == null) {
            return false;
        }
        // Written as JPEG at quality 100 whatever the path's extension; the stream is closed by
        // try-with-resources, and a write failure returns false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void dispose() {
        if (!mIsActive) {
            return;
        }
        // Set before the release so events arriving during it are ignored by the listener.
        mIsActive = false;
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mPlayer.release();
    }

    /**
     * Initialised with the instance, before the constructor body runs, so the listener setters can
     * lock on it from the start.
     */
    private final MediaPlayer.EventListener mMediaPlayerListener = new MediaPlayer.EventListener() {
        @Override
        public void onEvent(MediaPlayer.Event event) {
            // Events after dispose() are dropped so no listener hears from a released player.
            if (!mIsActive) {
                return;
            }
            switch (event.type) {
                case MediaPlayer.Event.Playing:
                    if(mWakeLock != null && !mWakeLock.isHeld()){
                        // The lock is held until playback pauses, stops or ends, and is only
                        // taken when not already held.
                        mWakeLock.acquire();
                    }
                    break;
                case MediaPlayer.Event.Stopped:
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                    break;
                case MediaPlayer.Event.Paused:
                    if(mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                    break;
                case MediaPlayer.Event.EndReached:
                    if(mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                    synchronized (mMediaPlayerListener) {
                        if (mCompleteListener != null) {
                            mCompleteListener.onPlayerComplete(VlcVideoPlayer.this);
                        }
                    }
                    break;
                case MediaPlayer.Event.EncounteredError:
                    synchronized (mMediaPlayerListener) {
                        if (mErrorListener != null) {
                            mErrorListener.onError(VlcVideoPlayer.this);
                        }
                    }
                    break;
                case MediaPlayer.Event.Buffering:
                    synchronized (mMediaPlayerListener) {
                        if (mBufferingListener != null) {
                            // The buffering value from the event is passed through unchanged.
                            mBufferingListener.onBuffering(VlcVideoPlayer.this, event.getBuffering());
                        }
                    }
                    break;
                case MediaPlayer.Event.TimeChanged:
                    synchronized (mMediaPlayerListener) {
                        if (mArchivePositionListener != null) {
                            // Reports the new time together with the media's length and playback
                            // rate, read from the player at that moment.
                            mArchivePositionListener.onArchivePosition(
                                    VlcVideoPlayer.this,
                                    event.getTimeChanged(),
                                    mPlayer.getLength(),
                                    mPlayer.getRate()
                            );
                        }
                    }
                    break;
                case MediaPlayer.Event.PositionChanged:
                    synchronized (mMediaPlayerListener) {
                        if (mPositionChangedListener != null) {
                            mPositionChangedListener.onPositionChanged(
                                    VlcVideoPlayer.this,
                                    event.getPositionChanged()
                            );
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
