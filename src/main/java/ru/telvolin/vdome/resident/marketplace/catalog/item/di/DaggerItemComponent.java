/*
 * Assembles the object graph behind the item screen. A builder collects six caller-supplied
 * values, checks that each was set, and hands them to the component implementation. The component
 * keeps the plain values as fields and wraps the HTTP client in providers, so the item API is
 * created once and reused. Each route request then walks a chain of small factory methods, from
 * repository to item loader, clipboard helper and view model factory, building fresh objects at
 * every step except the cached API.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRouteImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItemImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetNowMillisImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.PutStringToClipboardImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.item.repository.ItemRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.item.ui.ItemViewModel;

public final class DaggerItemComponent {
  private DaggerItemComponent() {
  }

  /**
   * Returns a new, empty builder on each call. Every setter must be called before build, or build
   * throws.
   */
  public static ItemComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null at once with checkNotNull. A value that is never set fails only in build,
   * and calling a setter again replaces the earlier value.
   */
  private static final class Builder implements ItemComponent.Builder {
    private Context context;

    private String companyId;

    private GetBasket getBasket;

    private AddItem addItem;

    private SubtractItem subtractItem;

    private OkHttpClient okHttpClient;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder companyId(String companyId) {
      this.companyId = Preconditions.checkNotNull(companyId);
      return this;
    }

    @Override
    public Builder getBasket(GetBasket getBasket) {
      this.getBasket = Preconditions.checkNotNull(getBasket);
      return this;
    }

    @Override
    public Builder addItem(AddItem addItem) {
      this.addItem = Preconditions.checkNotNull(addItem);
      return this;
    }

    @Override
    public Builder subtractItem(SubtractItem subtractItem) {
      this.subtractItem = Preconditions.checkNotNull(subtractItem);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public ItemComponent build() {
      // The values are checked in this order. The first one still unset makes build fail, naming
      // its class, before any component is created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      Preconditions.checkBuilderRequirement(getBasket, GetBasket.class);
      Preconditions.checkBuilderRequirement(addItem, AddItem.class);
      Preconditions.checkBuilderRequirement(subtractItem, SubtractItem.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      return new ItemComponentImpl(new ItemModule.Interactors.Tools(), new ItemModule.Repositories.HttpModule(), context, companyId, getBasket, addItem, subtractItem, okHttpClient);
    }
  }

  private static final class ItemComponentImpl implements ItemComponent {
    private final GetBasket getBasket;

    private final Context context;

    private final String companyId;

    private final AddItem addItem;

    private final SubtractItem subtractItem;

    private final ItemComponentImpl itemComponentImpl = this;

    Provider<OkHttpClient> okHttpClientProvider;

    /**
     * DoubleCheck makes the first get build the API. Every later get within this component returns
     * that same object.
     */
    Provider<ItemRepositoryImpl.Api> apiProvider;

    private final ItemModule.Interactors.Tools tools;

    /**
     * The plain values are stored before initialize runs. The providers exist only after
     * initialize, so the repository chain works only once the constructor has finished.
     */
    ItemComponentImpl(ItemModule.Interactors.Tools tools, ItemModule.Repositories.HttpModule httpModule, Context contextParam,
        String companyIdParam, GetBasket getBasketParam, AddItem addItemParam,
        SubtractItem subtractItemParam, OkHttpClient okHttpClientParam) {

      this.context = contextParam;
      this.getBasket = getBasketParam;
      this.companyId = companyIdParam;
      this.addItem = addItemParam;
      this.subtractItem = subtractItemParam;
      this.tools = tools;
      initialize(tools, httpModule, contextParam, companyIdParam, getBasketParam, addItemParam, subtractItemParam, okHttpClientParam);

    }

    /**
     * Builds a new repository on each call, pairing the company id with the component's single
     * shared API instance.
     */
    ItemRepositoryImpl itemRepositoryImpl() {
      return new ItemRepositoryImpl(companyId, apiProvider.get());
    }

    GetItemImpl getItemImpl() {
      return new GetItemImpl(itemRepositoryImpl());
    }

    ClipboardManager clipboardManager() {
      return ItemModule_Interactors_Tools_ClipboardManagerFactory.clipboardManager(tools, context);
    }

    PutStringToClipboardImpl putStringToClipboardImpl() {
      return new PutStringToClipboardImpl(clipboardManager());
    }

    /**
     * Creates a new view model factory per call. It combines the caller's basket interactors with
     * freshly built item, clipboard and clock helpers.
     */
    ItemViewModel.Factory itemViewModelFactory() {
      return new ItemViewModel.Factory(context, getBasket, getItemImpl(), addItem, subtractItem, putStringToClipboardImpl(), new GetNowMillisImpl());
    }

    BuildItemRouteImpl buildItemRouteImpl() {
      return new BuildItemRouteImpl(itemViewModelFactory());
    }

    private void initialize(final ItemModule.Interactors.Tools tools, final ItemModule.Repositories.HttpModule httpModule,
        final Context contextParam, final String companyIdParam, final GetBasket getBasketParam,
        final AddItem addItemParam, final SubtractItem subtractItemParam,
        final OkHttpClient okHttpClientParam) {
      // The client is wrapped as a fixed-instance provider because the API factory takes a
      // provider rather than a plain value.
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      this.apiProvider = DoubleCheck.provider(ItemModule_Repositories_HttpModule_ApiFactory.create(httpModule, okHttpClientProvider));
    }

    @Override
    public BuildItemRoute getBuildItemRoute() {
      return buildItemRouteImpl();
    }
  }
}
