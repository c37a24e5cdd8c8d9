/*
 * Background WorkManager job that refreshes locally stored account data when the device holds the
 * relevant account. Each run may first do an avatar sync, which is gated by workScheduler.acquire
 * and followed by saving a timestamp. It then always runs the local account sync. One lazily built
 * AccountManagerWrapper is shared by the scheduler and by every storage layer the avatar sync
 * uses, and any exception ends the run as a failure.
 */
package ru.telvolin.sso.data.worker

import android.accounts.AccountManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.telvolin.sso.internal.AccountManagerWrapper
import ru.telvolin.sso.internal.AccountApi
import ru.telvolin.sso.internal.AccountStorage
import ru.telvolin.sso.internal.AccountTables
import ru.telvolin.sso.internal.AvatarSyncAction
import ru.telvolin.sso.internal.CoroutineDispatchers
import ru.telvolin.sso.internal.DefaultUserInfoFetcher
import ru.telvolin.sso.internal.EventSink
import ru.telvolin.sso.internal.IdTokenFetcherImpl
import ru.telvolin.sso.internal.LocalSyncTask
import ru.telvolin.sso.internal.PackageAccountSource
import ru.telvolin.sso.internal.FetchStepper
import ru.telvolin.sso.internal.ResourceAccountSource
import ru.telvolin.sso.internal.ProfileCache
import ru.telvolin.sso.internal.RedirectResolver
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.internal.SsoUtils
import ru.telvolin.sso.internal.WorkScheduler
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import java.util.concurrent.TimeUnit

internal class SSOAvatarUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // With no matching account there is nothing to update, so the run ends as success without
        // touching the scheduler or building any sync services.
        if (!SsoUtils.hasMtsAccount(applicationContext)) {
            return Result.success()
        }
        return try {
            // The avatar step runs only when acquire returns true for WORK_NAME with time 8 in
            // syncUnit (hours). When it returns false, the step is skipped, but the local sync
            // below still runs.
            if (workScheduler.acquire(tag = WORK_NAME, unit = syncUnit, time = 8)) {
                // createSyncService always returns a DefaultUserInfoFetcher, so this cast holds.
                // The first access here also triggers the lazy build of the whole service graph.
                val userInfoFetcher = syncService as DefaultUserInfoFetcher
                withContext(CoroutineDispatchers.io) {
                    AvatarSyncAction(userInfoFetcher = userInfoFetcher).run()
                }
                // Reached only if the avatar sync finished without throwing, and stores the
                // current time in milliseconds as a decimal string.
                workScheduler.save(WORK_NAME, System.currentTimeMillis().toString())
            }
            // Runs on every pass that gets this far, whether or not the avatar step ran. It uses
            // the locator's shared local account sync, not the graph built in createSyncService.
            val accountSync = SsoServiceLocator.localAccountSync
            coroutineScope {
                LocalSyncTask(accountSync = accountSync).run()
            }
            SsoServiceLocator.logger?.log(SSOLog.Debug("User update success", SSOLogCategory.WORKER))
            Result.success()
        } catch (e: Exception) {
            SsoServiceLocator.logger?.log(
                SSOLog.Error(
                    message = "User update failed",
                    category = SSOLogCategory.WORKER,
                    e = e
                )
            )
            Result.failure()
        }
    }

    private val syncService by lazy { createSyncService(appContext) }

    private val workScheduler by lazy { WorkScheduler(database) }

    /**
     * The same wrapper is reused by the scheduler, the package account source, all three account
     * tables and AccountApi. Because every property here is lazy, declaring it after workScheduler
     * causes no ordering problem.
     */
    private val database by lazy { AccountManagerWrapper(AccountManager.get(appContext)) }

    private fun createSyncService(appContext: Context): EventSink {
        val packageAccountSource = PackageAccountSource(
            store = database,
            appName = appContext.packageName,
            accountUseCase = SsoServiceLocator.groupDao
        )
        // These three tables share one wrapper and differ only by key name. The same AccountTables
        // instance backs ProfileCache and also serves as userStore, so both work on one set of
        // data.
        val accountTables = AccountTables(
            accounts = AccountStorage(
                database,
                "accounts",
                SsoServiceLocator.json
            ),
            fixedAccounts = AccountStorage(
                database,
                "accounts_fixed",
                SsoServiceLocator.json
            ),
            emailAccounts = AccountStorage(
                database, "accounts_email", SsoServiceLocator.json
            )
        )
        return DefaultUserInfoFetcher(
            api = ProfileCache(
                accountTables,
                SsoServiceLocator.json,
                SsoServiceLocator.sharedPreferences
            ),
            userInfoService = IdTokenFetcherImpl(
                api = FetchStepper(
                    accountSource = packageAccountSource,
                    tokenSource = ResourceAccountSource(SsoServiceLocator.localAccountStorage),
                    configLoader = SsoServiceLocator.accountConfigLoader
                ),
                settings = RedirectResolver(SsoServiceLocator.noRedirectHttpClient)
            ),
            tokenProvider = AccountApi(appContext, database),
            userStore = accountTables
        )
    }

    companion object {
        /**
         * This unit is paired with the literal 8 that doWork passes to acquire.
         */
        private val syncUnit = TimeUnit.HOURS
        private const val WORK_NAME = "SSO_AVATAR_SYNC_WORK"

        @JvmField
        var syncEnabled = false
    }
}
