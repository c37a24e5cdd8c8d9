/*
 * Supplies a MoveToTopUseCase to an AlarmSignalReceiver after the receiver exists, because the
 * receiver gets it by a field write rather than through its constructor. The provider is stored at
 * construction and queried on each injectMembers call. injectMoveToTopUseCase does only the field
 * write and can be called on its own.
 */
package ru.telvolin.push.repeater.domain.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;

public final class AlarmSignalReceiver_MembersInjector implements MembersInjector<AlarmSignalReceiver> {
  private final Provider<MoveToTopUseCase> moveToTopUseCaseProvider;

  public AlarmSignalReceiver_MembersInjector(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    this.moveToTopUseCaseProvider = moveToTopUseCaseProvider;
  }

  public static MembersInjector<AlarmSignalReceiver> create(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    return new AlarmSignalReceiver_MembersInjector(moveToTopUseCaseProvider);
  }

  @Override
  public void injectMembers(AlarmSignalReceiver instance) {
    injectMoveToTopUseCase(instance, moveToTopUseCaseProvider.get());
  }

  public static void injectMoveToTopUseCase(AlarmSignalReceiver instance,
      MoveToTopUseCase moveToTopUseCase) {
    instance.moveToTopUseCase = moveToTopUseCase;
  }
}
