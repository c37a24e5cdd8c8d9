/*
 * Inflates the banner layout and keeps typed references to its header, text, icon and button views
 * in final fields, so callers need no repeated lookups. Both inflate overloads end in bind. bind
 * resolves each required child by id and either builds the holder or throws when one is absent.
 * Fields are set once in the private constructor, so a holder always reflects the view tree it was
 * bound to. bind must be given a LinearLayout root.
 */
package ru.telvolin.design.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.banner.R;

/**
 * Класс {@link LayoutMtsBannerBinding} представляет собой байнд-обертку для разметки банера.
 */
public final class LayoutMtsBannerBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object as container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final IconButton cancelButton;

    /**
     * Not looked up by id: bind casts the root itself, so container and getRoot() refer to one
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView exitIcon;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView title;

    /**
     * Reached only through bind, after every lookup has returned a non-null view, so no field can
     * be null.
     */
    private LayoutMtsBannerBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout buttonsContainer,
                                   @NonNull IconButton cancelButton,
                                   @NonNull LinearLayout container,
                                   @NonNull ImageView exitIcon,
                                   @NonNull LinearLayout headerContainer,
                                   @NonNull TextView mainText,
                                   @NonNull Button negativeButton,
                                   @NonNull Button positiveButton,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.cancelButton = cancelButton;
        this.container = container;
        this.exitIcon = exitIcon;
        this.headerContainer = headerContainer;
        this.mainText = mainText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMtsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMtsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent,
        // while attachment is left to the step below.
        View root = inflater.inflate(R.layout.layout_mts_banner, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMtsBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before checking the result, so a break out of this block
        // leaves id naming the first missing view and skips the later lookups.
        missingId:
        {
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            IconButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, which
            // happens only after buttonsContainer and cancelButton were found.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.exitIcon;
            ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
            if (exitIcon == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All eight lookups succeeded; the root is passed twice, as rootView and as container.
            return new LayoutMtsBannerBinding((LinearLayout) rootView, buttonsContainer, cancelButton,
                    container, exitIcon, headerContainer, mainText, negativeButton, positiveButton,
                    title);
        }
        // getResourceName turns the failing id into its full resource name, for example one ending
        // in id/mainText when mainText is absent, and the exception message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
