package com.ub.smartresident.widget.providers;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Generated-form Hilt base for DoorWidgetSmallProvider (Hilt's processor does not run in this build).
public abstract class Hilt_DoorWidgetSmallProvider extends BaseDoorWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_DoorWidgetSmallProvider() {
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
          ((DoorWidgetSmallProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDoorWidgetSmallProvider(UnsafeCasts.<DoorWidgetSmallProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
