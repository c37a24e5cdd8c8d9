package com.ub.smartresident.ui.main.new_design_compose.download_clip

/**
 * tickSec is the tick spacing, majorEvery marks every nth tick as major, and labelSec is the label
 * spacing, all in seconds. As a data class, configs with equal fields compare equal and hash alike.
 */
data class ScaleCfg(val tickSec: Int, val majorEvery: Int, val labelSec: Int)
