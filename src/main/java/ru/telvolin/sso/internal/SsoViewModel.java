/*
 * Holds the inputs for one SSO authorization screen and starts the flow through AuthClientGateway,
 * which posts the resulting screens to the events LiveData.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * ViewModel для SSO авторизации.
 */
public final class SsoViewModel extends ViewModel {

    @NonNull public final AuthCodeExchanger authRepository;
    @NonNull public final AuthClientGateway navigator;
    @NonNull public final String clientId;
    @NonNull public final SingleEventLiveData events;

    public SsoViewModel(
        @NonNull AuthCodeExchanger authRepository,
        @NonNull AuthClientGateway navigator,
        @NonNull String cl
    ) {
        this.authRepository = authRepository;
        this.navigator = navigator;
        this.clientId = cl;
        this.events = new SingleEventLiveData();
    }

    /**
     * Sends the challenge (clientId) and posts the screen that follows to events.
     */
    public void start() {
        // viewModelScope is cancelled when the ViewModel is cleared, so work launched under it
        // stops with the screen. Each call passes the same scope, repository, clientId and events
        // again.
        navigator.start(ViewModelKt.getViewModelScope(this), authRepository, clientId, events);
    }
}
