/*
 * Runs the screen for picking and ordering favorite devices as an Orbit MVI container: state
 * changes only through `intent`/`reduce` blocks, and there are no side effects. On creation it
 * loads the selected flat, then observes that flat's cameras, access points and drive points into
 * paginated state. Favorites are read and written through the repository under one alias. Cameras
 * are keyed by their own id and locks by a "panelId:lockNumber" string. Edits are applied to state
 * first and then persisted, with the server's list replacing local state after a successful save.
 * Observation jobs are kept in `observeJobs` so that changing the flat or clearing the ViewModel
 * cancels them.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.ui.main.new_design_compose.dashboard.PaginatedData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Inject

/**
 * Side-effect type `Nothing` means the UI learns everything from `FavoriteAddState`, including
 * loading, saving and unsaved-change flags.
 */
class FavoriteAddViewModel @Inject constructor(
    internal val repository: DashboardRepository
) : ViewModel(), ContainerHost<FavoriteAddState, Nothing> {

    companion object {
        /**
         * Every `getFavoriteItems` and `saveFavorites` call passes this alias, so loading and
         * saving always address the same stored list.
         */
        private const val FAVORITE_ALIAS = "tempAlias"
    }

    override val container = container<FavoriteAddState, Nothing>(initialState = FavoriteAddState())
    /**
     * Holds the collector and refresh jobs started by `startObserving` for the current flat, and
     * is emptied by `cancelObservingJobs`.
     */
    private var observeJobs: List<Job> = emptyList()

    init {
        loadFlats()
    }

    /**
     * Загрузить выбранную квартиру и список квартир, затем начать наблюдение и загрузить избранное
     */
    private fun loadFlats() = intent {
        // The selected flat may be null, in which case no device observation starts, but favorites
        // are still loaded below.
        val flat = repository.getSelectedFlat()
        val flats = repository.getAllFlatsForSelection()
        reduce { state.copy(selectedFlat = flat, allFlats = flats) }
        if (flat != null) {
            // The part id passed here is the value `observeList` compares against on every
            // emission.
            startObserving(flat.part.id)
        }
        // Launches a separate intent, so favorite loading runs independently of the device
        // observation started above.
        loadFavorites()
    }

    /**
     * Развернуть FavoriteItemDto[] в набор ID.
     * Камеры хранятся без ":", точки доступа — в формате "panelId:lockNumber".
     */
    internal fun expandFavoriteIds(items: List<com.ub.smartresident.data.remote.dto.FavoriteItemDto>): Set<String> {
        // A set removes duplicates, so two DTOs for the same camera, or for the same panel and
        // door, collapse into one id. Example: camera "c1" gives "c1", and panel "p7" with door 2
        // gives "p7:2".
        val ids = mutableSetOf<String>()
        for (dto in items) {
            // Any category other than "camera", including "drivePoint", takes the composite form.
            when (dto.category) {
                "camera" -> ids.add(dto.id)
                else -> ids.add("${dto.id}:${dto.doorNumber}")
            }
        }
        return ids
    }

    /**
     * Построить FavoriteItemDto[] из набора ID и текущего состояния.
     * Каждая камера → category="camera" запись (без :)
     * Каждая точка/замок → category="accessPoint"/"drivePoint" запись (с :)
     */
    internal fun buildFavoriteDtos(
        ids: Set<String>,
        currentState: FavoriteAddState
    ): List<com.ub.smartresident.data.remote.dto.FavoriteItemDto> {
        // Reverses `expandFavoriteIds` using the devices currently in state. All camera DTOs come
        // first, followed by lock DTOs grouped by panel.
        val dtos = mutableListOf<com.ub.smartresident.data.remote.dto.FavoriteItemDto>()

        // Камеры: ID без :
        val cameraIds = ids.filter { !it.contains(":") }
        for (cameraId in cameraIds) {
            // A camera id with no match in `cameras.allItems` produces no DTO, so it is dropped
            // from the result.
            val camera = currentState.cameras.allItems.find { it.id == cameraId } ?: continue
            // data — полные данные камеры
            val cameraData: Map<String, Any?> = mapOf(
                "id" to camera.id,
                "name" to camera.name,
                "addresses" to camera.addresses,
                "streamMode" to (camera.streamMode ?: ""),
                "streamsToWatch" to mapOf("rtsp" to (camera.streamToWatch ?: "")),
                "streams" to emptyMap<String, Any>(),
                "intercoms" to camera.intercoms.map { intercom ->
                    mapOf(
                        "id" to intercom.id,
                        "locks" to intercom.locks.map { lock ->
                            mapOf(
                                "number" to lock.number,
                                "name" to lock.name,
                                "isPermanentlyOpen" to lock.isPermanentlyOpen
                            )
                        }
                    )
                },
                "zentarix" to camera.zentarix?.let { zentarix ->
                    mapOf(
                        "cameraId" to (zentarix.cameraId ?: ""),
                        "token" to (zentarix.token ?: ""),
                        "server" to (zentarix.server ?: ""),
                        "depth" to "days_3",
                        "status" to "SUCCESS"
                    )
                }
            )
            dtos.add(
                com.ub.smartresident.data.remote.dto.FavoriteItemDto(
                    id = camera.id,
                    category = "camera",
                    doorNumber = null,
                    data = cameraData
                )
            )
        }

        // Точки/замки: ID с ":" → category = тип точки
        val accessIds = ids.filter { it.contains(":") }
        // Example: {"p1:1", "p1:3", "p2:x"} groups into p1 → [p1:1, p1:3] and p2 → [p2:x]. Because
        // "x" fails `toIntOrNull`, p2 yields no locks and no DTOs.
        val grouped = accessIds.groupBy { it.substringBefore(":") }
        for ((panelId, lockSet) in grouped) {
            // `substringAfter` keeps everything after the first ":", and `toSet` drops repeated
            // lock numbers.
            val lockNumbers = lockSet.mapNotNull { it.substringAfter(":").toIntOrNull() }.toSet()

            val accessPoints = currentState.accessPoints.allItems.filter { it.panelId == panelId }
            val drivePoints = currentState.drivePoints.allItems.filter { it.panelId == panelId }
            // Access points win: drive points are searched only when no access point has this
            // panel id.
            val allPoints = accessPoints.ifEmpty { drivePoints }
            // A panel found in neither list is skipped entirely.
            if (allPoints.isEmpty()) continue

            // category = тип из табов: accessPoint или drivePoint
            val entityCategory = if (accessPoints.isNotEmpty()) "accessPoint" else "drivePoint"

            for (lockNumber in lockNumbers) {
                // A lock number that has no matching point on the panel is skipped.
                val point = allPoints.find { it.lockNumber == lockNumber } ?: continue
                // data — полные данные точки/панели
                val panelData: Map<String, Any?> = mapOf(
                    "id" to panelId,
                    "name" to point.panelName,
                    "camera" to (point.cameraId ?: ""),
                    "addresses" to point.addresses,
                    "locks" to listOf(
                        mapOf(
                            "number" to lockNumber,
                            "name" to point.name,
                            "isPermanentlyOpen" to point.isPermanentlyOpen
                        )
                    )
                )
                dtos.add(
                    com.ub.smartresident.data.remote.dto.FavoriteItemDto(
                        id = panelId,
                        category = entityCategory,
                        doorNumber = lockNumber,
                        data = panelData
                    )
                )
            }
        }

        return dtos
    }

    // ==================== Favorites ====================

    /**
     * Загрузить сохранённые избранные устройства
     */
    private fun loadFavorites() = intent {
        // On any exception `favoriteIds` keeps its previous value.
        try {
            val favoriteItems = repository.getFavoriteItems(FAVORITE_ALIAS)
            val ids = expandFavoriteIds(favoriteItems)
            reduce { state.copy(favoriteIds = ids) }
        } catch (_: Exception) {
            // Не критично — список избранного пустой
        }
    }

    // ==================== Favorite Items (List Screen) ====================

    /**
     * Принудительно перезагрузить список избранных с сервера
     */
    fun refreshFavorites() = intent {
        // Clearing both flags lets the guard in `loadFavoriteItems` pass, even if an earlier load
        // is still marked as running.
        reduce { state.copy(isLoadingFavorites = false, isFavoritesLoaded = false) }
        loadFavoriteItems()
    }

    /**
     * Загрузить список избранных устройств с сервера (один раз)
     * При повторном заходе данные берутся из state без загрузки
     */
    fun loadFavoriteItems() = intent {
        // Если уже загружали или загружаем — не делаем повторный запрос
        if (state.isFavoritesLoaded || state.isLoadingFavorites) return@intent
        // Set before the request so that calls made in the meantime stop at the guard above.
        reduce { state.copy(isLoadingFavorites = true) }

        try {
            val dtos = repository.getFavoriteItems(alias = FAVORITE_ALIAS)
            // Для точек доступа id дополняется номером двери
            val items = dtos.map {
                // Lock items get the same "panelId:door" id that `saveFavoriteItemsToServer` later
                // splits back with `substringBefore`.
                if (it.category == "camera") FavoriteDisplayItem.fromDto(it)
                else FavoriteDisplayItem.fromDto(it).copy(id = "${it.id}:${it.doorNumber}")
            }
            reduce {
                state.copy(
                    isLoadingFavorites = false,
                    isFavoritesLoaded = true,
                    favoriteItems = items,
                    hasUnsavedChanges = false
                )
            }
        } catch (e: Exception) {
            // Even on failure the list counts as loaded, so later calls do not retry. Only
            // `refreshFavorites` forces another request, and `favoriteItems` is left as it was.
            reduce {
                state.copy(
                    isLoadingFavorites = false,
                    isFavoritesLoaded = true
                )
            }
        }
    }

    /**
     * Переместить элемент в списке (локально, без запроса к серверу)
     */
    fun moveItemLocal(from: Int, to: Int) = intent {
        val currentItems = state.favoriteItems
        // Out-of-range indices make the move a no-op.
        if (from !in currentItems.indices || to !in currentItems.indices) return@intent

        val mutableList = currentItems.toMutableList()
        // `to` indexes the list after removal. Example: [A, B, C] with from=0 and to=2 becomes [B,
        // C] and then [B, C, A].
        val item = mutableList.removeAt(from)
        mutableList.add(to, item)

        // Only the local order changes. Nothing reaches the server until `saveReorderedFavorites`.
        reduce {
            state.copy(
                favoriteItems = mutableList,
                hasUnsavedChanges = true
            )
        }
    }

    /**
     * Сохранить порядок избранного на сервер
     */
    fun saveReorderedFavorites() = intent {
        // `isSaving` blocks overlapping saves. Every path through `saveFavoriteItemsToServer`
        // resets it.
        if (state.isSaving) return@intent

        val currentItems = state.favoriteItems
        // Unsaved changes are cleared before the request. If the request fails, the rollback
        // branch sets the flag again.
        reduce { state.copy(isSaving = true, hasUnsavedChanges = false) }
        // The reordered list doubles as the rollback, so a failed save keeps the new order. If the
        // list is empty, the failure takes the refresh branch instead.
        saveFavoriteItemsToServer(currentItems, currentItems)
    }

    /**
     * Удалить элемент из избранного. При успехе удаляет из списка; при ошибке возвращает элемент на место.
     */
    fun removeFavoriteItem(itemId: String) = intent {
        if (state.isSaving) return@intent

        val currentItems = state.favoriteItems
        // Composite ids differ per door, so removing "p1:2" leaves "p1:3" in place.
        val updatedItems = currentItems.filter { it.id != itemId }
        // The item disappears immediately, before the server responds.
        reduce {
            state.copy(
                isSaving = true,
                favoriteItems = updatedItems
            )
        }
        // The pre-removal list is the rollback. If that list was empty, a failure reloads from the
        // server instead.
        saveFavoriteItemsToServer(updatedItems, currentItems)
    }

    /**
     * Сохранить список избранного на сервер.
     * При ошибке rollbackItems: если не пуст — восстановить этот список; иначе обновить список с сервера.
     */
    private fun saveFavoriteItemsToServer(
        items: List<FavoriteDisplayItem>,
        rollbackItems: List<FavoriteDisplayItem> = emptyList()
    ) = intent {
        try {
            // Lock ids are cut back to the panel id ("p1:2" becomes "p1"), and the door travels in
            // `doorNumber`.
            val dtos = items.map { item ->
                FavoriteItemDto(
                    id = if (item.category == "camera") item.id else item.id.substringBefore(":"),
                    category = item.category,
                    doorNumber = item.doorNumber,
                    data = item.data
                )
            }
            repository.saveFavorites(FAVORITE_ALIAS, dtos)
            // After saving, the list is re-read, and the server's version replaces local state,
            // including its order.
            val serverItems = repository.getFavoriteItems(alias = FAVORITE_ALIAS)
                .map { dto ->
                    if (dto.category == "camera") FavoriteDisplayItem.fromDto(dto)
                    else FavoriteDisplayItem.fromDto(dto).copy(id = "${dto.id}:${dto.doorNumber}")
                }
            reduce {
                state.copy(
                    isSaving = false,
                    favoriteItems = serverItems,
                    hasUnsavedChanges = false
                )
            }
        } catch (e: Exception) {
            // A non-empty rollback restores that list and marks nothing unsaved.
            if (rollbackItems.isNotEmpty()) {
                reduce {
                    state.copy(
                        isSaving = false,
                        favoriteItems = rollbackItems,
                        hasUnsavedChanges = false
                    )
                }
            } else {
                // With no rollback, the state is flagged as unsaved, and `refreshFavorites`
                // reloads the list. If that reload succeeds, the flag is cleared again.
                reduce {
                    state.copy(
                        isSaving = false,
                        hasUnsavedChanges = true
                    )
                }
                refreshFavorites()
            }
        }
    }

    // ==================== Flat ====================

    fun selectFlat(partId: String) = intent {
        // The repository's selection is changed first, then re-read, so `flat` reflects what the
        // repository now holds.
        repository.selectFlat(partId)
        val flat = repository.getSelectedFlat()
        // The previous flat's devices are cleared so they are not shown while the new flat's data
        // arrives.
        reduce {
            state.copy(
                selectedFlat = flat,
                showFlatSheet = false,
                cameras = PaginatedData(),
                accessPoints = PaginatedData(),
                drivePoints = PaginatedData()
            )
        }
        // Old collectors are cancelled before new ones start. Emissions from them that arrive
        // before cancellation are also filtered out by the flat-id check in `observeList`.
        cancelObservingJobs()
        if (flat != null) {
            startObserving(flat.part.id)
        }
    }

    // ==================== Tabs ====================

    fun selectTab(tab: String) = intent {
        // The tab value must be one of the strings matched in `loadMoreForCurrentTab` for
        // pagination to work on that tab.
        reduce { state.copy(selectedTab = tab) }
    }

    // ==================== Selection dialog ====================

    fun showFlatSheet() = intent { reduce { state.copy(showFlatSheet = true) } }
    fun hideFlatSheet() = intent { reduce { state.copy(showFlatSheet = false) } }

    // ==================== Favorites ====================

    fun toggleFavorite(deviceId: String) = intent {
        toggleFavoriteInSyntax(this, deviceId)
    }

    // ==================== Observing Data ====================

    private fun startObserving(flatId: String) {
        // Each of the three device types gets a collector and a one-shot refresh. Refresh errors
        // are ignored, so state changes only through the observed flows.
        val jobs = mutableListOf<Job>()
        jobs += observeList(repository.observeCameras(flatId), flatId) { s, items ->
            s.copy(cameras = s.cameras.copy(items = items, isLoaded = true))
        }
        // Refresh jobs are stored too, so switching flats also cancels a refresh that has not
        // finished.
        jobs += intent {
            try { repository.refreshCameras(flatId) } catch (_: Exception) {}
        }

        jobs += observeList(repository.observeAccessPoints(flatId, "accessPoint"), flatId) { s, items ->
            s.copy(accessPoints = s.accessPoints.copy(items = items, isLoaded = true))
        }
        jobs += intent {
            try { repository.refreshAccessPoints(flatId, "accessPoint") } catch (_: Exception) {}
        }

        jobs += observeList(repository.observeAccessPoints(flatId, "drivePoint"), flatId) { s, items ->
            s.copy(drivePoints = s.drivePoints.copy(items = items, isLoaded = true))
        }
        jobs += intent {
            try { repository.refreshAccessPoints(flatId, "drivePoint") } catch (_: Exception) {}
        }

        // The list is replaced without cancelling anything, so callers that restart observation
        // must cancel first, as `selectFlat` does.
        observeJobs = jobs
    }

    /**
     * Подписаться на поток списка и применять каждый новый список к состоянию,
     * пока выбрана та же квартира
     */
    private inline fun <T> observeList(
        flow: Flow<List<T>>,
        flatId: String,
        crossinline onItems: (FavoriteAddState, List<T>) -> FavoriteAddState
    ) = intent {
        // Collection runs until the job is cancelled.
        flow.collect { items ->
            if (state.selectedFlat?.part?.id == flatId) {
                reduce { onItems(state, items) }
            }
        }
    }

    // ==================== Load More ====================

    fun loadMoreCameras() = intent {
        val flatId = state.selectedFlat?.part?.id ?: return@intent
        val cameras = state.cameras
        // Pagination starts only after the first flow emission has set `isLoaded`. It also
        // requires that no page is loading and that more pages exist.
        if (!cameras.isLoaded || cameras.isLoadingMore || !cameras.hasMore) return@intent
        reduce { state.copy(cameras = cameras.copy(isLoadingMore = true)) }
        try {
            val cursor = cameras.calculatePage(10)
            val result = repository.loadMoreCameras(flatId, cursor)
            reduce {
                // If the flat changed during the request, the page is discarded, and the new
                // flat's state is left untouched.
                if (state.selectedFlat?.part?.id != flatId) state
                else state.copy(cameras = state.cameras.copy(
                    extraItems = state.cameras.extraItems + (result?.items ?: emptyList()),
                    isLoadingMore = false,
                    hasMore = result?.hasMore ?: false
                ))
            }
        } catch (_: Exception) {
            // Only the loading flag is reset, and `hasMore` is kept, so a later call can retry the
            // same cursor.
            reduce { if (state.selectedFlat?.part?.id != flatId) state else state.copy(cameras = state.cameras.copy(isLoadingMore = false)) }
        }
    }

    /**
     * Same flow as `loadMoreCameras`, but for the "accessPoint" type in the `accessPoints` slice.
     */
    fun loadMoreAccessPoints() = intent {
        val flatId = state.selectedFlat?.part?.id ?: return@intent
        val accessPoints = state.accessPoints
        if (!accessPoints.isLoaded || accessPoints.isLoadingMore || !accessPoints.hasMore) return@intent
        reduce { state.copy(accessPoints = accessPoints.copy(isLoadingMore = true)) }
        try {
            val cursor = accessPoints.calculatePage(10)
            val result = repository.loadMoreAccessPoints(flatId, "accessPoint", cursor)
            reduce {
                if (state.selectedFlat?.part?.id != flatId) state
                else state.copy(accessPoints = state.accessPoints.copy(
                    extraItems = state.accessPoints.extraItems + (result?.items ?: emptyList()),
                    isLoadingMore = false,
                    hasMore = result?.hasMore ?: false
                ))
            }
        } catch (_: Exception) {
            reduce { if (state.selectedFlat?.part?.id != flatId) state else state.copy(accessPoints = state.accessPoints.copy(isLoadingMore = false)) }
        }
    }

    /**
     * Same flow as `loadMoreCameras`, but for the "drivePoint" type in the `drivePoints` slice.
     */
    fun loadMoreDrivePoints() = intent {
        val flatId = state.selectedFlat?.part?.id ?: return@intent
        val drivePoints = state.drivePoints
        if (!drivePoints.isLoaded || drivePoints.isLoadingMore || !drivePoints.hasMore) return@intent
        reduce { state.copy(drivePoints = drivePoints.copy(isLoadingMore = true)) }
        try {
            val cursor = drivePoints.calculatePage(10)
            val result = repository.loadMoreAccessPoints(flatId, "drivePoint", cursor)
            reduce {
                if (state.selectedFlat?.part?.id != flatId) state
                else state.copy(drivePoints = state.drivePoints.copy(
                    extraItems = state.drivePoints.extraItems + (result?.items ?: emptyList()),
                    isLoadingMore = false,
                    hasMore = result?.hasMore ?: false
                ))
            }
        } catch (_: Exception) {
            reduce { if (state.selectedFlat?.part?.id != flatId) state else state.copy(drivePoints = state.drivePoints.copy(isLoadingMore = false)) }
        }
    }

    fun loadMoreForCurrentTab() {
        // Reads the state directly, outside any intent. A tab string not listed here loads
        // nothing.
        when (container.stateFlow.value.selectedTab) {
            "cameras" -> loadMoreCameras()
            "access_points" -> loadMoreAccessPoints()
            "drive_points" -> loadMoreDrivePoints()
        }
    }

    private fun cancelObservingJobs() {
        // After cancelling, the list is emptied so a second call does nothing.
        observeJobs.forEach { it.cancel() }
        observeJobs = emptyList()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the flow collectors and refreshes for the current flat when the ViewModel is
        // destroyed.
        cancelObservingJobs()
    }
}
