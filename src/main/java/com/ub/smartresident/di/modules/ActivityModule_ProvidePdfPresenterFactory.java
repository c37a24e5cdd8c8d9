/*
 * Wraps ActivityModule.providePdfPresenter so Dagger can inject a ShowPdfPresenter; the factory
 * and helper are named for "Pdf" while the type is ShowPdfPresenter.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.pdf.ShowPdfPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePdfPresenterFactory implements Factory<ShowPdfPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvidePdfPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ShowPdfPresenter get() {
        // Forwards to the module on every call.
        return providePdfPresenter(this.module);
    }

    public static ActivityModule_ProvidePdfPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvidePdfPresenterFactory(module);
    }

    public static ShowPdfPresenter providePdfPresenter(ActivityModule instance) {
        // Null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePdfPresenter());
    }
}
