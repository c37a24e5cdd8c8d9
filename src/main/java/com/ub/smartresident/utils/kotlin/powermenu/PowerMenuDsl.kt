/*
 * DSL marker that keeps nested builder receivers in the menu DSL apart.
 */
package com.ub.smartresident.utils.kotlin.powermenu

@DslMarker
annotation class PowerMenuDsl
