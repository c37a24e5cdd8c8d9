/*
 * Marks each bid progress step as completed, current or not yet reached.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

enum class BidStepStatus { DONE, ACTIVE, PENDING }
