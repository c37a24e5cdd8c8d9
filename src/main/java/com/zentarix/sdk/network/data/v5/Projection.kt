/*
 * Wraps a field-projection map for Gson; the public constructors either pass the map through
 * unchanged or, when other fields are excluded, add an _others flag of 0 at every nesting level,
 * e.g. {a=1, b={c=1}} becomes {a=1, b={c=1, _others=0}, _others=0}.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Note: if you're unsure, just call secondary constructor
 */
class Projection private constructor(
    @SerializedName("projection")
    val projection: Map<String, Any>,
) {

    /**
     * When includeOtherFields is false, a non-null _others entry already in a map is kept, so
     * callers can supply their own value.
     */
    constructor(
        projection: Map<String, Any?>,
        includeOtherFields: Boolean = true,
    ) : this(
        if (includeOtherFields) projection as Map<String, Any> else projection.withStrictFlagIfAbsent()
    )

    /**
     * Pairs become a map, so a repeated key keeps its last value.
     */
    constructor(
        fieldMapping: Array<Pair<String, Any>>,
        includeOtherFields: Boolean = true,
    ) : this(fieldMapping.toMap(), includeOtherFields)

    companion object {

        private const val OTHERS_FIELDS = "_others"

        fun disableOtherFields(projection: Map<String, Any?>): Map<String, Any> {
            return projection.withStrictFlagIfAbsent()
        }

        // Recursively adds the "_others" = 0 flag to this map and every nested map
        @Suppress("UNCHECKED_CAST")
        private fun Map<*, *>.withStrictFlagIfAbsent(): Map<String, Any> {
            return this.mapValues {
                when (val value = it.value) {
                    is Map<*, *> -> value.withStrictFlagIfAbsent()
                    else -> value
                }
            }.let { mapValues -> if (mapValues[OTHERS_FIELDS] != null) mapValues else mapValues + (OTHERS_FIELDS to 0) } as Map<String, Any>
        }
    }
}
