/*
 * Gives typed access to the fragment_intercom_holder layout, a LinearLayout root with a TabLayout,
 * a FrameLayout and a ViewPager2. The inflate overloads build the layout and pass its root to
 * bind. bind looks up tabs, video_frame and view_pager in that order and constructs the binding
 * only when all three are found.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ub.smartresident.R;

public final class FragmentIntercomHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FrameLayout videoFrame;

    /**
     * The view with id view_pager in this layout must be a ViewPager2. Any other type would make
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentIntercomHolderBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabs, @NonNull FrameLayout videoFrame,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.videoFrame = videoFrame;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntercomHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntercomHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView. Otherwise the root is returned
        // unattached.
        View root = inflater.inflate(R.layout.fragment_intercom_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntercomHolderBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets the shared exit report the right view. A missing
        // video_frame, for example, leaves id as R.id.video_frame, and view_pager is never looked
        // up.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.video_frame;
            FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoFrame == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentIntercomHolderBinding((LinearLayout) rootView, tabs, videoFrame,
                    viewPager);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
