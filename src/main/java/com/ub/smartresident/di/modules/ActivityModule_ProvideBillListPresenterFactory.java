/*
 * Provides BillListPresenter to a Dagger graph by delegating each get() to the captured
 * ActivityModule through a static helper, which callers that already hold a module may use
 * instead.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billList.BillListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillListPresenterFactory implements Factory<BillListPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideBillListPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillListPresenter get() {
        // The module is consulted every time, so any reuse of a single presenter comes from
        // ActivityModule.
        return provideBillListPresenter(this.module);
    }

    public static ActivityModule_ProvideBillListPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillListPresenterFactory(module);
    }

    public static BillListPresenter provideBillListPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBillListPresenter());
    }
}
