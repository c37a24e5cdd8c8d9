package com.ub.smartresident.ui.main.new_design_compose.download_clip

/**
 * As a data class, configs with equal fields compare equal and hash alike.
 */
data class ScaleCfg(val tickSec: Int, val majorEvery: Int, val labelSec: Int)
