/*
 * Animator listener that, once an animation ends, turns blur off on the given SSOBlurView and
 * detaches the view from its parent.
 */
package ru.telvolin.sso.internal;

import android.animation.Animator;
import android.view.ViewGroup;
import android.view.ViewParent;

import ru.telvolin.sso.view.blur.SSOBlurView;

public final class BlurViewRemover implements Animator.AnimatorListener {
    public final SSOBlurView blurView;

    /**
     * Cancel, repeat and start do nothing, so only the end callback acts.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public BlurViewRemover(SSOBlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Blur is disabled before removal. If the view has no parent, or the parent is not a
        // ViewGroup, removal is skipped and the view stays attached.
        this.blurView.blurDelegate.setBlurEnabled(false);
        ViewParent parent = this.blurView.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(this.blurView);
        }
    }
}
