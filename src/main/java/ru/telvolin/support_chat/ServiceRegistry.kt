package ru.telvolin.support_chat

import kotlin.reflect.KType

/**
 * The SDK's service locator: one factory per type. A factory runs on every lookup; the
 * instances that must be single are kept by ChatServiceModule's lazies.
 */
class ServiceRegistry {
    /** Registered factories by type. SupportSdk clears them before each init. */
    val instances: MutableMap<KType, () -> Any?> = java.util.concurrent.ConcurrentHashMap()

    fun register(type: KType, factory: () -> Any?) {
        instances[type] = factory
    }

    /** A required dependency: throws when nothing gives one. */
    fun get(type: KType): Any = find(type) ?: throw IllegalStateException("SupportSdk: no instance of $type, call SupportSdk.Setup.init() first")

    /** An optional dependency: null when it is not registered or its factory gives null. */
    fun find(type: KType): Any? = instances[type]?.invoke()
}
