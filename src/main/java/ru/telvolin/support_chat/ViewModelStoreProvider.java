/*
 * Supplier that returns the given Fragment's ViewModelStore, reading it from the fragment at each
 * invoke rather than at construction.
 */
package ru.telvolin.support_chat;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.getViewModelStore();
    }
}
