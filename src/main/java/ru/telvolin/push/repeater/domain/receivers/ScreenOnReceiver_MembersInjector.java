/*
 * Assigns a MoveToTopUseCase to a ScreenOnReceiver that already exists, matching the alarm
 * receiver's injector and using the same provider type.
 */
package ru.telvolin.push.repeater.domain.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;

public final class ScreenOnReceiver_MembersInjector implements MembersInjector<ScreenOnReceiver> {
  private final Provider<MoveToTopUseCase> moveToTopUseCaseProvider;

  public ScreenOnReceiver_MembersInjector(Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    this.moveToTopUseCaseProvider = moveToTopUseCaseProvider;
  }

  public static MembersInjector<ScreenOnReceiver> create(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    return new ScreenOnReceiver_MembersInjector(moveToTopUseCaseProvider);
  }

  @Override
  public void injectMembers(ScreenOnReceiver instance) {
    // The provider is queried here, when injection happens, not in the constructor, so building
    // the injector does not build a MoveToTopUseCase; each injected receiver triggers its own
    // provider call.
    injectMoveToTopUseCase(instance, moveToTopUseCaseProvider.get());
  }

  public static void injectMoveToTopUseCase(ScreenOnReceiver instance,
      MoveToTopUseCase moveToTopUseCase) {
    instance.moveToTopUseCase = moveToTopUseCase;
  }
}
