/*
 * Rejects any layout manager that is not a LinearLayoutManager or a subclass of it, null included,
 * with an IllegalStateException.
 */
package ru.telvolin.support_chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeadersValidator {
    public static void checkLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
