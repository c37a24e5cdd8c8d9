/*
 * Lets Dagger build a StartContainerPresenter by delegating to
 * ActivityModule.startContainerPresenter. create() is the only way to get an instance, and get()
 * reuses the static helper that direct callers can invoke.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.start.root.StartContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_StartContainerPresenterFactory implements Factory<StartContainerPresenter> {

    private final ActivityModule module;

    private ActivityModule_StartContainerPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public StartContainerPresenter get() {
        return startContainerPresenter(this.module);
    }

    public static ActivityModule_StartContainerPresenterFactory create(ActivityModule module) {
        return new ActivityModule_StartContainerPresenterFactory(module);
    }

    public static StartContainerPresenter startContainerPresenter(ActivityModule instance) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.startContainerPresenter());
    }
}
