/*
 * Binds the action-sheet fragment layout to typed view fields. inflate builds the view tree from
 * the layout resource, can attach it to a parent, and then passes it to bind. bind looks up each
 * required child by ID and throws if any child is absent. Callers use the returned object to reach
 * the close button, the list, the title texts and the negative button without doing their own
 * lookups.
 */
package ru.telvolin.design.actionsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.RoundButton;
import ru.telvolin.design.actionsheet.R;

public final class FragmentMtsActionSheetBinding implements ViewBinding {
    public final RoundButton closeButton;
    public final RecyclerView itemsRecyclerView;
    public final TextView negativeButton;
    private final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;
    public final LinearLayout titleContainer;

    private FragmentMtsActionSheetBinding(ConstraintLayout rootView, RoundButton closeButton, RecyclerView itemsRecyclerView, TextView negativeButton, TextView subtitle, TextView title, LinearLayout titleContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.negativeButton = negativeButton;
        this.subtitle = subtitle;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMtsActionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMtsActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent while passing false for attaching lets the inflater take
        // layout parameters from the parent without adding the view. Attaching is done by the
        // explicit addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mts_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMtsActionSheetBinding bind(View rootView) {
        // Each lookup first stores its ID in id. When a check fails, id still holds the ID of the
        // first missing view, checked in the order closeButton, itemsRecyclerView, negativeButton,
        // subtitle, title, titleContainer.
        int id = R.id.closeButton;
        RoundButton closeButton = (RoundButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.itemsRecyclerView;
            RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView != null) {
                id = R.id.negativeButton;
                TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.titleContainer;
                            LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (titleContainer != null) {
                                // The root is cast to ConstraintLayout, so bind throws
                                // ClassCastException if it is given a root of another type.
                                return new FragmentMtsActionSheetBinding((ConstraintLayout) rootView, closeButton, itemsRecyclerView, negativeButton, subtitle, title, titleContainer);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returned null. The resource name of the stored
        // ID goes into the message, so a missing title view yields the name of R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
