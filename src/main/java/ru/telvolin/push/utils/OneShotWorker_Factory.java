/*
 * Builds OneShotWorker instances for Dagger by passing a WorkManager from its provider to the
 * worker's constructor. get looks up the provider only when a worker is needed. newInstance lets
 * callers that already hold a WorkManager skip the provider.
 */
package ru.telvolin.push.utils;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OneShotWorker_Factory implements Factory<OneShotWorker> {
    private final Provider<WorkManager> workManagerProvider;

    public OneShotWorker_Factory(Provider<WorkManager> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    // Creates a new worker on every call. This factory keeps no instance of its own.
    @Override
    public OneShotWorker get() {
        return newInstance(workManagerProvider.get());
    }

    public static OneShotWorker_Factory create(Provider<WorkManager> workManagerProvider) {
        return new OneShotWorker_Factory(workManagerProvider);
    }

    public static OneShotWorker newInstance(WorkManager workManager) {
        return new OneShotWorker(workManager);
    }
}
