/*
 * Interactor contract that supplies order notifications as a flow of Notification values.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import kotlinx.coroutines.flow.Flow
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Notification

interface GetOrderNotifications {

    operator fun invoke(): Flow<Notification>

}
