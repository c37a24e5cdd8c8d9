package ru.telvolin.support_chat.threedotsanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Starts the dots' animation round again when the last dot's animator ends. */
public final class RestartListener extends AnimatorListenerAdapter {
    public final LoadingBiggy view;

    public RestartListener(LoadingBiggy view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.startAnimations();
    }
}
