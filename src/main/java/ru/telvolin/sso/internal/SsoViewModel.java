package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel для SSO авторизации.
 */
public final class SsoViewModel extends ViewModel {

    @NonNull public final AuthRepository authRepository;
    @NonNull public final AuthNavigator navigator;
    @NonNull public final String clientId;
    /**
     * Each ViewModel has its own event stream.
     */
    @NonNull public final SingleEventLiveData events;

    /**
     * cl becomes clientId and must not be null.
     */
    public SsoViewModel(
        @NonNull AuthRepository authRepository,
        @NonNull AuthNavigator navigator,
        @NonNull String cl
    ) {
        this.authRepository = authRepository;
        this.navigator = navigator;
        this.clientId = cl;
        this.events = new SingleEventLiveData();
    }
}
