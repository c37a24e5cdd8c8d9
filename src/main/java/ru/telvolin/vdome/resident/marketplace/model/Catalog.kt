package ru.telvolin.vdome.resident.marketplace.model

import android.net.Uri

/**
 * Раздел каталога
 * @property id УИД раздела
 * @property name название
 * @property picture изображение раздела, если есть
 */
data class Catalog(
    val id: String,
    val name: String,
    val picture: Uri? = null,
) : CatalogEntry()
