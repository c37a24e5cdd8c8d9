/*
 * Fills the router field of a BasePresenter from a Provider of the router type R. injectMembers
 * reads the provider once per call and hands the result to the static injectRouter, which callers
 * can also use with a router they already hold.
 */
package ru.telvolin.lib.base.presentation.presenters;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.lib.base.presentation.routers.IBaseRouter;
import ru.telvolin.lib.base.presentation.view.IBaseView;

@SuppressWarnings({
    "WeakerAccess",
    "unchecked",
    "rawtypes"
})
public final class BasePresenter_MembersInjector<V extends IBaseView, R extends IBaseRouter> implements MembersInjector<BasePresenter<V, R>> {
  private final Provider<R> routerProvider;

  private BasePresenter_MembersInjector(Provider<R> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static <V extends IBaseView, R extends IBaseRouter> MembersInjector<BasePresenter<V, R>> create(
      Provider<R> routerProvider) {
    return new BasePresenter_MembersInjector<V, R>(routerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V, R> instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static <V extends IBaseView, R extends IBaseRouter> void injectRouter(
      BasePresenter<V, R> instance, R router) {
    // Plain field write with no null check, so a null router is stored as is.
    instance.router = router;
  }
}
