/*
 * Supplies BillDetailModalPresenter to Dagger by forwarding to ActivityModule. The constructor is
 * private, so instances come only from create(), and get() and the static helper share one path to
 * the module.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillDetailModalPresenterFactory
        implements Factory<BillDetailModalPresenter> {
    private final ActivityModule module;

    private ActivityModule_ProvideBillDetailModalPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillDetailModalPresenter get() {
        return provideBillDetailModalPresenter(this.module);
    }

    public static ActivityModule_ProvideBillDetailModalPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillDetailModalPresenterFactory(module);
    }

    public static BillDetailModalPresenter provideBillDetailModalPresenter(ActivityModule instance) {
        // checkNotNullFromProvides turns a null result from the module into an immediate
        // NullPointerException rather than a later failure where the presenter is used.
        return Preconditions.checkNotNullFromProvides(instance.provideBillDetailModalPresenter());
    }
}
