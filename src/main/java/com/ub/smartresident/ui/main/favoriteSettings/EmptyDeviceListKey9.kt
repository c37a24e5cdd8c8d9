/*
 * Gives null regardless of input, so every item maps alike.
 */
package com.ub.smartresident.ui.main.favoriteSettings

internal object EmptyDeviceListKey9: (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return null
    }
}
