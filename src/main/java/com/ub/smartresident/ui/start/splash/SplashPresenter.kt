/*
 * Decides where the app goes after the splash screen. initPresenter asks IsAppUpdateRequired first
 * and routes to the update screen when it returns true. Otherwise bootstrap runs
 * BootstrapAuthenticatedSession alongside an 800 ms delay job and sends a navigateTo event for
 * MAIN once both finish. A 401 error leads to PRELOGIN, while 500 and 502 get one retry. All other
 * errors go to defaultErrorParser with a callback that restarts bootstrap.
 */
package com.ub.smartresident.ui.start.splash

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.interactor.session.BootstrapAuthenticatedSession
import com.ub.smartresident.interactor.version.IsAppUpdateRequired
import com.ub.smartresident.ui.start.StartScreen
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.models.ThrowableResultModelError
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class SplashPresenter : XBasePresenter<SplashState>() {

    @Inject
    lateinit var bootstrapAuthenticatedSession: BootstrapAuthenticatedSession

    @Inject
    lateinit var isAppUpdateRequired: IsAppUpdateRequired

    /**
     * Fills the two lateinit fields that every later step reads.
     */
    init {
        ResidentApp.fullComponent.presenterComponent().inject(this)
    }

    fun initPresenter() {
        viewModelScope.launch {
            checkUpdate()
        }
    }

    /**
     * A lookup that throws counts as false, so the user goes on to bootstrap instead of being
     * blocked.
     */
    private suspend fun checkUpdate() {
        // A failed version lookup does not hold up the start.
        if (runCatching { isAppUpdateRequired() }.getOrDefault(false)) sendEvent(SplashView.navigateTo(StartScreen.UPDATE_APP))
        else bootstrap()
    }

    @VisibleForTesting
    internal suspend fun bootstrap() {
        // Keeps the splash screen visible for at least the artificial delay
        val delayJob = viewModelScope.launch { delay(artificialDelayMillis) }

        // The delay runs alongside the session call, so navigation waits for whichever takes
        // longer. A 300 ms bootstrap navigates after about 800 ms, and a 1200 ms one after about
        // 1200 ms.
        return try {
            bootstrapAuthenticatedSession.invoke()
            delayJob.join()
            withContext(Dispatchers.Main) { sendEvent(SplashView.navigateTo(StartScreen.MAIN)) }
        } catch (e: Throwable) {
            // Joining here as well keeps error handling from starting before the minimum splash
            // time.
            delayJob.join()
            when (e) {
                is ThrowableResultModelError -> {
                    when (e.error.type) {
                        NetError.HTTP401_UNAUTHORIZED -> {
                            sendEvent(SplashView.navigateTo(StartScreen.PRELOGIN))
                        }
                        NetError.HTTP500_INTERNAL_SERVER_ERROR, NetError.HTTP502_BAD_GATEWAY -> {
                            // Server errors get one more attempt
                            val retry = runCatching { bootstrapAuthenticatedSession.invoke() }
                            delayJob.join()
                            // If the retry also fails, its own result error is reported when it
                            // has one, and the first error otherwise.
                            if (retry.isSuccess) withContext(Dispatchers.Main) { sendEvent(SplashView.navigateTo(StartScreen.MAIN)) }
                            else defaultErrorParser.defaultParseResultError((retry.exceptionOrNull() as? ThrowableResultModelError)?.error ?: e.error) { viewModelScope.launch { bootstrap() } }
                        }
                        else -> {
                            defaultErrorParser.defaultParseResultError(e.error) { viewModelScope.launch { bootstrap() } }
                        }
                    }
                }
                else -> {
                    val error = ResultDataModel.Error(NetError.NO_CONNECTION)
                    // Any throwable that carries no result model is reported as NO_CONNECTION, and
                    // the callback reruns bootstrap with a fresh delay.
                    defaultErrorParser.defaultParseResultError(error) { viewModelScope.launch { bootstrap() } }
                }
            }
        }
    }

    override fun initialState(): SplashState = SplashState()

    companion object {
        private val artificialDelayMillis = TimeUnit.MILLISECONDS.toMillis(800L)
    }
}
