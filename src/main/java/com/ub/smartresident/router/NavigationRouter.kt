/*
 * Ends the user's session: logout wipes the auth and refresh tokens, selected flat, flat list and
 * cloud messaging token from local storage, then opens the start container activity with its flag
 * set to true.
 */
package com.ub.smartresident.router

import android.content.Context

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.start.root.StartContainerActivity

class NavigationRouter(
    private var context: Context,
    private var localRepository: LocalDataRepository
) {

    fun logout() {
        localRepository.clearAuthToken()
        localRepository.clearRefreshToken()
        localRepository.clearSelectedFlatId()
        localRepository.clearFlatList()
        localRepository.clearCloudMessageToken()

        StartContainerActivity.startInstance(context, true)
    }
}
