/*
 * Serves feature providers to ServiceLocator callers from ResidentComponent's class-keyed map.
 * Each provider is cached under a key built from the class and its args.
 */
package com.ub.smartresident.di

import com.ub.smartresident.call.di.CallProvider
import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.core.di.ServiceLocator

class ResidentFeatureManager(
    private val residentComponent: ResidentComponent,
) : ServiceLocator {

    private val features = mutableMapOf<String, FeatureProvider>()

    override fun <T : FeatureProvider> get(clazz: Class<T>, vararg args: Any?): T {
        val instanceKey = getKey(clazz, *args)

        @Suppress("UNCHECKED_CAST")
        return features.getOrPut(instanceKey) {
            // This throws if no provider is bound for clazz, and the args shape only the cache
            // key.
            residentComponent.featureProvidersByClass[clazz]!!
        } as T
    }

    private fun <T : FeatureProvider> getKey(clazz: Class<T>, vararg args: Any?): String {
        // For example, args (1, null) give "class a.Foo_1, _null".
        return "$clazz${args.joinToString { "_$it" }}"
    }

    fun bootstrap() {
        get(CallProvider::class.java).callEnvironment.start()
    }
}
