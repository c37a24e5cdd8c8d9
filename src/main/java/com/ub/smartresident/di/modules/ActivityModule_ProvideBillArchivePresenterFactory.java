/*
 * Exposes ActivityModule's bill-archive presenter binding as a Dagger Factory: create() captures
 * the module, and each get() goes through the static provideBillArchivePresenter helper, which the
 * component may also call directly.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billArchive.BillArchivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillArchivePresenterFactory implements Factory<BillArchivePresenter> {

    private final ActivityModule module;

    private ActivityModule_ProvideBillArchivePresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillArchivePresenter get() {
        return provideBillArchivePresenter(this.module);
    }

    public static ActivityModule_ProvideBillArchivePresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillArchivePresenterFactory(module);
    }

    public static BillArchivePresenter provideBillArchivePresenter(ActivityModule instance) {
        // A null from the module is rejected here with a NullPointerException, so injection sites
        // never receive a null BillArchivePresenter.
        return Preconditions.checkNotNullFromProvides(instance.provideBillArchivePresenter());
    }
}
