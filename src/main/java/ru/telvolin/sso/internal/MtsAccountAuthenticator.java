/*
 * Authenticator for the Android AccountManager, bound to the service given to its constructor.
 * Every operation except addAccount answers at once with an empty Bundle, and getAuthTokenLabel
 * returns an empty string, so no credentials or tokens are produced or checked here.
 */
package ru.telvolin.sso.internal;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

import ru.telvolin.sso.authenticator.MtsAuthService;

public final class MtsAccountAuthenticator extends AbstractAccountAuthenticator {
    public MtsAccountAuthenticator(MtsAuthService mtsAuthService) {
        // The service is handed to AbstractAccountAuthenticator as its Context.
        super(mtsAuthService);
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // The result carries the requested account type under "ru.telvolin.app" and the token type
        // under "master"; no account is created here.
        Bundle bundle = new Bundle();
        bundle.putString("ru.telvolin.app", accountType);
        bundle.putString("master", authTokenType);
        return bundle;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // Nothing is put in the returned Bundle, so the caller receives neither a result nor an
        // intent.
        return new Bundle();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return new Bundle();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // The Bundle holds no token and no intent, so callers get no auth token from this method.
        return new Bundle();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String authTokenType) {
        // An empty label is returned whatever token type is asked for.
        return "";
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // No feature result is put in the Bundle, so the requested features are never checked.
        return new Bundle();
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return new Bundle();
    }
}
