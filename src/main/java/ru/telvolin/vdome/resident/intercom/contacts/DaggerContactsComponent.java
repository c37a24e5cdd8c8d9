/*
 * Builds the contacts feature's object graph with Dagger. A builder collects four required inputs
 * (a Context, a GetPropertyId, a GetIntercomCompanyIds and a ContactsComponent.Remote), and
 * build() checks them and creates the component. The component's constructor runs initialize(),
 * which creates the providers in dependency order. The two repositories and the ContactsFeature
 * are wrapped in DoubleCheck, so one component creates each of them once and then shares it. The
 * fragment providers form a cycle through ContactsFragment.Factory, which a DelegateFactory closes
 * once its delegate is set. Callers reach the graph only through getFeature() and
 * getShowContactsBottomSheetFragment().
 */
package ru.telvolin.vdome.resident.intercom.contacts;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescriptionImpl;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescriptionImpl_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomCompanyIds;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetPropertyId;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialerImpl;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialerImpl_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.ShowContactsBottomSheetFragment;
import ru.telvolin.vdome.resident.intercom.contacts.interactor.ShowContactsBottomSheetFragmentImpl;
import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment;
import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment_Factory_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsViewModel;
import ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsViewModel_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsFragment;
import ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsFragment_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsViewModel;
import ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsViewModel_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsFragment;
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsFragment_Factory;
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsViewModel;
import ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsViewModel_Factory;

public final class DaggerContactsComponent {
  /**
   * With the constructor private, the class cannot be instantiated, so builder() is the only way
   * to get a component.
   */
  private DaggerContactsComponent() {
  }

  /**
   * Each call returns a new Builder with no inputs set, so separate builders share no state.
   */
  public static ContactsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter replaces any earlier value and returns this for chaining. Because build() reads
   * the fields directly, only the last value set for each input is used.
   */
  private static final class Builder implements ContactsComponent.Builder {
    private GetPropertyId getPropertyId;

    private GetIntercomCompanyIds getIntercomCompanyIds;

    private Context context;

    private ContactsComponent.Remote remote;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null input fails at
     * the setter instead of later in the graph.
     */
    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder getPropertyId(GetPropertyId getPropertyId) {
      this.getPropertyId = Preconditions.checkNotNull(getPropertyId);
      return this;
    }

    @Override
    public Builder getIntercomCompanyIds(GetIntercomCompanyIds getIntercomCompanyIds) {
      this.getIntercomCompanyIds = Preconditions.checkNotNull(getIntercomCompanyIds);
      return this;
    }

    @Override
    public Builder remote(ContactsComponent.Remote remote) {
      this.remote = Preconditions.checkNotNull(remote);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for any input whose setter was never
     * called. The checks run in the order context, getPropertyId, getIntercomCompanyIds, remote,
     * so when several inputs are missing, the first in that order is the one reported.
     */
    @Override
    public ContactsComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(getPropertyId, GetPropertyId.class);
      Preconditions.checkBuilderRequirement(getIntercomCompanyIds, GetIntercomCompanyIds.class);
      Preconditions.checkBuilderRequirement(remote, ContactsComponent.Remote.class);
      // The two module objects are created here rather than supplied by the caller, so every
      // component gets its own module instances. Note that remoteParam is the module's
      // ContactsModule.Remote, while remoteParam2 is the caller's ContactsComponent.Remote.
      return new ContactsComponentImpl(new ContactsModule(), new ContactsModule.Remote(), context, getPropertyId, getIntercomCompanyIds, remote);
    }
  }

  /**
   * The provider fields are written only in initialize() and read afterwards. The context is also
   * kept as a plain field because showContactsBottomSheetFragmentImpl() passes it on directly.
   */
  private static final class ContactsComponentImpl implements ContactsComponent {
    private final Context context;

    private final ContactsComponentImpl contactsComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment> contactsFragmentProvider;

    private Provider<ru.telvolin.vdome.resident.intercom.contacts.ui.house.HouseManagementContactsFragment> houseManagementContactsFragmentProvider;

    private Provider<ru.telvolin.vdome.resident.intercom.contacts.ui.intercom.IntercomManagementContactsFragment> intercomManagementContactsFragmentProvider;

    private Provider<ru.telvolin.vdome.resident.intercom.contacts.ui.ContactsFragment.Factory> factoryProvider;

    private Provider<ContactsFeature> contactsFeatureProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private Provider<Dispatchers> dispatchersProvider;

    private Provider<ContactsComponent.Remote> remoteProvider;

    private Provider<GetHouseManagementDescriptionImpl.Repository> houseCompanyRepositoryProvider;

    private Provider<GetHouseManagementDescriptionImpl> getHouseManagementDescriptionImplProvider;

    private Provider<GetPropertyId> getPropertyIdProvider;

    private Provider<GetIntercomCompanyIds> getIntercomCompanyIdsProvider;

    private Provider<GetIntercomManagementDescriptionImpl.Repository> intercomCompaniesRepositoryProvider;

    private Provider<GetIntercomManagementDescriptionImpl> getIntercomManagementDescriptionImplProvider;

    private Provider<HouseManagementContactsViewModel> houseManagementContactsViewModelProvider;

    private Provider<OpenDialerImpl> openDialerImplProvider;

    private Provider<IntercomManagementContactsViewModel> intercomManagementContactsViewModelProvider;

    private ContactsComponentImpl(ContactsModule contactsModuleParam,
        ContactsModule.Remote remoteParam, Context contextParam, GetPropertyId getPropertyIdParam,
        GetIntercomCompanyIds getIntercomCompanyIdsParam,
        ContactsComponent.Remote remoteParam2) {
      // Storing context does not affect initialize(), which works from the parameters and not from
      // this field.
      this.context = contextParam;
      initialize(contactsModuleParam, remoteParam, contextParam, getPropertyIdParam, getIntercomCompanyIdsParam, remoteParam2);

    }

    /**
     * DoubleCheck.lazy wraps each fragment provider, so a fragment is created only when the
     * factory first asks for it, and that Lazy then returns the same fragment. A new factory with
     * new Lazy wrappers is built on every call, so two factories never share fragment instances.
     */
    private ContactsFragment.Factory contactsFragmentFactory() {
      return new ContactsFragment.Factory(DoubleCheck.lazy(contactsFragmentProvider), DoubleCheck.lazy(houseManagementContactsFragmentProvider), DoubleCheck.lazy(intercomManagementContactsFragmentProvider));
    }

    /**
     * A new instance is created on every call, built from the stored context and a freshly built
     * fragment factory.
     */
    private ShowContactsBottomSheetFragmentImpl showContactsBottomSheetFragmentImpl() {
      return new ShowContactsBottomSheetFragmentImpl(context, contactsFragmentFactory());
    }

    /**
     * The order of assignments matters because each create() call receives the current value of
     * the fields it uses. A field read before it is assigned would pass null. For example, the
     * step that builds getHouseManagementDescriptionImplProvider needs getPropertyIdProvider and
     * houseCompanyRepositoryProvider to be set first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ContactsModule contactsModuleParam,
        final ContactsModule.Remote remoteParam, final Context contextParam,
        final GetPropertyId getPropertyIdParam,
        final GetIntercomCompanyIds getIntercomCompanyIdsParam,
        final ContactsComponent.Remote remoteParam2) {
      this.getPropertyIdProvider = InstanceFactory.create(getPropertyIdParam);
      this.remoteProvider = InstanceFactory.create(remoteParam2);
      // DoubleCheck.provider makes the house company repository a single instance for this
      // component, built from the module's Remote and the caller's Remote.
      this.houseCompanyRepositoryProvider = DoubleCheck.provider(ContactsModule_Remote_HouseCompanyRepositoryFactory.create(remoteParam, remoteProvider));
      this.getHouseManagementDescriptionImplProvider = GetHouseManagementDescriptionImpl_Factory.create(getPropertyIdProvider, houseCompanyRepositoryProvider);
      this.getIntercomCompanyIdsProvider = InstanceFactory.create(getIntercomCompanyIdsParam);
      this.intercomCompaniesRepositoryProvider = DoubleCheck.provider(ContactsModule_Remote_IntercomCompaniesRepositoryFactory.create(remoteParam, remoteProvider));
      this.getIntercomManagementDescriptionImplProvider = GetIntercomManagementDescriptionImpl_Factory.create(getIntercomCompanyIdsProvider, intercomCompaniesRepositoryProvider);
      this.dispatchersProvider = ContactsModule_DispatchersFactory.create(contactsModuleParam);
      // The raw Provider casts let the providers of the Impl classes pass into
      // ContactsFeature_Factory, and the unchecked warnings are suppressed on the method. This one
      // cached feature is shared by getFeature(), all three view models and the intercom fragment.
      this.contactsFeatureProvider = DoubleCheck.provider(ContactsFeature_Factory.create((Provider) getHouseManagementDescriptionImplProvider, (Provider) getIntercomManagementDescriptionImplProvider, dispatchersProvider));
      // ContactsFragment depends on factoryProvider, which in turn depends on
      // contactsFragmentProvider. That cycle is why this starts as an empty DelegateFactory, with
      // its delegate supplied at the end of initialize().
      this.contactsFragmentProvider = new DelegateFactory<ContactsFragment>();
      this.contextProvider = InstanceFactory.create(contextParam);
      // OpenDialerImpl receives the caller's Context through an InstanceFactory.
      this.openDialerImplProvider = OpenDialerImpl_Factory.create(contextProvider);
      this.houseManagementContactsViewModelProvider = HouseManagementContactsViewModel_Factory.create(contactsFeatureProvider, (Provider) openDialerImplProvider);
      this.houseManagementContactsFragmentProvider = HouseManagementContactsFragment_Factory.create(houseManagementContactsViewModelProvider);
      this.intercomManagementContactsViewModelProvider = IntercomManagementContactsViewModel_Factory.create(contactsFeatureProvider, (Provider) openDialerImplProvider);
      this.intercomManagementContactsFragmentProvider = IntercomManagementContactsFragment_Factory.create(intercomManagementContactsViewModelProvider, contactsFeatureProvider);
      // The DelegateFactory is still empty at this point. That is fine because it is only stored
      // here and is not called until get() runs after initialize() has finished.
      this.factoryProvider = ContactsFragment_Factory_Factory.create(contactsFragmentProvider, houseManagementContactsFragmentProvider, intercomManagementContactsFragmentProvider);
      this.contactsViewModelProvider = ContactsViewModel_Factory.create(contactsFeatureProvider);
      // This closes the cycle and must come after factoryProvider and contactsViewModelProvider
      // exist. Dagger's DelegateFactory rejects a second setDelegate call.
      DelegateFactory.setDelegate(contactsFragmentProvider, ContactsFragment_Factory.create(factoryProvider, contactsViewModelProvider));
    }

    @Override
    public ContactsFeature getFeature() {
      // Because the provider is DoubleCheck-wrapped, repeated calls on one component return the
      // same ContactsFeature.
      return contactsFeatureProvider.get();
    }

    @Override
    public ShowContactsBottomSheetFragment getShowContactsBottomSheetFragment() {
      // Unlike getFeature(), this returns a new object on every call.
      return showContactsBottomSheetFragmentImpl();
    }
  }
}
