/*
 * Builds the app's Hilt dependency graph as a tree of Dagger components, all nested in one holder
 * class. The root SingletonC reaches its children only through small builder modules. It installs
 * the builders for ActivityRetainedC and ServiceC. ActivityRetainedC installs those for ActivityC
 * and ViewModelC, ActivityC those for FragmentC and ViewC, and FragmentC the one for
 * ViewWithFragmentC. A child sees every binding of its ancestors but none of its siblings'. Each
 * component also implements the injector and entry-point interfaces through which app classes and
 * Hilt's component managers get their instances and child builders.
 */
package com.ub.smartresident;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ub.smartresident.di.modules.ActivityModule;
import com.ub.smartresident.di.modules.AppModule;
import com.ub.smartresident.di.modules.CoilInitializer;
import com.ub.smartresident.di.modules.CoilModule;
import com.ub.smartresident.di.modules.DashboardModule;
import com.ub.smartresident.di.modules.EventsModule;
import com.ub.smartresident.di.modules.FragmentModule;
import com.ub.smartresident.di.modules.HiltAuthModule;
import com.ub.smartresident.di.modules.HiltRepositoryModule;
import com.ub.smartresident.di.modules.HiltRestModule;
import com.ub.smartresident.di.modules.InteractorModule;
import com.ub.smartresident.di.modules.MtsModule;
import com.ub.smartresident.di.modules.NavigationModule;
import com.ub.smartresident.di.modules.PreferencesModule;
import com.ub.smartresident.di.modules.PushSdkModule;
import com.ub.smartresident.di.modules.RepositoryModule;
import com.ub.smartresident.di.modules.ViewModelModule;
import com.ub.smartresident.di.modules.WidgetModule;
import com.ub.smartresident.ui.chains.about.AboutFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchiveFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billDashboard.BillDashboardFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billList.BillListFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billPay.BillPayFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.billNew.BillPayHolderFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.billNew.BillPayHolderViewModel_HiltModules;
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.BillArchiveListFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.BillArchiveListViewModel_HiltModules;
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsViewModel_HiltModules;
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.billNew.fragments.billList.BillListViewModel_HiltModules;
import com.ub.smartresident.ui.chains.flats.info.FlatInfoFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.flats.list.FlatsListFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoFragment_GeneratedInjector;
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.AllIntercoms.AllIntercomsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.AllIntercoms.AllIntercomsViewModel_HiltModules;
import com.ub.smartresident.ui.main.allcameras.AllCamerasFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.allcameras.AllCamerasViewModel_HiltModules;
import com.ub.smartresident.ui.main.bidNew.BidFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.bidNew.BidViewModel_HiltModules;
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateViewModel_HiltModules;
import com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditViewModel_HiltModules;
import com.ub.smartresident.ui.main.bidNew.fragments.read.BidReadFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.bidNew.fragments.read.BidReadViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.CountersFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.CountersViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.CountersMetersFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.CountersMetersViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.SendMeterReadingsDialog_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.SendMeterReadingsViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.CountersStatisticsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.CountersStatisticsViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.CounterMonthlyStatisticsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.CounterMonthlyStatisticsViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings.CounterMonthlyStatisticsReadingsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings.CounterMonthlyStatisticsReadingsViewModel_HiltModules;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage.CounterMonthlyStatisticsUsageFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage.CounterMonthlyStatisticsUsageViewModel_HiltModules;
import com.ub.smartresident.ui.main.dashboard.DashboardFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.dashboard.DashboardViewModel_HiltModules;
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.CountersNotConnectedDialog_GeneratedInjector;
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.CountersNotConnectedViewModel_HiltModules;
import com.ub.smartresident.ui.main.events.EventsHolderFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.events.EventsHolderViewModel_HiltModules;
import com.ub.smartresident.ui.main.events.fragments.EventFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.events.fragments.EventViewModel_HiltModules;
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailDialogFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailViewModel_HiltModules;
import com.ub.smartresident.ui.main.favoriteSettings.FavoriteAddViewModel_HiltModules;
import com.ub.smartresident.ui.main.favoriteSettings.FavoriteSettingsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.intercom.IntercomActivity_GeneratedInjector;
import com.ub.smartresident.ui.main.intercom.IntercomViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.IntercomHolderFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.intercomNew.IntercomHolderViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.activity.VideoFullScreen_GeneratedInjector;
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.VideoArchiveFullFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.VideoArchiveFullViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.VideoFullFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.VideoLiveFullViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.VideoArchiveFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.VideoArchiveViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownLoadClipViewModel_HiltModules;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownloadClip_GeneratedInjector;
import com.ub.smartresident.ui.main.mainSettings.MainSettingsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.mainSettings.MainSettingsViewModel_HiltModules;
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.DomofonUsersFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.DomofonUsersViewModel_HiltModules;
import com.ub.smartresident.ui.main.more.fragments.UsersFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderViewModel_HiltModules;
import com.ub.smartresident.ui.main.more.fragments.UsersViewModel_HiltModules;
import com.ub.smartresident.ui.main.more.fragments.calls.CallsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.more.fragments.calls.CallsViewModel_HiltModules;
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserViewModel_HiltModules;
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.PickObjectDialog_GeneratedInjector;
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.PickObjectViewModel_HiltModules;
import com.ub.smartresident.ui.main.moreNew.MoreFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.moreNew.MoreViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.bid.BidListViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipViewModel_HiltModules;
import com.ub.smartresident.ui.main.new_design_compose.subscription_center.SubscriptionCenterFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.new_design_compose.subscription_center.SubscriptionCenterViewModel_HiltModules;
import com.ub.smartresident.ui.main.root.RootContainerActivity_GeneratedInjector;
import com.ub.smartresident.ui.main.root.phoneNew.PhoneBottomSheetFragment_GeneratedInjector;
import com.ub.smartresident.ui.main.root.phoneNew.PhoneViewModel_HiltModules;
import com.ub.smartresident.ui.start.root.StartContainerActivity_GeneratedInjector;
import com.ub.smartresident.ui.start.splash.SplashFragment_GeneratedInjector;
import com.ub.smartresident.widget.DoorWidgetViewService_GeneratedInjector;
import com.ub.smartresident.widget.configuration.DoorWidgetConfigurationViewModel_HiltModules;
import com.ub.smartresident.widget.configuration.views.DoorWidgetBigConfigurationActivity_GeneratedInjector;
import com.ub.smartresident.widget.configuration.views.DoorWidgetMediumConfigurationActivity_GeneratedInjector;
import com.ub.smartresident.widget.configuration.views.DoorWidgetSmallConfigurationActivity_GeneratedInjector;
import com.ub.smartresident.widget.providers.DoorWidgetBigProvider_GeneratedInjector;
import com.ub.smartresident.widget.providers.DoorWidgetMediumProvider_GeneratedInjector;
import com.ub.smartresident.widget.providers.DoorWidgetSmallProvider_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Acts only as a namespace for the component tree. It holds no state, and every nested type is
 * static, so components are always created through their builders, never through this class.
 */
public final class ResidentApp_HiltComponents {
  /**
   * The constructor is private and empty, so the holder can never be instantiated and all use goes
   * through the static nested types.
   */
  private ResidentApp_HiltComponents() {
  }

  /**
   * Naming ViewWithFragmentC under subcomponents makes it a child of whichever component installs
   * this module. Only FragmentC does, so a view created with a fragment gets a graph layered on
   * that fragment's component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete ViewWithFragmentC.Builder under Hilt's generic builder type.
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint returns that generic type, and
     * without this binding the entry point would have nothing to resolve to.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, which makes FragmentC a child of the activity component.
   * A fragment can therefore inject anything bound for its host activity, plus what FragmentModule
   * adds.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Supplies the FragmentComponentBuilder that ActivityC exposes through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint. The fragment's manager asks the
     * activity component for that builder, sets the fragment on it and builds a FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, so a plain view gets a ViewC layered directly on the
   * activity graph, with no fragment bindings in sight.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC, which is how a view
     * attached to an activity reaches a builder for its ViewC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * This module sits in ActivityRetainedC, not ActivityC, so each ViewModelC hangs off the
   * retained component. View models see singleton and retained bindings. A type bound only in
   * ActivityModule or FragmentModule, or the activity or fragment instance itself, cannot be
   * injected into a view model.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Makes ViewModelC.Builder reachable as ViewModelComponentBuilder. ActivityC implements the
     * view model creator entry point and, as a child of ActivityRetainedC, can see this binding,
     * so the view model factory gets its builder through the activity.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created under the retained component. The
   * retained component outlives configuration changes, while each ActivityC belongs to a single
   * activity instance.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements. An activity's component manager first gets the retained component, then this
     * builder, then sets the activity and calls build().
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, making the retained component the child of the application graph
   * through which both the activity graphs and the view-model graphs are reached.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Resolves the builder that SingletonC hands out through
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, the
     * first step in creating any activity-side graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so ServiceC is a direct child of the application graph and a service
   * never sees retained, activity or fragment bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC. A service's
     * manager takes this builder, sets the service instance on it and builds its ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root graph: every module listed here adds bindings visible to all descendants.
   * ApplicationContextModule lets them receive the application Context, and
   * HiltWrapper_WorkerFactoryModule brings in the androidx.hilt.work worker-factory bindings.
   * Dagger rejects a non-multibound type provided by two of these modules as a duplicate. Both
   * Singleton annotations mark the component, so bindings scoped with either belong here. The
   * application, through ResidentApp_GeneratedInjector, and the three door widget providers are
   * injected straight from this graph, so those providers see only singleton bindings.
   * CoilInitializer and FragmentGetContextFix reach it through their entry points.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CoilModule.class,
          DashboardModule.class,
          EventsModule.class,
          HiltAuthModule.class,
          HiltRepositoryModule.class,
          HiltRestModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InteractorModule.class,
          MtsModule.class,
          NavigationModule.class,
          PreferencesModule.class,
          PushSdkModule.class,
          RepositoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          WidgetModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ResidentApp_GeneratedInjector,
      CoilInitializer.CoilInitializerEntryPoint,
      DoorWidgetBigProvider_GeneratedInjector,
      DoorWidgetMediumProvider_GeneratedInjector,
      DoorWidgetSmallProvider_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component for views created with a fragment context. It adds no modules or injectors of its
   * own, so such a view can inject only what FragmentC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares no methods of its own: the view setter and build() come from
     * ViewWithFragmentComponentBuilder, which ViewWithFragmentCBuilderModule binds to this type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component per fragment instance, child of ActivityC. FragmentModule adds fragment-only
   * bindings, and ViewWithFragmentCBuilderModule adds the builder for views inside the fragment.
   * Each _GeneratedInjector interface adds the inject method for one fragment or dialog class, so
   * an injected fragment must appear in this list. The billNew BillListFragment and the
   * intercomNew EventFragment and EventDetailDialogFragment share simple names with imported
   * injectors, so they are spelled with full package names.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default view model
   * factory.
   */
  @Subcomponent(
      modules = {
          FragmentModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AboutFragment_GeneratedInjector,
      BillArchiveFragment_GeneratedInjector,
      BillDashboardFragment_GeneratedInjector,
      BillDetailModalFragment_GeneratedInjector,
      BillInfoFragment_GeneratedInjector,
      BillListFragment_GeneratedInjector,
      BillOfflineModalFragment_GeneratedInjector,
      BillPayFragment_GeneratedInjector,
      PayOfflineModalFragment_GeneratedInjector,
      BillPayHolderFragment_GeneratedInjector,
      BillArchiveListFragment_GeneratedInjector,
      BillDetailsFragment_GeneratedInjector,
      BillGosuslugiFragment_GeneratedInjector,
      com.ub.smartresident.ui.chains.billNew.fragments.billList.BillListFragment_GeneratedInjector,
      FlatInfoFragment_GeneratedInjector,
      FlatsListFragment_GeneratedInjector,
      NewsInfoFragment_GeneratedInjector,
      ShowPdfFragment_GeneratedInjector,
      AllIntercomsFragment_GeneratedInjector,
      AllCamerasFragment_GeneratedInjector,
      BidFragment_GeneratedInjector,
      BidCreateFragment_GeneratedInjector,
      BidEditFragment_GeneratedInjector,
      BidReadFragment_GeneratedInjector,
      CountersFragment_GeneratedInjector,
      NewCountersFragment_GeneratedInjector,
      CountersMetersFragment_GeneratedInjector,
      SendMeterReadingsDialog_GeneratedInjector,
      CountersStatisticsFragment_GeneratedInjector,
      CounterMonthlyStatisticsFragment_GeneratedInjector,
      CounterMonthlyStatisticsReadingsFragment_GeneratedInjector,
      CounterMonthlyStatisticsUsageFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      CountersNotConnectedDialog_GeneratedInjector,
      EventsHolderFragment_GeneratedInjector,
      EventFragment_GeneratedInjector,
      EventDetailDialogFragment_GeneratedInjector,
      FavoriteSettingsFragment_GeneratedInjector,
      IntercomHolderFragment_GeneratedInjector,
      VideoArchiveFullFragment_GeneratedInjector,
      VideoFullFragment_GeneratedInjector,
      com.ub.smartresident.ui.main.intercomNew.fragments.events.EventFragment_GeneratedInjector,
      com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.EventDetailDialogFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      VideoArchiveFragment_GeneratedInjector,
      DownloadClip_GeneratedInjector,
      MainSettingsFragment_GeneratedInjector,
      DomofonUsersFragment_GeneratedInjector,
      UsersFragment_GeneratedInjector,
      UsersHolderFragment_GeneratedInjector,
      CallsFragment_GeneratedInjector,
      AddUserFragment_GeneratedInjector,
      PickObjectDialog_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      DashboardScreenFragment_GeneratedInjector,
      CallSettingsFragment_GeneratedInjector,
      GuestSettingsFragment_GeneratedInjector,
      SubscriptionCenterFragment_GeneratedInjector,
      PhoneBottomSheetFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The fragment's component manager gets this builder from ActivityC through
    // FragmentCBuilderModule's binding, sets the fragment instance and builds one FragmentC per
    // fragment.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. Like ViewWithFragmentC it has no modules
   * or injectors, so it exposes only the graph of ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * All its methods come from ViewComponentBuilder. ViewCBuilderModule binds it so ActivityC can
     * hand it out through its view builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built once per view model as a child of ActivityRetainedC. Each BindsModule binds one view
   * model class into the map that HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes. Every
   * one here has a matching KeyModule on ActivityRetainedC, where the factory checks whether a
   * requested class is one of these view models. Some classes share a simple name, such as the two
   * DashboardViewModel, BidCreateViewModel and EventViewModel types, so those are told apart by
   * full package names. ViewModelModule's bindings are visible only to view models and anything
   * beneath this component.
   */
  @Subcomponent(
      modules = {
          AddUserViewModel_HiltModules.BindsModule.class,
          AllCamerasViewModel_HiltModules.BindsModule.class,
          AllIntercomsViewModel_HiltModules.BindsModule.class,
          BidCreateViewModel_HiltModules.BindsModule.class,
          com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel_HiltModules.BindsModule.class,
          BidEditViewModel_HiltModules.BindsModule.class,
          com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel_HiltModules.BindsModule.class,
          BidListViewModel_HiltModules.BindsModule.class,
          BidReadViewModel_HiltModules.BindsModule.class,
          com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel_HiltModules.BindsModule.class,
          BidViewModel_HiltModules.BindsModule.class,
          BillArchiveListViewModel_HiltModules.BindsModule.class,
          BillDetailsViewModel_HiltModules.BindsModule.class,
          BillListViewModel_HiltModules.BindsModule.class,
          BillPayHolderViewModel_HiltModules.BindsModule.class,
          BleSettingsViewModel_HiltModules.BindsModule.class,
          CallSettingsViewModel_HiltModules.BindsModule.class,
          CallsViewModel_HiltModules.BindsModule.class,
          CameraDetailViewModel_HiltModules.BindsModule.class,
          CounterMonthlyStatisticsReadingsViewModel_HiltModules.BindsModule.class,
          CounterMonthlyStatisticsUsageViewModel_HiltModules.BindsModule.class,
          CounterMonthlyStatisticsViewModel_HiltModules.BindsModule.class,
          CountersMetersViewModel_HiltModules.BindsModule.class,
          CountersNotConnectedViewModel_HiltModules.BindsModule.class,
          CountersStatisticsViewModel_HiltModules.BindsModule.class,
          CountersViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardViewModel_HiltModules.BindsModule.class,
          DomofonUsersViewModel_HiltModules.BindsModule.class,
          DoorWidgetConfigurationViewModel_HiltModules.BindsModule.class,
          DownLoadClipViewModel_HiltModules.BindsModule.class,
          DownloadClipViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.EventDetailViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          com.ub.smartresident.ui.main.intercomNew.fragments.events.EventViewModel_HiltModules.BindsModule.class,
          EventsHolderViewModel_HiltModules.BindsModule.class,
          FavoriteAddViewModel_HiltModules.BindsModule.class,
          GuestSettingsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntercomHolderViewModel_HiltModules.BindsModule.class,
          IntercomViewModel_HiltModules.BindsModule.class,
          MainSettingsViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          NewCountersViewModel_HiltModules.BindsModule.class,
          NewsDetailViewModel_HiltModules.BindsModule.class,
          PassListViewModel_HiltModules.BindsModule.class,
          PhoneViewModel_HiltModules.BindsModule.class,
          PickObjectViewModel_HiltModules.BindsModule.class,
          SendMeterReadingsViewModel_HiltModules.BindsModule.class,
          SubscriptionCenterViewModel_HiltModules.BindsModule.class,
          UsersHolderViewModel_HiltModules.BindsModule.class,
          UsersViewModel_HiltModules.BindsModule.class,
          VideoArchiveFullViewModel_HiltModules.BindsModule.class,
          VideoArchiveViewModel_HiltModules.BindsModule.class,
          VideoLiveFullViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Handed to the view model factory through ActivityC's creator entry point. The factory sets
    // per-view-model inputs such as the SavedStateHandle, then builds a fresh ViewModelC for each
    // view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component per activity instance, child of ActivityRetainedC. It serves the activities whose
   * injectors are listed, including the three door widget configuration screens. ActivityModule
   * adds the app's activity bindings, and HiltWrapper_ActivityModule exposes the activity instance
   * itself. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children.
   * The DefaultViewModelFactories and creator entry points let an activity produce Hilt view
   * models. The two builder entry points hand out fragment and view builders to their managers.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements IntercomActivity_GeneratedInjector,
      VideoFullScreen_GeneratedInjector,
      RootContainerActivity_GeneratedInjector,
      StartContainerActivity_GeneratedInjector,
      DoorWidgetBigConfigurationActivity_GeneratedInjector,
      DoorWidgetMediumConfigurationActivity_GeneratedInjector,
      DoorWidgetSmallConfigurationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityRetainedC through ActivityComponentBuilderEntryPoint. The activity
    // instance is set on it before build(), giving one ActivityC per activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddUserViewModel_HiltModules.KeyModule.class,
          AllCamerasViewModel_HiltModules.KeyModule.class,
          AllIntercomsViewModel_HiltModules.KeyModule.class,
          BidCreateViewModel_HiltModules.KeyModule.class,
          com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel_HiltModules.KeyModule.class,
          BidEditViewModel_HiltModules.KeyModule.class,
          com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel_HiltModules.KeyModule.class,
          BidListViewModel_HiltModules.KeyModule.class,
          BidReadViewModel_HiltModules.KeyModule.class,
          com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel_HiltModules.KeyModule.class,
          BidViewModel_HiltModules.KeyModule.class,
          BillArchiveListViewModel_HiltModules.KeyModule.class,
          BillDetailsViewModel_HiltModules.KeyModule.class,
          BillListViewModel_HiltModules.KeyModule.class,
          BillPayHolderViewModel_HiltModules.KeyModule.class,
          BleSettingsViewModel_HiltModules.KeyModule.class,
          CallSettingsViewModel_HiltModules.KeyModule.class,
          CallsViewModel_HiltModules.KeyModule.class,
          CameraDetailViewModel_HiltModules.KeyModule.class,
          CounterMonthlyStatisticsReadingsViewModel_HiltModules.KeyModule.class,
          CounterMonthlyStatisticsUsageViewModel_HiltModules.KeyModule.class,
          CounterMonthlyStatisticsViewModel_HiltModules.KeyModule.class,
          CountersMetersViewModel_HiltModules.KeyModule.class,
          CountersNotConnectedViewModel_HiltModules.KeyModule.class,
          CountersStatisticsViewModel_HiltModules.KeyModule.class,
          CountersViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardViewModel_HiltModules.KeyModule.class,
          DomofonUsersViewModel_HiltModules.KeyModule.class,
          DoorWidgetConfigurationViewModel_HiltModules.KeyModule.class,
          DownLoadClipViewModel_HiltModules.KeyModule.class,
          DownloadClipViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.EventDetailViewModel_HiltModules.KeyModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          com.ub.smartresident.ui.main.intercomNew.fragments.events.EventViewModel_HiltModules.KeyModule.class,
          EventsHolderViewModel_HiltModules.KeyModule.class,
          FavoriteAddViewModel_HiltModules.KeyModule.class,
          GuestSettingsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          IntercomHolderViewModel_HiltModules.KeyModule.class,
          IntercomViewModel_HiltModules.KeyModule.class,
          MainSettingsViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          NewCountersViewModel_HiltModules.KeyModule.class,
          NewsDetailViewModel_HiltModules.KeyModule.class,
          PassListViewModel_HiltModules.KeyModule.class,
          PhoneViewModel_HiltModules.KeyModule.class,
          PickObjectViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SendMeterReadingsViewModel_HiltModules.KeyModule.class,
          SubscriptionCenterViewModel_HiltModules.KeyModule.class,
          UsersHolderViewModel_HiltModules.KeyModule.class,
          UsersViewModel_HiltModules.KeyModule.class,
          VideoArchiveFullViewModel_HiltModules.KeyModule.class,
          VideoArchiveViewModel_HiltModules.KeyModule.class,
          VideoLiveFullViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The singleton graph hands this builder out through the retained-component builder entry
    // point. The retained component manager keeps the resulting ActivityRetainedC, so a recreated
    // activity gets the same one.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component per service instance: a direct child of SingletonC with no modules.
   * DoorWidgetViewService, the only service injector listed, therefore receives only
   * application-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements DoorWidgetViewService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Its service setter and build() come from ServiceComponentBuilder. ServiceCBuilderModule
     * binds this type to that interface so ServiceComponentManager can reach it from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
