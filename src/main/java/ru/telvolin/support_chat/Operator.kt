package ru.telvolin.support_chat

import androidx.room.ColumnInfo

/**
 * The operator of a dialog, stored in the dialog row's name and photo_url columns.
 */
data class Operator(
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "photo_url") val photoUrl: String?,
)
