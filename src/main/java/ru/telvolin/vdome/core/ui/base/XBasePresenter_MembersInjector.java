/*
 * Dagger members injector for XBasePresenter. It holds a Provider of DefaultErrorParser, and
 * injectMembers fetches a parser from it and assigns it to the presenter's defaultErrorParser
 * field. The static create method builds the injector. The static injectDefaultErrorParser method
 * sets that field directly with a parser already at hand.
 */
package ru.telvolin.vdome.core.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;

public final class XBasePresenter_MembersInjector<S> implements MembersInjector<XBasePresenter<S>> {
    private final Provider<DefaultErrorParser> defaultErrorParserProvider;

    public XBasePresenter_MembersInjector(Provider<DefaultErrorParser> defaultErrorParserProvider) {
        this.defaultErrorParserProvider = defaultErrorParserProvider;
    }

    public static <S> MembersInjector<XBasePresenter<S>> create(Provider<DefaultErrorParser> defaultErrorParserProvider) {
        return new XBasePresenter_MembersInjector<>(defaultErrorParserProvider);
    }

    @Override
    public void injectMembers(XBasePresenter<S> instance) {
        injectDefaultErrorParser(instance, this.defaultErrorParserProvider.get());
    }

    public static <S> void injectDefaultErrorParser(XBasePresenter<S> instance, DefaultErrorParser defaultErrorParser) {
        instance.defaultErrorParser = defaultErrorParser;
    }
}
