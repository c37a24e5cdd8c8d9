/*
 * Implements the SDK facade by running every public call as a task on one background thread
 * instead of the caller's thread. Each method posts a lambda through postTry to a handler bound to
 * a single HandlerThread, so tasks run one at a time in the order they were posted. The
 * initialized flag, the service locator and the app data are therefore only touched from that
 * thread. The initialize call must be posted before the other calls, because the others resolve
 * interactors or the app data provider from the locator it sets up.
 */
package ru.dortavo.mtsquestionnaire

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import javax.net.ssl.X509TrustManager

import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.listener.QuestionnaireEventObserver
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.api.model.TnpsTheme
import ru.dortavo.mtsquestionnaire.di.ServiceLocator
import ru.dortavo.mtsquestionnaire.domain.AppDataProvider
import ru.dortavo.mtsquestionnaire.domain.interactor.PollsInteractor
import ru.dortavo.mtsquestionnaire.domain.interactor.QuestionnaireInteractor

class TnpsSdkV2Impl(
    val context: Context,
    val environment: Environment,
    val logger: TnpsLogger?,
    val x509TrustManager: X509TrustManager?,
) : TnpsSdk {

    private val serviceLocator = ServiceLocator()
    /**
     * The thread is started as soon as it is built, so its looper exists when the handler on the
     * next field is created from it.
     */
    private val sdkThread = HandlerThread("TNPS_SDK_THREAD").apply {
        start()
    }
    private val sdkHandler = Handler(sdkThread.looper)
    /**
     * This flag is only read and written inside posted tasks on the SDK thread, so it needs no
     * locking.
     */
    private var isInitialized = false


    override fun initialize(appData: AppData, config: TnpsConfig) {
        sdkHandler.postTry {
            // Repeated calls are ignored, so the appData and config from the first successful
            // initialize are the ones kept.
            if (isInitialized) {
                logger?.info("Сдк уже проинициализированно...")
                return@postTry
            }
            logger?.info("Инициализация сдк")
            serviceLocator.initialize(
                context = context,
                environment = environment,
                logger = logger,
                executeOn = sdkHandler,
                x509TrustManager = x509TrustManager,
                config = config
            )
            serviceLocator.resolve<AppDataProvider>().update(appData)
            // The flag is set only after both setup and the app data update finish. If either
            // throws, postTry logs the error and a later initialize call tries again.
            isInitialized = true
        }
    }

    /**
     * This call returns at once. Any exception from the interactor is logged on the SDK thread and
     * never reaches the caller.
     */
    override fun registerEvent(event: TnpsEvent, force: Boolean) {
        sdkHandler.postTry {
            logger?.info("регистрация события id=${event.id}; force=$force")
            serviceLocator.resolve<PollsInteractor>().registerEvent(event, force)
        }
    }

    override fun watchPollEvents(observer: PollEventObserver) {
        sdkHandler.postTry {
            logger?.info("Регистрация слушателя опросов $observer")
            serviceLocator.resolve<PollsInteractor>().addObserver(observer)
        }
    }

    override fun unregisterPollEventsObserver(observer: PollEventObserver) {
        sdkHandler.postTry {
            logger?.info("Отписка слушателя опросов $observer")
            serviceLocator.resolve<PollsInteractor>().removeObserver(observer)
        }
    }

    override fun resendEvents() {
        sdkHandler.postTry {
            logger?.info("Пробуем переотправить накопленные события")
            serviceLocator.resolve<PollsInteractor>().resend()
        }
    }

    override fun sendQuestionnaireShow(questionnaire: QuestionnaireModel) {
        sdkHandler.postTry {
            logger?.info("Отправка событя по отображению опроса")
            serviceLocator.resolve<QuestionnaireInteractor>().questionnaireShow(questionnaire)
        }
    }

    override fun watchQuestionnaireEvents(observer: QuestionnaireEventObserver) {
        sdkHandler.postTry {
            logger?.info("Регистрация слушателя отправки отклика $observer")
            serviceLocator.resolve<QuestionnaireInteractor>().addObserver(observer)
        }
    }

    override fun unregisterQuestionnaireEventsObserver(observer: QuestionnaireEventObserver) {
        sdkHandler.postTry {
            logger?.info("Отписка слушателя отправки отклика $observer")
            serviceLocator.resolve<QuestionnaireInteractor>().removeObserver(observer)
        }
    }

    /**
     * When the provider has no app data yet, get() returns null and the new value is dropped
     * rather than kept for later.
     */
    override fun setCurrentMsisdnMain(msisdnMain: String?) {
        sdkHandler.postTry {
            serviceLocator.resolve<AppDataProvider>().run {
                get()?.also {
                    logger?.info("Смена ОМТ, currentMsisdnMain=${it.msisdnMain}; newMsisdnMain=$msisdnMain")
                    // The copy keeps every other field of the stored app data and replaces only
                    // msisdnMain.
                    update(it.copy(msisdnMain = msisdnMain))
                }
            }
        }
    }

    override fun setCurrentMsisdnSlave(msisdnSlave: String?) {
        sdkHandler.postTry {
            serviceLocator.resolve<AppDataProvider>().run {
                get()?.also {
                    logger?.info("Смена ОМТ, currentMsisdnSlave=${it.msisdnSlave}; newMsisdnSlave=$msisdnSlave")
                    update(it.copy(msisdnSlave = msisdnSlave))
                }
            }
        }
    }

    /**
     * This follows the same read, copy and update steps as the msisdn setters, replacing only the
     * theme.
     */
    override fun changeTheme(theme: TnpsTheme) {
        sdkHandler.postTry {
            serviceLocator.resolve<AppDataProvider>().run {
                get()?.also {
                    logger?.info("Смена темы запрашиваемых опросов, currentTheme=${it.theme}; newTheme=$theme")
                    update(it.copy(theme = theme))
                }
            }
        }
    }

    /**
     * The parameter is crossinline because it is called inside the posted Runnable, not directly.
     * Catching Throwable keeps a failing task from escaping into the looper, where it would end
     * the SDK thread and stop every later task.
     */
    private inline fun Handler.postTry(crossinline statement: () -> Unit) {
        post {
            try {
                statement()
            } catch (e: Throwable) {
                logger?.error(e)
            }
        }
    }
}
