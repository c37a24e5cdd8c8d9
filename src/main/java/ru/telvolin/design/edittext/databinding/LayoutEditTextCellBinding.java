/*
 * Holds typed references to the thirteen named child views of the edit-text cell layout, plus its
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an existing view tree straight to bind. bind looks up each
 * child by id in a fixed order and builds the object only after every lookup has succeeded, so no
 * field of a constructed binding is ever null. Unlike the field binding in the same package, this
 * one also requires a view with the inputLayout id of type TextInputLayout.
 */
package ru.telvolin.design.edittext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telvolin.design.edittext.R;

/**
 * Every reference is final and assigned once in the private constructor, so instances come only
 * from bind, either directly or through inflate.
 */
public final class LayoutEditTextCellBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind casts the view it receives to LinearLayout,
     * so the layout's top-level element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView bottomLabelView;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView copyIcon;

    @NonNull
    public final ImageView disabledStateIcon;

    @NonNull
    public final ImageView dropdownIcon;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * This is the only TextInputLayout this binding requires. editText is found by its own id like
     * every other child, so it is reached through its own field and not through this one.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView optionalLabelView;

    @NonNull
    public final ImageView passwordVisibilityIcon;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final LinearLayout topLabelContainer;

    @NonNull
    public final TextView topLabelView;

    /**
     * Receives views that bind has already checked for null. It does no checks of its own, which
     * is why it stays private.
     */
    private LayoutEditTextCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon,
            @NonNull TextView bottomLabelView, @NonNull ImageView clearIcon, @NonNull ImageView copyIcon,
            @NonNull ImageView disabledStateIcon, @NonNull ImageView dropdownIcon,
            @NonNull AppCompatEditText editText, @NonNull TextInputLayout inputLayout,
            @NonNull TextView optionalLabelView, @NonNull ImageView passwordVisibilityIcon,
            @NonNull ImageView stateIcon, @NonNull LinearLayout topLabelContainer,
            @NonNull TextView topLabelView) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.bottomLabelView = bottomLabelView;
        this.clearIcon = clearIcon;
        this.copyIcon = copyIcon;
        this.disabledStateIcon = disabledStateIcon;
        this.dropdownIcon = dropdownIcon;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.optionalLabelView = optionalLabelView;
        this.passwordVisibilityIcon = passwordVisibilityIcon;
        this.stateIcon = stateIcon;
        this.topLabelContainer = topLabelContainer;
        this.topLabelView = topLabelView;
    }

    /**
     * Returns the same view that bind received and cast, which meets the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching. The root's layout_ attributes therefore become no
     * layout params, and the caller must add the root to a hierarchy itself.
     */
    @NonNull
    public static LayoutEditTextCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves two roles: it supplies layout params for the root, and when attachToParent is
     * true the root is added to it. In that case parent must be non-null.
     */
    @NonNull
    public static LayoutEditTextCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the layout's own root
        // rather than parent, and that root is what bind needs. Attaching then happens by hand
        // below.
        View root = inflater.inflate(R.layout.layout_edit_text_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all the required ids. The root itself must be a
     * LinearLayout, or the cast in the final constructor call throws ClassCastException.
     */
    @NonNull
    public static LayoutEditTextCellBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view so it can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block, skips the return, and reaches the
        // shared error path with id still holding the failed id. The label and the later local
        // String share a name, which Java allows because labels have their own namespace.
        missingId: {
            // Lookups run in alphabetical id order and stop at the first miss. If both clearIcon
            // and stateIcon were absent, only clearIcon would be named in the error.
            id = R.id.actionIcon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.bottomLabelView;
            TextView bottomLabelView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabelView == null) {
                break missingId;
            }

            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.copyIcon;
            ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.disabledStateIcon;
            ImageView disabledStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (disabledStateIcon == null) {
                break missingId;
            }

            id = R.id.dropdownIcon;
            ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (dropdownIcon == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.optionalLabelView;
            TextView optionalLabelView = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabelView == null) {
                break missingId;
            }

            id = R.id.passwordVisibilityIcon;
            ImageView passwordVisibilityIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordVisibilityIcon == null) {
                break missingId;
            }

            id = R.id.stateIcon;
            ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            id = R.id.topLabelContainer;
            LinearLayout topLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (topLabelContainer == null) {
                break missingId;
            }

            id = R.id.topLabelView;
            TextView topLabelView = ViewBindings.findChildViewById(rootView, id);
            if (topLabelView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views.
            return new LayoutEditTextCellBinding((LinearLayout) rootView, actionIcon, bottomLabelView,
                    clearIcon, copyIcon, disabledStateIcon, dropdownIcon, editText, inputLayout,
                    optionalLabelView, passwordVisibilityIcon, stateIcon, topLabelContainer,
                    topLabelView);
        }
        // getResourceName returns the package:type/entry form, so the message ends in text such as
        // id/editText rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
