package ru.telvolin.design

import android.text.method.DigitsKeyListener

/**
 * Accepts digits and one decimal separator, without a sign.
 */
class InputDecimalFilter : DigitsKeyListener(false, true)
