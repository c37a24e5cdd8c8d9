/*
 * Binds an item_calls_settings card holding a call switch with a title and a subtitle text.
 * inflate builds the card and passes it to bind, which looks up the three children in order. The
 * binding is built only when all are present; otherwise bind throws with the first missing id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemCallsSettingsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Bound to R.id.switch_call, an id this card shares with ItemCallUserBinding.
     */
    @NonNull
    public final SwitchCompat switchCall;

    @NonNull
    public final TextView tvCallSettingsSubtitle;

    @NonNull
    public final TextView tvCallSettingsTitle;

    private ItemCallsSettingsBinding(@NonNull CardView rootView,
            @NonNull SwitchCompat switchCall, @NonNull TextView tvCallSettingsSubtitle,
            @NonNull TextView tvCallSettingsTitle) {
        this.rootView = rootView;
        this.switchCall = switchCall;
        this.tvCallSettingsSubtitle = tvCallSettingsSubtitle;
        this.tvCallSettingsTitle = tvCallSettingsTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand, so the view given to bind is the card root even when
        // attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_calls_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallsSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order is switch, then subtitle, then title; for example, with both texts missing
            // the message names tv_call_settings_subtitle.
            id = R.id.switch_call;
            SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
            if (switchCall == null) {
                break missingId;
            }

            id = R.id.tv_call_settings_subtitle;
            TextView tvCallSettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCallSettingsSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_call_settings_title;
            TextView tvCallSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCallSettingsTitle == null) {
                break missingId;
            }

            // The CardView cast on the root is reached only once all three children exist.
            return new ItemCallsSettingsBinding((CardView) rootView, switchCall,
                    tvCallSettingsSubtitle, tvCallSettingsTitle);
        }
        // id holds the failed lookup, which becomes a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
