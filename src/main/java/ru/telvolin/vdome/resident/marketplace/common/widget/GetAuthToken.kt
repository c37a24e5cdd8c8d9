/*
 * Exposes a callable object that returns a flow of nullable token strings.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import kotlinx.coroutines.flow.Flow

interface GetAuthToken {
    operator fun invoke(): Flow<String?>
}
