/*
 * Supplies PreferencesHelper objects by wrapping a SharedPreferences taken from its provider. get
 * resolves the provider only when called and delegates to newInstance. newInstance can also be
 * used directly when a SharedPreferences is already at hand.
 */
package ru.telvolin.push.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesHelper_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    // Nothing is cached here: each call constructs a new helper. A single shared helper needs a
    // scoping provider wrapped around this factory.
    @Override
    public PreferencesHelper get() {
        return newInstance(preferencesProvider.get());
    }

    public static PreferencesHelper_Factory create(
            Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesHelper_Factory(preferencesProvider);
    }

    public static PreferencesHelper newInstance(SharedPreferences preferences) {
        return new PreferencesHelper(preferences);
    }
}
