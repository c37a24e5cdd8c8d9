/*
 * Fills the injectable fields of a CallScreenActivity that already exists: call repository,
 * view-model factory, call action submitter, logger, call feature and accept-call interactor.
 * create() stores one provider per dependency. injectMembers reads each provider once and writes
 * the result straight into the activity's field through the matching static inject method. The
 * fields are assigned directly rather than through a constructor, so the activity must be created
 * elsewhere, and injectMembers must run before the activity's code touches those fields.
 */
package com.ub.smartresident.call.ui;

import com.ub.smartresident.call.CallFeature;
import com.ub.smartresident.call.di.GetViewModelFactory;
import com.ub.smartresident.call.interactor.AcceptCall;
import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.service.SubmitCallAction;
import com.ub.smartresident.core.utils.Logger;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallScreenActivity_MembersInjector implements MembersInjector<CallScreenActivity> {
  /**
   * Holds one provider per injected field, and none of them is read until injectMembers runs.
   */
  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<GetViewModelFactory> getViewModelFactoryProvider;

  private final Provider<SubmitCallAction> submitCallActionProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CallFeature> featureProvider;

  private final Provider<AcceptCall> acceptCallProvider;

  private CallScreenActivity_MembersInjector(Provider<CallRepository> callRepositoryProvider,
      Provider<GetViewModelFactory> getViewModelFactoryProvider,
      Provider<SubmitCallAction> submitCallActionProvider, Provider<Logger> loggerProvider,
      Provider<CallFeature> featureProvider, Provider<AcceptCall> acceptCallProvider) {
    this.callRepositoryProvider = callRepositoryProvider;
    this.getViewModelFactoryProvider = getViewModelFactoryProvider;
    this.submitCallActionProvider = submitCallActionProvider;
    this.loggerProvider = loggerProvider;
    this.featureProvider = featureProvider;
    this.acceptCallProvider = acceptCallProvider;
  }

  public static MembersInjector<CallScreenActivity> create(
      Provider<CallRepository> callRepositoryProvider,
      Provider<GetViewModelFactory> getViewModelFactoryProvider,
      Provider<SubmitCallAction> submitCallActionProvider, Provider<Logger> loggerProvider,
      Provider<CallFeature> featureProvider, Provider<AcceptCall> acceptCallProvider) {
    return new CallScreenActivity_MembersInjector(callRepositoryProvider, getViewModelFactoryProvider, submitCallActionProvider, loggerProvider, featureProvider, acceptCallProvider);
  }

  /**
   * Fields are assigned in a fixed order: repository, view-model factory, submit action, logger,
   * feature, then accept call. Each provider's get() is called once per injection, so injecting a
   * second activity may yield the same objects or new ones, depending on the binding.
   */
  @Override
  public void injectMembers(CallScreenActivity instance) {
    injectCallRepository(instance, callRepositoryProvider.get());
        injectGetViewModelFactory(instance, getViewModelFactoryProvider.get());
        injectSubmitCallAction(instance, submitCallActionProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectFeature(instance, featureProvider.get());
        injectAcceptCall(instance, acceptCallProvider.get());
  }

  /**
   * Static so a component can set a single field with a value it has already resolved; it
   * overwrites any value the field held and does no null check.
   */
  public static void injectCallRepository(CallScreenActivity instance,
      CallRepository callRepository) {
    instance.callRepository = callRepository;
  }

  public static void injectGetViewModelFactory(CallScreenActivity instance,
      GetViewModelFactory getViewModelFactory) {
    instance.getViewModelFactory = getViewModelFactory;
  }

  public static void injectSubmitCallAction(CallScreenActivity instance,
      SubmitCallAction submitCallAction) {
    instance.submitCallAction = submitCallAction;
  }

  public static void injectLogger(CallScreenActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectFeature(CallScreenActivity instance, CallFeature feature) {
    instance.feature = feature;
  }

  public static void injectAcceptCall(CallScreenActivity instance, AcceptCall acceptCall) {
    instance.acceptCall = acceptCall;
  }
}
