/*
 * Gives typed access to the fragment_esmart layout, a LinearLayout root holding a SwitchCompat and
 * two RadioButtons. The inflate overloads create the layout and pass its root to bind. bind checks
 * the views in the order switch, radioButton, radioButton2 and builds the binding only when all
 * three are found.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentEsmartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat esmartSwitch;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioButton radioButton2;

    /**
     * Reachable only from bind, so the constructor does no checks of its own.
     */
    private FragmentEsmartBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat esmartSwitch, @NonNull RadioButton radioButton,
            @NonNull RadioButton radioButton2) {
        this.rootView = rootView;
        this.esmartSwitch = esmartSwitch;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEsmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsmartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false, and attaching is done by addView below so that root
        // stays the layout's own root. That addView call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_esmart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEsmartBinding bind(@NonNull View rootView) {
        int id;
        // If radioButton is missing, the break leaves id as R.id.radioButton, so radioButton2 is
        // never looked up and the message names radioButton.
        missingId: {
            id = R.id.esmart_switch;
            SwitchCompat esmartSwitch = ViewBindings.findChildViewById(rootView, id);
            if (esmartSwitch == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radioButton2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            return new FragmentEsmartBinding((LinearLayout) rootView, esmartSwitch, radioButton,
                    radioButton2);
        }
        // Reached only through a break, so id is always the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
