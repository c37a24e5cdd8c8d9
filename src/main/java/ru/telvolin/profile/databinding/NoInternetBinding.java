/*
 * Pairs the no-internet stub view with a button, both passed in by the caller rather than looked
 * up; getRoot returns the stub itself, and the button is reached through its public field.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.profile.view.NoInternetStubView;

public final class NoInternetBinding implements ViewBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final NoInternetStubView noInternetStub;

    public NoInternetBinding(@NonNull final NoInternetStubView noInternetStub, @NonNull final Button button) {
        this.noInternetStub = noInternetStub;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return noInternetStub;
    }
}
