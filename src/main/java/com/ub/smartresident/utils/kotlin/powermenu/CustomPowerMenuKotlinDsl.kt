/*
 * Kotlin DSL for building a CustomPowerMenu: the block configures a builder made from the context
 * and adapter, and then the menu is built.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import android.content.Context
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter

/**
 * @param context The context for creating power menu.
 */
@PowerMenuDsl
inline fun <A, B : MenuBaseAdapter<A>> createCustomPowerMenu(
    context: Context,
    adapter: B,
    block: CustomPowerMenu.Builder<A, B>.() -> Unit,
): CustomPowerMenu<A, B> {
    // The cast types the built menu by the caller's item and adapter types.
    return CustomPowerMenu.Builder<A, B>(
        context,
        adapter,
    ).also(block)
        .build() as CustomPowerMenu<A, B>
}
