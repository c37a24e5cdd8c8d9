/*
 * Manages audio focus and the audio mode for the two phases of a call. Ringing takes transient
 * focus with ringtone attributes. An active call takes full focus with voice-communication
 * attributes and switches to communication mode. Release gives up both and returns to normal mode.
 * The two request fields hold the focus requests now held, and each acquire abandons earlier ones
 * first, so at most one request of each kind is held. Calling acquireForCall after
 * acquireForRinging drops the ringing focus. Failures of system calls are logged, not thrown.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Централизованное управление audio focus и AudioManager.MODE
 */
@Singleton
public class CallAudioFocusManager {

    private static final String TAG = "CallAudioFocusManager";

    private final AudioManager audioManager;
    private final Logger logger;

    /**
     * Keeps the exact request object given to requestAudioFocus so the same object can be passed
     * to abandonAudioFocusRequest; null means no request of that kind is held.
     */
    private AudioFocusRequest ringtoneFocusRequest;
    private AudioFocusRequest callFocusRequest;

    @Inject
    public CallAudioFocusManager(
            Context context,
            Logger logger
    ) {
        // getSystemService can return null; every public method then does nothing to focus or
        // mode, and release still logs.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.logger = logger;
    }

    /* ------------------------------------------------------------------
     * ВХОДЯЩИЙ ЗВОНОК (рингтон)
     * ------------------------------------------------------------------ */
    public void acquireForRinging() {
        if (audioManager == null) {
            return;
        }

        try {
            // Abandons any earlier ringing request first; otherwise overwriting the field would
            // lose the only handle to focus still held.
            releaseRingtoneFocus();
            AudioAttributes attrs =
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build();
            ringtoneFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(attrs)
                            .build();
            // The result is only logged: whether focus was granted or not, the request is kept and
            // later abandoned.
            int result = audioManager.requestAudioFocus(ringtoneFocusRequest);
            logger.d(TAG, "acquireForRinging, result=" + result);
        }
        catch (Exception e) {
            logger.e(TAG,  "acquireForRinging failed: " + e);
        }
    }

    /* ------------------------------------------------------------------
     * АКТИВНЫЙ ЗВОНОК
     * ------------------------------------------------------------------ */
    public void acquireForCall() {
        if (audioManager == null) {
            return;
        }

        try {
            // Dropping both earlier requests means that moving from ringing to an active call
            // leaves only the call request held.
            releaseRingtoneFocus();
            releaseCallFocus();

            AudioAttributes attrs =
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build();

            callFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(attrs)
                            .build();

            int result = audioManager.requestAudioFocus(callFocusRequest);
            // The mode is switched even when focus was not granted, because the result is not
            // checked.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

            logger.d(TAG, "acquireForCall, result=" + result);

        }
        catch (Exception e) {
            logger.e(TAG, "acquireForCall failed: " + e);
        }
    }

    /* ------------------------------------------------------------------
     * ОСВОБОЖДЕНИЕ
     * ------------------------------------------------------------------ */
    public void release() {
        // Each helper catches its own failure, so setMode below still runs after a failed abandon.
        releaseRingtoneFocus();
        releaseCallFocus();

        try {
            if (audioManager != null) {
                // Undoes MODE_IN_COMMUNICATION from acquireForCall; it is also set when only
                // ringing focus was held.
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }
        catch (Exception e) {
            logger.e(TAG, "release mode failed: " + e);
        }

        logger.d(TAG, "released");
    }

    private void releaseRingtoneFocus() {
        if (ringtoneFocusRequest != null && audioManager != null) {
            try {
                audioManager.abandonAudioFocusRequest(ringtoneFocusRequest);
            } catch (Exception e) {
                logger.e("CallAudioFocusManager", "abandon ringtone focus failed: " + e);
            }
            // Cleared even if abandoning threw, so a later release does not retry the same
            // request.
            ringtoneFocusRequest = null;
        }
    }

    private void releaseCallFocus() {
        if (callFocusRequest != null && audioManager != null) {
            try {
                audioManager.abandonAudioFocusRequest(callFocusRequest);
            } catch (Exception e) {
                logger.e(TAG, "abandon call focus failed: " + e);
            }
            callFocusRequest = null;
        }
    }
}
