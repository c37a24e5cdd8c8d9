/*
 * Compose cleanup result that dispatches DefaultActionHandler.INSTANCE through the given
 * ActionDispatcher when its effect leaves composition or restarts.
 */
package ru.telvolin.support_chat;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableCallback implements DisposableEffectResult {
    public final ActionDispatcher controller;
    public DisposableCallback(ActionDispatcher controller) {
        this.controller = controller;
    }

    @Override
    public final void dispose() {
        this.controller.dispatch(DefaultActionHandler.INSTANCE);
    }
}
