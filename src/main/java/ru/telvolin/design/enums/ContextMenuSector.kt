package ru.telvolin.design.enums

private const val CONSTRAINT_0_0 = 0.0f
private const val CONSTRAINT_1_0 = 1.0f
private const val CONSTRAINT_0_5 = 0.5f

/**
 * ContextMenuSector предназначен для указания сектора, в который попадает координата места нажатия на элемент
 *
 * @param xStart Начальная нормализованная координата x
 * @param yStart Начальная нормализованная координата y
 * @param xEnd Конечная нормализованная координата x
 * @param yEnd Конечная нормализованная координата y
 */
internal enum class ContextMenuSector(val xStart: Float, val yStart: Float, val xEnd: Float, val yEnd: Float) {
    /**
     * Declared before BOTTOM, so a point at yNorm 0.5, which lies in both sectors, resolves to
     * TOP.
     */
    TOP(
        xStart = CONSTRAINT_0_0,
        yStart = CONSTRAINT_0_0,
        xEnd = CONSTRAINT_1_0,
        yEnd = CONSTRAINT_0_5
    ),
    BOTTOM(
        xStart = CONSTRAINT_0_0,
        yStart = CONSTRAINT_0_5,
        xEnd = CONSTRAINT_1_0,
        yEnd = CONSTRAINT_1_0
    );

    companion object {
        /**
         * A point outside the 0..1 square matches neither sector, e.g. yNorm 1.2 or xNorm -0.1,
         * and falls back to BOTTOM.
         */
        fun valueOf(xNorm: Float, yNorm: Float) = values()
            .firstOrNull { xNorm >= it.xStart && xNorm <= it.xEnd && yNorm >= it.yStart && yNorm <= it.yEnd } ?: BOTTOM

    }
}
