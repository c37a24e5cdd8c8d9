/*
 * Turns each system back press into DefaultSettingsKeyE.INSTANCE sent to the ScreenNavigator's
 * channel.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

import kotlinx.coroutines.channels.ChannelsKt;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ScreenNavigator viewModel;
    public BackPressCallback(ScreenNavigator viewModel, boolean enabled) {
        super(enabled);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleOnBackPressed() {
        // trySendBlocking blocks the calling thread until the channel accepts the item or is
        // closed.
        ChannelsKt.trySendBlocking(this.viewModel.channel, DefaultSettingsKeyE.INSTANCE);
    }
}
