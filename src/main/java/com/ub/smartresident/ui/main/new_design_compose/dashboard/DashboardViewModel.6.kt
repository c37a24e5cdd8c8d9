package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.ContainerHost

class DashboardViewModel(
    private val repository: DashboardRepository,
) : ContainerHost<DashboardState, DashboardSideEffect>,
    ViewModel() {

    // Jobs для наблюдения
    private var observeJobs: List<Job> = emptyList()

    // ==================== Generic Pagination Logic ====================

    /**
     * Универсальное наблюдение за данными с пагинаций
     */
    private fun <T> observePaginatedData(
        flatId: String,
        flow: Flow<List<T>>,
        getState: (DashboardState) -> PaginatedData<T>,
        copyState: (DashboardState, PaginatedData<T>) -> DashboardState,
        refresh: suspend () -> Unit,
    ): List<Job> = listOf(
        // Flow наблюдение
        intent {
            flow.collect { items ->
                // Данные другой квартиры не применяются
                if (state.selectedFlat?.part?.id != flatId) return@collect
                // flatId is fixed when observation starts, so emissions that arrive after the user
                // picks another flat are dropped instead of overwriting that flat's list.
                reduce { copyState(state, getState(state).copy(items = items)) }
            }
        },
        // Refresh
        intent {
            // Skips the refresh if the selected flat changed before this intent ran.
            if (state.selectedFlat?.part?.id != flatId) return@intent
            reduce { copyState(state, getState(state).copy(isLoadingRefreshing = true)) }
            try {
                refresh()
            } finally {
                // Runs even if refresh() throws, so the spinner never stays on; the exception
                // still leaves the intent.
                reduce { copyState(state, getState(state).copy(isLoadingRefreshing = false)) }
            }
        },
    )

    /**
     * Отменить все наблюдения
     */
    private fun cancelObservingJobs() {
        observeJobs.forEach { it.cancel() }
        // Clearing the list after cancelling means a second call cancels nothing twice.
        observeJobs = emptyList()
    }

    // ==================== News Specific Methods ====================

    fun loadMoreNews() = intent {
        val flat = state.selectedFlat ?: return@intent
        val flatId = flat.part?.id ?: return@intent
        val news = state.news

        // Ignores calls while a page is in flight or nothing more is left, so scrolling cannot
        // fire duplicate requests.
        if (news.isLoaded && !news.isLoadingMore && news.hasMore) {
            // Set loading state
            val currentNewsState = news.copy(
                isLoadingMore = true,
            )
            reduce { state.copy(news = currentNewsState) }

            try {
                val result = repository.loadMoreNews(
                    flatId,
                    news.calculatePage(10)
                )

                if (result != null) {
                    val newNewsState = news.copy(
                        extraItems = news.extraItems + result.items,
                        hasMore = result.items.isNotEmpty() && result.hasMore,
                        isLoadingMore = false,
                    )
                    reduce {
                        state.copy(news = newNewsState)
                    }
                } else {
                    // A null result is treated as the end of the list.
                    val newNewsState = news.copy(
                        isLoadingMore = false,
                        hasMore = false,
                    )
                    reduce {
                        state.copy(news = newNewsState)
                    }
                }
            } catch (e: Exception) {
                // hasMore is left unchanged on failure, so a later call can retry the same page.
                val errorNewsState = news.copy(
                    isLoadingMore = false,
                )
                reduce {
                    state.copy(news = errorNewsState)
                }
                postSideEffect(
                    DashboardSideEffect.ShowError(
                        message = e.message ?: "Ошибка загрузки новостей"
                    )
                )
            }
        }
    }

    // ==================== Cameras Specific Methods ====================

    fun loadMoreCameras() = intent {
        val flat = state.selectedFlat ?: return@intent
        val flatId = flat.part?.id ?: return@intent
        val cameras = state.cameras

        // Защита от лишних запросов
        if (!cameras.isLoaded || cameras.isLoadingMore || !cameras.hasMore) return@intent
        // Cameras are paged only when the flat offers the "camera" tab.
        if (!state.availableEquipmentTabs.contains("camera")) return@intent

        // Set loading state
        val currentCamerasState = cameras.copy(
            isLoadingMore = true,
        )
        reduce { state.copy(cameras = currentCamerasState) }

        try {
            val result = repository.loadMoreCameras(
                flatId,
                cameras.calculatePage(10)
            )

            // A null result adds nothing and stops further paging.
            val newCamerasState = cameras.copy(
                extraItems = cameras.extraItems + (result?.items ?: emptyList()),
                hasMore = result?.hasMore ?: false,
                isLoadingMore = false,
            )
            reduce {
                state.copy(cameras = newCamerasState)
            }
        } catch (e: Exception) {
            val errorCamerasState = cameras.copy(
                isLoadingMore = false,
            )
            reduce {
                state.copy(cameras = errorCamerasState)
            }
            postSideEffect(
                DashboardSideEffect.ShowError(
                    message = e.message ?: "Ошибка загрузки камер"
                )
            )
        }
    }

}
