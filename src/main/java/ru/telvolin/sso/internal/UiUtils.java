package ru.telvolin.sso.internal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import ru.telvolin.sso.view.blur.SSOBlurView;

public abstract class UiUtils {

    /**
     * Checks if the current device configuration is dark mode (night-mode) as defined by the
     * `uiMode` flag in the resources configuration.
     */
    public static final boolean isDarkTheme(Context context) {
        context.getClass();
        Resources resources = context.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null
                    && (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                return true;
            }
        }
        return false;
    }

    /**
     * Performs a fade-out animation for {@link SSOBlurView}.
     *
     * - Animates alpha from 255 to 0
     * - Attaches a {@link BlurViewRemover} listener to the animation
     * - Animation duration: 200 ms
     */
    public static final void fadeOutBlur(SSOBlurView view) {
        view.getClass();
        ValueAnimator animator = ObjectAnimator.ofInt(255, 0);
        animator.addUpdateListener(animation -> applyFadeAlpha(view, animation));
        animator.addListener(new BlurViewRemover(view));
        animator.setDuration(200L);
        animator.start();
    }

    /** Maps the animated value (0..255) to the view's alpha. */
    public static final void applyFadeAlpha(SSOBlurView view, ValueAnimator animator) {
        animator.getClass();
        Object animatedValue = animator.getAnimatedValue();
        animatedValue.getClass();
        // The cast to float avoids integer division; for example 128 maps to alpha of about 0.502.
        view.setAlpha((float) ((Integer) animatedValue).intValue() / 255);
    }
}
