/*
 * Produces FlatsListPresenter instances for Dagger by forwarding to
 * ActivityModule.provideFlatListPresenter. The factory and helper use the singular "FlatList",
 * while the presenter type is FlatsListPresenter.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.flats.list.FlatsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFlatListPresenterFactory
        implements Factory<FlatsListPresenter> {
    private final ActivityModule module;

    private ActivityModule_ProvideFlatListPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FlatsListPresenter get() {
        // Each get() asks the module again, with no caching here.
        return provideFlatListPresenter(this.module);
    }

    public static ActivityModule_ProvideFlatListPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideFlatListPresenterFactory(module);
    }

    public static FlatsListPresenter provideFlatListPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFlatListPresenter());
    }
}
