package ru.telvolin.support_chat;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.NavBar;

/**
 * Built by CallsFragmentBinder from the calls screen's views.
 */
public final class CallsFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NavBar navbar;
    public final RecyclerView recyclerView;

    public CallsFragmentBinding(LinearLayout rootView, NavBar navbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navbar = navbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }
}
