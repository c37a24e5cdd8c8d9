/*
 * Immutable value holding three integer scale settings and one flag.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

internal data class ScaleConfig(
  val tickSec: Int,
  val majorEvery: Int,
  val labelSec: Int,
  val showSeconds: Boolean
)
