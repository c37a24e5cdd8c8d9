/*
 * Binds BillDashboardPresenter for Dagger by holding one ActivityModule and forwarding every get()
 * to that module's provider method, through a static helper that direct callers also use.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billDashboard.BillDashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillDashboardPresenterFactory implements Factory<BillDashboardPresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideBillDashboardPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillDashboardPresenter get() {
        // No instance is retained, so whether repeated calls yield the same presenter is decided
        // by ActivityModule, not by this factory.
        return provideBillDashboardPresenter(this.module);
    }

    public static ActivityModule_ProvideBillDashboardPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillDashboardPresenterFactory(module);
    }

    public static BillDashboardPresenter provideBillDashboardPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBillDashboardPresenter());
    }
}
