/*
 * A suspend wrapper that calls onRequestNextPage once and returns without suspending.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestNextPage(onRequestNextPage: () -> Unit): Unit {
    onRequestNextPage()
}
