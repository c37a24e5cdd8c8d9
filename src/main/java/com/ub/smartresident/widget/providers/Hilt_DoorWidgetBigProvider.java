package com.ub.smartresident.widget.providers;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Generated-form Hilt base for DoorWidgetBigProvider (Hilt's processor does not run in this build).
public abstract class Hilt_DoorWidgetBigProvider extends BaseDoorWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_DoorWidgetBigProvider() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((DoorWidgetBigProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDoorWidgetBigProvider(UnsafeCasts.<DoorWidgetBigProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
