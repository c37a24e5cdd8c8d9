/*
 * Forwards a LiveData change to the wrapped delegate only while the given SingleLiveEvent's
 * pending mark is set, so each time that mark is raised at most one change gets through.
 */
package ru.telvolin.profile.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * Сработать только один раз.
 */
public final class OnceObserver implements Observer {

    public final SingleLiveEvent flag;

    public final Observer delegate;

    public OnceObserver(@NonNull SingleLiveEvent flag, @NonNull Observer delegate) {
        this.flag = flag;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        // compareAndSet clears the mark in the same step that tests it, so when two changes
        // arrive, only the first sees true and the second is dropped until the mark is set again.
        if (flag.pending.compareAndSet(true, false)) {
            delegate.onChanged(value);
        }
    }

}
