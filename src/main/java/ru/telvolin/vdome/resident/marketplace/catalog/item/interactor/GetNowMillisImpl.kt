/*
 * Returns wall-clock milliseconds since the epoch, which shift if the device clock changes.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

import javax.inject.Inject

internal class GetNowMillisImpl @Inject constructor() : GetNowMillis {
    override fun invoke(): Long = System.currentTimeMillis()
}
