/*
 * Adapts ActivityModule's offline-bill modal presenter method to Dagger's Factory contract. It
 * stores the module from create() and resolves each get() through a static helper that enforces a
 * non-null result.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBillOfflineModalPresenterFactory
        implements Factory<BillOfflineModalPresenter> {
    private final ActivityModule module;

    private ActivityModule_ProvideBillOfflineModalPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BillOfflineModalPresenter get() {
        // Each call reaches the module again; the factory holds no presenter between calls.
        return provideBillOfflineModalPresenter(this.module);
    }

    public static ActivityModule_ProvideBillOfflineModalPresenterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideBillOfflineModalPresenterFactory(module);
    }

    public static BillOfflineModalPresenter provideBillOfflineModalPresenter(ActivityModule instance) {
        // Rejects a null return with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBillOfflineModalPresenter());
    }
}
