/*
 * Carries the callback that AccountListAdapter runs when the row's btnSdkSsoDel view is clicked.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action with delete button
 */
public final class DeleteAction {
    @NonNull
    public final Function0<Unit> action;

    public DeleteAction(@NonNull Function0<Unit> action) {
        this.action = action;
    }
}
