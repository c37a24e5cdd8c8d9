/*
 * Makes ActivityModule's flat-info presenter available as a Dagger Factory, where get() and the
 * static helper both end in the module's provideFlatInfoPresenter call followed by a null check.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.flats.info.FlatInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFlatInfoPresenterFactory implements Factory<FlatInfoPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideFlatInfoPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FlatInfoPresenter get() {
        return provideFlatInfoPresenter(this.module);
    }

    public static ActivityModule_ProvideFlatInfoPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideFlatInfoPresenterFactory(module);
    }

    public static FlatInfoPresenter provideFlatInfoPresenter(ActivityModule instance) {
        // Throws NullPointerException if the module hands back null, keeping nulls out of injected
        // FlatInfoPresenter fields.
        return Preconditions.checkNotNullFromProvides(instance.provideFlatInfoPresenter());
    }
}
