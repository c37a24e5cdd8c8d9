package ru.telvolin.profile.data.cache

/** String key-value store for cached server answers. */
interface CacheStorage {
    fun put(key: String, value: String)
    operator fun get(key: String): String?
    fun clear()
}
