package ru.telvolin.profile.data.cache

class MemoryCache : CacheStorage {

    val storage = mutableMapOf<String, String>()

    override fun put(key: String, value: String) {
        storage[key] = value
    }

    /**
     * Values are never null, so this returns the same as storage[key].
     */
    override operator fun get(key: String): String? = if (storage.containsKey(key)) storage[key] else null

    override fun clear() = storage.clear()

}
