package ru.telvolin.profile.data.cache

class MemoryCache2 : CacheStorage {

    private val map = mutableMapOf<String, String>()

    override fun put(key: String, value: String) {
        map[key] = value
    }

    /**
     * Values are never null, so this returns the same as map[key].
     */
    override operator fun get(key: String): String? = if (map.containsKey(key)) map[key] else null

    override fun clear() = map.clear()

}
