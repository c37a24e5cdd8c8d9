/*
 * Each invocation loads app static data from the held config.
 */
package ru.telvolin.analytics.sdk2

class ConfigSuspendLambda(private val config: SdkConfig) : suspend () -> AppStaticData? {
    override suspend fun invoke(): AppStaticData? = AppStaticDataLoader.load(config)
}
