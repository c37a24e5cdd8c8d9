package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.spinner.R

/**
 * Spinner diameters, set by spinnerSize.
 */
enum class SpinnerSize(@DimenRes val value: Int) {
    SMALL(R.dimen.mts_spinner_size_small),
    MEDIUM(R.dimen.mts_spinner_size_medium),
    LARGE(R.dimen.mts_spinner_size_large);

    companion object {
        fun valueOf(value: Int): SpinnerSize = entries.firstOrNull { it.ordinal == value } ?: MEDIUM
    }
}
