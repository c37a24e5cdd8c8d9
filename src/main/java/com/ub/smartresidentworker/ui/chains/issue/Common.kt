/*
 * Builds address text for issue screens. One function joins an address with optional building and
 * flat suffixes taken from string resources. The others put a formatted address into a TextView
 * and can give the label before its first colon its own typeface.
 */
package com.ub.smartresidentworker.ui.chains.issue

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

import com.ub.smartresidentworker.utils.commons.CustomTypefaceSpan

import ru.telvolin.vdome.resident.worker.R

/**
 * A null or empty building or flat is skipped, so getCompleteAddress("X", "", null) returns just
 * "X".
 */
fun Resources.getCompleteAddress(
    address: String,
    building: String? = null,
    flat: String? = null
) = StringBuilder(address).apply {
    if (!building.isNullOrEmpty()) {
        append(getString(R.string.issue_building_suffix, building))
    }
    if (!flat.isNullOrEmpty()) {
        append(getString(R.string.issue_flat_suffix, flat))
    }
}.toString()

fun TextView.setAddress(address: String, prefixFont: Typeface? = null) {
    this.text = SpannableStringBuilder(resources.getString(R.string.activity_dashboard_issue_tv_address, address)).apply {
        if (prefixFont != null) {
            withPrefixFont(prefixFont)
        }
    }
}

/**
 * The span runs from index 0 up to, but not including, the first ':'; with the text "Ab: x", only
 * "Ab" gets the font. The builder is changed in place and returned for chaining.
 */
fun SpannableStringBuilder.withPrefixFont(font: Typeface): SpannableStringBuilder {
    setSpan(
        CustomTypefaceSpan("", font),
        0,
        this.indexOf(':'),
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return this
}
