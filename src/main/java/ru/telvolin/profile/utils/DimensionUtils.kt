package ru.telvolin.profile.utils

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = ru.telvolin.profile.utils.dpToPx(dp)
}
