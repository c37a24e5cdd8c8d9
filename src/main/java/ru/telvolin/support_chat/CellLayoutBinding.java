/*
 * View binding that pairs a FrameLayout root with the single cell view inside it.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCell;

public final class CellLayoutBinding implements ViewBinding {
    public final MTSCell cell;
    public final FrameLayout root;

    public CellLayoutBinding(FrameLayout frameLayout, MTSCell mTSCell) {
        this.root = frameLayout;
        this.cell = mTSCell;
    }

    /**
     * The root is the FrameLayout, not the cell, so whoever attaches this binding adds the frame.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
