package com.ub.smartresident.data.repository

import androidx.room.withTransaction
import timber.log.Timber

/**
 * Block for refreshing device aliases from the remote API.
 *
 * Wraps [DashboardRepository.fetchAvailableAliasesFromNetwork] + [DashboardRepository.normalizeAliases] +
 * db.withTransaction{} persistence in a single block.
 *
 * @param repository  The DashboardRepository providing network and database access.
 * @param flatId      The flat ID to refresh device aliases for.
 */
class RefreshDeviceAliasesBlock(
    private val repository: DashboardRepository,
    private val flatId: String,
) {
    /**
     * null from fetchAvailableAliasesFromNetwork  → returns false (graceful skip).
     * List from fetchAvailableAliasesFromNetwork  → normalizes + persists in one db.withTransaction {}.
     * Any exception is logged and reported as false.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            // A null from the network returns false straight out of invoke, so nothing is
            // normalized or written.
            val raw = repository.fetchAvailableAliasesFromNetwork(flatId)
                ?: return false
            val normalized = repository.normalizeAliases(raw)
            // Only the write runs inside the transaction. If the update throws, Room rolls it
            // back, so the stored aliases for the flat are never left half-updated.
            repository.db.withTransaction {
                replaceDeviceAliases(repository, flatId, normalized)
            }
            true
        } catch (e: Exception) {
            // Network, normalization and database errors all end here and return false instead of
            // reaching the caller.
            Timber.w(e, "refreshDeviceAliases failed for flatId=$flatId")
            false
        }
    }
}
