/*
 * Turns each SSOCommonEvent into a log message through logMessageFactory and passes it to the log
 * service, while any other SSOEvent type is ignored.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.logger.LogMessageFactory
import ru.telvolin.sso.logger.services.IUTUSIEVBP
import ru.telvolin.sso.logger.services.TPAPEIHZUV
import ru.telvolin.sso.logger.services.UCKEEIMGPB

class SDKEventListener(private val logMessageFactory: LogMessageFactory, private val logService: TPAPEIHZUV) : SSOEventListener {
    override fun onNewEvent(event: SSOEvent) {
        (event as? SSOCommonEvent)?.let {
            val logMessage = logMessageFactory.createMessage(it)
            // This cast throws ClassCastException if logService is any TPAPEIHZUV other than a
            // UCKEEIMGPB.
            val service = logService as UCKEEIMGPB
            service.HISPj7KHQ7(IUTUSIEVBP(service, logMessage))
        }
    }
}
