package ru.telvolin.support_chat

/**
 * The appeals of the current user: read through [dataSource] (the appeals server, or the mock
 * appeals of the TEST product) and kept in the appeal table of [localDataSource].
 */
internal class AppealsController(
    val dataSource: AppealDataSource,
    private val apiConfig: EmptyHolderC,
    val localDataSource: AppealDaoDelegate,
)

/**
 * The row of [appeal] for this delegate's user and slave chat.
 */
internal fun AppealDaoDelegate.mapToEntity(appeal: AppealPublic): Appeal = Appeal(
    userKey = userKey,
    id = appeal.id,
    slaveId = slaveId,
    number = appeal.number,
    theme = appeal.theme,
    cratedDate = appeal.createDate,
    estimationDate = appeal.estimationDate,
    status = appeal.status,
    serviceName = appeal.serviceName,
    closeDate = appeal.closeDate,
    terminationReasonCode = appeal.terminationReasonCode,
    orderIndex = appeal.orderIndex,
    description = appeal.description,
    singleIncident = appeal.singleIncident,
    massIncident = appeal.massIncident,
    canBeReturnedToWork = appeal.canBeReturnedToWork,
    unreadCount = appeal.unreadCount,
)
