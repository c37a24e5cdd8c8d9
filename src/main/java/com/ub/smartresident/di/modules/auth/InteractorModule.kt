/*
 * Dagger module for auth-related interactors. Its two provider methods take the mic and Bluetooth
 * permission requesters from the CallProvider that the application instance returns. The nested
 * Bindings interface uses @Binds to map LogoutImpl and RequestResidentPermissionsImpl to their
 * interfaces.
 */
package com.ub.smartresident.di.modules.auth

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.interactor.permission.RequestBtPermission
import com.ub.smartresident.call.interactor.permission.RequestMicPermission
import com.ub.smartresident.interactor.auth.Logout
import com.ub.smartresident.interactor.auth.LogoutImpl
import com.ub.smartresident.interactor.permissions.RequestResidentPermissions
import com.ub.smartresident.interactor.permissions.RequestResidentPermissionsImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck


@Module(includes = [InteractorModule.Bindings::class])
@DisableInstallInCheck
class InteractorModule {

    /**
     * Unscoped: each injection asks the ServiceLocator again.
     */
    @Provides
    fun requestMicPermission(): RequestMicPermission {
        return ResidentApp.getInstance().get(CallProvider::class.java).requestMicPermission
    }

    @Provides
    fun requestBtPermission(): RequestBtPermission {
        return ResidentApp.getInstance().get(CallProvider::class.java).requestBtPermission
    }

    @Module
    @DisableInstallInCheck
    interface Bindings {

        @Binds
        fun logout(impl: LogoutImpl): Logout

        @Binds
        fun requestResidentPermissions(impl: RequestResidentPermissionsImpl): RequestResidentPermissions
    }
}
