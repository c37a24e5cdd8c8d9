/*
 * Runs a single vibration of a given length at the default strength, tagged with alarm-usage audio
 * attributes.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;

public class VibratorUtils {
    private Vibrator mVibrator;

    public VibratorUtils(@NonNull Context context) {
        mVibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    public void vibrate(int milliseconds) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        // createOneShot throws IllegalArgumentException unless milliseconds is positive, and
        // VibrationEffect needs API 26.
        mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE), audioAttributes);
    }
}
