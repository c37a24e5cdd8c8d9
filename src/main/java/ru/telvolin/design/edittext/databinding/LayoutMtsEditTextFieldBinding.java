/*
 * Holds typed references to the twelve child views of the edit-text field layout, whose root must
 * be a LinearLayout. It mirrors the cell binding above but has no TextInputLayout, so the edit
 * text is found as a direct lookup like the icons and labels. The inflate methods create the root
 * and pass it to bind, and bind either returns a binding with every view present or throws, naming
 * the first ID it could not find.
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

import ru.telvolin.design.edittext.R;

/**
 * View binding for the 'layout_mts_edit_text_field.xml' layout file.
 */
public final class LayoutMtsEditTextFieldBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot, and it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView bottomLabel;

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

    @NonNull
    public final TextView optionalLabel;

    @NonNull
    public final ImageView passwordVisibilityIcon;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final TextView topLabel;

    @NonNull
    public final LinearLayout topLabelContainer;

    private LayoutMtsEditTextFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon,
            @NonNull TextView bottomLabel, @NonNull ImageView clearIcon, @NonNull ImageView copyIcon,
            @NonNull ImageView disabledStateIcon, @NonNull ImageView dropdownIcon,
            @NonNull AppCompatEditText editText, @NonNull TextView optionalLabel,
            @NonNull ImageView passwordVisibilityIcon, @NonNull ImageView stateIcon, @NonNull TextView topLabel,
            @NonNull LinearLayout topLabelContainer) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.bottomLabel = bottomLabel;
        this.clearIcon = clearIcon;
        this.copyIcon = copyIcon;
        this.disabledStateIcon = disabledStateIcon;
        this.dropdownIcon = dropdownIcon;
        this.editText = editText;
        this.optionalLabel = optionalLabel;
        this.passwordVisibilityIcon = passwordVisibilityIcon;
        this.stateIcon = stateIcon;
        this.topLabel = topLabel;
        this.topLabelContainer = topLabelContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMtsEditTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params;
        // the caller places getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMtsEditTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so the inflater only uses parent to build layout params. The
        // optional attach happens below, and bind then receives the root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_mts_edit_text_field, parent, false);
        if (attachToParent) {
            // Calling this with attachToParent true and a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMtsEditTextFieldBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it names the view whose lookup returned null,
        // not a later one.
        int id;
        // Each null result breaks to the code after this block, skipping the rest of the lookups.
        // If editText is missing, id stays R.id.editText and the exception message names it.
        missingId: {
            id = R.id.actionIcon;
            // The search covers the views inside rootView, not rootView itself.
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.bottomLabel;
            TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabel == null) {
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

            id = R.id.optionalLabel;
            TextView optionalLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabel == null) {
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

            id = R.id.topLabel;
            TextView topLabel = ViewBindings.findChildViewById(rootView, id);
            if (topLabel == null) {
                break missingId;
            }

            id = R.id.topLabelContainer;
            LinearLayout topLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (topLabelContainer == null) {
                break missingId;
            }

            // If the root handed to bind is not a LinearLayout, this cast throws
            // ClassCastException even though all twelve children were found.
            return new LayoutMtsEditTextFieldBinding((LinearLayout) rootView, actionIcon, bottomLabel, clearIcon,
                    copyIcon, disabledStateIcon, dropdownIcon, editText, optionalLabel, passwordVisibilityIcon,
                    stateIcon, topLabel, topLabelContainer);
        }
        // The ID is turned into its resource name for a readable message. An ID these resources do
        // not know makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
