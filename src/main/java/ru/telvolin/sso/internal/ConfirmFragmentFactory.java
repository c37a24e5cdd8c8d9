/*
 * Builds an AccountsBottomSheetFragment that carries the msisdn in its arguments bundle under the
 * key "msisdn", with the confirm and dismiss callbacks in its fields.
 */
package ru.telvolin.sso.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ConfirmFragmentFactory {

    @NonNull
    public static AccountsBottomSheetFragment newInstance(
            @NonNull String msisdn,
            @NonNull Function0<Unit> onConfirm,
            @NonNull Function0<Unit> onDismiss
    ) {
        AccountsBottomSheetFragment fragment = new AccountsBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("msisdn", msisdn);
        fragment.setArguments(args);
        // Only the msisdn goes into the bundle. The two callbacks are assigned directly to
        // fragment fields as method references.
        fragment.onDismiss = onDismiss::invoke;
        fragment.onConfirm = onConfirm::invoke;
        return fragment;
    }
}
