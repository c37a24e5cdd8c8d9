/*
 * Maps each interactor interface to its Impl class, covering auth, onboarding, session bootstrap,
 * app versions and push subscription. The outer class only pulls in the nested Bindings interface,
 * because @Binds methods must be abstract. @DisableInstallInCheck lifts Hilt's @InstallIn
 * requirement, so these bindings are visible only where a component or another module includes
 * this one.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.interactor.auth.BootstrapPostAuthSession
import com.ub.smartresident.interactor.auth.BootstrapPostAuthSessionImpl
import com.ub.smartresident.interactor.auth.GetLoginType
import com.ub.smartresident.interactor.auth.GetLoginTypeImpl
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown
import com.ub.smartresident.interactor.onboarding.SetOnboardingShownImpl
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboardingImpl
import com.ub.smartresident.interactor.session.BootstrapAuthenticatedSession
import com.ub.smartresident.interactor.session.BootstrapAuthenticatedSessionImpl
import com.ub.smartresident.interactor.version.GetLocalAppVersion
import com.ub.smartresident.interactor.version.GetLocalAppVersionImpl
import com.ub.smartresident.interactor.version.GetRemoteAppVersion
import com.ub.smartresident.interactor.version.GetRemoteAppVersionImpl
import com.ub.smartresident.interactor.version.IsAppUpdateRequired
import com.ub.smartresident.interactor.version.IsAppUpdateRequiredImpl
import com.ub.smartresident.utils.notifications.SubscribeToPushNotifications
import com.ub.smartresident.utils.notifications.SubscribeToPushNotificationsImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module(includes = [InteractorModule.Bindings::class])
@DisableInstallInCheck
class InteractorModule {

    @Module
    @DisableInstallInCheck
    interface Bindings {

        @Binds
        fun bootstrapAuthenticationSession(
            impl: BootstrapAuthenticatedSessionImpl
        ): BootstrapAuthenticatedSession

        @Binds
        fun getLoginType(impl: GetLoginTypeImpl): GetLoginType

        @Binds
        fun shouldShowOnboarding(impl: ShouldShowOnboardingImpl): ShouldShowOnboarding

        @Binds
        fun setOnboardingShown(impl: SetOnboardingShownImpl): SetOnboardingShown

        @Binds
        fun subscribeToPushNotifications(
            impl: SubscribeToPushNotificationsImpl
        ): SubscribeToPushNotifications

        @Binds
        fun bootstrapPostAuthSession(
            impl: BootstrapPostAuthSessionImpl
        ): BootstrapPostAuthSession

        @Binds
        fun getLocalAppVersion(impl: GetLocalAppVersionImpl): GetLocalAppVersion

        @Binds
        fun getRemoteAppVersion(impl: GetRemoteAppVersionImpl): GetRemoteAppVersion

        @Binds
        fun isAppUpdateRequired(impl: IsAppUpdateRequiredImpl): IsAppUpdateRequired
    }
}
