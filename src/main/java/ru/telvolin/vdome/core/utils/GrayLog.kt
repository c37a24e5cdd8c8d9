/*
 * Passes the given context and a fixed server URL to GraylogWorker.init.
 */
package ru.telvolin.vdome.core.utils

import android.content.Context
import java.net.URL

class GrayLog {

    fun startGrayLog(context: Context) {
        GraylogWorker.init(context, URL("https://logs.example"))
    }
}
