/*
 * Lists the shared tools a dependency graph exposes: application context, current-time source,
 * logger, Gson and connectivity manager. ToolsComponent implements it.
 */
package com.ub.smartresident.core.utils.di.tools

import android.content.Context

import com.google.gson.Gson
import com.ub.smartresident.core.utils.ConnectivityManager
import com.ub.smartresident.core.utils.GetNowMillis
import com.ub.smartresident.core.utils.Logger

interface ToolProvider {

    fun applicationContext(): Context
    fun getNowMillis(): GetNowMillis
    fun logger(): Logger
    fun gson(): Gson
    fun connectivityManager() : ConnectivityManager
}
