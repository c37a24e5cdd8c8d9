/*
 * Gives typed access to the twelve named children of the edit-text field layout, whose root is a
 * LinearLayout. The same child ids are required as in the cell binding, except that no inputLayout
 * is looked up. Both inflate overloads inflate the layout and hand the result to bind. bind checks
 * each id in turn and either returns a binding with all twelve references set or throws, naming
 * the first id it could not find.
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
 * Has no public constructor, so a binding exists only after bind has found every required child.
 */
public final class LayoutEditTextFieldBinding implements ViewBinding {
    /**
     * bind casts the bound view to LinearLayout before storing it here, which requires the
     * layout's top-level element to be that type.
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

    /**
     * Typed as AppCompatEditText. The view carrying this id must be that class or a subclass, or
     * the assignment from the generic lookup fails with ClassCastException.
     */
    @NonNull
    public final AppCompatEditText editText;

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
     * Only copies the references. All null checks have already happened in bind.
     */
    private LayoutEditTextFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon,
            @NonNull TextView bottomLabelView, @NonNull ImageView clearIcon, @NonNull ImageView copyIcon,
            @NonNull ImageView disabledStateIcon, @NonNull ImageView dropdownIcon,
            @NonNull AppCompatEditText editText, @NonNull TextView optionalLabelView,
            @NonNull ImageView passwordVisibilityIcon, @NonNull ImageView stateIcon,
            @NonNull LinearLayout topLabelContainer, @NonNull TextView topLabelView) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.bottomLabelView = bottomLabelView;
        this.clearIcon = clearIcon;
        this.copyIcon = copyIcon;
        this.disabledStateIcon = disabledStateIcon;
        this.dropdownIcon = dropdownIcon;
        this.editText = editText;
        this.optionalLabelView = optionalLabelView;
        this.passwordVisibilityIcon = passwordVisibilityIcon;
        this.stateIcon = stateIcon;
        this.topLabelContainer = topLabelContainer;
        this.topLabelView = topLabelView;
    }

    /**
     * The narrowed return type lets callers use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and attachToParent false. The
     * returned root is detached and has no parent-derived layout params.
     */
    @NonNull
    public static LayoutEditTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since the root is added to it
     * directly.
     */
    @NonNull
    public static LayoutEditTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here so that inflate returns the layout's root and not
        // parent. The root is then added manually below if requested.
        View root = inflater.inflate(R.layout.layout_edit_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched for among the descendants of rootView. The lookups follow the order
     * of the ids' names, which fixes which id is reported when several are absent.
     */
    @NonNull
    public static LayoutEditTextFieldBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view so it can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id set, and control falls through to the
        // exception. A successful run leaves only through the return at its end.
        missingId: {
            // id is reassigned before every lookup so that it always names the view currently
            // being checked.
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

            // All twelve children were found, so the constructor receives only non-null views.
            return new LayoutEditTextFieldBinding((LinearLayout) rootView, actionIcon, bottomLabelView,
                    clearIcon, copyIcon, disabledStateIcon, dropdownIcon, editText,
                    optionalLabelView, passwordVisibilityIcon, stateIcon, topLabelContainer,
                    topLabelView);
        }
        // The short integer id is turned into its resource name so the message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child throws a NullPointerException rather than yielding a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
