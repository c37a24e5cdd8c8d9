/*
 * View-type codes returned by getItemViewType: 0 for the header row, 1 for photo rows.
 */
@file:JvmName("AdapterPhotosKt")

package com.ub.smartresidentworker.ui.chains.issue.editIssue.adapter

const val HEADER_VIEW = 0
const val PHOTO_VIEW = 1
