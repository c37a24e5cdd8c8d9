/*
 * Minimal RecyclerView holder that only wraps the inflated row; AccountListAdapter works on
 * itemView directly.
 */
package ru.telvolin.sso.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Вью холдер списка аккаунтов. */
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public AccountViewHolder(@NonNull View view) {
        super(view);
    }
}
