package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "dialog", primaryKeys = ["user_key", "id", "slave_id"])
data class DialogEntity(
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "slave_id") val slaveId: String,
    @ColumnInfo(name = "start_at") val startAt: Long,
    @ColumnInfo(name = "is_closed") val isClosed: Boolean,
    @ColumnInfo(name = "is_valuated") val isValuated: Boolean,
    @Embedded val operator: Operator?,
)
