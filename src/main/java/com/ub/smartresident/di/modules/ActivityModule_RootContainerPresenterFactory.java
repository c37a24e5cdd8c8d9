/*
 * Adapts ActivityModule.rootContainerPresenter, a provides method without the "provide" prefix, to
 * Dagger's Factory, so RootContainerPresenter is obtained through get() or the static helper of
 * the same name.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.root.RootContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_RootContainerPresenterFactory implements Factory<RootContainerPresenter> {

    private final ActivityModule module;

    private ActivityModule_RootContainerPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public RootContainerPresenter get() {
        // Asks the module on each call; the factory keeps no presenter.
        return rootContainerPresenter(this.module);
    }

    public static ActivityModule_RootContainerPresenterFactory create(ActivityModule module) {
        return new ActivityModule_RootContainerPresenterFactory(module);
    }

    public static RootContainerPresenter rootContainerPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.rootContainerPresenter());
    }
}
