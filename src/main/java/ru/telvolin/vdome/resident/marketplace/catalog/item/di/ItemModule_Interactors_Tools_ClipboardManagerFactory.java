/*
 * Supplies a ClipboardManager to Dagger by delegating to the Tools module's clipboardManager
 * method, using a Context pulled from its provider on each get call. The item component calls the
 * static clipboardManager method directly, which bypasses this provider object.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemModule_Interactors_Tools_ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final ItemModule.Interactors.Tools module;

  private final Provider<Context> contextProvider;

  private ItemModule_Interactors_Tools_ClipboardManagerFactory(ItemModule.Interactors.Tools module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    return clipboardManager(module, contextProvider.get());
  }

  public static ItemModule_Interactors_Tools_ClipboardManagerFactory create(ItemModule.Interactors.Tools module,
      Provider<Context> contextProvider) {
    return new ItemModule_Interactors_Tools_ClipboardManagerFactory(module, contextProvider);
  }

  public static ClipboardManager clipboardManager(ItemModule.Interactors.Tools instance, Context context) {
    // A null result from the module method is rejected here with an exception rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.clipboardManager(context));
  }
}
