/*
 * Sets a ChatFragment's presenter field: create wraps a ChatPresenter provider, and injectMembers
 * takes one presenter from it per call and assigns it through injectPresenter.
 */
package com.ub.smartresident.ui.chains.chat;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  private ChatFragment_MembersInjector(Provider<ChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> presenterProvider) {
    return new ChatFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
    // Direct field write; presenter must stay visible to this package, and any earlier value is
    // overwritten.
    instance.presenter = presenter;
  }
}
