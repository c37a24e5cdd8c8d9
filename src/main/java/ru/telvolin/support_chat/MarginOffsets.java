/*
 * Fills a Rect with a view's margins, letting fixed top and bottom values replace the view's own.
 * A view without margin layout params yields an all-zero Rect.
 */
package ru.telvolin.support_chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class MarginOffsets {
    public final int bottomOffset;
    public final int topOffset;

    public MarginOffsets(int bottomOffset, int topOffset) {
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
    }

    /**
     * Writes into the given rect in place as left, top, right, bottom. Example: new
     * MarginOffsets(8, -1) on margins left 1, top 4, right 3, bottom 2 gives (1, 4, 3, 8), because
     * the first argument is the bottom.
     */
    public final void applyMargins(Rect rect, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // -1 means the view's own margin is used
            int bottom = this.bottomOffset;
            if (bottom == -1) {
                bottom = marginLayoutParams.bottomMargin;
            }
            int top = this.topOffset;
            if (top == -1) {
                top = marginLayoutParams.topMargin;
            }
            rect.set(marginLayoutParams.leftMargin, top, marginLayoutParams.rightMargin, bottom);
            return;
        }
        // Both plain LayoutParams and a null from getLayoutParams reach here, because instanceof
        // is false for null.
        rect.set(0, 0, 0, 0);
    }
}
