// Stand-in for the sign-in SDK's missing internal LocalSyncTask.
package ru.telvolin.sso.internal

/** Runs the local account sync. */
internal class LocalSyncTask(private val accountSync: LocalAccountSync) {
    suspend fun run() = accountSync.syncAccount()
}
