/*
 * Wraps an item_call_user card: an image, a LinearLayout container, a call switch and the
 * full-name and phone-number texts. inflate creates the card and hands it to bind, which resolves
 * the five children in order under the CardView root. The binding is constructed only if all of
 * them are found. Callers then read or set the switch and texts through these final fields instead
 * of searching the tree again.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemCallUserBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageView20;

    @NonNull
    public final LinearLayout llItemUsersUser;

    /**
     * Uses the id switch_call, the same id that ItemCallsSettingsBinding looks up, so both layouts
     * bind their switch under one R.id constant.
     */
    @NonNull
    public final SwitchCompat switchCall;

    @NonNull
    public final TextView tvItemUsersUserFullName;

    @NonNull
    public final TextView tvItemUsersUserPhoneNumber;

    /**
     * Called only from bind, once every view is known to exist.
     */
    private ItemCallUserBinding(@NonNull CardView rootView, @NonNull ImageView imageView20,
            @NonNull LinearLayout llItemUsersUser, @NonNull SwitchCompat switchCall,
            @NonNull TextView tvItemUsersUserFullName,
            @NonNull TextView tvItemUsersUserPhoneNumber) {
        this.rootView = rootView;
        this.imageView20 = imageView20;
        this.llItemUsersUser = llItemUsersUser;
        this.switchCall = switchCall;
        this.tvItemUsersUserFullName = tvItemUsersUserFullName;
        this.tvItemUsersUserPhoneNumber = tvItemUsersUserPhoneNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the card detached; the caller attaches getRoot() if
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the card is added just below, so a null parent is only
        // acceptable when attaching is false.
        View root = inflater.inflate(R.layout.item_call_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The checks go image, container, switch, name, phone; the first failure decides the
            // id in the message.
            id = R.id.imageView20;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.ll_item_users_user;
            LinearLayout llItemUsersUser = ViewBindings.findChildViewById(rootView, id);
            if (llItemUsersUser == null) {
                break missingId;
            }

            id = R.id.switch_call;
            SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
            if (switchCall == null) {
                break missingId;
            }

            id = R.id.tv_item_users_user_full_name;
            TextView tvItemUsersUserFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemUsersUserFullName == null) {
                break missingId;
            }

            id = R.id.tv_item_users_user_phone_number;
            TextView tvItemUsersUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvItemUsersUserPhoneNumber == null) {
                break missingId;
            }

            // The root must be a CardView; anything else throws ClassCastException here after all
            // lookups pass.
            return new ItemCallUserBinding((CardView) rootView, imageView20, llItemUsersUser,
                    switchCall, tvItemUsersUserFullName, tvItemUsersUserPhoneNumber);
        }
        // Turns the stored id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
