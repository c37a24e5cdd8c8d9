/*
 * Collects the twenty-one required child views of the fragment_search_flat layout, plus the root,
 * into one object, so screen code works through typed fields instead of id lookups. inflate builds
 * the layout and passes its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind checks the views in a fixed order, stops at the first one missing and reports
 * its resource name in a NullPointerException. The root is stored twice, as rootView and as
 * searchFlatRoot, so both names refer to one ConstraintLayout. Instances do not change after
 * construction.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;
import com.ub.smartresident.views.ClearEditText;

public final class FragmentSearchFlatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBarSearchFlat;

    /**
     * Uses android.widget.Button, unlike the two add buttons below, which are
     * ru.telvolin.design.Button. The field type must match the class declared in the layout or the
     * lookup's implicit cast fails.
     */
    @NonNull
    public final Button searchCall;

    @NonNull
    public final RelativeLayout searchFlatHasOwner;

    @NonNull
    public final RelativeLayout searchFlatResettlementAttempt;

    @NonNull
    public final LinearLayout searchFlatResultNotFound;

    /**
     * Not found by id: bind fills it with the root view itself. It is therefore the container of
     * every other field here, not a nested layout.
     */
    @NonNull
    public final ConstraintLayout searchFlatRoot;

    /**
     * Typed as plain View, so any view class declared under this id satisfies the lookup.
     */
    @NonNull
    public final View searchFlatSelectAddressBorder;

    @NonNull
    public final TextView searchFlatSelectAddressCompanyAddress;

    @NonNull
    public final CardView searchFlatSelectAddressCompanyCard;

    @NonNull
    public final TextView searchFlatSelectAddressCompanyTitle;

    @NonNull
    public final ConstraintLayout searchFlatSelectAddressContainer;

    @NonNull
    public final TextView searchFlatSelectAddressEmptyTitle;

    @NonNull
    public final ClearEditText searchFlatSelectAddressFlatAccountInputEditText;

    /**
     * Fully qualified because the android.widget.Button import already claims the simple name
     * Button in this file.
     */
    @NonNull
    public final ru.telvolin.design.Button searchFlatSelectAddressFlatAddButton;

    @NonNull
    public final TextView searchFlatSelectAddressFlatText;

    @NonNull
    public final TextView searchFlatSelectAddressLabel;

    @NonNull
    public final ImageView searchFlatSelectAddressNavArrow;

    @NonNull
    public final TextView searchFlatSelectAddressTitle;

    @NonNull
    public final CardView searchFlatWithoutCompany;

    @NonNull
    public final ru.telvolin.design.Button searchFlatWithoutCompanyAddButton;

    /**
     * Only the TextInputLayout wrapper is bound. Reaching the edit text inside it goes through the
     * wrapper's own getEditText accessor.
     */
    @NonNull
    public final TextInputLayout searchFlatWithoutCompanyInputField;

    @NonNull
    public final TextView textView21;

    /**
     * Arguments are positional, and many share a type: seven TextView, three ConstraintLayout, and
     * two each of CardView, RelativeLayout and the design Button. Reordering parameters here or at
     * the call in bind would swap fields without any compile error.
     */
    private FragmentSearchFlatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBarSearchFlat, @NonNull Button searchCall,
            @NonNull RelativeLayout searchFlatHasOwner,
            @NonNull RelativeLayout searchFlatResettlementAttempt,
            @NonNull LinearLayout searchFlatResultNotFound,
            @NonNull ConstraintLayout searchFlatRoot, @NonNull View searchFlatSelectAddressBorder,
            @NonNull TextView searchFlatSelectAddressCompanyAddress,
            @NonNull CardView searchFlatSelectAddressCompanyCard,
            @NonNull TextView searchFlatSelectAddressCompanyTitle,
            @NonNull ConstraintLayout searchFlatSelectAddressContainer,
            @NonNull TextView searchFlatSelectAddressEmptyTitle,
            @NonNull ClearEditText searchFlatSelectAddressFlatAccountInputEditText,
            @NonNull ru.telvolin.design.Button searchFlatSelectAddressFlatAddButton,
            @NonNull TextView searchFlatSelectAddressFlatText,
            @NonNull TextView searchFlatSelectAddressLabel,
            @NonNull ImageView searchFlatSelectAddressNavArrow,
            @NonNull TextView searchFlatSelectAddressTitle,
            @NonNull CardView searchFlatWithoutCompany,
            @NonNull ru.telvolin.design.Button searchFlatWithoutCompanyAddButton,
            @NonNull TextInputLayout searchFlatWithoutCompanyInputField,
            @NonNull TextView textView21) {
        this.rootView = rootView;
        this.progressBarSearchFlat = progressBarSearchFlat;
        this.searchCall = searchCall;
        this.searchFlatHasOwner = searchFlatHasOwner;
        this.searchFlatResettlementAttempt = searchFlatResettlementAttempt;
        this.searchFlatResultNotFound = searchFlatResultNotFound;
        this.searchFlatRoot = searchFlatRoot;
        this.searchFlatSelectAddressBorder = searchFlatSelectAddressBorder;
        this.searchFlatSelectAddressCompanyAddress = searchFlatSelectAddressCompanyAddress;
        this.searchFlatSelectAddressCompanyCard = searchFlatSelectAddressCompanyCard;
        this.searchFlatSelectAddressCompanyTitle = searchFlatSelectAddressCompanyTitle;
        this.searchFlatSelectAddressContainer = searchFlatSelectAddressContainer;
        this.searchFlatSelectAddressEmptyTitle = searchFlatSelectAddressEmptyTitle;
        this.searchFlatSelectAddressFlatAccountInputEditText = searchFlatSelectAddressFlatAccountInputEditText;
        this.searchFlatSelectAddressFlatAddButton = searchFlatSelectAddressFlatAddButton;
        this.searchFlatSelectAddressFlatText = searchFlatSelectAddressFlatText;
        this.searchFlatSelectAddressLabel = searchFlatSelectAddressLabel;
        this.searchFlatSelectAddressNavArrow = searchFlatSelectAddressNavArrow;
        this.searchFlatSelectAddressTitle = searchFlatSelectAddressTitle;
        this.searchFlatWithoutCompany = searchFlatWithoutCompany;
        this.searchFlatWithoutCompanyAddButton = searchFlatWithoutCompanyAddButton;
        this.searchFlatWithoutCompanyInputField = searchFlatWithoutCompanyInputField;
        this.textView21 = textView21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchFlatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root receives no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchFlatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is attached by addView
        // instead. This requires a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.fragment_search_flat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchFlatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Example of the error path: if search_call is absent, the progress bar lookup passes and
        // id becomes R.id.search_call. findChildViewById then returns null, and the break skips to
        // the message built from that id.
        missingId: {
            id = R.id.progressBarSearchFlat;
            ProgressBar progressBarSearchFlat = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSearchFlat == null) {
                break missingId;
            }

            id = R.id.search_call;
            Button searchCall = ViewBindings.findChildViewById(rootView, id);
            if (searchCall == null) {
                break missingId;
            }

            id = R.id.search_flat_has_owner;
            RelativeLayout searchFlatHasOwner = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatHasOwner == null) {
                break missingId;
            }

            id = R.id.search_flat_resettlement_attempt;
            RelativeLayout searchFlatResettlementAttempt = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatResettlementAttempt == null) {
                break missingId;
            }

            id = R.id.search_flat_result_not_found;
            LinearLayout searchFlatResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatResultNotFound == null) {
                break missingId;
            }

            // The cast sits between the fifth and sixth lookups. A root that is not a
            // ConstraintLayout throws ClassCastException here, and the later views are never
            // checked or reported.
            ConstraintLayout searchFlatRoot = (ConstraintLayout) rootView;

            id = R.id.search_flat_select_address_border;
            // Being typed View, this lookup can only fail because the id is absent, never because
            // of a class mismatch.
            View searchFlatSelectAddressBorder = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressBorder == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_company_address;
            TextView searchFlatSelectAddressCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressCompanyAddress == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_company_card;
            CardView searchFlatSelectAddressCompanyCard = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressCompanyCard == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_company_title;
            TextView searchFlatSelectAddressCompanyTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressCompanyTitle == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_container;
            ConstraintLayout searchFlatSelectAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressContainer == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_empty_title;
            TextView searchFlatSelectAddressEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressEmptyTitle == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_flat_account_input_edit_text;
            // An ordinary lookup despite the long name. Assigning to ClearEditText throws
            // ClassCastException if the layout declares a different class under this id.
            ClearEditText searchFlatSelectAddressFlatAccountInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressFlatAccountInputEditText == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_flat_add_button;
            ru.telvolin.design.Button searchFlatSelectAddressFlatAddButton = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressFlatAddButton == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_flat_text;
            TextView searchFlatSelectAddressFlatText = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressFlatText == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_label;
            TextView searchFlatSelectAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressLabel == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_nav_arrow;
            ImageView searchFlatSelectAddressNavArrow = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressNavArrow == null) {
                break missingId;
            }

            id = R.id.search_flat_select_address_title;
            TextView searchFlatSelectAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatSelectAddressTitle == null) {
                break missingId;
            }

            id = R.id.search_flat_without_company;
            CardView searchFlatWithoutCompany = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatWithoutCompany == null) {
                break missingId;
            }

            id = R.id.search_flat_without_company_add_button;
            // Uses the design Button, not android.widget.Button, so a plain Button under this id
            // would fail the implicit cast.
            ru.telvolin.design.Button searchFlatWithoutCompanyAddButton = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatWithoutCompanyAddButton == null) {
                break missingId;
            }

            id = R.id.search_flat_without_company_input_field;
            TextInputLayout searchFlatWithoutCompanyInputField = ViewBindings.findChildViewById(rootView, id);
            if (searchFlatWithoutCompanyInputField == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            // searchFlatRoot is passed twice: once as rootView, which getRoot returns, and once as
            // its own field. No second cast of rootView is needed, because the earlier cast
            // already produced the typed reference.
            return new FragmentSearchFlatBinding(searchFlatRoot, progressBarSearchFlat, searchCall,
                    searchFlatHasOwner, searchFlatResettlementAttempt, searchFlatResultNotFound,
                    searchFlatRoot, searchFlatSelectAddressBorder,
                    searchFlatSelectAddressCompanyAddress, searchFlatSelectAddressCompanyCard,
                    searchFlatSelectAddressCompanyTitle, searchFlatSelectAddressContainer,
                    searchFlatSelectAddressEmptyTitle,
                    searchFlatSelectAddressFlatAccountInputEditText,
                    searchFlatSelectAddressFlatAddButton, searchFlatSelectAddressFlatText,
                    searchFlatSelectAddressLabel, searchFlatSelectAddressNavArrow,
                    searchFlatSelectAddressTitle, searchFlatWithoutCompany,
                    searchFlatWithoutCompanyAddButton, searchFlatWithoutCompanyInputField,
                    textView21);
        }
        // Reached only through a break, so id names the view that was missing. getResourceName
        // renders it as a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
