package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "appeal", primaryKeys = ["id"])
data class Appeal(
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "slave_id") val slaveId: String,
    @ColumnInfo(name = "number") val number: String,
    @ColumnInfo(name = "theme") val theme: String,
    @ColumnInfo(name = "create_date") val cratedDate: Long,
    @ColumnInfo(name = "estimation_date") val estimationDate: Long,
    @ColumnInfo(name = "status") val status: AppealStatus,
    @ColumnInfo(name = "service_name") val serviceName: String,
    @ColumnInfo(name = "close_date") val closeDate: Long?,
    @ColumnInfo(name = "termination_reason_code") val terminationReasonCode: String?,
    @ColumnInfo(name = "order_index") val orderIndex: Int,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "single_incident") val singleIncident: Boolean?,
    @ColumnInfo(name = "mass_incident") val massIncident: Boolean?,
    @ColumnInfo(name = "can_be_returned_to_work") val canBeReturnedToWork: Boolean,
    @ColumnInfo(name = "unread_count") val unreadCount: Int?,
)
