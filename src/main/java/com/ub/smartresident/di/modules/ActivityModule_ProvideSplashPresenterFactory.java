/*
 * Gives Dagger a Factory for SplashPresenter that keeps the ActivityModule passed to create() and,
 * on each get(), calls its provideSplashPresenter method through a shared static helper.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.start.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideSplashPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public SplashPresenter get() {
        return provideSplashPresenter(this.module);
    }

    public static ActivityModule_ProvideSplashPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideSplashPresenterFactory(module);
    }

    public static SplashPresenter provideSplashPresenter(ActivityModule instance) {
        // The non-null check fails fast with a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter());
    }
}
