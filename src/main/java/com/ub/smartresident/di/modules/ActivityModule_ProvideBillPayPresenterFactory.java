/*
 * Feeds BillPayPresenter into Dagger injection: create() wraps an ActivityModule, get() forwards
 * to the static provideBillPayPresenter, and that helper calls the module and refuses null.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billPay.BillPayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillPayPresenterFactory implements Factory<BillPayPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideBillPayPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillPayPresenter get() {
        // Not memoised; every injection site triggers a module call.
        return provideBillPayPresenter(this.module);
    }

    public static ActivityModule_ProvideBillPayPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillPayPresenterFactory(module);
    }

    public static BillPayPresenter provideBillPayPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBillPayPresenter());
    }
}
