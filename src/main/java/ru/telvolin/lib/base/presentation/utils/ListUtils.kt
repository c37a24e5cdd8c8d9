package ru.telvolin.lib.base.presentation.utils

// Inserts the entry at the given position by rebuilding the map in order.
fun <K, V> add(map: LinkedHashMap<K, V>, index: Int, key: K, value: V) {
    // An index outside 0..size throws before clear, leaving the map unchanged. A duplicate key
    // keeps its first position with the later value.
    map.entries.mapTo(ArrayList()) { it.key to it.value }
        .apply { add(index, key to value) }
        .also { map.clear() }
        .forEach { map.put(it.first, it.second) }
}
