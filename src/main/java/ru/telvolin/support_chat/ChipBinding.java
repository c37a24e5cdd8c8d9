/*
 * View binding for a chip layout, with a FrameLayout root wrapping a Chip, both supplied by the
 * caller and exposed as fields.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Chip;

public final class ChipBinding implements ViewBinding {
    public final FrameLayout root;
    public final Chip chip;
    public ChipBinding(FrameLayout root, Chip chip) {
        this.root = root;
        this.chip = chip;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
