/*
 * Calls refresh on the view it was built with for every broadcast it receives. It reads neither
 * the context nor the intent, so which broadcasts lead to a refresh depends only on how the
 * receiver is registered.
 */
package ru.telvolin.profile.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Получатель широковещательного сообщения для обновления.
 */
public final class RefreshReceiver extends BroadcastReceiver {

    public final MtsProfileView view;

    public RefreshReceiver(MtsProfileView view) {
        this.view = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        view.refresh();
    }
}
