/*
 * Binds the item_send_meter_readings_input row: an expiry warning Banner, an input field, and text
 * views for the last reading and the tariff, under a LinearLayout root. Both inflate overloads end
 * in bind, which resolves the four children in that order and builds the holder only when all are
 * present. The first absent child aborts bind with a NullPointerException whose message carries
 * that child's resource name. A child of the wrong class aborts it with ClassCastException at its
 * assignment.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Banner;
import ru.telvolin.design.EditText;

/**
 * Binding for R.layout.item_send_meter_readings_input. The banner and edit text are ru.telvolin.design
 * widgets, not the platform ones.
 */
public final class ItemSendMeterReadingsInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner bannerItemSendMeterReadingsInputExpireWarning;

    /**
     * This is ru.telvolin.design.EditText. An android.widget.EditText under this id fails the
     * assignment in bind() with ClassCastException.
     */
    @NonNull
    public final EditText etItemSendMeterReadingsInput;

    @NonNull
    public final TextView tvSendMeterReadingsInputLastReading;

    /**
     * Bound through R.id.tv_send_meter_readings_input_tarif, the last id that bind checks.
     */
    @NonNull
    public final TextView tvSendMeterReadingsInputTarif;

    private ItemSendMeterReadingsInputBinding(@NonNull LinearLayout rootView,
                                              @NonNull Banner bannerItemSendMeterReadingsInputExpireWarning,
                                              @NonNull EditText etItemSendMeterReadingsInput,
                                              @NonNull TextView tvSendMeterReadingsInputLastReading,
                                              @NonNull TextView tvSendMeterReadingsInputTarif) {
        this.rootView = rootView;
        this.bannerItemSendMeterReadingsInputExpireWarning = bannerItemSendMeterReadingsInputExpireWarning;
        this.etItemSendMeterReadingsInput = etItemSendMeterReadingsInput;
        this.tvSendMeterReadingsInputLastReading = tvSendMeterReadingsInputLastReading;
        this.tvSendMeterReadingsInputTarif = tvSendMeterReadingsInputTarif;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendMeterReadingsInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the returned root
        // has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSendMeterReadingsInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the item root. When attachToParent is
        // true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_send_meter_readings_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendMeterReadingsInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner_item_send_meter_readings_input_expire_warning;
            // The view found must be a ru.telvolin.design.Banner or subclass, or this assignment throws
            // ClassCastException.
            Banner bannerItemSendMeterReadingsInputExpireWarning = ViewBindings.findChildViewById(rootView, id);
            if (bannerItemSendMeterReadingsInputExpireWarning == null) {
                break missingId;
            }

            id = R.id.et_item_send_meter_readings_input;
            EditText etItemSendMeterReadingsInput = ViewBindings.findChildViewById(rootView, id);
            if (etItemSendMeterReadingsInput == null) {
                break missingId;
            }

            // Reached only after the banner and the edit text have resolved. A missing
            // last-reading view leaves id at R.id.tv_send_meter_readings_input_last_reading and
            // skips the tariff lookup.
            id = R.id.tv_send_meter_readings_input_last_reading;
            TextView tvSendMeterReadingsInputLastReading = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMeterReadingsInputLastReading == null) {
                break missingId;
            }

            id = R.id.tv_send_meter_readings_input_tarif;
            TextView tvSendMeterReadingsInputTarif = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMeterReadingsInputTarif == null) {
                break missingId;
            }

            // The LinearLayout cast is the final check, so any missing or mistyped child is
            // reported before a wrong root type.
            return new ItemSendMeterReadingsInputBinding((LinearLayout) rootView,
                    bannerItemSendMeterReadingsInputExpireWarning, etItemSendMeterReadingsInput,
                    tvSendMeterReadingsInputLastReading, tvSendMeterReadingsInputTarif);
        }
        // getResourceName gives the package:type/name string, so the message identifies the entry
        // even though only the int id was kept.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
