/*
 * Lets Dagger obtain a BillGosuslugiPresenter: the factory keeps the ActivityModule given to
 * create(), and get() hands it to the static provideBillGosuslugiPresenter, which calls the module
 * and checks the result.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillGosuslugiPresenterFactory
        implements Factory<BillGosuslugiPresenter> {
    private final ActivityModule module;

    private ActivityModule_ProvideBillGosuslugiPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillGosuslugiPresenter get() {
        // Runs the module method on each request, so this factory adds no caching or scoping of
        // its own.
        return provideBillGosuslugiPresenter(this.module);
    }

    public static ActivityModule_ProvideBillGosuslugiPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillGosuslugiPresenterFactory(module);
    }

    public static BillGosuslugiPresenter provideBillGosuslugiPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBillGosuslugiPresenter());
    }
}
