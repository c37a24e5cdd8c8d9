package com.ub.smartresident.data.repository

import androidx.room.withTransaction
import com.ub.smartresident.data.local.db.AppDatabase
import com.ub.smartresident.data.local.db.dao.AccessPointDao
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao
import com.ub.smartresident.data.local.db.dao.BleKeyDao
import com.ub.smartresident.data.local.db.dao.CameraDao
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao
import com.ub.smartresident.data.local.db.dao.NewsDao
import com.ub.smartresident.data.local.db.dao.NewsReadDao
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao
import com.ub.smartresident.data.local.db.entity.BleKeyEntity
import com.ub.smartresident.data.local.db.entity.NewsReadEntity
import com.ub.smartresident.data.local.db.entity.SelectedFlatEntity
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.BleKey
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.CompanyInfo
import com.ub.smartresident.data.model.EquipmentAlias
import com.ub.smartresident.data.model.NewsDetail
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.model.ResidentFlat
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.data.remote.api.DashboardApi
import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import com.ub.smartresident.data.remote.dto.FavoriteRequestDto
import com.ub.smartresident.data.remote.dto.PassageDto
import com.ub.smartresident.data.remote.dto.PassageTypeV2Enum
import com.ub.smartresident.data.remote.dto.PassagesResponseDto
import com.ub.smartresident.data.repository.mapper.toAccessPointEntities
import com.ub.smartresident.data.repository.mapper.toCameraEntities
import com.ub.smartresident.data.repository.mapper.toDomain
import com.ub.smartresident.data.repository.mapper.toEntities
import com.ub.smartresident.data.repository.mapper.toEntity
import com.ub.smartresident.data.repository.mapper.toNewsDetailDomain
import com.ub.smartresident.data.repository.mapper.toNewsDomain
import com.ub.smartresident.data.repository.mapper.toNewsDomainDirect
import com.ub.smartresident.data.repository.mapper.resolveSelectedFlat
import com.ub.smartresident.data.repository.strategy.KeyedNetworkOnceStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Репозиторий дашборда: квартиры, новости, камеры, точки доступа, пропуски, BLE-ключ и избранное.
 *
 * Данные из Room отдаются через Flow, сеть обновляет БД.
 */
class DashboardRepository(
    internal val api: DashboardApi,
    internal val db: AppDatabase,
    internal val flatDao: ResidentFlatDao,
    internal val newsDao: NewsDao,
    internal val newsReadDao: NewsReadDao,
    internal val companyInfoDao: CompanyInfoDao,
    internal val availableDeviceAliasDao: AvailableDeviceAliasDao,
    internal val cameraDao: CameraDao,
    internal val accessPointDao: AccessPointDao,
    internal val bleKeyDao: BleKeyDao,
) {

    /**
     * Two separate gates, so resetFlatsOnceGate does not touch alias, camera, access-point or
     * company keys, and the reverse holds too.
     */
    private val refreshOnceGate = KeyedNetworkOnceStrategy<String>()
    private val flatsOnceGate = KeyedNetworkOnceStrategy<String>()

    // ---- Квартиры ----

    /**
     * Один раз (через once-gate) запрашивает список квартир из сети, затем в любом исходе
     * читает его из Room: при успехе это свежие данные, при ошибке — последний известный список.
     */
    suspend fun getResidentFlatsNetworkOnce(): List<ResidentFlat> = withContext(Dispatchers.IO) {
        // The Boolean from the gate is ignored. Room is read afterwards whether the gate ran,
        // skipped, succeeded or failed.
        flatsOnceGate.runIfNeeded("flats") {
            try {
                val response = api.getResidentFlats()
                val body = response.body()
                // A non-2xx response or a null body returns false before replaceAll, so the cached
                // list stays untouched.
                if (!response.isSuccessful || body == null) return@runIfNeeded false
                db.withTransaction {
                    flatDao.deleteAll()
                    flatDao.insertAll(body.toEntities())
                }
                true
            } catch (e: Exception) {
                Timber.w(e, "getResidentFlats failed")
                false
            }
        }
        // Returns the cached list, which is empty if no list has ever been stored.
        flatDao.getAll().toDomain()
    }

    /**
     * Возвращает выбранную квартиру. Если при разрешении выбора получен новый partId,
     * он сохраняется как выбранный.
     */
    suspend fun getSelectedFlat(): SelectedFlat? = withContext(Dispatchers.IO) {
        val flats = flatDao.getAll().toDomain()
        val selected = flatDao.getSelected()
        // selected?.partId is null when nothing has been selected yet. The second value of the
        // pair is non-null only when the resolver wants a partId stored.
        val (resolved, shouldPersistPartId) = flats.resolveSelectedFlat(selected?.partId)

        if (shouldPersistPartId != null) {
            flatDao.setSelected(
                SelectedFlatEntity(
                    partId = shouldPersistPartId,
                )
            )
        }

        resolved
    }

    /**
     * Сохраняет выбранную квартиру по partId.
     */
    suspend fun selectFlat(partId: String): Unit = withContext(Dispatchers.IO) {
        // The partId is stored as given, with no check against the cached flats. getSelectedFlat
        // resolves it later.
        flatDao.setSelected(SelectedFlatEntity(partId = partId))
    }

    /**
     * Все квартиры пользователя как плоский список для селектора квартир.
     * Части без найденного здания пропускаются.
     */
    suspend fun getAllFlatsForSelection(): List<SelectedFlat> = withContext(Dispatchers.IO) {
        val flats = flatDao.getAll().toDomain()
        val result = mutableListOf<SelectedFlat>()
        for (flat in flats) {
            for (part in flat.parts) {
                // A part whose buildingId matches no building in its own flat is skipped. If ids
                // repeat, the first matching building wins.
                val building = flat.buildings.find { it.id == part.buildingId } ?: continue
                result.add(
                    SelectedFlat(
                        part,
                        building,
                        flat.company,
                    )
                )
            }
        }
        // Order follows the cached flats, then each flat's parts.
        result
    }

    // ---- Доступные устройства квартиры ----

    /**
     * Наблюдает локально сохранённые алиасы устройств для квартиры.
     */
    fun observeDeviceAliases(flatId: String): Flow<List<String>> =
        availableDeviceAliasDao.observeByFlat(flatId)
            .map { aliases -> aliases.map { it.alias } }

    /**
     * Обновляет алиасы доступных устройств квартиры из сети (через once-gate).
     * При сетевой ошибке Room не трогается.
     */
    suspend fun refreshDeviceAliases(flatId: String): Boolean = withContext(Dispatchers.IO) {
        // The key includes flatId, so each flat has its own gate entry. It shares refreshOnceGate
        // with cameras, access points and company info.
        refreshOnceGate.runIfNeeded("aliases:$flatId") {
            // A null here means a fetch failure. An empty list from the server is not null and
            // clears the flat's aliases.
            val aliases = fetchAvailableAliasesFromNetwork(flatId) ?: return@runIfNeeded false
            db.withTransaction { replaceDeviceAliases(this@DashboardRepository, flatId, normalizeAliases(aliases)) }
            true
        }
    }

    internal suspend fun fetchAvailableAliasesFromNetwork(flatId: String): List<String>? {
        return try {
            val response = api.getAvailableDevicesAliases(flatId)
            // A 2xx response with a null body also yields null, which counts as a failure.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            Timber.w(e, "fetchAvailableAliases failed for flatId=$flatId")
            null
        }
    }

    /**
     * Distinct runs after normalize, so raw strings that normalize to the same value become one
     * row. Values for which normalize returns null are dropped.
     */
    internal fun normalizeAliases(raw: List<String>): List<String> =
        raw.map { it.trim() }
            .filter { it.isNotEmpty() }
            .mapNotNull { EquipmentAlias.normalize(it) }
            .distinct()

    // ---- Новости ----

    /**
     * Поток новостей (НЕ баннеров) для квартиры с флагами прочитанности.
     */
    fun observeNews(flatId: String): Flow<List<NewsItem>> = combine(
        newsDao.observeByFlat(flatId),
        newsReadDao.observeReadNewsIds(),
    ) { cachedItems, readIds -> cachedItems.toNewsDomain(readIds.toSet()) }

    /**
     * Поток баннеров для квартиры с флагами прочитанности. Использует тот же паттерн combine.
     */
    fun observeBanners(flatId: String): Flow<List<NewsItem>> = combine(
        newsDao.observeBannersByFlat(flatId),
        newsReadDao.observeReadNewsIds(),
    ) { cachedItems, readIds -> cachedItems.toNewsDomain(readIds.toSet()) }

    /**
     * Помечает новость как прочитанную (локально).
     * Room Flow автоматически обновит UI
     */
    fun markNewsAsRead(newsId: String) {
        newsReadDao.markAsRead(NewsReadEntity(newsId))
    }

    /**
     * Загрузить первую страницу новостей (без баннеров) для квартиры.
     *
     * @param flatId ID квартиры
     * @return первая страница новостей или null при ошибке
     */
    suspend fun refreshNews(flatId: String): LoadMoreResult<NewsItem>? = withContext(Dispatchers.IO) {
        // Nothing is written to Room here. The page goes straight to the caller, so observeNews
        // does not see these items.
        try {
            val response = api.getNewsByFlat(
                flatId,
                0,
                NEWS_PAGE_SIZE,
                types = listOf("NEWS"),
            )
            // Failure returns null, unlike loadMoreNews, so the caller can tell a failed first
            // page from an empty one.
            if (!response.isSuccessful) return@withContext null
            val body = response.body() ?: return@withContext null

            // Read flags come from a one-off snapshot. Items marked read later do not update this
            // list, unlike the Flow-based observeNews.
            val readIds = newsReadDao.getReadNewsIds().toSet()
            // Pages are zero-based. With number = 0 and totalPages = 3, hasMore is true. With
            // number = 2 it is false. With totalPages = 0 it is always false.
            LoadMoreResult(
                body.content
                    .filterNot { it.type.equals("BANNER", ignoreCase = true) }
                    .toNewsDomainDirect(readIds),
                body.number + 1 < body.totalPages,
            )
        } catch (e: Exception) {
            Timber.w(e, "refreshNews failed for flatId=$flatId")
            null
        }
    }

    /**
     * Подгрузить следующую страницу новостей (НЕ баннеров).
     */
    suspend fun loadMoreNews(flatId: String, currentPage: Int): LoadMoreResult<NewsItem> =
        withContext(Dispatchers.IO) {
            try {
                // currentPage is the last page already loaded. After refreshNews the caller passes
                // 0 to get page 1.
                val response = api.getNewsByFlat(
                    flatId,
                    currentPage + 1,
                    NEWS_PAGE_SIZE,
                    types = listOf("NEWS"),
                )
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // Failure yields the same value as the last page, an empty list with hasMore =
                    // false, so paging stops silently.
                    return@withContext LoadMoreResult(emptyList(), false)
                }
                val readIds = newsReadDao.getReadNewsIds().toSet()
                LoadMoreResult(
                    body.content
                        .filterNot { it.type.equals("BANNER", ignoreCase = true) }
                        .toNewsDomainDirect(readIds),
                    body.number + 1 < body.totalPages,
                )
            } catch (e: Exception) {
                Timber.w(e, "loadMoreNews failed for flatId=$flatId")
                LoadMoreResult(emptyList(), false)
            }
        }

    /**
     * Обновляет баннеры квартиры: запрашивает первую страницу баннеров, оставляет опубликованные
     * (или без статуса) и в одной транзакции заменяет ими баннеры квартиры в Room.
     */
    suspend fun refreshPinnedNews(flatId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // Only page 0 is requested, so at most BANNERS_PAGE_SIZE (100) banners are ever stored
            // for a flat.
            val response = api.getNewsByFlat(
                flatId,
                0,
                BANNERS_PAGE_SIZE,
                types = listOf("BANNER"),
            )
            if (!response.isSuccessful) return@withContext false
            val body = response.body() ?: return@withContext false
            // A banner with a null status is kept as well as a "PUBLISHED" one. A null type is
            // dropped by the next filter.
            val banners = body.content
                .filter { it.status == null || it.status == "PUBLISHED" }
                .filter { it.type?.equals("BANNER", ignoreCase = true) == true }
                .toEntities(flatId, true)
            // If filtering leaves nothing, the flat's stored banners are replaced by an empty
            // list.
            db.withTransaction {
                RefreshPinnedNewsBlock(this@DashboardRepository, flatId, banners)()
            }
            true
        } catch (e: Exception) {
            Timber.w(e, "refreshPinnedNews failed for flatId=$flatId")
            false
        }
    }

    // ---- Камеры ----

    /**
     * Наблюдать камеры из Room.
     */
    fun observeCameras(flatId: String): Flow<List<CameraItem>> =
        cameraDao.observeByFlat(flatId).map { list -> list.map { it.toDomain() } }

    /**
     * Обновить камеры квартиры (сеть → Room).
     */
    suspend fun refreshCameras(flatId: String): Boolean = withContext(Dispatchers.IO) {
        refreshOnceGate.runIfNeeded("cameras:$flatId") {
            // Only page 0 is fetched. Further pages reach Room through loadMoreCameras.
            refreshCamerasAndStore(this@DashboardRepository, flatId)
        }
    }

    /** Подгрузить следующую страницу камер. */
    suspend fun loadMoreCameras(flatId: String, currentPage: Int): LoadMoreResult<CameraItem> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getCamerasByFlat(flatId, currentPage + 1, CAMERAS_PAGE_SIZE)
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    return@withContext LoadMoreResult(emptyList(), false)
                }
                val entities = body.content.toCameraEntities(flatId, currentPage + 1, CAMERAS_PAGE_SIZE)
                // This upsert adds to the flat's cameras rather than replacing them, so pages
                // accumulate. The returned items are the mapped page, not a re-read.
                cameraDao.insertAll(entities)
                LoadMoreResult(entities.map { it.toDomain() }, body.number + 1 < body.totalPages)
            } catch (e: Exception) {
                Timber.w(e, "loadMoreCameras failed for flatId=$flatId")
                LoadMoreResult(emptyList(), false)
            }
        }

    // ---- Точки доступа ----

    /**
     * Наблюдать точки доступа из Room по типу.
     */
    fun observeAccessPoints(flatId: String, category: String): Flow<List<AccessPointItem>> =
        accessPointDao.observeByFlatAndCategory(flatId, category)
            .map { list -> list.map { it.toDomain() } }

    /**
     * Обновить точки доступа квартиры по типу (сеть → Room).
     */
    suspend fun refreshAccessPoints(flatId: String, category: String): Boolean =
        withContext(Dispatchers.IO) {
            // The key includes both flatId and category, so each category of a flat is gated on
            // its own.
            refreshOnceGate.runIfNeeded("accessPoints:$flatId:$category") {
                // Only page 0 of this category is fetched. Further pages reach Room through
                // loadMoreAccessPoints.
                refreshAccessPointsAndStore(this@DashboardRepository, flatId, category)
            }
        }

    /** Подгрузить следующую страницу точек доступа. */
    suspend fun loadMoreAccessPoints(
        flatId: String,
        category: String,
        currentPage: Int,
    ): LoadMoreResult<AccessPointItem> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getAccessPointsByFlat(flatId, category, currentPage + 1, ACCESS_POINTS_PAGE_SIZE)
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    return@withContext LoadMoreResult(emptyList(), false)
                }
                val entities = body.content.toAccessPointEntities(flatId, category, currentPage + 1, ACCESS_POINTS_PAGE_SIZE)
                // This upsert adds to the flat's rows for the category rather than replacing them.
                // The returned items are the mapped page.
                accessPointDao.insertAll(entities)
                LoadMoreResult(entities.map { it.toDomain() }, body.number + 1 < body.totalPages)
            } catch (e: Exception) {
                Timber.w(e, "loadMoreAccessPoints failed for flatId=$flatId category=$category")
                LoadMoreResult(emptyList(), false)
            }
        }


    // ---- Информация о компании (company info) ----

    /**
     * Получить информацию о компании из кэша или загрузить с сервера.
     * Использует once-gate для предотвращения повторных запросов.
     */
    suspend fun getOrFetchCompanyInfo(companyId: String): CompanyInfo? = withContext(Dispatchers.IO) {
        // The gate key is per companyId. The cached row is returned even when the gate skips the
        // request, and null comes back only if no row was ever stored.
        refreshOnceGate.runIfNeeded("company:$companyId") {
            try {
                val response = api.getCompanyInfo(companyId)
                val body = response.body()
                if (!response.isSuccessful || body == null) return@runIfNeeded false
                companyInfoDao.insert(body.toEntity())
                true
            } catch (e: Exception) {
                Timber.w(e, "getCompanyInfo failed for companyId=$companyId")
                false
            }
        }
        // После попытки загрузки возвращаем из кэша (даже если сеть упала)
        companyInfoDao.getByCompanyId(companyId)?.toDomain()
    }

    // ---- Новость по ID ----

    /**
     * Загрузить полную новость по ID с сервера
     */
    suspend fun getNewsById(id: String): NewsDetail? = withContext(Dispatchers.IO) {
        try {
            val response = api.getNewsById(id)
            if (response.isSuccessful) {
                // A 2xx response with a null body returns null without a log line.
                response.body()?.toNewsDetailDomain()
            } else {
                Timber.w("getNewsById failed: ${response.code()} for id=$id")
                null
            }
        } catch (e: Exception) {
            Timber.w(e, "getNewsById failed for id=$id")
            null
        }
    }

    /**
     * Найти камеру по ID в Room.
     */
    suspend fun getCameraById(cameraId: String): CameraItem? = withContext(Dispatchers.IO) {
        cameraDao.getByCameraId(cameraId)?.toDomain()
    }

    // ---- Сервисы квартиры ----
    /**
     * Получить статусы сервисов квартиры. Сервисы без alias пропускаются.
     *
     * @return Map: alias → status
     */
    suspend fun getFlatServicesStatuses(flatId: String): Map<String, String> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getFlatServices(flatId)
                if (!response.isSuccessful) return@withContext emptyMap()
                val body = response.body() ?: return@withContext emptyMap()
                // Blank or null aliases are dropped. If an alias repeats, toMap keeps the status
                // of its last occurrence.
                body.mapNotNull { dto ->
                    dto.alias?.takeIf { it.isNotBlank() }?.let { alias -> alias to dto.status }
                }.toMap()
            } catch (e: Exception) {
                Timber.w(e, "getFlatServicesStatuses failed for flatId=$flatId")
                emptyMap()
            }
        }

    /**
     * Получить список доступных сервисов квартиры (только ACTIVE) по alias'у.
     */
    suspend fun getAvailableServices(flatId: String): Set<String> =
        withContext(Dispatchers.IO) {
            try {
                // This sends its own request to the same endpoint as getFlatServicesStatuses. No
                // response is shared between the two.
                val response = api.getFlatServices(flatId)
                if (!response.isSuccessful) return@withContext emptySet()
                val body = response.body() ?: return@withContext emptySet()
                // The status comparison is exact and case-sensitive. The filter has already
                // excluded null aliases before the !!.
                body.filter { it.status == "ACTIVE" && !it.alias.isNullOrBlank() }
                    .map { it.alias!! }
                    .toSet()
            } catch (e: Exception) {
                Timber.w(e, "getAvailableServices failed for flatId=$flatId")
                emptySet()
            }
        }

    // ---- Заявки на пропуск (passages) ----

    /**
     * Создать заявку на пропуск.
     *
     * @param flatId код квартиры
     * @param type тип пропуска
     * @param vehiclePlateNum госномер автомобиля
     * @param durationHours длительность действия пропуска
     */
    suspend fun createPassage(
        flatId: String,
        type: PassageTypeV2Enum,
        vehiclePlateNum: String?,
        durationHours: Int,
    ): Result<PassageDto> = withContext(Dispatchers.IO) {
        // The request body (times and plate) is built by the extension in CreatePassage.kt.
        createPassage(durationHours, type, vehiclePlateNum, flatId)
    }

    /**
     * Получить первую страницу заявок на пропуск с указанным статусом.
     *
     * Возвращает сырой ответ как есть, без кэширования в Room.
     */
    suspend fun getPassages(flatId: String, status: String): Result<PassagesResponseDto> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getPassages(
                    flatId,
                    status = status,
                )
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    Result.success(body)
                } else {
                    Timber.tag("PassagesLog").w(
                        "getPassages failed: code=%d error=%s",
                        response.code(),
                        response.errorBody()?.string(),
                    )
                    // A 2xx response with a null body also ends here, for example as "HTTP 200".
                    Result.failure(IllegalStateException("HTTP ${response.code()}"))
                }
            } catch (e: Exception) {
                Timber.tag("PassagesLog").w(e, "getPassages failed")
                Result.failure(e)
            }
        }

    /**
     * Удалить заявку на пропуск.
     */
    suspend fun deletePassage(passageId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = api.deletePassage(passageId)
            // Any 2xx counts as deleted. The response body is not read.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Timber.tag("PassagesLog").w(
                    "deletePassage failed: code=%d error=%s",
                    response.code(),
                    response.errorBody()?.string(),
                )
                Result.failure(IllegalStateException("HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            Timber.tag("PassagesLog").w(e, "deletePassage failed")
            Result.failure(e)
        }
    }

    /**
     * Открыть замок домофона.
     *
     * @param intercomId ID интеркома
     * @param lockNumber номер замка
     * @return true при успешном ответе
     */
    suspend fun openLock(intercomId: String, lockNumber: Int): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val response = api.openLock(intercomId, lockNumber)
                // Any 2xx counts as opened. The response body is not read.
                response.isSuccessful
            } catch (e: Exception) {
                Timber.w(e, "openLock failed for intercomId=$intercomId lockNumber=$lockNumber")
                false
            }
        }

    // ---- BLE-ключ ----

    /**
     * Запрашивает BLE-ключ квартиры и сохраняет его в Room.
     *
     * Если ответ содержит непустые `keyId`/`aesKey`/`config`, ключ записывается: для того же
     * `keyId` сохраняются текущие `enabled` и `handsFree`, новый ключ записывается выключенным
     * и с `handsFree = true`. Если хотя бы одно из полей пустое, ключ считается отозванным и
     * удаляется локально.
     *
     * Возвращает `true` только когда при отзыве был удалён включённый ключ; при записи ключа,
     * HTTP- или сетевой ошибке — `false` (при ошибке старый ключ остаётся).
     */
    suspend fun refreshBleKey(flatId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val response = api.generateBleKey(flatId)
            if (!response.isSuccessful) {
                // On an HTTP error, Room is not touched, so an existing key stays in place.
                Timber.w("refreshBleKey failed flatId=%s code=%s error=%s", flatId, response.code(), response.errorBody()?.string())
                return@withContext false
            }
            val body = response.body()
            // A successful response with a null body leaves every field here null, so
            // recordComplete is false and the local key is deleted as revoked, not kept.
            val configParams = body?.configParams
            val keyId = body?.keyId
            val vendorType = body?.vendorType
            val aesKey = configParams?.aesKey
            val config = configParams?.config
            val recordComplete =
                !keyId.isNullOrBlank() &&
                    !aesKey.isNullOrBlank() &&
                    !config.isNullOrBlank()
            if (recordComplete) {
                val existing = bleKeyDao.getByFlat(flatId)
                // With no stored row, existing?.keyId is null while keyId is non-blank, so sameKey
                // is false and the entry counts as a new key.
                val sameKey = existing?.keyId == keyId
                // Enabled survives only for the same keyId. A rotated keyId always starts
                // disabled, even if the previous key was on.
                val keepEnabled = sameKey && existing?.enabled == true
                // HandsFree is carried over only for the same keyId. A new keyId always starts
                // with handsFree = true.
                val keepHandsFree = if (sameKey) existing?.handsFree ?: true else true
                bleKeyDao.insert(
                    BleKeyEntity(
                        flatId = flatId,
                        keyId = keyId,
                        vendorType = vendorType ?: "ESMART",
                        aesKey = aesKey,
                        config = config,
                        enabled = keepEnabled,
                        handsFree = keepHandsFree,
                    ),
                )
                Timber.d("refreshBleKey OK flatId=%s keyId=%s enabled=%s", flatId, keyId, keepEnabled)
                false
            } else {
                // Пустой ключ трактуется как отзыв: локальная запись удаляется,
                // результат сообщает, был ли удалённый ключ включён.
                Timber.w("refreshBleKey: empty key for flatId=%s — treat as revoked", flatId)
                // The row is read before the delete so the return value can tell whether the
                // removed key was enabled.
                val existing = bleKeyDao.getByFlat(flatId)
                bleKeyDao.deleteByFlat(flatId)
                existing?.enabled == true
            }
        } catch (e: Exception) {
            Timber.w(e, "refreshBleKey network error flatId=%s", flatId)
            // keep old key
            false
        }
    }

    /**
     * Наблюдает BLE-ключ квартиры и его локальное состояние. `null`, пока ключа нет в Room.
     */
    fun observeBleKey(flatId: String): Flow<BleKey?> =
        bleKeyDao.observeByFlat(flatId).map { it?.toDomain() }

    /** Ключ квартиры, `null` если его ещё нет в Room. */
    suspend fun getBleKey(flatId: String): BleKey? = withContext(Dispatchers.IO) {
        bleKeyDao.getByFlat(flatId)?.toDomain()
    }

    /**
     * Локально включает/отключает BLE-ключ (без запроса к бэкенду).
     * Возвращает обновлённый ключ или `null`, если ключа для квартиры нет.
     */
    suspend fun setBleKeyEnabled(flatId: String, enabled: Boolean): BleKey? =
        withContext(Dispatchers.IO) {
            val existing = bleKeyDao.getByFlat(flatId) ?: return@withContext null
            // The returned key is built from the row read before this write, with only enabled
            // changed. It is not re-read.
            bleKeyDao.setEnabled(flatId, enabled)
            existing.copy(enabled = enabled).toDomain()
        }

    /**
     * Меняет режим безключевого доступа ([BleKey.handsFree]).
     * Возвращает обновлённый ключ или `null`, если ключа для квартиры нет.
     */
    suspend fun setBleKeyMode(flatId: String, handsFree: Boolean): BleKey? =
        withContext(Dispatchers.IO) {
            val existing = bleKeyDao.getByFlat(flatId) ?: return@withContext null
            // The returned key is built from the row read before this write, with only handsFree
            // changed. It is not re-read.
            bleKeyDao.setMode(flatId, handsFree)
            existing.copy(handsFree = handsFree).toDomain()
        }

    /**
     * Удаляет ключ квартиры из Room. `true`, если удалённый ключ был включён.
     */
    suspend fun deleteBleKey(flatId: String): Boolean = withContext(Dispatchers.IO) {
        val existing = bleKeyDao.getByFlat(flatId)
        bleKeyDao.deleteByFlat(flatId)
        // If there was no row, the result is false and the delete simply removes nothing.
        existing != null && existing.enabled
    }

    internal fun BleKeyEntity.toDomain(): BleKey = BleKey(
        flatId = flatId,
        keyId = keyId,
        vendorType = vendorType,
        aesKey = aesKey,
        config = config,
        enabled = enabled,
        handsFree = handsFree,
    )

    /** Сброс ключей guard'а обновлений (алиасы, камеры, точки доступа, компания). */
    fun resetRefreshOnceGate() {
        refreshOnceGate.resetKeys()
    }

    /** Сброс ключей guard'а списка квартир. */
    fun resetFlatsOnceGate() {
        flatsOnceGate.resetKeys()
    }

    /**
     * Сброс сессии обоих гардов (квартир и обновлений).
     */
    fun resetSession() {
        // Both gates are reset together. resetRefreshOnceGate and resetFlatsOnceGate each reset
        // the keys of only one gate.
        flatsOnceGate.resetSession()
        refreshOnceGate.resetSession()
    }

    // ---- Избранное (Favorites) ----

    /**
     * Загружает избранные услуги пользователя с backend по alias.
     *
     * @return список serviceId избранных услуг
     */
    suspend fun getFavorites(alias: String): List<String> = withContext(Dispatchers.IO) {
        try {
            val response = api.getFavorites(alias)
            if (response.isSuccessful) {
                // Errors are not logged here, and failure looks the same as an empty favorites
                // list.
                response.body()?.content?.map { it.id } ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Загружает полные объекты избранных услуг ([FavoriteItemDto]) с backend.
     *
     * @param alias alias квартиры или сервиса
     * @return список избранных услуг
     */
    suspend fun getFavoriteItems(alias: String): List<FavoriteItemDto> = withContext(Dispatchers.IO) {
        try {
            val response = api.getFavorites(alias)
            if (response.isSuccessful) {
                // Errors are not logged here, and failure looks the same as an empty favorites
                // list.
                response.body()?.content ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Сохраняет список избранных услуг на backend.
     *
     * @param alias alias квартиры или сервиса
     * @param items полный список избранных услуг
     * @return обновлённый список serviceId с backend
     */
    suspend fun saveFavorites(alias: String, items: List<FavoriteItemDto>): List<String> = withContext(Dispatchers.IO) {
        try {
            val response = api.saveFavorites(FavoriteRequestDto(items, alias))
            if (response.isSuccessful) {
                // Failure returns an empty list, which the caller cannot tell apart from the
                // server confirming an empty favorites set.
                response.body()?.content?.map { it.id } ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            Timber.w(e, "saveFavorites failed for alias=$alias")
            emptyList()
        }
    }

    companion object {
        /**
         * Page sizes sent to the API. The hasMore checks rely on the server's number and
         * totalPages, not on these values.
         */
        const val ACCESS_POINTS_PAGE_SIZE = 10
        const val BANNERS_PAGE_SIZE = 100
        const val CAMERAS_PAGE_SIZE = 10
        const val NEWS_PAGE_SIZE = 10
    }
}
