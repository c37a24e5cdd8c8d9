package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MenuListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView blockTitle;

    @NonNull
    public final LinearLayout contentContainer;

    public MenuListBinding(@NonNull final LinearLayout rootView, @NonNull final TextView blockTitle, @NonNull final LinearLayout contentContainer) {
        this.rootView = rootView;
        this.blockTitle = blockTitle;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
