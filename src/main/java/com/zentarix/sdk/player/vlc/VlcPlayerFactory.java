/*
 * Builds one LibVLC instance from the given options or the defaults, and creates players bound to
 * a VlcVideoLayout. Ownership is tracked by a Context's Class, not its instance, under a lock on
 * mOwner. create and ownPlayer claim it, isPlayerOwner checks it, and releasePlayer clears it only
 * for the current owner. dispose releases the LibVLC instance.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentarix.sdk.player.IVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.videolan.libvlc.LibVLC;

public class VlcPlayerFactory {

    private static final VlcPlayerConfiguration DEFAULT_PLAYER_CONFIGURATION = new VlcPlayerConfiguration(false);

    final LibVLC mLibVlc;

    private final AtomicReference<Class> mOwner = new AtomicReference<>();

    private VlcPlayerConfiguration mDefaultPlayerConfiguration = DEFAULT_PLAYER_CONFIGURATION;

    // нельзя вызывать напрямую - использовать через ZentarixVlcPlayerSdk.init(Context, List)
    VlcPlayerFactory(@NonNull Context context, @Nullable List<String> options) {
        if (options == null) options = getDefaultOptions(context);
        // A null list falls back to getDefaultOptions; either list is copied into the ArrayList
        // that the LibVLC constructor takes.
        ArrayList<String> libVlcOptions = new ArrayList<>(options);
        mLibVlc = new LibVLC(context, libVlcOptions);
    }

    public static @NonNull List<String> getDefaultOptions(@NonNull Context context) {
        List<String> options = new ArrayList<>();
        options.add("--aout=opensles");
        options.add("--audio-time-stretch");
        options.add("--access=https");
        options.add("--no-stats");
        options.add("--demux=ffmpeg");
        options.add("--ffmpeg-probesize=1000");
        options.add("--rtsp-tcp");
        options.add("--no-spu");
        options.add("--vout=android-display");
        // FLAG_DEBUGGABLE in the app's flags adds -vvv, LibVLC's most verbose logging;
        // non-debuggable apps get only the nine options above.
        boolean isDebugVersion = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebugVersion) options.add("-vvv");
        return options;
    }

    public VlcPlayerConfiguration getDefaultPlayerConfiguration() {
        return mDefaultPlayerConfiguration;
    }

    public void setDefaultPlayerConfiguration(VlcPlayerConfiguration mDefaultPlayerConfiguration) {
        Objects.requireNonNull(mDefaultPlayerConfiguration, "configuration must not be null");
        this.mDefaultPlayerConfiguration = mDefaultPlayerConfiguration;
    }

    /**
     * Blocks method
     */
    public IVideoPlayer create(@NonNull Context context, @NonNull VlcVideoLayout layout) {
        return create(context, layout, mDefaultPlayerConfiguration);
    }

    public IVideoPlayer create(@NonNull Context context, @NonNull VlcVideoLayout layout,
                               @NonNull VlcPlayerConfiguration configuration) {

        Objects.requireNonNull(configuration, "configuration must not be null");

        // Ownership moves to the caller's class before the player is built. The layout then
        // receives the native MediaPlayer, which VlcVideoLayout needs before startPlayback or any
        // relayout once the video size is known.
        synchronized (mOwner) {
            mOwner.set(context.getClass());

            VlcVideoPlayer player = new VlcVideoPlayer(this, context, configuration, layout);
            layout.setPlayer(player.nativePlayer());
            return player;
        }
    }

    /**
     * Blocks method.
     */
    public boolean isPlayerOwner(Context context) {
        synchronized (mOwner) {
            // Classes are compared by identity, so any instance of the owning class counts as
            // owner; the null held before any create, or after a release, matches no context.
            return mOwner.get() == context.getClass();
        }
    }

    /**
     * Blocks method.
     */
    public void ownPlayer(Context context) {
        synchronized (mOwner) {
            mOwner.set(context.getClass());
        }
    }

    /**
     * Blocks method.
     */
    public boolean releasePlayer(Context context) {
        synchronized (mOwner) {
            // The nested lock on mOwner is reentrant, so the check and the clear happen as one
            // step; a non-owner leaves ownership as it is and gets false.
            boolean mayRelease = isPlayerOwner(context);
            if (mayRelease) mOwner.set(null);
            return mayRelease;
        }
    }

    public void dispose() {
        mLibVlc.release();
    }
}
