/*
 * Supplies PayOfflineModalPresenter through Dagger's Factory interface by holding an
 * ActivityModule and forwarding each request to its providePayOfflineModalPresenter method. The
 * forwarding goes through a public static helper that works without a factory instance.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePayOfflineModalPresenterFactory
        implements Factory<PayOfflineModalPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvidePayOfflineModalPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PayOfflineModalPresenter get() {
        return providePayOfflineModalPresenter(this.module);
    }

    public static ActivityModule_ProvidePayOfflineModalPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvidePayOfflineModalPresenterFactory(module);
    }

    public static PayOfflineModalPresenter providePayOfflineModalPresenter(ActivityModule instance) {
        // A null from the module raises NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.providePayOfflineModalPresenter());
    }
}
