/*
 * Models a motion-detection grid as a row-major Boolean array, index = row * columnsCount +
 * column, read from and written to strings of '0' and '1'. valueOf builds a grid from such a
 * string, get and set read and change cells after a bounds check through isValid, and
 * convertToString and render print the grid flat or one line per row.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

@Deprecated(message = "Use GridCameraConfig instead")
internal data class MotionDetectorZone(
        val columnsCount: Int,
        val rowsCount: Int,
        val data: Array<Boolean>
) {
    /**
     * Starts every cell unchecked; the sizes are not checked here, so a zero dimension gives an
     * empty grid.
     */
    constructor(columnsCount: Int, rowsCount: Int) : this(
            columnsCount,
            rowsCount,
            Array(columnsCount * rowsCount) { false }
    )

    operator fun get(column: Int, row: Int): Boolean {
        require(isValid(column, row)) {
            "Column and row must fit grid size: column=$column, row=$row, grid=[$columnsCount, $rowsCount]"
        }
        // Row-major: with 4 columns, column 1 of row 2 is index 2*4+1 = 9.
        return data[row * columnsCount + column]
    }

    fun set(column: Int, row: Int, value: Boolean) {
        require(isValid(column, row)) {
            "Column and row must fit grid size: column=$column, row=$row, grid=[$columnsCount, $rowsCount]"
        }
        // Writes into the array in place, so a copy() of this object, which keeps the same array
        // reference, sees the change too.
        data[row * columnsCount + column] = value
    }

    // Passes the flat data index of the given cell to the transformation
    private fun <T> withIndex(column: Int, row: Int, transformation: (Int) -> T): T {
        require(isValid(column, row)) {
            "Column and row must fit grid size: column=$column, row=$row, grid=[$columnsCount, $rowsCount]"
        }
        return transformation(row * columnsCount + column)
    }

    fun isValid(column: Int, row: Int): Boolean {
        return column >= 0 && row >= 0 && column < columnsCount && row < rowsCount
    }

    fun convertToString(): String {
        return data.joinToString("", transform = Companion::zoneMapper)
    }

    fun render(): String {
        // Each row becomes one line of columnsCount characters, so a 3-column, 2-row grid renders
        // as two lines of three.
        return (0 until rowsCount).joinToString("\n") { row ->
            (0 until columnsCount).joinToString("") { column ->
                withIndex(column, row) { index -> zoneMapper(data[index]) }
            }
        }
    }

    override fun toString(): String {
        return "MotionDetectorZone(columnsCount=$columnsCount, rowsCount=$rowsCount, data=${data.contentToString()})"
    }

    /**
     * Compares the array by contents, since arrays otherwise compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MotionDetectorZone

        if (columnsCount != other.columnsCount) return false
        if (rowsCount != other.rowsCount) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = columnsCount
        result = 31 * result + rowsCount
        result = 31 * result + data.contentHashCode()
        return result
    }

    companion object {
        private const val EMPTY_CELL = '0'
        private const val CHECKED_CELL = '1'

        private fun zoneMapper(value: Boolean) = when(value) {
            true -> CHECKED_CELL
            false -> EMPTY_CELL
        }.toString()

        internal fun valueOf(columnsCount: Int, rowsCount: Int, value: String): MotionDetectorZone {
            require(columnsCount > 0 && rowsCount > 0) {
                "columnsCount and rowsCount must be natural numbers, received: columnsCount=$columnsCount, rowsCount=$rowsCount"
            }

            val dataSize = columnsCount * rowsCount
            // Cells past the end of value stay false and only '1' marks a cell; extra characters
            // are ignored. For 2x2 and "1x": true, false, false, false.
            val data = Array(dataSize) { it < value.length && value[it] == CHECKED_CELL }

            return MotionDetectorZone(columnsCount, rowsCount, data)
        }
    }
}
