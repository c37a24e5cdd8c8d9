/*
 * Compose cleanup result that detaches the given LifecycleEventObserver from the owner's lifecycle
 * when the effect is disposed.
 */
package ru.telvolin.support_chat;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;
    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // The lifecycle is looked up from the owner at dispose time rather than being stored at
        // construction.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
