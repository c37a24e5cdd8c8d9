package ru.telvolin.sso.internal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.collections.ArraysKt;

import ru.telvolin.sso.view.bottomdialog.BaseBottomDialog;

/**
 * A custom {@link BottomSheetBehavior.BottomSheetCallback} that hides the dialog when the sheet is
 * fully collapsed or hidden.
 *
 * This callback listens to state changes of the bottom sheet and calls
 * {@link BaseBottomDialog#hide()} when the state is {@link BottomSheetBehavior#STATE_HIDDEN}
 * or {@link BottomSheetBehavior#STATE_COLLAPSED}.
 */
public final class BottomSheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseBottomDialog dialog;

    public BottomSheetHideCallback(BaseBottomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        bottomSheet.getClass();
        // Boxed because ArraysKt.contains works on Integer[]; comparison uses equals, so boxing
        // does not affect the match.
        if (ArraysKt.contains(
                new Integer[]{BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED},
                Integer.valueOf(newState))) {
            dialog.hide();
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // No-op: sliding is not handled in this implementation
        bottomSheet.getClass();
    }
}
