package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Built by its view holder from the item's root and its date text.
 */
public final class DateItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvDate;

    public DateItemBinding(FrameLayout rootView, TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}
