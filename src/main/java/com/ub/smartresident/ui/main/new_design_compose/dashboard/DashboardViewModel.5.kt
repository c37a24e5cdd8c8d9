package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost

class DashboardViewModel(
    private val repository: DashboardRepository,
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    /**
     * Reassigned on every startObserving call, so it only references the jobs started for the most
     * recent flatId.
     */
    private var observeJobs: List<Job> = emptyList()

    private fun startObserving(flatId: String) {
        observeJobs = buildList {
            // News: results are only applied while the same flat is still selected.
            add(intent {
                try {
                    val result = repository.refreshNews(flatId)
                    if (state.selectedFlat?.part?.id != flatId) return@intent // selection changed during I/O
                    if (result != null) {
                        reduce {
                            state.copy(news = state.news.copy(
                                items = result.items,
                                hasMore = result.hasMore,
                                isLoading = true
                            ))
                        }
                    } else {
                        reduce { state.copy(news = state.news.copy(isLoading = true)) }
                    }
                } catch (e: Exception) {
                    // The same selection guard applies on failure, so an error for a previous flat
                    // never changes the current flat's news state.
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(news = state.news.copy(isLoading = true)) }
                }
            })
            add(observeFlow(repository.observeBanners(flatId), flatId) { banners -> copy(banners = banners) })
            // Pinned news: marked as loaded whatever the outcome of the refresh.
            add(intent {
                try {
                    repository.refreshPinnedNews(flatId)
                } catch (e: Exception) {
                } finally {
                    // finally runs on success and on failure, but the flag is still only set while
                    // this flat is selected.
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { state.copy(pinnedNewsLoaded = true) }
                    }
                }
            })
            add(observeFlow(repository.observeDeviceAliases(flatId), flatId) { aliases -> copy(deviceAliases = aliases) })
            // Device aliases: marked as loaded whatever the outcome of the refresh.
            add(intent {
                try {
                    repository.refreshDeviceAliases(flatId)
                } catch (e: Exception) {
                } finally {
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { state.copy(deviceAliasesLoaded = true) }
                    }
                }
            })
            // observePaginatedData yields several jobs, so they are added with addAll.
            addAll(observePaginatedData(repository.observeCameras(flatId), flatId, { refreshCameras(flatId) }) { cameras ->
                copy(cameras = cameras)
            })
            // Access points and drive points share one repository call, are told apart only by the
            // type string, and go to separate state fields.
            addAll(observePaginatedData(repository.observeAccessPoints(flatId, "accessPoint"), flatId, { refreshAccessPoints(flatId) }) { points ->
                copy(accessPoints = points)
            })
            addAll(observePaginatedData(repository.observeAccessPoints(flatId, "drivePoint"), flatId, { refreshDrivePoints(flatId) }) { points ->
                copy(drivePoints = points)
            })
            add(intent {
                try {
                    val services = repository.getAvailableServices(flatId)
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { state.copy(availableServices = services, availableServicesLoaded = true) }
                    }
                    // This runs whether or not the state was updated, and any exception from it
                    // lands in the catch below, which still marks services as loaded.
                    updateSubscriptionsBanner(flatId)
                } catch (e: Exception) {
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(availableServicesLoaded = true) }
                }
            })
            add(intent {
                try {
                    val items = repository.getFavoriteItems("tempAlias")
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(favoriteItems = items, favoriteItemsLoaded = true) }
                } catch (e: Exception) {
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(favoriteItemsLoaded = true) }
                }
            })
            // Each section has its own intent, so a slow or failing section does not hold up the
            // others.
            add(intent { loadSection17(flatId) })
            add(intent { loadSection18(flatId) })
            add(intent {
                try {
                    // Collection continues for as long as the flow emits; emissions arriving after
                    // another flat is selected are skipped without ending the collection.
                    repository.observeBleKey(flatId).collect { bleKey ->
                        if (state.selectedFlat?.part?.id != flatId) return@collect
                        reduce { state.copy(bleKey = bleKey) }
                    }
                } catch (e: Exception) {}
            })
        }
    }

}
