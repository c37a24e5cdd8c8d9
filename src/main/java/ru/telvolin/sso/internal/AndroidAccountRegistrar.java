/*
 * Makes sure the platform account defined in SsoConstants exists in AccountManager. The check is
 * by account type only, so any existing account of that type prevents adding another, whatever its
 * name.
 */
package ru.telvolin.sso.internal;

import android.accounts.Account;
import android.accounts.AccountManager;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;

import java.util.Set;

/**
 * Создаёт аккаунт в AccountManager, если аккаунтов этого типа ещё нет.
 */
public final class AndroidAccountRegistrar implements AccountRegistrar {

    @NonNull public final AccountManager accountManager;

    public AndroidAccountRegistrar(@NonNull AccountManager am) {
        this.accountManager = am;
    }

    public void ensureAccountExists() {
        AccountManager am = this.accountManager;
        Set<String> serviceTypes = SsoConstants.SERVICE_TYPES;
        Account mtsAccount = SsoConstants.MTS_ACCOUNT;
        Account[] accounts = am.getAccountsByType(mtsAccount.type);
        if (accounts.length == 0) {
            // Added with no password and an empty extras bundle; AccountManager allows this only
            // for account types whose authenticator shares the caller's UID.
            this.accountManager.addAccountExplicitly(mtsAccount, null, BundleKt.bundleOf());
        }
    }
}
