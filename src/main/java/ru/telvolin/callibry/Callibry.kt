/*
 * Process-wide singleton holding the library logger, created once on first access, and the Android
 * context supplied by the caller.
 */
package ru.telvolin.callibry

import android.content.Context
import ru.telvolin.callibry.logger.Logger
import ru.telvolin.callibry.logger.LoggerImpl

object Callibry {

    internal var logger: Logger

    var context: Context? = null

    init {
        logger = LoggerImpl()
    }
}
