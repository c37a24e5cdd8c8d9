/*
 * Pairs the logout view with its button, both supplied by the caller because this class has no
 * inflate or bind step; getRoot returns logoutView, and logoutButton is exposed as a public field.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.profile.view.MtsProfileLogoutView;

public final class LogoutBinding implements ViewBinding {

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final MtsProfileLogoutView logoutView;

    public LogoutBinding(@NonNull final MtsProfileLogoutView logoutView, @NonNull final Button logoutButton) {
        this.logoutView = logoutView;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return logoutView;
    }
}
