/*
 * Holds the SDK's object graph. initialize stores the caller's values and registers a factory for
 * each buildable type. resolve returns a stored value, or builds one through its factory and keeps
 * it, so each type yields one shared instance. Factories resolve their own inputs here, so one
 * request can build a chain, for example PollsInteractor, then TnpsRepository, then
 * NetworkService, then OkHttpClient. initialize must run first, or every built type fails to
 * resolve.
 */
package ru.dortavo.mtsquestionnaire.di

import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import javax.net.ssl.X509TrustManager
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.data.remote.service.NetworkService
import ru.dortavo.mtsquestionnaire.data.remote.service.ResponseParser
import ru.dortavo.mtsquestionnaire.domain.AppDataProvider
import ru.dortavo.mtsquestionnaire.domain.interactor.PollsInteractor
import ru.dortavo.mtsquestionnaire.domain.interactor.QuestionnaireInteractor
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class ServiceLocator {

    private val dependencies = mutableMapOf<KClass<*>, Any>()

    private val factories = mutableMapOf<KClass<*>, BaseFactory<out Any>>()

    fun initialize(
        context: Context,
        environment: Environment,
        logger: TnpsLogger?,
        executeOn: Handler,
        x509TrustManager: X509TrustManager?,
        config: TnpsConfig
    ) {
        dependencies[Context::class] = context
        dependencies[Environment::class] = environment
        // A no-op logger is stored when none is given, so dependents never receive null.
        dependencies[TnpsLogger::class] = logger ?: getLoggerStub()
        dependencies[Handler::class] = executeOn

        // Storing nothing for a null manager keeps lookups of X509TrustManager failing, since no
        // factory exists for that type.
        if (x509TrustManager != null) {
            dependencies[X509TrustManager::class] = x509TrustManager
        }

        dependencies[TnpsConfig::class] = config

        factories[PollsInteractor::class] = PollsInteractorFactory()
        factories[QuestionnaireInteractor::class] = QuestionnaireInteractorFactory()
        factories[TnpsRepository::class] = TnpsRepositoryFactory()
        factories[NetworkService::class] = NetworkServiceFactory()
        factories[OkHttpClient::class] = OkHttpClientFactory()
        factories[ResponseParser::class] = ResponseParserFactory()
        factories[AppDataProvider::class] = AppDataProviderFactory()
        factories[Gson::class] = GsonFactory()
    }

    inline fun <reified T : Any> resolve(): T = resolve(T::class)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(what: KClass<T>): T {
        // A stored value wins over a factory. A type with neither throws IllegalArgumentException,
        // which OkHttpClientFactory catches when no trust manager was given.
        return dependencies[what] as T? ?: initialize(what)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> initialize(what: KClass<T>): T {
        val created = factories[what]?.create(this) as T?
            ?: throw IllegalArgumentException("can't resolve dependency ${what.simpleName}")

        // Caching here means later resolves of this type return this same object instead of
        // running the factory again.
        dependencies[what] = created

        return created
    }

    private fun getLoggerStub(): TnpsLogger {
        return object : TnpsLogger {
            override fun info(msg: String) {
            }

            override fun error(cause: Throwable) {
            }
        }
    }
}
