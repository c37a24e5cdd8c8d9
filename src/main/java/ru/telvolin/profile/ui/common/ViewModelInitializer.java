/*
 * Builds an IdTokenAuthViewModel scoped to a given fragment, as a Kotlin Function0 so that callers
 * can defer the work until it is invoked.
 */
package ru.telvolin.profile.ui.common;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer implements Function0 {
    public final WebViewWithAuthFragment fragment;
    public final IdTokenAuthViewModelFactory factory;

    @Override
    public final Object invoke() {
        ViewModelProvider provider = new ViewModelProvider(fragment, factory);
        // ViewModelProvider returns an existing instance from the fragment's store if one exists.
        // So repeated invokes yield the same view model, and the factory runs only on first
        // creation. Invoke only while the fragment is attached.
        return provider.get(IdTokenAuthViewModel.class);
    }

    public ViewModelInitializer(WebViewWithAuthFragment fragment, IdTokenAuthViewModelFactory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }
}
