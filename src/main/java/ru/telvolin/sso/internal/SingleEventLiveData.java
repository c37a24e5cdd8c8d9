/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapped observer forwards a value only if it can atomically clear that flag.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleEventLiveData extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(
            @NonNull LifecycleOwner owner,
            @NonNull Observer observer
    ) {
        // Because the flag is shared, with several observers only the first to receive a value
        // forwards it. An observer that re-attaches later gets nothing until the next setValue.
        Function1<Object, Unit> function = (it) -> dispatchPending(this, observer, it);
        super.observe(owner, new ru.telvolin.sso.internal.ObserverWrapper(function));
    }

    public static Unit dispatchPending(SingleEventLiveData liveData, Observer observer, Object it) {
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(it);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void setValue(Object value) {
        // The flag is raised before super.setValue, so the dispatch that call triggers finds it
        // set.
        this.pending.set(true);
        super.setValue(value);
    }
}
