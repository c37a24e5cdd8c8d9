/*
 * Exposes ActivityModule's news-info presenter binding to Dagger. create() captures the module
 * once, and every get() passes it to a static helper that calls the provides method and checks for
 * null.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNewsInfoPresenterFactory
        implements Factory<NewsInfoPresenter> {
    private final ActivityModule module;

    private ActivityModule_ProvideNewsInfoPresenterFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public NewsInfoPresenter get() {
        // Whether this yields a new presenter each time depends only on ActivityModule.
        return provideNewsInfoPresenter(this.module);
    }

    public static ActivityModule_ProvideNewsInfoPresenterFactory create(
            ActivityModule module) {
        return new ActivityModule_ProvideNewsInfoPresenterFactory(module);
    }

    public static NewsInfoPresenter provideNewsInfoPresenter(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNewsInfoPresenter());
    }
}
