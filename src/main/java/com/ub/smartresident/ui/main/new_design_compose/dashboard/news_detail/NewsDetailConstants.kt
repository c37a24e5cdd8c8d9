/*
 * Holds one constant title string for the news detail screen.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail

object NewsDetailConstants {
    const val TITLE: String = "Новость"
}
