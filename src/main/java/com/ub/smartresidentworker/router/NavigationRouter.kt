/*
 * Logs the user out by clearing the stored auth, refresh and cloud-message tokens, then restarting
 * the app's launch activity with a ShowDialog extra set to true.
 */
package com.ub.smartresidentworker.router

import android.content.Context
import android.content.Intent

import com.ub.smartresidentworker.repositories.LocalDataRepository

class NavigationRouter(
    private val context: Context,
    private val localRepository: LocalDataRepository
) {

    fun logout() {
        localRepository.clearAuthToken()
        localRepository.clearRefreshToken()
        localRepository.clearCloudMessageToken()
        val intent = context.applicationContext.packageManager
            .getLaunchIntentForPackage(context.applicationContext.packageName)
        // NEW_TASK is required when starting from a non-activity context, and CLEAR_TASK with
        // CLEAR_TOP drops the existing back stack.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent?.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent?.putExtra("ShowDialog", true)
        context.startActivity(intent)
    }

}
