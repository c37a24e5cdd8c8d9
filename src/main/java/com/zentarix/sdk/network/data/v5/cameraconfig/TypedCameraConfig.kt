/*
 * Turns a loosely typed CameraConfig into one of the typed config classes behind the sealed
 * TypedCameraConfig interface. toTypedCameraConfig reads the type string and hands off to one
 * per-type converter. Each converter checks the type with require and checks how many range
 * entries there are. It then decodes value and a non-null lastKnownValue through the rawValueTo
 * helpers and builds the matching data class. A failed check throws IllegalArgumentException, and
 * state is passed through unchanged.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * Single entry of a camera config.
 */
sealed interface TypedCameraConfig<out T> {

    /**
     * Current value of a given key/value pair.
     */
    val value: T

    /**
     * See [CameraConfigState] for more info.
     */
    val state: CameraConfigState

    /**
     * Last known value of a given key/value pair.
     */
    val lastKnownValue: T?
}

/**
 * An unrecognised type string does not throw. It becomes an UnknownCameraConfig that keeps the raw
 * value, type, range, state and lastKnownValue.
 */
fun CameraConfig.toTypedCameraConfig(): TypedCameraConfig<*> = when(type) {
    "bool" -> toBooleanCameraConfig()
    "int" -> toIntCameraConfig()
    "string" -> toStringCameraConfig()
    "choice" -> toChoiceCameraConfig()
    "position" -> toPositionCameraConfig()
    "line" -> toLineCameraConfig()
    "rectangle" -> toRectangleCameraConfig()
    "polyline" -> toPolylineCameraConfig()
    "polygon" -> toPolygonCameraConfig()
    "grid" -> toGridCameraConfig()
    else -> UnknownCameraConfig(value, type, range, state, lastKnownValue)
}

fun CameraConfig.toBooleanCameraConfig() : BooleanCameraConfig {
    // This require matters only when a converter is called directly, because toTypedCameraConfig
    // only routes matching types here.
    require(type == "bool") { "Invalid config type $type" }
    return BooleanCameraConfig(
        value.rawValueToBoolean(),
        state,
        lastKnownValue?.rawValueToBoolean()
    )
}

fun CameraConfig.toIntCameraConfig() : IntCameraConfig {
    require(type == "int") { "Invalid config type $type" }
    val typedRange = range
    // The range needs two or three entries. The first two give the IntRange, and an optional third
    // becomes the extra Int argument. For example, [0, 100, 5] gives a range from entries 0 and 1
    // plus 5, while [0, 100] gives null for the third argument.
    require(typedRange != null && typedRange.size in 2..3) { "Invalid range $typedRange for type \"$type\"" }
    return IntCameraConfig(
        value.rawValueToInt(),
        typedRange.subList(0, 2).rawValueToIntRange(),
        typedRange.getOrNull(2)?.rawValueToInt(),
        state,
        lastKnownValue?.rawValueToInt()
    )
}

fun CameraConfig.toStringCameraConfig() : StringCameraConfig {
    require(type == "string") { "Invalid config type $type" }
    val typedRange = range
    // The range is optional for strings. When present it must hold exactly two entries, which
    // become the length range, and a null range stays null.
    require(typedRange == null || typedRange.size == 2) { "Invalid range $typedRange for type \"$type\"" }
    return StringCameraConfig(
        value.rawValueToString(),
        typedRange?.rawValueToIntRange(),
        state,
        lastKnownValue?.rawValueToString()
    )
}

/**
 * The Int or String variant is chosen by the runtime type of value, not of range. Any Number, such
 * as a Double, goes to the Int variant, and every other kind throws.
 */
fun CameraConfig.toChoiceCameraConfig(): ChoiceCameraConfig<*> =  when(value) {
    is Number -> toIntChoiceCameraConfig()
    is String -> toStringChoiceCameraConfig()
    else -> throw IllegalArgumentException("Invalid value $value for type \"$type\"")
}

fun CameraConfig.toIntChoiceCameraConfig() : IntChoiceCameraConfig {
    require(type == "choice") { "Invalid config type $type" }
    return IntChoiceCameraConfig(
        value.rawValueToInt(),
        (range ?: emptyList()).let { choices -> buildSet(choices.size) { choices.mapTo(this) { it.rawValueToInt() } } },
        state,
        lastKnownValue?.rawValueToInt()
    )
}

fun CameraConfig.toStringChoiceCameraConfig() : StringChoiceCameraConfig {
    require(type == "choice") { "Invalid config type $type" }
    return StringChoiceCameraConfig(
        value.rawValueToString(),
        (range ?: emptyList()).let { choices -> buildSet(choices.size) { choices.mapTo(this) { it.rawValueToString() } } },
        state,
        lastKnownValue?.rawValueToString()
    )
}

fun CameraConfig.toPositionCameraConfig(): PositionCameraConfig {
    require(type == "position") { "Invalid config type $type" }
    val typedRange = range
    require(typedRange != null && typedRange.size == 2) { "Invalid range $typedRange for type \"$type\"" }
    // The two range entries are destructured in order and passed as the third and fourth
    // constructor arguments.
    val (ia, ib) = typedRange.map { it.rawValueToInt() }
    return PositionCameraConfig(
        value.rawValueToPoint(),
        ia, ib,
        state,
        lastKnownValue?.rawValueToPoint()
    )
}

fun CameraConfig.toLineCameraConfig() : LineCameraConfig  {
    require(type == "line") { "Invalid config type $type" }
    val typedRange = range
    require(typedRange != null && typedRange.size == 3) { "Invalid range $typedRange for type \"$type\"" }
    // Exactly three entries are required, and the first two become the x and y ranges.
    val (xRange, yRange) = typedRange.subList(0,2).map { it.rawValueToIntRange() }
    return LineCameraConfig(
        value.rawValueToLine(),
        xRange, yRange,
        state,
        lastKnownValue?.rawValueToLine(),
    )
}

fun CameraConfig.toRectangleCameraConfig() : RectangleCameraConfig {
    require(type == "rectangle") { "Invalid config type $type" }
    val typedRange = range
    require(typedRange != null && typedRange.size == 3) { "Invalid range $typedRange for type \"$type\"" }
    val (xRange, yRange) = typedRange.subList(0,2).map { it.rawValueToIntRange() }
    return RectangleCameraConfig(
        value.rawValueToRectangle(),
        xRange, yRange,
        state,
        lastKnownValue?.rawValueToRectangle(),
    )
}

fun CameraConfig.toPolylineCameraConfig() : PolylineCameraConfig {
    require(type == "polyline") { "Invalid config type $type" }
    val typedRange = range
    require(typedRange != null && typedRange.size == 3) { "Invalid range $typedRange for type \"$type\"" }
    val (xRange, yRange) = typedRange.subList(0,2).map { it.rawValueToIntRange() }
    // The third entry is the maximum point count, so the allowed count runs from 2 up to it. For
    // example, maxPoints 10 gives 2..10, and a maximum below 2 gives an empty IntRange.
    val maxPoints = typedRange[2].rawValueToInt()
    return PolylineCameraConfig(
        value.rawValueToPoints(),
        xRange, yRange,
        2 .. maxPoints,
        state,
        lastKnownValue?.rawValueToPoints()
    )
}

fun CameraConfig.toPolygonCameraConfig() : PolygonCameraConfig {
    require(type == "polygon") { "Invalid config type $type" }
    val typedRange = range
    require(typedRange != null && typedRange.size == 3) { "Invalid range $typedRange for type \"$type\"" }
    val (xRange, yRange) = typedRange.subList(0,2).map { it.rawValueToIntRange() }
    // Polygons use the same range layout as polylines, but the allowed point count starts at 3.
    // For example, maxPoints 8 gives 3..8.
    val maxPoints = typedRange[2].rawValueToInt()
    return PolygonCameraConfig(
        value.rawValueToPoints(),
        xRange, yRange,
        3 .. maxPoints,
        state,
        lastKnownValue?.rawValueToPoints()
    )
}

fun CameraConfig.toGridCameraConfig() : GridCameraConfig {
    require(type == "grid") { "Invalid config type $type" }
    val typedRange = range
    require(typedRange != null && typedRange.size == 2) { "Invalid range $typedRange for type \"$type\"" }
    // The two range entries are the grid's x and y sizes, and value is decoded into a BitSet.
    val (xSize, ySize) = typedRange.map { it.rawValueToInt() }
    return GridCameraConfig(
        value.rawValueToBitSet(),
        xSize, ySize,
        state,
        lastKnownValue?.rawValueToBitSet()
    )
}
