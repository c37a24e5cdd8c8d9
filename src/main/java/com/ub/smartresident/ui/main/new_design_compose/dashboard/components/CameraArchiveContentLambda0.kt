package com.ub.smartresident.ui.main.new_design_compose.dashboard.components
