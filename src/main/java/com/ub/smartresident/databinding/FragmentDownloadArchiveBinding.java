/*
 * Gives typed access to the views of the fragment_download_archive layout. The inflate overloads
 * build the layout and pass its root to bind. bind looks up the five required child views by id
 * and throws, naming the first one that is absent. Only when all are found does it call the
 * private constructor. The final fields never change afterwards, and getRoot returns the
 * RelativeLayout root.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class FragmentDownloadArchiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressLayout componentProgressControl;

    @NonNull
    public final AppCompatButton dwlBtn;

    @NonNull
    public final ImageView dwlImage;

    @NonNull
    public final TextView dwlRange;

    @NonNull
    public final RangeSlider rangeSliderPrice;

    /**
     * Private, so every instance comes through bind, which has already checked each argument for
     * null.
     */
    private FragmentDownloadArchiveBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressLayout componentProgressControl, @NonNull AppCompatButton dwlBtn,
            @NonNull ImageView dwlImage, @NonNull TextView dwlRange,
            @NonNull RangeSlider rangeSliderPrice) {
        this.rootView = rootView;
        this.componentProgressControl = componentProgressControl;
        this.dwlBtn = dwlBtn;
        this.dwlImage = dwlImage;
        this.dwlRange = dwlRange;
        this.rangeSliderPrice = rangeSliderPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps root as the layout's own root rather
        // than the parent, while parent still supplies the layout params. When attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_download_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadArchiveBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the missing view's id, so the error
        // names the first absent view and skips the later lookups. A layout lacking dwl_btn, for
        // example, finds component_progress_control and then reports dwl_btn.
        missingId: {
            id = R.id.component_progress_control;
            ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
            if (componentProgressControl == null) {
                break missingId;
            }

            id = R.id.dwl_btn;
            AppCompatButton dwlBtn = ViewBindings.findChildViewById(rootView, id);
            if (dwlBtn == null) {
                break missingId;
            }

            id = R.id.dwl_image;
            ImageView dwlImage = ViewBindings.findChildViewById(rootView, id);
            if (dwlImage == null) {
                break missingId;
            }

            id = R.id.dwl_range;
            TextView dwlRange = ViewBindings.findChildViewById(rootView, id);
            if (dwlRange == null) {
                break missingId;
            }

            id = R.id.range_slider_price;
            RangeSlider rangeSliderPrice = ViewBindings.findChildViewById(rootView, id);
            if (rangeSliderPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a RelativeLayout.
            return new FragmentDownloadArchiveBinding((RelativeLayout) rootView,
                    componentProgressControl, dwlBtn, dwlImage, dwlRange, rangeSliderPrice);
        }
        // getResourceName gives the id's package:type/entry name, so the message shows a readable
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
