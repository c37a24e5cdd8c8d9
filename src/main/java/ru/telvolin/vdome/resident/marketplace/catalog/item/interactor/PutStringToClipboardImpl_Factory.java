/*
 * Supplies PutStringToClipboardImpl by resolving an Android ClipboardManager from its provider on
 * each get() and handing it to the constructor through newInstance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PutStringToClipboardImpl_Factory implements Factory<PutStringToClipboardImpl> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  private PutStringToClipboardImpl_Factory(
      Provider<ClipboardManager> clipboardManagerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public PutStringToClipboardImpl get() {
    // No manager is obtained until get() runs, and a fresh PutStringToClipboardImpl is built on
    // every call, even if the provider returns the same ClipboardManager.
    return newInstance(clipboardManagerProvider.get());
  }

  public static PutStringToClipboardImpl_Factory create(
      Provider<ClipboardManager> clipboardManagerProvider) {
    return new PutStringToClipboardImpl_Factory(clipboardManagerProvider);
  }

  public static PutStringToClipboardImpl newInstance(ClipboardManager clipboardManager) {
    return new PutStringToClipboardImpl(clipboardManager);
  }
}
