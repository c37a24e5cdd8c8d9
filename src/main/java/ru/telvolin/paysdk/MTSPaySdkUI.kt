/*
 * Keeps the pay SDK's process-wide state in a singleton whose fields live in the companion. The
 * host calls startMTSPaySdkActivity, which records the environment and launches MTSPayActivity;
 * the activity then sets the share-data repository, the analytics use case and the navigation
 * router. The singleton is built lazily, initializing PaySdkCore with the recorded environment or
 * Production. The repository must be set before the analytics use case is built or the
 * shareDateRepository getter is used, and each requiring getter throws IllegalArgumentException
 * while its value is null.
 */
package ru.telvolin.paysdk

import android.content.Context
import android.content.Intent
import android.os.SystemClock

import androidx.activity.result.ActivityResultLauncher


import ru.telvolin.paysdk.domain.analytics.MTSPayEventListener
import ru.telvolin.paysdk.domain.provider.AsyncAuthProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.ShareDataRepositoryImpl
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCaseImpl
import ru.telvolin.paysdk.navigation.NavigationController
import ru.telvolin.paysdk.navigation.NavigationRouter
import ru.telvolin.paysdk.navigation.NavigationRouterImpl
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdkcore.PaySdkCore
import ru.telvolin.paysdkcore.data.rest.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

class MTSPaySdkUI private constructor() {

    /**
     * Returns this so getInstance can create the singleton and initialize the core in one
     * expression.
     */
    private fun configure(environment: MTSPaySdkEnvironment): MTSPaySdkUI {
        PaySdkCore.initialize(environment)
        return this
    }

    internal val navigationRouter: NavigationRouter
        get() = requireNotNull(paySdkNavigationRouter)

    internal fun configNavigationRouter(navigationController: NavigationController) {
        // Replaced on every call, so the router always wraps the most recent controller.
        paySdkNavigationRouter = NavigationRouterImpl(navigationController)
    }

    internal fun initShareDateRepository(payInitOptions: MTSPayInitOptions) {
        paySdkShareDataRepository = ShareDataRepositoryImpl(payInitOptions)
    }

    internal fun initAnalyticsUseCase() {
        // Captures the current listener and repository; a listener set later reaches analytics
        // only after this runs again, and a missing repository makes this throw.
        Companion.analyticsUseCase =
            AnalyticsUseCaseImpl(eventListener, shareDateRepository)
    }

    internal val analyticsUseCase: AnalyticsUseCase
        get() = requireNotNull(Companion.analyticsUseCase)

    internal val asyncAuthProvider: AsyncAuthProvider?
        get() = Companion.asyncAuthProvider

    internal val coreApiRepository: PaySdkCoreRepository
        get() = PaySdkCore.instance.paySdkCoreApi

    internal val shareDateRepository: ShareDataRepository
        get() = requireNotNull(paySdkShareDataRepository)

    companion object {
        const val MTS_PAY_RESULT_MESSAGE = "paySdkResultMessage"
        const val MTS_PAY_RESULT_CODE = 399

        // Read only when the singleton is created, so an environment passed to a later launch
        // takes effect only on first use or after release.
        private var environment: MTSPaySdkEnvironment? = null
        private var analyticsUseCase: AnalyticsUseCase? = null
        private var asyncAuthProvider: AsyncAuthProvider? = null
        private var eventListener: MTSPayEventListener? = null
        private var paySdkNavigationRouter: NavigationRouter? = null
        private var paySdkShareDataRepository: ShareDataRepository? = null
        private var mtsPaySdkUi: MTSPaySdkUI? = null

        @JvmStatic
        private var startDelay = 0L

        internal val instance: MTSPaySdkUI
            // Java callers see this getter as requireInstance.
            @JvmName("requireInstance") get() = getInstance()

        @JvmStatic
        internal fun getInstance(): MTSPaySdkUI {
            if (mtsPaySdkUi == null) {
                mtsPaySdkUi = MTSPaySdkUI().configure(environment ?: MTSPaySdkEnvironment.Production())
            }
            return requireNotNull(mtsPaySdkUi) { "Pay SDK not initialized! WAAAAAAH" }
        }

        @JvmStatic
        fun setAnalyticsEventListener(listener: MTSPayEventListener?) {
            eventListener = listener
        }

        @JvmStatic
        fun setAsyncAuthProvider(asyncAuthProvider: AsyncAuthProvider?) {
            this.asyncAuthProvider = asyncAuthProvider
        }

        @JvmStatic
        fun release(){
            PaySdkCore.release()
            mtsPaySdkUi = null
            paySdkNavigationRouter = null
            paySdkShareDataRepository = null
            analyticsUseCase = null
        }

        @JvmStatic
        fun startMTSPaySdkActivity(
            context: Context,
            payInitOptions: MTSPayInitOptions,
            resultLauncher: ActivityResultLauncher<Intent>,
            environment: MTSPaySdkEnvironment? = null
        ) {
            // The timestamp is updated only for accepted launches, so rapid repeated taps do not
            // extend the one-second window.
            if (checkDoubleClick()) {
                this.environment = environment
                startDelay = SystemClock.uptimeMillis()
                val intent = Intent(context, MTSPayActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra(MTSPayActivity.ARG_PAY_OPTIONS, payInitOptions)
                resultLauncher.launch(intent)
            }
        }


        // Ignores repeated launches within one second of the previous one.
        private fun checkDoubleClick(): Boolean {
            // Example: with the last launch at uptime 5000, a call at 5800 gives 800, which is at
            // most 1000, so it is rejected; a call at 6001 gives 1001 and passes.
            return if (startDelay != 0L && SystemClock.uptimeMillis() - startDelay <= 1000L) {
                false

            } else {
                true
            }
        }
    }
}
