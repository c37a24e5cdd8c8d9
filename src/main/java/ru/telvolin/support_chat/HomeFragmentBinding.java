package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Built by HomeFragmentBinder from the home screen's views.
 */
public final class HomeFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar loader;
    public final RecyclerView recyclerView;

    public HomeFragmentBinding(ConstraintLayout rootView, ProgressBar loader, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loader = loader;
        this.recyclerView = recyclerView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
