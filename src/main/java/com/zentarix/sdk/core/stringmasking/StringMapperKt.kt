@file:JvmName("StringMapperKt")

package com.zentarix.sdk.core.stringmasking

/**
 * Применяет маппер к строке, либо возвращает исходную строку, если маппер не задан.
 */
fun StringMapper?.mapOrSelf(src: String) = this?.map(src) ?: src
