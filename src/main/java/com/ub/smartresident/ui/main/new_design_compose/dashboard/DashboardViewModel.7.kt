package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost

/**
 * Access points and drive points are paged separately by the same flow.
 */
class DashboardViewModel(
    private val repository: DashboardRepository
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    // ──────────────────────────────────────────────────────────────
    // Intents — user actions
    // ──────────────────────────────────────────────────────────────

    fun loadMoreAccessPoints(): Job = intent {
        // Without a selected flat whose part has an id there is nothing to page, so the intent
        // ends without changing state.
        val apartment = state.selectedFlat ?: return@intent
        val part = apartment.part ?: return@intent
        val apartmentId = part.id ?: return@intent

        val pagination = state.accessPoints
        // Allows one page request per list at a time. isLoadingMore is set before the request, so
        // repeated triggers return here until it clears. Paging also stops once hasMore is false
        // or the first page has not loaded.
        if (!pagination.isLoaded || pagination.isLoadingMore || !pagination.hasMore) return@intent
        if ("accessPoint" !in state.availableEquipmentTabs) return@intent

        reduce {
            state.copy(
                accessPoints = pagination.copy(isLoadingMore = true)
            )
        }

        try {
            val nextPage = pagination.calculatePage(10)
            val response = repository.loadMoreAccessPoints(
                apartmentId,
                "accessPoint",
                nextPage
            )

            // A null response appends nothing and sets hasMore to false, so this list requests no
            // further pages.
            reduce {
                state.copy(
                    accessPoints = pagination.copy(
                        extraItems = pagination.extraItems + (response?.items ?: emptyList()),
                        isLoadingMore = false,
                        hasMore = response?.hasMore ?: false
                    )
                )
            }
        } catch (e: Exception) {
            // The items and hasMore stay as they were, so a later call can retry the same page.
            reduce {
                state.copy(
                    accessPoints = pagination.copy(isLoadingMore = false)
                )
            }
            postSideEffect(DashboardSideEffect.ShowError(
                e.message ?: "Ошибка загрузки проходов"
            ))
        }
    }

    fun loadMoreDrivePoints(): Job = intent {
        val apartment = state.selectedFlat ?: return@intent
        val part = apartment.part ?: return@intent
        val apartmentId = part.id ?: return@intent

        val pagination = state.drivePoints
        // Same one-request-at-a-time guard as for access points.
        if (!pagination.isLoaded || pagination.isLoadingMore || !pagination.hasMore) return@intent
        if ("drivePoint" !in state.availableEquipmentTabs) return@intent

        reduce {
            state.copy(
                drivePoints = pagination.copy(isLoadingMore = true)
            )
        }

        try {
            val nextPage = pagination.calculatePage(10)
            // Drive points are fetched through the same repository call, keyed by the tab name
            val response = repository.loadMoreAccessPoints(
                apartmentId,
                "drivePoint",
                nextPage
            )

            reduce {
                state.copy(
                    drivePoints = pagination.copy(
                        extraItems = pagination.extraItems + (response?.items ?: emptyList()),
                        isLoadingMore = false,
                        hasMore = response?.hasMore ?: false
                    )
                )
            }
        } catch (e: Exception) {
            // Drive points keep their items and hasMore, so a later call can retry.
            reduce {
                state.copy(
                    drivePoints = pagination.copy(isLoadingMore = false)
                )
            }
            postSideEffect(DashboardSideEffect.ShowError(
                e.message ?: "Ошибка загрузки проездов"
            ))
        }
    }

}
