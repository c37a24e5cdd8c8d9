/*
 * Gives typed access to the fragment_login layout, a ConstraintLayout root holding two TextViews,
 * an ImageView, a ClearEditText and a LinkedTextView. The inflate overloads create the layout and
 * hand its root to bind. bind looks up the five required views in order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * view. The final fields are set once and never reassigned.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;
import com.ub.smartresident.views.ClearEditText;
import com.ub.smartresident.views.LinkedTextView;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loginDemoButton;

    @NonNull
    public final ImageView loginHomeLogo;

    @NonNull
    public final ClearEditText loginPhoneEditText;

    @NonNull
    public final TextView loginSignInButton;

    @NonNull
    public final LinkedTextView loginTermsOfUseLink;

    /**
     * Both TextView parameters share a type, so swapping loginDemoButton and loginSignInButton
     * here or in bind would still compile. Keep this order aligned with the call in bind.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView loginDemoButton, @NonNull ImageView loginHomeLogo,
            @NonNull ClearEditText loginPhoneEditText, @NonNull TextView loginSignInButton,
            @NonNull LinkedTextView loginTermsOfUseLink) {
        this.rootView = rootView;
        this.loginDemoButton = loginDemoButton;
        this.loginHomeLogo = loginHomeLogo;
        this.loginPhoneEditText = loginPhoneEditText;
        this.loginSignInButton = loginSignInButton;
        this.loginTermsOfUseLink = loginTermsOfUseLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when asked, so root is always the layout's
        // own root. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // If login_phone_edit_text is missing, the break leaves id at that value after the demo
        // button and logo have been found. The sign-in button and terms link are then never looked
        // up.
        missingId: {
            id = R.id.login_demo_button;
            TextView loginDemoButton = ViewBindings.findChildViewById(rootView, id);
            if (loginDemoButton == null) {
                break missingId;
            }

            id = R.id.login_home_logo;
            ImageView loginHomeLogo = ViewBindings.findChildViewById(rootView, id);
            if (loginHomeLogo == null) {
                break missingId;
            }

            id = R.id.login_phone_edit_text;
            // The view under login_phone_edit_text must be a ClearEditText, or this assignment
            // throws ClassCastException.
            ClearEditText loginPhoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneEditText == null) {
                break missingId;
            }

            id = R.id.login_sign_in_button;
            TextView loginSignInButton = ViewBindings.findChildViewById(rootView, id);
            if (loginSignInButton == null) {
                break missingId;
            }

            id = R.id.login_terms_of_use_link;
            LinkedTextView loginTermsOfUseLink = ViewBindings.findChildViewById(rootView, id);
            if (loginTermsOfUseLink == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentLoginBinding((ConstraintLayout) rootView, loginDemoButton,
                    loginHomeLogo, loginPhoneEditText, loginSignInButton, loginTermsOfUseLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
