/*
 * Tells a Dagger component how to build each screen's feature and mapper objects, with one
 * provider method per type. No provider carries a scope annotation, so Dagger runs the method
 * again for every injection request. Each injected feature therefore gets its own instance, and
 * any mapper it depends on is also built fresh. Repositories, APIs, Metrica and the onboarding
 * interactors arrive as method parameters from the component graph and are passed straight into
 * constructors. The MoreFeature and DashboardFeature providers also look up a ProfileProvider on
 * the ResidentApp singleton, so they only work once that application instance exists.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.data.remote.api.DashboardApi
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.repositories.user.UserRepository
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderFeature
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderMapper
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListFeature
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListMapper
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsFeature
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsMapper
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListFeature
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListMapper
import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomsFeature
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasFeature
import com.ub.smartresident.ui.main.bidNew.domain.BidFeature
import com.ub.smartresident.ui.main.bidNew.domain.BidMapper
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateFeature
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateMapper
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditFeature
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditMapper
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadFeature
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadMapper
import com.ub.smartresident.ui.main.counters.domain.CountersFeature
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersFeature
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsFeature
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsMapper
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersFeature
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersMapper
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsFeature
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsMapper
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsFeature
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonFeature
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsMapper
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedFeature
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedMapper
import com.ub.smartresident.ui.main.dashboard.domain.DashboardFeature
import com.ub.smartresident.ui.main.dashboard.domain.DashboardMapper
import com.ub.smartresident.ui.main.events.domain.EventsHolderFeature
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailFeature
import com.ub.smartresident.ui.main.events.fragments.domain.EventFeature
import com.ub.smartresident.ui.main.events.fragments.domain.EventsMapper
import com.ub.smartresident.ui.main.intercomNew.domain.IntercomHolderFeature
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailVideoFeature
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventVideoFeature
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventsVideoMapper
import com.ub.smartresident.ui.main.intercomNew.fragments.video.domain.VideoFeature
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownLoadFeature
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsFeature
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersFeature
import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersMapper
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.domain.UsersHolderFuture
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsFeature
import com.ub.smartresident.ui.main.more.fragments.domain.UsersFeature
import com.ub.smartresident.ui.main.more.fragments.domain.UsersMapper
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectFeature
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectMapper
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserFeature
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserMapper
import com.ub.smartresident.ui.main.moreNew.domain.MoreFeature
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneFeature
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneMapper
import com.ub.smartresident.utils.Metrica

import dagger.Module
import dagger.Provides

import ru.telvolin.vdome.resident.profile.di.ProfileProvider

/**
 * The module is a class, not an object, and holds no fields, so any instance yields the same
 * bindings. Dagger can create it through its implicit no-argument constructor.
 */
@Module
class ViewModelModule {

    /**
     * A binding with no dependencies: the method only calls the constructor. Because it is
     * unscoped, two injection points receive two separate EventsHolderFeature objects.
     */
    @Provides
    fun provideEventsHolderFeature(): EventsHolderFeature {
        return EventsHolderFeature()
    }

    @Provides
    fun provideIntercomHolderFeature(): IntercomHolderFeature {
        return IntercomHolderFeature()
    }

    /**
     * VideoFeature needs both the intercom and the local repository, and the arguments are passed
     * in the same order the method declares them.
     */
    @Provides
    fun provideVideoFeature(
        intercomRepository: IntercomRepository,
        localRepository: LocalDataRepository,
    ): VideoFeature {
        return VideoFeature(intercomRepository, localRepository)
    }

    /**
     * Dagger keys this binding by its return type, EventsMapper, not by the method name. It is
     * what fills the EventsMapper parameter of provideEventFeature. A second method returning
     * EventsMapper in the same component would fail to compile as a duplicate binding.
     */
    @Provides
    fun provideEventsMapperFeature(): EventsMapper {
        return EventsMapper()
    }

    @Provides
    fun provideEventFeature(
        eventsApi: EventsApi,
        eventsMapper: EventsMapper,
        remoteDataRepository: RemoteDataRepository,
    ): EventFeature {
        // The arguments are positional, so they follow the constructor's order (api, repository,
        // mapper) rather than this method's parameter order. Dagger ignores the parameter order.
        return EventFeature(eventsApi, remoteDataRepository, eventsMapper)
    }


    @Provides
    fun provideEventsVideoMapperFeature(): EventsVideoMapper {
        return EventsVideoMapper()
    }

    @Provides
    fun provideEventDetailVideoFeature(): EventDetailVideoFeature {
        return EventDetailVideoFeature()
    }

    /**
     * The parameter is named eventsMapper but its type is EventsVideoMapper. Dagger therefore
     * supplies the mapper from provideEventsVideoMapperFeature, not the EventsMapper used by
     * EventFeature.
     */
    @Provides
    fun provideEventVideoFeature(
        eventsApi: EventsApi,
        eventsMapper: EventsVideoMapper,
        remoteDataRepository: RemoteDataRepository,
    ): EventVideoFeature {
        // Same positional shape as EventFeature: api, remote repository, then mapper last.
        return EventVideoFeature(eventsApi, remoteDataRepository, eventsMapper)
    }


    @Provides
    fun provideBidMapper(): BidMapper {
        return BidMapper()
    }

    /**
     * VideoArchiveFeature combines the events API with local data and receives no remote
     * repository.
     */
    @Provides
    fun provideVideoArchiveFeature(
        eventsApi: EventsApi,
        localDataRepository: LocalDataRepository,
    ): VideoArchiveFeature {
        return VideoArchiveFeature(eventsApi, localDataRepository)
    }

    /**
     * BidFeature is one of the two bid features that receive IntercomRepository. The read and edit
     * features below take only a mapper plus the local and remote repositories.
     */
    @Provides
    fun provideBidFeature(
        bidMapper: BidMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
        intercomRepository: IntercomRepository,
    ): BidFeature {
        return BidFeature(bidMapper, localRepository, remoteDataRepository, intercomRepository)
    }

    @Provides
    fun providePhoneFeature(
        localRepository: LocalDataRepository,
        phoneMapper: PhoneMapper,
        remoteDataRepository: RemoteDataRepository,
    ): PhoneFeature {
        // The mapper is the second parameter here but the last constructor argument. The
        // positional order is local, remote, mapper.
        return PhoneFeature(localRepository, remoteDataRepository, phoneMapper)
    }


    @Provides
    fun providePhoneMapper(): PhoneMapper {
        return PhoneMapper()
    }

    @Provides
    fun provideBidCreateMapper(): BidCreateMapper {
        return BidCreateMapper()
    }

    /**
     * Four dependencies come through Dagger. The fifth value, the profile, does not appear in this
     * signature.
     */
    @Provides
    fun provideMoreFeature(
        remoteRepository: RemoteDataRepository,
        localRepository: LocalDataRepository,
        intercomRepository: IntercomRepository,
        dashboardRepository: DashboardRepository
    ): MoreFeature {
        // The profile is looked up at call time via
        // ResidentApp.getInstance().get(ProfileProvider::class.java). Dagger cannot check this
        // lookup at compile time. The getProfile property is read each time this provider runs,
        // and its value becomes the first constructor argument.
        return MoreFeature(
            ResidentApp.getInstance().get(ProfileProvider::class.java).getProfile,
            remoteRepository,
            localRepository,
            intercomRepository,
            dashboardRepository
        )
    }

    @Provides
    fun provideBidCreateFeature(
        bidMapper: BidCreateMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
        intercomRepository: IntercomRepository,
    ): BidCreateFeature {
        // BidCreateFeature receives BidCreateMapper, a type distinct from BidMapper, so it never
        // shares a mapper binding with BidFeature.
        return BidCreateFeature(
            bidMapper,
            localRepository,
            remoteDataRepository,
            intercomRepository
        )
    }

    @Provides
    fun provideBidReadFeature(
        bidMapper: BidReadMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
    ): BidReadFeature {
        // Each argument is named. Renaming a BidReadFeature constructor parameter therefore breaks
        // this call at compile time, while reordering those parameters does not.
        return BidReadFeature(
            bidReadMapper = bidMapper,
            localRepository = localRepository,
            remoteDataRepository = remoteDataRepository
        )
    }

    /**
     * EventDetailFeature depends only on the remote repository.
     */
    @Provides
    fun provideEventDetailFeature(
        remoteDataRepository: RemoteDataRepository,
    ): EventDetailFeature {
        return EventDetailFeature(remoteDataRepository)
    }

    @Provides
    fun provideDashboardMapper(): DashboardMapper {
        return DashboardMapper()
    }


    /**
     * This is the widest provider in the module. Eight dependencies come from the graph, and the
     * profile is added inside the body.
     */
    @Provides
    fun provideDashboardFeature(
        dashboardMapper: DashboardMapper,
        localRepository: LocalDataRepository,
        intercomRepository: IntercomRepository,
        metrica: Metrica,
        shouldShowOnboarding: ShouldShowOnboarding,
        setOnboardingShown: SetOnboardingShown,
        remoteDataRepository: RemoteDataRepository,
        eventsApi: EventsApi
    ): DashboardFeature {
        // Nine positional arguments. The eight injected values keep this method's order, and the
        // profile from the ResidentApp singleton is inserted eighth, between remoteDataRepository
        // and eventsApi. Adding or removing a constructor parameter means rechecking that slot.
        return DashboardFeature(
            dashboardMapper,
            localRepository,
            intercomRepository,
            metrica,
            shouldShowOnboarding,
            setOnboardingShown,
            remoteDataRepository,
            ResidentApp.getInstance()
                .get (ProfileProvider::class.java)
                .getProfile,
            eventsApi
        )
    }

    @Provides
    fun provideBidReadMapper(): BidReadMapper {
        return BidReadMapper()
    }

    @Provides
    fun provideBidEditFeature(
        bidMapper: BidEditMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
    ): BidEditFeature {
        // The parameter bidMapper is passed under the constructor's own name, bidEditMapper.
        return BidEditFeature(
            bidEditMapper = bidMapper,
            localRepository = localRepository,
            remoteDataRepository = remoteDataRepository,
        )
    }

    @Provides
    fun provideBidEditMapper(): BidEditMapper {
        return BidEditMapper()
    }

    @Provides
    fun provideBillPayHolderFeature(
        billPayHolderMapper: BillPayHolderMapper,
        localRepository: LocalDataRepository,
    ): BillPayHolderFeature {
        // The constructor calls its mapper parameter mapper. This feature receives only local
        // data, with no remote repository.
        return BillPayHolderFeature(
            mapper = billPayHolderMapper,
            localRepository = localRepository
        )
    }

    @Provides
    fun provideBillPayHolderMapper(): BillPayHolderMapper {
        return BillPayHolderMapper()
    }

    @Provides
    fun provideBillListFeature(
        billListMapper: BillListMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
    ): BillListFeature {
        // Here the constructor names the remote dependency remoteRepository, whereas
        // BillDetailsFeature below uses remoteDataRepository. Each named argument must follow its
        // own constructor.
        return BillListFeature(
            mapper = billListMapper,
            localRepository = localRepository,
            remoteRepository = remoteDataRepository
        )
    }

    @Provides
    fun provideBillListMapper(): BillListMapper {
        return BillListMapper()
    }

    /**
     * Same shape as BillListFeature, but with its own mapper type, BillArchiveListMapper, so the
     * two list features never receive the same mapper binding.
     */
    @Provides
    fun provideBillArchiveListFeature(
        billArchiveListMapper: BillArchiveListMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
    ): BillArchiveListFeature {
        return BillArchiveListFeature(
            mapper = billArchiveListMapper,
            localRepository = localRepository,
            remoteRepository = remoteDataRepository
        )
    }

    @Provides
    fun provideBillArchiveListMapper(): BillArchiveListMapper {
        return BillArchiveListMapper()
    }

    @Provides
    fun provideBillDetailsFeature(
        billDetailsMapper: BillDetailsMapper,
        localRepository: LocalDataRepository,
        remoteDataRepository: RemoteDataRepository,
    ): BillDetailsFeature {
        // Named arguments again; for this feature the remote repository's constructor parameter is
        // remoteDataRepository.
        return BillDetailsFeature(
            mapper = billDetailsMapper,
            localRepository = localRepository,
            remoteDataRepository = remoteDataRepository
        )
    }

    @Provides
    fun provideBillDetailsMapper(): BillDetailsMapper {
        return BillDetailsMapper()
    }

    @Provides
    fun provideCountersNotConnectedFeature(
        countersNotConnectedMapper: CountersNotConnectedMapper,
        localRepository: LocalDataRepository,
    ): CountersNotConnectedFeature {
        // The local repository goes in under the constructor name repository. The feature has only
        // these two dependencies.
        return CountersNotConnectedFeature(
            countersNotConnectedMapper = countersNotConnectedMapper,
            repository = localRepository,
        )
    }

    @Provides
    fun provideCountersNotConnectedMapper(): CountersNotConnectedMapper {
        return CountersNotConnectedMapper()
    }


    @Provides
    fun provideCountersFeature(localRepository: LocalDataRepository): CountersFeature {
        // CountersFeature takes local data as its single dependency.
        return CountersFeature(localRepository)
    }

    @Provides
    fun provideCountersMetersFeature(
        countersMetersMapper: CountersMetersMapper,
        remoteRepository: RemoteDataRepository,
        localRepository: LocalDataRepository,
    ): CountersMetersFeature {
        // Only the named parameter on the left has to match the constructor.
        return CountersMetersFeature(
            countersMetersMapper = countersMetersMapper,
            remoteRepository = remoteRepository,
            localRepository = localRepository
        )
    }

    @Provides
    fun provideCountersMetersMapper(): CountersMetersMapper {
        return CountersMetersMapper()
    }

    @Provides
    fun provideCountersStatisticsFeature(
        countersStatisticsMapper: CountersStatisticsMapper,
        remoteRepository: RemoteDataRepository,
        localRepository: LocalDataRepository,
    ): CountersStatisticsFeature {
        // This call uses the same three named arguments as the meters provider above: a mapper,
        // the remote repository and the local repository.
        return CountersStatisticsFeature(
            countersStatisticsMapper = countersStatisticsMapper,
            remoteRepository = remoteRepository,
            localRepository = localRepository
        )
    }

    /**
     * Despite the method name, Dagger registers a CountersStatisticsMapper binding here, which
     * fills the mapper parameter of provideCountersStatisticsFeature.
     */
    @Provides
    fun provideCountersMetersStatistics(): CountersStatisticsMapper {
        return CountersStatisticsMapper()
    }

    @Provides
    fun provideSendMeterReadingsFeature(
        sendMeterReadingsMapper: SendMeterReadingsMapper,
        remoteRepository: RemoteDataRepository,
        metrica: Metrica,
    ): SendMeterReadingsFeature {
        // Kotlin accepts the positional metrica after two named arguments only because those named
        // arguments sit in their own positions. So metrica must be the constructor's third
        // parameter, and moving either named argument would stop the call from compiling.
        return SendMeterReadingsFeature(
            sendMeterReadingsMapper = sendMeterReadingsMapper,
            remoteRepository = remoteRepository,
            metrica
        )
    }



    @Provides
    fun provideSendMeterReadingsMapper(): SendMeterReadingsMapper {
        return SendMeterReadingsMapper()
    }

    /**
     * This feature receives only the remote repository. The CounterMonthlyStatisticsMapper
     * provided next goes to the common feature instead.
     */
    @Provides
    fun provideCounterMonthlyStatisticsFeature(
        remoteRepository: RemoteDataRepository,
    ): CounterMonthlyStatisticsFeature {
        return CounterMonthlyStatisticsFeature(
            remoteRepository
        )
    }

    @Provides
    fun provideCounterMonthlyStatisticsMapper(): CounterMonthlyStatisticsMapper {
        return CounterMonthlyStatisticsMapper()
    }

    @Provides
    fun provideCounterMonthlyStatisticsCommonFeature(
        counterMonthlyStatisticsMapper: CounterMonthlyStatisticsMapper,
    ): CounterMonthlyStatisticsCommonFeature {
        // The common feature's only dependency is that monthly statistics mapper, passed
        // positionally.
        return CounterMonthlyStatisticsCommonFeature(
            counterMonthlyStatisticsMapper
        )
    }

    /**
     * UsersMapper serves UsersFeature, and the next method's DomofonUsersMapper serves
     * DomofonUsersFeature, so each users feature gets its own mapper type.
     */
    @Provides
    fun provideUsersMapper(): UsersMapper {
        return UsersMapper()
    }

    @Provides
    fun provideDomofonUsersMapper(): DomofonUsersMapper {
        return DomofonUsersMapper()
    }

    @Provides
    fun provideUsersFeature(
        usersMapper: UsersMapper,
        remoteDataRepository: RemoteDataRepository,
        localRepository: LocalDataRepository,
    ): UsersFeature {
        // Positional order is mapper, remote, local, matching the parameter list.
        return UsersFeature(usersMapper, remoteDataRepository, localRepository)
    }

    @Provides
    fun provideCallsFeature(
        remoteDataRepository: RemoteDataRepository,
        localRepository: LocalDataRepository,
        dashboardApi: DashboardApi,
        dashboardRepository: DashboardRepository,
    ): CallsFeature {
        // CallsFeature is the only feature here that takes DashboardApi. It also gets
        // DashboardRepository, which it shares with MoreFeature.
        return CallsFeature(
            remoteDataRepository,
            localRepository,
            dashboardApi,
            dashboardRepository
        )
    }

    @Provides
    fun provideUsersHolderFeature(remoteDataRepository: RemoteDataRepository): UsersHolderFuture {
        return UsersHolderFuture()
    }

    @Provides
    fun provideDomofonUsersFeature(
        usersMapper: DomofonUsersMapper,
        remoteDataRepository: RemoteDataRepository,
        localRepository: LocalDataRepository,
    ): DomofonUsersFeature {
        // Same argument order as UsersFeature, with DomofonUsersMapper in the mapper slot.
        return DomofonUsersFeature(usersMapper, remoteDataRepository, localRepository)
    }

    @Provides
    fun provideAddUserMapper(): AddUserMapper {
        return AddUserMapper()
    }

    @Provides
    fun provideAddUserFeature(
        addUserMapper: AddUserMapper,
        localRepository: LocalDataRepository,
        userRepository: UserRepository,
        remoteDataRepository: RemoteDataRepository,
    ): AddUserFeature {
        // AddUserFeature is the only provider in this module that takes UserRepository. The order
        // is mapper, local, user, remote.
        return AddUserFeature(addUserMapper, localRepository, userRepository, remoteDataRepository)
    }

    @Provides
    fun provideNewCounters(remoteDataRepository: RemoteDataRepository): NewCountersFeature{
        // The binding is NewCountersFeature, whatever the method is called, and its single
        // dependency is the remote repository.
        return NewCountersFeature(remoteDataRepository)
    }

    @Provides
    fun providePickObjectMapper(): PickObjectMapper {
        return PickObjectMapper()
    }

    @Provides
    fun providePickObjectFeature(
        pickObjectMapper: PickObjectMapper,
        localRepository: LocalDataRepository,
    ): PickObjectFeature {
        // PickObjectFeature needs its mapper and local data only.
        return PickObjectFeature(pickObjectMapper, localRepository)
    }

    @Provides
    fun provideAllCamerasFeature(localRepository: LocalDataRepository): AllCamerasFeature {
        // AllCamerasFeature depends on local data alone.
        return AllCamerasFeature(localRepository)
    }

    @Provides
    fun provideAllIntercomFeature(
        localRepository: LocalDataRepository,
        intercomRepository: IntercomRepository,
    ): AllIntercomsFeature {
        // AllIntercomsFeature and MainSettingsFeature below take the same two repositories, in the
        // same order: local, then intercom.
        return AllIntercomsFeature(localRepository, intercomRepository)
    }

    @Provides
    fun provideMainSettingsFeature(
        localRepository: LocalDataRepository,
        intercomRepository: IntercomRepository,
    ): MainSettingsFeature {
        return MainSettingsFeature(localRepository, intercomRepository)
    }

    fun provideDownloadFeature(
    ): DownLoadFeature {
        return DownLoadFeature()
    }

}
