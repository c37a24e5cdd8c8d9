/*
 * Supplies the chat presenter with its error parser and its remote and local data repositories.
 * The providers are held in final fields from construction onward. Each injectMembers call asks
 * every provider for a value and writes it into the presenter: first the base-class parser via the
 * base injector, then the two repository fields via this class's static setters.
 */
package com.ub.smartresident.ui.chains.chat;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  public ChatPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Factory equivalent to calling the constructor; the returned object is typed as the generic
   * MembersInjector interface.
   */
  public static MembersInjector<ChatPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ChatPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * The presenter instance must already exist; this method only fills its fields and does not
   * create or return anything.
   */
  @Override
  public void injectMembers(ChatPresenter instance) {
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Public static so the single field can be set without a full injectMembers pass; the annotation
   * ties it to the remoteRepository field.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.chat.ChatPresenter.remoteRepository")
  public static void injectRemoteRepository(ChatPresenter instance,
      RemoteDataRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  /**
   * Plain assignment of the local repository field; a null argument is stored as null.
   */
  @InjectedFieldSignature("com.ub.smartresident.ui.chains.chat.ChatPresenter.localRepository")
  public static void injectLocalRepository(ChatPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
