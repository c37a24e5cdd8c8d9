/*
 * Builds an ItemViewModel.Factory from seven dependencies: an Android Context, the basket
 * interactors GetBasket, AddItem and SubtractItem, and the item interactors GetItem,
 * PutStringToClipboard and GetNowMillis. Each dependency is held as a Provider and resolved only
 * when get() runs, so one instance of this class can produce many view-model factories. create()
 * wraps the providers, and newInstance() builds the result directly from resolved values.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItem;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetNowMillis;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.PutStringToClipboard;

public final class ItemViewModel_Factory_Factory implements Factory<ItemViewModel.Factory> {
  /**
   * Context is kept as a provider like the other dependencies, so this factory holds no Context
   * reference of its own, only the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetBasket> getBasketProvider;

  private final Provider<GetItem> getItemProvider;

  private final Provider<AddItem> addItemProvider;

  private final Provider<SubtractItem> subtractItemProvider;

  private final Provider<PutStringToClipboard> putStringToClipboardProvider;

  private final Provider<GetNowMillis> getNowMillisProvider;

  private ItemViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<GetBasket> getBasketProvider, Provider<GetItem> getItemProvider,
      Provider<AddItem> addItemProvider, Provider<SubtractItem> subtractItemProvider,
      Provider<PutStringToClipboard> putStringToClipboardProvider,
      Provider<GetNowMillis> getNowMillisProvider) {
    this.contextProvider = contextProvider;
    this.getBasketProvider = getBasketProvider;
    this.getItemProvider = getItemProvider;
    this.addItemProvider = addItemProvider;
    this.subtractItemProvider = subtractItemProvider;
    this.putStringToClipboardProvider = putStringToClipboardProvider;
    this.getNowMillisProvider = getNowMillisProvider;
  }

  @Override
  public ItemViewModel.Factory get() {
    // The seven get() calls run left to right, Context first and GetNowMillis last, matching the
    // parameter order of newInstance and of the ItemViewModel.Factory constructor; a new
    // ItemViewModel.Factory is returned on each call.
    return newInstance(contextProvider.get(), getBasketProvider.get(), getItemProvider.get(), addItemProvider.get(), subtractItemProvider.get(), putStringToClipboardProvider.get(), getNowMillisProvider.get());
  }

  public static ItemViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<GetBasket> getBasketProvider, Provider<GetItem> getItemProvider,
      Provider<AddItem> addItemProvider, Provider<SubtractItem> subtractItemProvider,
      Provider<PutStringToClipboard> putStringToClipboardProvider,
      Provider<GetNowMillis> getNowMillisProvider) {
    // The constructor is private, so this method is the only way to obtain the class from outside.
    return new ItemViewModel_Factory_Factory(contextProvider, getBasketProvider, getItemProvider, addItemProvider, subtractItemProvider, putStringToClipboardProvider, getNowMillisProvider);
  }

  public static ItemViewModel.Factory newInstance(Context context, GetBasket getBasket,
      GetItem getItem, AddItem addItem, SubtractItem subtractItem,
      PutStringToClipboard putStringToClipboard, GetNowMillis getNowMillis) {
    return new ItemViewModel.Factory(context, getBasket, getItem, addItem, subtractItem, putStringToClipboard, getNowMillis);
  }
}
