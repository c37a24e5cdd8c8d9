/*
 * Turns ActivityModule.provideBillInfoPresenter into a Dagger Factory. get() and the public static
 * helper reach the module by the same route, and only create() can build an instance.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillInfoPresenterFactory implements Factory<BillInfoPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideBillInfoPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillInfoPresenter get() {
        return provideBillInfoPresenter(this.module);
    }

    public static ActivityModule_ProvideBillInfoPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillInfoPresenterFactory(module);
    }

    public static BillInfoPresenter provideBillInfoPresenter(ActivityModule instance) {
        // A null presenter from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBillInfoPresenter());
    }
}
