/*
 * Builds the list of items for the intercom call settings screen and reacts to its events. A
 * reload first refreshes the guest auto-open status text. It then loads the signed-in user and
 * their apartments, derives the address choices and the selected apartment, and hands the resident
 * to getChild, which emits a CallsUiState.Update with title, address picker, resident rows,
 * auto-open and call setting items. The fields appartmentId, userId, selectedAddress, address and
 * guestStatusText carry state between these steps and across reloads, so the guest text and
 * appartmentId must be in place before the list is built. Blocking, unblocking and choosing an
 * address each end in a full reload, and a request failure shows an ErrorData item whose retry
 * event is CallsUiEvent.Update.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.domain

import com.google.gson.Gson
import com.ub.smartresident.backend.models.domofon.intercom.Apartments
import com.ub.smartresident.backend.models.domofon.intercom.Block
import com.ub.smartresident.backend.models.domofon.intercom.Blocked
import com.ub.smartresident.backend.models.domofon.user.UserNetModel
import com.ub.smartresident.data.model.GuestSettingsType
import com.ub.smartresident.data.remote.api.DashboardApi
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.more.fragments.calls.CallsFragment
import com.ub.smartresident.ui.main.more.fragments.calls.data.AutoOpenData
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallSettingsData
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallTitle
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallTypeSettingsData
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallsUser
import com.ub.smartresident.ui.main.more.fragments.data.DomofonAdressData
import com.ub.smartresident.ui.main.more.fragments.data.DomofonUserData
import com.ub.smartresident.ui.main.more.fragments.data.UsersStubEmptyData
import com.ub.smartresident.utils.getDateLong
import com.ub.smartresident.utils.getHourAndMinutesTime
import com.ub.smartresident.utils.getLocalizedDateMonthWithDot
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.api.NetError

/**
 * Starts in UiState.Idle. Events arrive through handleEvent, and results leave only through
 * setState and sendSingleAction; network work runs on Dispatchers.IO inside withContext.
 */
class CallsFeature @Inject constructor(
    private val remoteDataRepository: RemoteDataRepository,
    private val localDataRepository: LocalDataRepository,
    private val dashboardApi: DashboardApi,
    private val dashboardRepository: DashboardRepository
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {
    /**
     * Id of the apartment whose residents and block flags are shown. It is null until a load picks
     * one, or when a chosen label has no match in address. mapSelf, map, getChild and the block
     * requests read it.
     */
    var appartmentId: String? = null
    /**
     * Id of the first user in the getUserSelf response. mapSelf uses it to decide ownership, and
     * the resident lists use it to leave the current user out.
     */
    private var userId: String? = null
    /**
     * Parses each blockCalls JSON value into a Block.
     */
    private val gson = Gson()
    /**
     * Text for the AutoOpenData item. It starts as the off label and is replaced only after a
     * successful guest-settings response.
     */
    private var guestStatusText = "выкл"

    /**
     * Reads the guest settings of the dashboard's selected flat and turns the mode into a short
     * label. OFF and NEXT_CALL map to fixed off and on labels, and DURATION shows when the waiting
     * period ends. getUserSelf awaits this before building the list.
     */
    private suspend fun loadGuestStatus() {
        withContext(Dispatchers.IO) {
            try {
                val apartment = dashboardRepository.getSelectedFlat()
                // A missing selected flat or part id ends the block early and leaves the text as
                // it was.
                val apartmentId = apartment?.part?.id ?: return@withContext
                val response = dashboardApi.getGuestSettings(apartmentId)
                // A non-successful HTTP status also leaves the text unchanged; only thrown
                // exceptions reach the catch below.
                if (response.isSuccessful()) {
                    val guestSettings = response.body()
                    // The when below has no else branch, so every GuestSettingsType value must
                    // yield a string.
                    val type = GuestSettingsType.fromApiValue(guestSettings?.waitGuests)
                    guestStatusText = when (type) {
                        GuestSettingsType.OFF -> "выкл"
                        GuestSettingsType.NEXT_CALL -> "вкл"
                        GuestSettingsType.DURATION -> {
                            val endDate = guestSettings?.waitGuestsEnd
                            if (!endDate.isNullOrBlank()) {
                                // The trailing Z is stripped before getDateLong parses the value.
                                // A result of 0 or less counts as unparseable and falls back to
                                // the on label.
                                val normalizedDate = endDate.removeSuffix("Z")
                                val dateTimestamp = getDateLong(normalizedDate)
                                if (dateTimestamp > 0) {
                                    val timeText = getHourAndMinutesTime(dateTimestamp)
                                    val todayCalendar = Calendar.getInstance()
                                    val endCalendar = Calendar.getInstance().apply { timeInMillis = dateTimestamp }
                                    // Compares calendar days, not elapsed hours. If today is day
                                    // 100 and the end is day 101 of the same year, dayDiff is 1
                                    // and "До завтра" is shown. An end on 1 January seen on 31
                                    // December fails yearMatch and falls through to the full date
                                    // plus time.
                                    val dayDiff = endCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR)
                                    val yearMatch = endCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                                    when {
                                        // A same-day end shows only the time. Every other case,
                                        // including a negative dayDiff, uses the localized date
                                        // with the time.
                                        yearMatch && dayDiff == 0 -> "До $timeText"
                                        yearMatch && dayDiff == 1 -> "До завтра"
                                        else -> "до ${getLocalizedDateMonthWithDot(dateTimestamp)} $timeText"
                                    }
                                } else {
                                    "вкл"
                                }
                            } else {
                                "вкл"
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // On failure the previous status text is kept
            }
        }
    }

    /**
     * A full refresh. The Update event, both block requests and address selection all route here,
     * so every change redraws the whole list from fresh server data.
     */
    override suspend fun reload() {
        getUserSelf()
    }

    /**
     * Label of the chosen address, in the same form as the first element of each pair in address.
     * It is empty until the first load.
     */
    var selectedAddress = ""
    /**
     * Address choices as (label, apartment id) pairs, rebuilt on every load from mapSelf's output.
     */
    var address = emptyList<Pair<String, String>>()


    /**
     * Loads the guest status first, then the user and apartments together. The !! turns a null
     * apartments response into a failure, so that case also ends in the error item.
     */
    private suspend fun getUserSelf() {
        loadGuestStatus()
        withContext(Dispatchers.IO) {
            kotlin.runCatching { Pair(remoteDataRepository.getUserSelf(),remoteDataRepository.getApartments()!!) }
                .onSuccess {
                    // Only the first user of the self response is treated as the current user.
                    userId = it.first.users?.firstOrNull()?.id
                    // mapSelf yields one entry per apartment binding, so a user bound to two
                    // apartments gets two address choices.
                    val data = mapSelf(it.first.users,it.second)
                    address = data.map {
                        // For example, flat number 12 gives a label ending in " кв.12". The second
                        // element is the apartment id that becomes appartmentId.
                        Pair("${it.address} кв.${it.flatNumber}" , it.addressId)
                    }
                    // An existing selection is kept; only an empty label defaults to the first
                    // choice. When the label is already set, appartmentId is not re-derived here.
                    if(selectedAddress.isEmpty()){
                        selectedAddress = address.firstOrNull()?.first ?: ""
                        appartmentId = address.firstOrNull()?.second
                    }
                    // With no apartments at all, the empty-state stub replaces the settings.
                    if (it.second.list.isNotEmpty()) {
                        // mapSelf runs again here instead of reusing data because isOwner reads
                        // appartmentId and userId. On the first load appartmentId is assigned just
                        // above, so data was built while it was still null. firstOrNull() looks for
                        // an entry whose addressId equals appartmentId, and when none matches, for
                        // example after a selection that left appartmentId null, the stub is shown.
                        mapSelf(it.first.users,it.second).filter { it.addressId == appartmentId }.firstOrNull()?.let { self ->
                            getChild(self,it.second)
                        } ?: setState(CallsUiState.Update(listOf(UsersStubEmptyData())))
                    }else{
                        setState(CallsUiState.Update(listOf(UsersStubEmptyData())))
                    }
                }
                .onFailure {
                    // The error item carries CallsUiEvent.Update as its retry event, which
                    // reloads.
                    setState(CallsUiState.Update(listOf(ErrorData(NetError.UNDEFINED,CallsUiEvent.Update))))
                }
        }
    }

    /**
     * Turns the current user's apartment bindings into DomofonUserData. Address, addressId and
     * flat number come from the apartment whose id equals the binding id; with no such apartment
     * they become empty strings and 0. isOwner is the same for every entry: it is true only when
     * the apartment with id appartmentId lists userId as admin, so it is false while either is
     * null.
     */
    fun mapSelf(users: List<UserNetModel>?,apartments: Apartments): List<DomofonUserData> = users?.flatMap { user ->
        user.bindings?.filter {
            // Bindings of any other type are dropped.
            it.type == "apartment"
        }?.map {
            DomofonUserData(
                firstName = user.firstName ?: "",
                id = user.id ,
                lastName = user.lastName ?: "",
                middleName = user.patronymic ?: "",
                phoneNumber = user.phone ?: "",
                address = apartments.list.firstOrNull { apart ->
                    apart.id == it.id
                } ?.binding?.building?.address?.text ?: "",
                isSelf = true,
                isOwner = apartments.list.filter { ap -> ap.id == this.appartmentId }.any { a -> a.admin == this.userId },
                createdAt = user.createdAt ?: "",
                addressId = apartments.list.firstOrNull { apart ->
                    apart.id == it.id
                }?.id ?: "",
                flatNumber = apartments.list.firstOrNull { apart ->
                    apart.id == it.id
                }?.binding?.number?.toInt() ?: 0
            )
        } ?: emptyList()
    } ?: emptyList()

    /**
     * Like mapSelf, but the address comes from the user's own buildings, matched by
     * binding.building. It uses the binding's id and number directly and sets isOwner to false.
     */
    fun map(users: List<UserNetModel>?,isSelf: Boolean = false): List<DomofonUserData> = users?.flatMap { user ->
        user.bindings?.filter {
            it.type == "apartment"
        }?.map {
            DomofonUserData(
                firstName = user.firstName ?: "",
                id = user.id,
                lastName = user.lastName ?: "",
                middleName = user.patronymic ?: "",
                phoneNumber = user.phone ?: "",
                address = user.buildings?.firstOrNull {building ->
                    building.id == it.building
                } ?.address?.text ?: "",
                isSelf = isSelf,
                isOwner = false,
                createdAt = user.createdAt ?: "",
                addressId = it.id ?: "",
                flatNumber = it.number ?: 0
            )
        } ?: emptyList()
    }
    ?.filter { appartmentId ==  CallsFragment.SelectedAdress.addressId} ?: emptyList()

    /**
     * Builds the screen for the chosen apartment. Its blockCalls is a JSON object keyed by user
     * id, and each value is parsed into a Block. A user counts as blocked when either the external
     * or the self part reports isBlocked. A user with no entry, or an apartment without
     * blockCalls, is shown as not blocked.
     */
    private suspend fun getChild(self: DomofonUserData,apartments: Apartments) {
        val blockedData = apartments.list?.firstOrNull { adress ->
            adress.id == appartmentId
        }?.blockCalls?.entrySet()?.map {
            Blocked(id = it.key, external = gson.fromJson(it.value, Block::class.java))
        }
        val blocked = blockedData?.firstOrNull {
            it.id == self.id
        }?.let {
            it.external?.external?.isBlocked == true || it.external?.self?.isBlocked == true
        }

        // Non-owners see only their own row and need no extra request. Owners also get the
        // apartment's other residents.
        if (!self.isOwner) {
            val list = listOf(
                CallTitle("Разрешить видеозвонки от домофона в мобильное приложении"),
                DomofonAdressData(this.address.map { it.first },this.selectedAddress),
                CallsUser("${self.firstName} ${self.lastName}", self.phoneNumber, blocked ?: false, self.addressId, self.id ?: "", self.isOwner, true),
                AutoOpenData(guestStatusText),
                CallTypeSettingsData(),
                CallSettingsData("Размер видео", "Во весь экран во время звонка", "RESIZE", "RESIZED", false),
                CallSettingsData("Микрофон", "Выключать во время звонка", "CALL_SETTINGS", "MIC", false),
                CallSettingsData("Громкая связь", "Если не подключены наушники, при поступлении звонка от домофона, будет включаться громкая связь", "CALL_SETTINGS", "SPEAKER", false)
            )
            setState(CallsUiState.Update(list))
            return
        }

        // The owner branch loads the full user list to show co-residents' names and phones.
        withContext(Dispatchers.IO) {
            kotlin.runCatching { remoteDataRepository.getUsers() }
                .onSuccess { users ->
                    val userIds = apartments.list.filter {
                        it.id == appartmentId
                    }.flatMap { it.users }
                    val list = listOf(
                        CallTitle("Разрешить видеозвонки от домофона в мобильное приложении"),
                        DomofonAdressData(this@CallsFeature.address.map { it.first },this@CallsFeature.selectedAddress),
                        CallsUser("${self.firstName} ${self.lastName}", self.phoneNumber, blocked ?: false, appartmentId ?: "", self.id ?: "", self.isOwner, true)
                    ) + (users.users?.filter {
                        it.id != userId
                    }?.filter {
                        it.id in userIds
                    }?.map { user ->
                        val userBlocked = blockedData?.firstOrNull { it.id == user.id }?.let {
                            it.external?.external?.isBlocked == true || it.external?.self?.isBlocked == true
                        }
                        CallsUser(user.name ?: "", user.phone ?: "", userBlocked ?: false, appartmentId ?: "", user.id ?: "", true, true)
                    } ?: emptyList()) + listOf(
                        AutoOpenData(guestStatusText),
                        CallTypeSettingsData(),
                        CallSettingsData("Размер видео", "Во весь экран во время звонка", "RESIZE", "RESIZED", false),
                        CallSettingsData("Микрофон", "Выключать во время звонка", "CALL_SETTINGS", "MIC", false),
                        CallSettingsData("Громкая связь", "Если не подключены наушники, при поступлении звонка от домофона, будет включаться громкая связь", "CALL_SETTINGS", "SPEAKER", false)
                    )
                    setState(CallsUiState.Update(list))
                }
        }.onFailure {
            setState(CallsUiState.Update(listOf(ErrorData(NetError.UNDEFINED,CallsUiEvent.Update))))
        }
    }

    /**
     * Fetches one apartment by id and passes it to getSelf. The !! turns a null response into the
     * error item.
     */
    private suspend fun getApartmentData(id: String){
        withContext(Dispatchers.IO){
            kotlin.runCatching { remoteDataRepository.getApartment(id)!! }
                .onSuccess {
                    getSelf(it)
                }
                .onFailure {
                    setState(CallsUiState.Update(listOf(ErrorData(NetError.UNDEFINED,CallsUiEvent.Update))))
                }
        }
    }

    /**
     * Stores the chosen label and looks up its apartment id in address, which gives null if the
     * label is not listed. It then reruns the full load through the Update event.
     */
    private suspend fun selectedAddress(data: String){
        selectedAddress = data
        appartmentId = address.firstOrNull { it.first == data }?.second
        handleEvent(CallsUiEvent.Update)
    }

    /**
     * Builds the current user's row from the first apartment and its blockCalls, then continues
     * with getUsers, which emits the list.
     */
    private suspend fun getSelf(apartments: Apartments) {
        withContext(Dispatchers.IO) {
            kotlin.runCatching { remoteDataRepository.getUserSelf() }
                .onSuccess { self ->
                    userId = self.users?.firstOrNull()?.id
                    // Only the first apartment is consulted for block flags and the address id.
                    val selfOwner = apartments.list.firstOrNull()

                    val blockedData = selfOwner?.blockCalls?.entrySet()?.map {
                        Blocked(id = it.key, external = gson.fromJson(it.value, Block::class.java))
                    }
                    val user = CallsUser(
                        self.users?.firstOrNull()?.name ?: "",
                        self.users?.firstOrNull()?.phone ?: "",
                        blockedData?.firstOrNull {
                            it.id == self.users?.firstOrNull()?.id
                        }?.let {
                            it.external?.external?.isBlocked == true || it.external?.self?.isBlocked == true
                        } ?: false,
                        selfOwner?.id ?: "",
                        self.users?.firstOrNull()?.id ?: "",
                        apartments.list.map { it.role } .contains(self.users?.firstOrNull()?.id ?: ""),
                        true
                    )
                    getUsers(user,apartments)
                }
                .onFailure {
                    setState(CallsUiState.Update(listOf(ErrorData(NetError.UNDEFINED,CallsUiEvent.Update))))
                }
        }
    }

    /**
     * Emits a row for every user except the current one, with each blocked flag looked up across
     * all the given apartments. If loading users fails, the list falls back to the self row passed
     * in.
     */
    private suspend fun getUsers(self: CallsUser,apartments: Apartments) {
        withContext(Dispatchers.IO) {
            kotlin.runCatching { remoteDataRepository.getUsers() }
                .onSuccess { users ->
                    val blockedData = apartments.list.flatMap { it.blockCalls.entrySet() }.map {
                        Blocked(id = it.key, external = gson.fromJson(it.value, Block::class.java))
                    }

                    val usersList = users.users?.filter {
                        it.id != userId
                    }?.map { user ->
                        val userBlocked = blockedData?.firstOrNull { it.id == user.id }?.let {
                            it.external?.external?.isBlocked == true || it.external?.self?.isBlocked == true
                        } ?: false
                        CallsUser(user.name ?: "", user.phone ?: "", userBlocked, apartments.list.firstOrNull()?.id ?: "", user.id ?: "", false, true)
                    } ?: emptyList()

                    val list = listOf(
                        CallTitle("Разрешить видеозвонки от домофона в мобильное приложении")
                    ) + usersList + listOf(
                        AutoOpenData(guestStatusText),
                        CallTypeSettingsData(),
                        CallSettingsData("Размер видео", "Во весь экран во время звонка", "RESIZE", "RESIZED", false),
                        CallSettingsData("Микрофон", "Выключать во время звонка", "CALL_SETTINGS", "MIC", false),
                        CallSettingsData("Громкая связь", "Если не подключены наушники, при поступлении звонка от домофона, будет включаться громкая связь", "CALL_SETTINGS", "SPEAKER", false)
                    )
                    setState(CallsUiState.Update(list))
                }
                .onFailure {
                    val list = listOf(
                        CallTitle("Разрешить видеозвонки от домофона в мобильное приложении"),
                        self,
                        AutoOpenData(guestStatusText),
                        CallTypeSettingsData(),
                        CallSettingsData("Размер видео", "Во весь экран во время звонка", "RESIZE", "RESIZED", false),
                        CallSettingsData("Микрофон", "Выключать во время звонка", "CALL_SETTINGS", "MIC", false),
                        CallSettingsData("Громкая связь", "Если не подключены наушники, при поступлении звонка от домофона, будет включаться громкая связь", "CALL_SETTINGS", "SPEAKER", true)
                    )
                    setState(CallsUiState.Update(list))
                }
        }
    }

    /**
     * Sends a block request for the user in the selected apartment; a null appartmentId is sent as
     * an empty string. On success the screen reloads, so the new flag comes from the server.
     */
    private suspend fun blockCalls(user: CallsUser) {
        withContext(Dispatchers.IO) {
            kotlin.runCatching { remoteDataRepository.blockCall(appartmentId ?: "", user.userId) }
                .onSuccess {
                    reload()
                }
                .onFailure {
                    setState(CallsUiState.Update(listOf(ErrorData(NetError.UNDEFINED,CallsUiEvent.Update))))
                }
        }
    }

    /**
     * Mirrors blockCalls for unblocking, with the same reload on success and the same error item
     * on failure.
     */
    private suspend fun unBlockCalls(user: CallsUser) {
        withContext(Dispatchers.IO) {
            kotlin.runCatching { remoteDataRepository.unBlockCall(appartmentId ?: "", user.userId) }
                .onSuccess {
                    reload()
                }
                .onFailure {
                    setState(CallsUiState.Update(listOf(ErrorData(NetError.UNDEFINED,CallsUiEvent.Update))))
                }
        }
    }

    /**
     * BlockCall toggles based on the row's current isBlocked value. Update and address selection
     * reload data, and the two click events only emit navigation actions. Any other event is
     * ignored.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            CallsUiEvent.Update -> reload()
            is CallsUiEvent.BlockCall -> if (event.user.isBlocked) unBlockCalls(event.user) else blockCalls(event.user)
            is CallsUiEvent.SelectedAddress -> {
                selectedAddress(event.address)
            }
            is CallsUiEvent.ClickAutoOpen -> {
                sendSingleAction(CallsAction.OpenAutoOpenFragment)
            }
            is CallsUiEvent.ClickCallTypeSettings -> {
                sendSingleAction(CallsAction.OpenCallTypeSettings)
            }
            else -> Unit
        }
    }
}
