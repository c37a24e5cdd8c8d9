/*
 * Gives a BaseActivity the DispatchingAndroidInjector<Fragment> it keeps for its fragments. create
 * stores the provider, injectMembers takes one injector from it per call, and the static setter
 * assigns that injector to the activity's field. The type parameters P and A are carried through
 * so that the injector's type matches BaseActivity<P, A>.
 */
package ru.telvolin.lib.base.presentation.view;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

import ru.telvolin.lib.base.presentation.presenters.IBasePresenter;
import ru.telvolin.lib.base.presentation.utils.BaseArgument;

@SuppressWarnings({
    "WeakerAccess",
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector<P extends IBasePresenter, A extends BaseArgument> implements MembersInjector<BaseActivity<P, A>> {
  // Held for the injector's lifetime and queried afresh by each injectMembers call.
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static <P extends IBasePresenter, A extends BaseArgument> MembersInjector<BaseActivity<P, A>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new BaseActivity_MembersInjector<P, A>(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P, A> instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static <P extends IBasePresenter, A extends BaseArgument> void injectFragmentDispatchingAndroidInjector(
      BaseActivity<P, A> instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // Direct assignment, so the field must be reachable from this package; a later call replaces
    // the earlier injector.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
