/*
 * Creates the response parser with the registered logger, which is a no-op stub when the caller
 * supplied none.
 */
package ru.dortavo.mtsquestionnaire.di

import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.data.remote.service.ResponseParser

internal class ResponseParserFactory : BaseFactory<ResponseParser>() {
    override fun create(di: ServiceLocator): ResponseParser {
        return ResponseParser(
            di.resolve(TnpsLogger::class)
        )
    }
}
