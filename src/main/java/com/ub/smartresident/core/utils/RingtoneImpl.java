/*
 * Rings for an incoming call in the way the ringer mode asks. Silent does nothing, vibrate repeats
 * a vibration pulse, and normal plays the default ringtone in a loop while muting the music
 * stream. start() picks the path. A one-second timer replays the ringtone when it stops, and a
 * second timer repeats the vibration. stop() cancels both timers, stops the ringtone and restores
 * the music volume. The timer tasks run on their own Timer threads and read the shared mRingtone
 * field.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RingtoneImpl implements Ringtone {

    private static String TAG = "RingtoneImpl";

    @NonNull
    private final Context mContext;
    @Nullable
    private android.media.Ringtone mRingtone;
    @Nullable
    private Timer soundLoopTimer;
    /**
     * The music level saved just before muting, written back by muteMusicStream(false).
     */
    private int mStreamVolume;
    /**
     * True while music is muted by muteMusicStream(true) and not yet restored.
     */
    private boolean mMusicMuted;
    private Logger logger;

    private final Vibrator vibration;
    private final AudioManager audioManager;
    /**
     * Runs the vibration pulses and is separate from soundLoopTimer; null means no vibration is
     * scheduled.
     */
    private Timer timer;

    @Inject
    public RingtoneImpl(@NonNull Context context, Logger logger) {
        mContext = context;
        vibration = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        this.logger = logger;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void vibrate() {
        // One 500 ms pulse at the default strength.
        vibration.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    private void startVibration() {
        if (!vibration.hasVibrator()) {
            return;
        }

        // Cancels any earlier schedule so repeated starts never run two vibration timers.
        stopVibration();
        timer = new Timer();
        // The first pulse runs at once, then one every 1500 ms: 500 ms of vibration and 1000 ms of
        // pause.
        timer.scheduleAtFixedRate(new TimerTask() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void run() {
                vibrate();
            }
        }, 0, 500 + 1000);
    }

    private void stopVibration() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void start() {
        // Stops a second start while ringing. The vibrate path sets neither field, so a repeated
        // start there goes on and restarts the vibration timer.
        if (soundLoopTimer != null || (mRingtone != null && mRingtone.isPlaying())) {
            return;
        }

        if (mContext == null) {
            return;
        }

        // Silent returns with nothing started. Vibrate starts only the vibration, without a
        // ringtone or muting. Normal falls through to play the ringtone.
        int mode = audioManager.getRingerMode();

        switch(mode){
            case AudioManager.RINGER_MODE_SILENT:
                return;
            case AudioManager.RINGER_MODE_NORMAL:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                startVibration();
                return;
        }

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

        mRingtone = RingtoneManager.getRingtone(mContext, uri);

        // With no ringtone to play, nothing starts and no loop timer is made.
        if (mRingtone == null) {
            return;
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setLegacyStreamType(AudioManager.STREAM_RING).build();
        mRingtone.setAudioAttributes(audioAttributes);
        mRingtone.play();
        // Music is muted only on the ringtone path, after play starts.
        muteMusicStream(true);
        // Restart the ringtone whenever it finishes playing
        soundLoopTimer = new Timer();
        // First checks after 1 s, then every second. Because play() is called only when playback
        // has stopped, replays can start up to a second late.
        soundLoopTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    if(mRingtone != null && !mRingtone.isPlaying()){
                        mRingtone.play();
                    }
                } catch(Exception e) {
                    // Exceptions are caught inside the task because an uncaught one would end the
                    // Timer's thread and the loop with it.
                    logger.e(TAG, "",e);
                }
            }
        }, 1000, 1000);
    }


    @Override
    public void stop() {
        // Each step checks its own state, so stop() can be called when nothing is ringing.
        stopVibration();

        if (soundLoopTimer != null) {
            soundLoopTimer.cancel();
            soundLoopTimer = null;
        }
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
        // This restores the volume only if this object muted the music.
        muteMusicStream(false);
        mRingtone = null;
    }

    /**
     * Muting saves the level only when music is not already muted, so a repeat call keeps the
     * first saved value. Unmuting acts only if music was muted here.
     */
    private void muteMusicStream(boolean mute) {
        // Получить текущее состояние громкости потока звуковой дорожки
        if (!audioManager.isStreamMute(AudioManager.STREAM_MUSIC) && mute) {
            // Установить громкость потока звуковой дорожки на минимальное значение
            mStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // If the user had already muted music, nothing is saved and mMusicMuted stays false,
            // so unmuting later leaves it muted. A flag value of 0 shows no volume UI.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            mMusicMuted = true;
        } else if (!mute && mMusicMuted) {
            // The flag is cleared first, so a second unmute does not restore the volume again.
            mMusicMuted = false;
            // Восстановить громкость потока звуковой дорожки к предыдущему уровню
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mStreamVolume, 0);
        }

    }

}
