/*
 * Holds the SDK's current configuration and applies updates to it under one lock. Each update
 * merges the incoming config into the current one, rebuilds a snapshot of selected public
 * parameters, and reconfigures the logger. Only then is the result stored and published through
 * configFlow, so collectors only see a config that the logger already follows. The public snapshot
 * can be cleared on its own and is rebuilt only by the next update.
 */
package ru.telvolin.analytics.sdk2

import android.util.Log

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.analytics.sdk2.logger.Logger

internal class ConfigHolder(configuration: OversizeConfig, private val mergeWithPrevious: Boolean) : ConfigProvider {

    private val _configFlow = MutableStateFlow(configuration)
    override val configFlow: StateFlow<OversizeConfig> = _configFlow.asStateFlow()
    private val lock = Any()

    override var currentConfig: OversizeConfig = configuration
        private set
    /**
     * Null until the first updateConfig and again after resetPublicConfigParams, even though
     * currentConfig always holds a value.
     */
    private var _publicConfigParams: HashMap<String, Any>? = null
    override val publicConfigParams: Map<String, Any>?
        get() = _publicConfigParams

    override fun resetPublicConfigParams() {
        synchronized(lock) {
            Logger.d("MA_CONFIG", "Reset last public config parameters")
            _publicConfigParams = null
        }
    }

    override fun updateConfig(newConfig: OversizeConfig) {
        synchronized(lock) {
            Log.d("MA_CONFIG", "Config update begin")
            // ConfigMerger decides how the two are combined, using the constructor's
            // mergeWithPrevious flag.
            val mergedConfig = ConfigMerger.merge(currentConfig, newConfig, mergeWithPrevious)
            _publicConfigParams = toPublicParams(mergedConfig)
            // Сначала устанавливается делегат, затем уровень логирования
            mergedConfig.loggerDelegate?.let { Logger.setDelegate(it) }
            Logger.setLogLevel(mergedConfig.logLevel)
            // Assigned before the flow emits, so a collector that reads currentConfig on emission
            // gets the same merged value.
            currentConfig = mergedConfig
            _configFlow.value = currentConfig
            Logger.d("MA_CONFIG", "Config update complete")
        }
    }

    companion object {
        /**
         * Builds a new map on every update, so a snapshot read earlier is not changed by later
         * updates.
         */
        private fun toPublicParams(config: OversizeConfig) = hashMapOf<String, Any>().apply {
            put("networkTrafficEnabled", config.networkTrafficEnabled)
            put("crashReportingEnabled", config.crashReportingEnabled)
            put("appStartMetricEnabled", config.metricsConfig.appStartMetricEnabled)
            put("collectUiMetricsEnabled", config.metricsConfig.collectUiMetricsEnabled)
            put("eventStorageLimit", config.eventStorageLimit)
            put("activeTimeout", config.activeTimeout)
            put("backgroundTimeout", config.backgroundTimeout)
        }
    }
}
