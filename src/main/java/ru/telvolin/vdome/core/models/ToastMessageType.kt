/*
 * Pairs each toast kind with background and text color resource ids.
 */
package ru.telvolin.vdome.core.models

import ru.telvolin.vdome.core.R

enum class ToastMessageType(val backgroundColor: Int, val textColor: Int) {
    SUCCESS(R.color.dark_apple, R.color.pure_white),
    FAILURE(R.color.dark_banana, R.color.black),
}
