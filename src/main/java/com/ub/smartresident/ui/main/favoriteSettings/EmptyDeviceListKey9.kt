package com.ub.smartresident.ui.main.favoriteSettings

internal object EmptyDeviceListKey9: (Any) -> Any? {
    /**
     * Every item maps to null, whatever its value or type.
     */
    override fun invoke(p1: Any): Any? {
        return null
    }
}
