package com.ub.smartresident.ui.chains.company.itemDecoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Draws the platform's list divider between the company info rows.
 */
class CompanyItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
