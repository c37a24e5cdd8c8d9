/*
 * Gives each detector area shape its own type, so wrappers can tell rectangles, polygons and bit
 * grids apart with exhaustive when checks.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

import com.zentarix.sdk.network.data.v5.cameraconfig.Point

import java.util.BitSet

import kotlin.jvm.JvmInline

sealed interface DetectorArea {

    @JvmInline
    value class Rectangle(val value: com.zentarix.sdk.network.data.v5.cameraconfig.Rectangle) :
        DetectorArea

    @JvmInline
    value class Polygon(val value: List<Point>) : DetectorArea

    @JvmInline
    value class Grid(val value: BitSet) : DetectorArea
}
