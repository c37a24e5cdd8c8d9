/*
 * Holds a TabLayout and a ViewPager2 under a ConstraintLayout root, all supplied by the caller to
 * the public constructor. getRoot returns that root. Nothing in this class links the tabs to the
 * pager, so the code using the binding must do it.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.design.TabLayout;

public final class TabsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabsBinding(@NonNull final ConstraintLayout rootView, @NonNull final TabLayout tabLayout,
            @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
