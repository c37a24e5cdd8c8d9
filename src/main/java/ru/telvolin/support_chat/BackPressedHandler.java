/*
 * Sends back presses for a CameraPreviewFragment to its current view model by launching a
 * UriEventEmitter built from that model.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final CameraPreviewFragment owner;
    public BackPressedHandler(CameraPreviewFragment owner) {
        // Enabled from construction, so registering it is enough to intercept presses.
        super(true);
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        CameraPreviewViewModel state = this.owner.stateFlow.getValue();
        ViewModelLauncher.launch(state, new UriEventEmitter(state));
    }
}
