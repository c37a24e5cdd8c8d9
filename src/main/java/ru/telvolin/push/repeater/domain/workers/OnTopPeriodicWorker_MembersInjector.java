/*
 * Assigns a MoveToTopUseCase to an OnTopPeriodicWorker that already exists, so the worker gets the
 * use case through a field write instead of its constructor. create wraps the constructor.
 * injectMembers resolves the provider and hands the result to the static setter, which overwrites
 * any value the field held before.
 */
package ru.telvolin.push.repeater.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;

public final class OnTopPeriodicWorker_MembersInjector implements MembersInjector<OnTopPeriodicWorker> {
  private final Provider<MoveToTopUseCase> moveToTopUseCaseProvider;

  public OnTopPeriodicWorker_MembersInjector(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    this.moveToTopUseCaseProvider = moveToTopUseCaseProvider;
  }

  public static MembersInjector<OnTopPeriodicWorker> create(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    return new OnTopPeriodicWorker_MembersInjector(moveToTopUseCaseProvider);
  }

  @Override
  public void injectMembers(OnTopPeriodicWorker instance) {
    injectMoveToTopUseCase(instance, moveToTopUseCaseProvider.get());
  }

  public static void injectMoveToTopUseCase(OnTopPeriodicWorker instance,
      MoveToTopUseCase moveToTopUseCase) {
    instance.moveToTopUseCase = moveToTopUseCase;
  }
}
