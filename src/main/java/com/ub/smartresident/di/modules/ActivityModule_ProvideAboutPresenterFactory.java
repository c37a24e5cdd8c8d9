/*
 * Wraps ActivityModule's about-screen provider method in a Dagger Factory, so a component can get
 * an AboutPresenter either from a factory built by create() or from the static helper when it
 * already holds the module.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.about.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideAboutPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AboutPresenter get() {
        // Calls the module afresh on every get(); nothing is cached here.
        return provideAboutPresenter(this.module);
    }

    public static ActivityModule_ProvideAboutPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideAboutPresenterFactory(module);
    }

    public static AboutPresenter provideAboutPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAboutPresenter());
    }
}
