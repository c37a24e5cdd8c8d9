/*
 * Converts raw decoded values held as Any into typed values and back, and builds one-entry patch
 * maps. A point's raw form is a two-number list, a line or rectangle is a list of two points, and
 * a bit set is a string of '1' and '0'. Wrong types throw ClassCastException from the casts, and
 * wrong sizes throw IllegalArgumentException from require.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import java.util.BitSet

internal fun createPatch(key: String, value: Any): Map<String, Any> {
    return mapOf(key to value)
}

/**
 * The JvmName is needed because this extension and the top-level createPatch both compile to
 * createPatch(String, Object) in the same JVM class.
 */
@JvmName("createPatchForKey")
internal fun String.createPatch(value: Any): Map<String, Any> = createPatch(this, value)

internal inline fun <T, R> List<T>.mapToSet(transform: (T) -> R): Set<R> =
    buildSet(size) { mapTo(this, transform) }

/**
 * Unlike the List version, this fails when two elements map to the same result and the set
 * shrinks; for example, {1, -1} mapped with abs gives {1}, so size 1 ≠ 2 throws.
 */
internal inline fun <T, R> Set<T>.mapToSet(transform: (T) -> R): Set<R> {
    val destination = buildSet(size) {
        mapTo(this, transform)
        require(size == this@mapToSet.size) { "Invalid transform function" }
    }
    return destination
}

internal fun Any.rawValueToBoolean(): Boolean {
    return this as Boolean
}

/**
 * Any Number is accepted, and fractions truncate toward zero, so 2.7 becomes 2.
 */
internal fun Any.rawValueToInt(): Int {
    return (this as Number).toInt()
}

internal fun Any.rawValueToString(): String {
    return this as String
}

/**
 * The order of the bounds is not checked, so [3, 7] gives 3..7 but [7, 3] gives an empty range.
 */
internal fun Any.rawValueToIntRange(): IntRange {
    val elements = (this as List<Any>).map { it.rawValueToInt() }
    require(elements.size == 2)
    return IntRange(elements[0], elements[1])
}

internal fun Any.rawValueToPoint(): Point {
    val elements = (this as List<Any>).map { it.rawValueToInt() }
    require(elements.size == 2)
    return Point(elements[0], elements[1])
}

internal fun Point.toRawValue(): Any {
    return listOf(x, y)
}

internal fun Any.rawValueToPoints(): List<Point> {
    return (this as List<Any>).map { it.rawValueToPoint() }
}

internal fun List<Point>.toRawValue(): Any {
    return map { it.toRawValue() }
}

internal fun Any.rawValueToLine(): Line {
    val elements = rawValueToPoints()
    require(elements.size == 2)
    return Line(elements[0], elements[1])
}

internal fun Line.toRawValue(): Any {
    return listOf(start.toRawValue(), end.toRawValue())
}

internal fun Any.rawValueToRectangle(): Rectangle {
    val elements = rawValueToPoints()
    require(elements.size == 2)
    return Rectangle(elements[0], elements[1])
}

internal fun Rectangle.toRawValue(): Any {
    return listOf(topLeft.toRawValue(), bottomRight.toRawValue())
}

/**
 * Character i sets bit i, so "101" sets bits 0 and 2; the string length is not kept.
 */
internal fun Any.rawValueToBitSet(): BitSet {
    val string = rawValueToString()
    require(string.all { it == ENABLED_ELEMENT || it == DISABLED_ELEMENT })

    return BitSet(string.length).apply {
        for (i in string.indices) {
            set(i, string[i] == ENABLED_ELEMENT)
        }
    }
}

/**
 * The length restores trailing zeros that BitSet does not record, so bits {0} with length 3 give
 * "100"; set bits at or past length are dropped.
 */
internal fun BitSet.toRawValue(length: Int): Any {
    return StringBuilder(length).apply {
        for (i in 0 until length) {
            append(if (this@toRawValue.get(i)) ENABLED_ELEMENT else DISABLED_ELEMENT)
        }
    }.toString()
}

private const val ENABLED_ELEMENT = '1'
private const val DISABLED_ELEMENT = '0'
