/*
 * Acts as the SDK's NetworkObserver, holding the context, a NetworkTypeProvider and a
 * ConnectivityManager. The manager is looked up from the application context the first time the
 * lazy value is read. A static helper unregisters network callbacks without letting errors escape.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;

/** Монитор состояния сети. */
public final class NetworkMonitor implements NetworkObserver {

    @NonNull public final Context context;
    @NonNull public final NetworkTypeProvider settings;
    @NonNull public final Lazy<ConnectivityManager> connectivityManager;

    public NetworkMonitor(
        @NonNull Context context,
        @SuppressWarnings("unused") @NonNull EmptyHolder repoModule,
        @NonNull NetworkTypeProvider settings,
        @NonNull CoroutineDispatchers dispatcher
    ) {
        this.context = context;
        this.settings = settings;
        // Kotlin's default lazy is synchronized, so concurrent first reads create the manager only
        // once.
        this.connectivityManager = LazyKt.lazy(() -> createConnectivityManager(this));
    }

    public static ConnectivityManager createConnectivityManager(@NonNull NetworkMonitor monitor) {
        Object systemService =
            monitor.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null system service stays null after the cast.
        return (ConnectivityManager) systemService;
    }

    public static void unregisterCallbackSafely(@NonNull NetworkMonitor monitor, @NonNull android.net.ConnectivityManager cm, @NonNull android.net.ConnectivityManager.NetworkCallback callback) {
        try {
            // The platform throws when unregistering a callback that is not registered. Any
            // Throwable is caught and wrapped into a failure value that is discarded, so repeated
            // calls do not crash.
            cm.unregisterNetworkCallback(callback);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
