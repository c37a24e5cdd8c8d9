/*
 * Builds the object graph that produces badge view models. A Builder collects a network component
 * and an app component, and both are required. build() returns an implementation whose
 * badgeViewModel() creates a fresh FetchBalanceUseCaseImpl over the balance repository taken from
 * the network component. Nothing is memoized here, so every call yields new view model and use
 * case instances.
 */
package ru.telvolin.cashback_sdk.di.components.badge;

import dagger.internal.Preconditions;

import ru.telvolin.cashback_sdk.di.components.app.AppComponent;
import ru.telvolin.cashback_sdk.di.components.network.NetworkComponent;
import ru.telvolin.cashback_sdk.domain.interactors.balance.FetchBalanceUseCaseImpl;
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCoreBadgeComponent {
  private DaggerCoreBadgeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkComponent networkComponent;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // Passing null fails at once with a NullPointerException, not later at build time.
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CoreBadgeComponent build() {
      // Both dependencies are mandatory: if either setter was skipped, build throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CoreBadgeComponentImpl(networkComponent, appComponent);
    }
  }

  private static final class CoreBadgeComponentImpl implements CoreBadgeComponent {
    private final CoreBadgeComponentImpl coreBadgeComponentImpl = this;

    private final NetworkComponent networkComponent;

    private CoreBadgeComponentImpl(NetworkComponent networkComponent,
        AppComponent appComponent) {

      this.networkComponent = networkComponent;
    }

    @Override
    public BadgeViewModel badgeViewModel() {
      return new BadgeViewModel(fetchBalanceUseCaseImpl());
    }

    private FetchBalanceUseCaseImpl fetchBalanceUseCaseImpl() {
      // The repository is requested from the network component on each call; a null return there
      // raises a NullPointerException instead of reaching the use case.
      return new FetchBalanceUseCaseImpl(Preconditions.checkNotNullFromComponent(networkComponent.provideBalanceRepository()));
    }
  }
}
