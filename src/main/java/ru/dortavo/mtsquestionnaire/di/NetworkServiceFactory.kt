/*
 * Builds the OkHttp-based network service from the HTTP client, response parser, Gson and logger.
 * Any of these not yet cached is built by its own factory, so the first request for the network
 * service also creates them.
 */
package ru.dortavo.mtsquestionnaire.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.data.remote.service.NetworkService
import ru.dortavo.mtsquestionnaire.data.remote.service.OkHttpService
import ru.dortavo.mtsquestionnaire.data.remote.service.ResponseParser

internal class NetworkServiceFactory : BaseFactory<NetworkService>() {
    override fun create(di: ServiceLocator): NetworkService {
        val okHttpClient = di.resolve(OkHttpClient::class)

        return OkHttpService(
            okHttpClient,
            di.resolve(ResponseParser::class),
            di.resolve(Gson::class),
            di.resolve(TnpsLogger::class)
        )
    }
}
