/*
 * Acts as the presenter for the main container screen and keeps the selected flat in sync between
 * local storage, the screen state and the other screens. It loads the flat list and badges from
 * the server, resolves push notifications to a flat and a navigation index, and asks the server
 * for BLE master-key data after most flat changes. The constructor wires in dependencies, counts
 * launches, starts the survey SDK and subscribes to the CallbackRepository streams. The view must
 * call onResume and onPause so that poll events are only observed while the screen is visible.
 */
package com.ub.smartresident.ui.main.root

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.MasterData
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.backend.models.answer.ResidentFlatStatusType
import com.ub.smartresident.backend.models.query.LogoutQuery
import com.ub.smartresident.models.push.ChatPayload
import com.ub.smartresident.models.push.FlatApprovedPayload
import com.ub.smartresident.models.push.InvoicePayload
import com.ub.smartresident.models.push.IssuePayload
import com.ub.smartresident.models.push.MeterPayload
import com.ub.smartresident.models.push.NewsPayload
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItemType
import com.ub.smartresident.ui.main.root.select_flat_menu.FlatMenuItem
import com.ub.smartresident.utils.Metrica
import com.ub.smartresident.utils.delayMillis
import com.ub.smartresident.utils.getLocalizedFullDate
import com.ub.smartresident.utils.markTimeMillis
import com.ub.smartresident.utils.notifications.NotificationType
import com.ub.smartresident.utils.preferences.Preferences
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.resident.profile.di.ProfileProvider
import ru.telvolin.vdome.resident.profile.interactor.GetProfile
import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.api.model.TnpsTheme

class RootContainerPresenter : XBasePresenter<RootContainerState>() {

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var tnpsSdk: TnpsSdk

    @Inject
    lateinit var metrica: Metrica

    /**
     * Initialized before the init block because it is declared above it; the init block calls it
     * right away.
     */
    private val getProfile: GetProfile = ResidentApp.getInstance().get(ProfileProvider::class.java).getProfile

    /**
     * Last flat list received from the server. While it is non-empty, updateBadges skips its
     * request. It is filled by updateBadges and onRefreshFlatsInfo and emptied by logoutApp.
     */
    private var flatListResponse: List<ResidentFlatItem> = emptyList()
    init {
        // Must run first, because every lateinit field below is read in this block.
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        viewModelScope.launch {
            getProfile()
        }
        // A stored value of 0 means no first-launch time was saved yet, so it is written only
        // once.
        if (localRepository.getFirstLaunch() == 0L) {
            localRepository.saveFirstLaunch(LocalDateTime.now().toDateTime().millis)
        }
        initializeTnps()
        untilDestroy(CallbackRepository.callPhoneSubject, { sendEvent(RootContainerEvent.CallPhone(it)) })
        untilDestroy(CallbackRepository.updateBadges, { updateBadges() })
        untilDestroy(CallbackRepository.addNewFlatSubject, { onAddNewFlat(it) })
        untilDestroy(CallbackRepository.needRefreshFlatsInfoSubject, { onRefreshFlatsInfo(it) })
        // The anchor coordinates are truncated to Int, for example 120.7 becomes 120.
        untilDestroy(CallbackRepository.openMcPhonesSubject, { mcPhonesClicked(Pair(it.x.toInt(), it.y.toInt())) })
        onUpdateMenuFlatList()
    }

    override fun initialState() = RootContainerState()

    /**
     * Rebuilds the menu from the stored flat list, using id, company name and flat name for each
     * entry. If no list is stored, the menu becomes empty.
     */
    private fun onUpdateMenuFlatList() {
        val list = mutableListOf<FlatMenuItem>()
        localRepository.getFlatList()?.let { flatItemList ->
            for (flatItem in flatItemList) {
                list.add(
                    FlatMenuItem(
                        flatItem.id,
                        flatItem.company.name,
                        flatItem.name
                    )
                )
            }
        }
        updateState { it.copy(flatMenuItems = list) }
    }

    /**
     * Declared after the init block, so it is still null while init runs. It must only be used
     * from onResume and onPause. Delayed and Permanent polls show the survey button with the
     * poll's url and token. Empty and Failed hide it.
     */
    private val pollObserver = object : PollEventObserver {
        override fun onEvent(event: PollEvent) {
            when(event) {
                is PollEvent.Delayed -> sendEvent(RootContainerEvent.ShowTnpsBtn(true, tnpsSdk, event.poll.url, event.poll.questionnaireToken))
                PollEvent.Empty -> sendEvent(RootContainerEvent.ShowTnpsBtn(false))
                is PollEvent.Failed -> sendEvent(RootContainerEvent.ShowTnpsBtn(false))
                is PollEvent.Permanent -> sendEvent(RootContainerEvent.ShowTnpsBtn(true, tnpsSdk, event.poll.url, event.poll.questionnaireToken))
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and hex-encodes the 16-byte digest, giving 32 lowercase
     * characters.
     */
    fun String.toMD5(): String {
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
        return bytes.toHex()
    }
    fun ByteArray.toHex(): String {
        // Byte values are formatted unsigned in two digits: 15 gives "0f" and -1 gives "ff".
        return joinToString(separator = "") { byte -> "%02x".format(byte) }
    }
    /**
     * Raises the stored launch counter by one on every presenter creation. The survey SDK is set
     * up only when a phone number is stored. The MD5 hex of that number is used as the SDK token,
     * and the raw number is passed alongside it.
     */
    private fun initializeTnps() {
        val count = localRepository.getNumberLaunch()
        localRepository.saveNumberLaunch(count + 1)
        Log.d("TNPS_STATS", "количество запусков:${localRepository.getNumberLaunch()}")

        Log.d("TNPS_STATS", "квартиры со статусом APPROVED:${localRepository.getFlatList()?.count { it.status == ResidentFlatStatusType.APPROVED }}")
        Log.d("TNPS_STATS", "Первый запуск:${getLocalizedFullDate(localRepository.getFirstLaunch())}")
        val list = localRepository.getFlatList()?.map { it.status == ResidentFlatStatusType.APPROVED }
        localRepository.getNumberLaunch()
        localRepository.getFirstLaunch()

        val number = localRepository.getPhoneNumber()
        if (number != null) {
            tnpsSdk.resendEvents()
            tnpsSdk.initialize(
                appData = AppData(
                    applicationId = "YOUR_TNPS_SHOWCASE_ID",
                    token = number.toMD5(),
                    msisdnMain = number,
                    msisdnSlave = null,
                    operationSystem = "Android",
                    operationSystemVersion = Build.VERSION.RELEASE,
                    releaseVersion = "3.0.3",
                    theme = TnpsTheme.DARK
                ),
                config = TnpsConfig.Custom(
                    requestInterval = 6000L
                )
            )
            // Waits 3000 ms on the main looper before registering the event, so the call comes
            // after initialize instead of immediately following it.
            Handler(Looper.getMainLooper()).postDelayed({
                val tnpsEvent = TnpsEvent(
                    id = "YOUR_TNPS_EVENT_ID",
                    params = mapOf()
                )
                tnpsSdk.registerEvent(tnpsEvent, false)
            }, 3000L)
        }
    }
    fun onResume() {
        tnpsSdk.watchPollEvents(pollObserver)
        // Keeps the previous avatarUrl when the profile or its image is null.
        viewModelScope.launch {
            val image = getProfile()?.image
            if (image != null)
            updateState { it.copy(avatarUrl = image.toString()) }
        }
    }

    fun onPause() {
        tnpsSdk.unregisterPollEventsObserver(pollObserver)
    }

    /**
     * Uses the saved flat id, or the first stored flat when none is saved. If neither exists, null
     * is selected. It then requests BLE key data for that selection.
     */
    fun setSelectedFlat() {
        val selectedFlatId = localRepository.getSelectedFlatId()
            ?: localRepository.getFlatList()?.firstOrNull()?.id
        onFlatSelectById(selectedFlatId)
        getMasterBle()
    }

    /**
     * Sends the selected flat's address data to the server, with an empty string for any missing
     * value. A successful response carrying status.success true gives InitBle with its key and
     * config. A response with any other status sends nothing. A thrown exception sends InitBle
     * with empty key and config.
     */
    private fun getMasterBle() {
        viewModelScope.launch {
            // The request runs on the IO dispatcher. onSuccess and onFailure then run back on
            // viewModelScope's dispatcher after withContext returns.
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    remoteRepository.getMasterKey(
                        MasterData(
                            lastName = "",
                            phoneNumber = localRepository.getPhoneNumber() ?: "",
                            firstName = "",
                            apartmentNumber = localRepository.getSelectedFlat()?.flat ?: "",
                            buildingId = localRepository.getSelectedFlat()?.house?.id ?: "",
                            address = localRepository.getSelectedFlat()?.house?.address ?: "",
                            fiasId = localRepository.getSelectedFlat()?.house?.houseFiasId ?: "",
                        )
                    )
                }
            }.onSuccess { response ->
                if (response.status?.success == true) {
                    val aesKey = (response.configParams?.aesKey) ?: ""
                    val imsi = (response.configParams?.config) ?: ""
                    sendEvent(
                        RootContainerEvent.InitBle(
                            key = aesKey,
                            config = imsi,
                        )
                    )
                }
            }.onFailure {
                sendEvent(
                    RootContainerEvent.InitBle(
                        key = "",
                        config = "",
                    )
                )
            }
        }
    }

    /**
     * If the flat is already selected, this falls back to setSelectedFlat, which also refreshes
     * BLE data. Otherwise it selects the matching flat, or the first stored flat when none
     * matches, without a BLE request. Example: with selected flat null and flatId null, the null
     * == null check passes and setSelectedFlat runs.
     */
    private fun setSelectedFlatByFlatId(flatId: String?) {
        if (localRepository.getSelectedFlat()?.id == flatId) {
            setSelectedFlat()
            return
        }

        val selectedFlatId = localRepository.getFlatList()
            ?.find { it.id  == flatId }
            ?.id
            ?: localRepository.getFlatList()?.firstOrNull()?.id
        onFlatSelectById(selectedFlatId)
    }

    /**
     * Same resolution as setSelectedFlatByFlatId, but it matches on the flat's house id. When
     * several flats share the house, the first one in the list wins.
     */
    private fun setSelectedFlatByHouseId(houseId: String?) {
        if (localRepository.getSelectedFlat()?.house?.id == houseId) {
            setSelectedFlat()
            return
        }

        val selectedFlatId = localRepository.getFlatList()
            ?.find { it.house.id  == houseId }
            ?.id
            ?: localRepository.getFlatList()?.firstOrNull()?.id
        onFlatSelectById(selectedFlatId)
    }

    /**
     * Same resolution as setSelectedFlatByFlatId, but it matches on the flat's company id. When
     * several flats share the company, the first one in the list wins.
     */
    private fun setSelectedFlatByCompanyId(companyId: String?) {
        if (localRepository.getSelectedFlat()?.company?.id == companyId) {
            setSelectedFlat()
            return
        }

        val selectedFlatId = localRepository.getFlatList()
            ?.find { it.company.id  == companyId }
            ?.id
            ?: localRepository.getFlatList()?.firstOrNull()?.id
        onFlatSelectById(selectedFlatId)
    }

    /**
     * The selected id and the stored list are read once, before the coroutine starts. Badges from
     * the server copy of the selected flat are written into that stored list and saved back.
     */
    private fun updateBadges() {
        val selectedFlatId = localRepository.getSelectedFlatId()
        val flatList = localRepository.getFlatList()

        viewModelScope.launch {
            // Because of this check, the request is made only while no list has been received
            // since creation or logout. After a successful refresh, badge updates do nothing.
            if (flatListResponse.isNotEmpty()) return@launch
            when(
                val model = remoteRepository.userFlatList()
            ) {
                is ResultDataModel.Success -> {
                    flatListResponse = model.data
                    val selectedFlatItem = model.data.find { it.id == selectedFlatId }
                    val badges = selectedFlatItem?.badges
                    flatList?.find { it.id == selectedFlatItem?.id }?.badges = badges
                    localRepository.saveFlatList(flatList)
                    // When the selected flat is absent from the response, badges is null. The
                    // stored list is still saved, but neither the state nor the dashboard is
                    // updated.
                    if (badges != null) {
                        withContext(Dispatchers.IO) {
                            updateState {
                                it.copy(
                                    badgeCounters = badges
                                )
                            }
                            CallbackRepository.updateDashboard.onNext(true)
                        }
                    }
                }
                is ResultDataModel.Error -> Unit
            }
        }
    }

    /**
     * Rebuilds the menu before selecting, so the new flat is already in the menu when the
     * selection is applied.
     */
    private fun onAddNewFlat(newFlatItem: ResidentFlatItem) {
        onUpdateMenuFlatList()
        onFlatSelectById(newFlatItem.id)
    }

    fun onFlatItemSelected(item: FlatMenuItem) {
        // A menu item with a null id is ignored.
        item.id?.also { flatId ->
            onFlatSelectById(flatId)
            getMasterBle()
        }
    }

    /**
     * Both branches request BLE key data after sending their event.
     */
    fun onFlatSelectClicked(isAddButton: Boolean) {
        if (isAddButton) {
            sendEvent(RootContainerEvent.OpenSearchFlat)
            getMasterBle()
        } else {
            sendEvent(RootContainerEvent.ShowFlatMenuSelect)
            getMasterBle()
        }

    }

    /**
     * With exactly one default phone it dials directly. With more than one it shows a menu at the
     * anchor. With none, or no selected flat, nothing happens.
     */
    private fun mcPhonesClicked(anchorXY: Pair<Int, Int>) {
        val mcPhones = localRepository.getSelectedFlat()?.emergencyList
            ?.filter { it.type == ServiceItemType.DEFAULT_PHONE }
        mcPhones?.also {
            if (mcPhones.size == 1) {
                sendEvent(RootContainerEvent.CallPhone(mcPhones.first().value))
            } else if (mcPhones.size > 1) {
                sendEvent(RootContainerEvent.ShowMcPhonesWithAnchorXY(anchorXY, mcPhones))
            }
        }
    }

    /**
     * Sends the menu even when the filtered list is empty. Nothing is sent only when there is no
     * selected flat or its emergency list is null.
     */
    fun phoneClicked() {
        val phones = localRepository.getSelectedFlat()?.emergencyList
            ?.filter { it.type == ServiceItemType.PHONE || it.type == ServiceItemType.DEFAULT_PHONE }
        phones?.also {
            sendEvent(RootContainerEvent.ShowPhonesMenuSelect(phones))
        }
    }

    /**
     * Each notification type parses its own payload and picks the flat by flat, house or company
     * id. It then sends NavigateWithPushData with a fixed index. EVENTS leaves the selection
     * unchanged. SURVEY and a null type only reapply the saved selection.
     */
    fun workWithPushData(pushData: PushData) {
        Log.d("DEBUG_NAVIGATION_EVENTS", "1 $pushData")
        when (pushData.type) {
            NotificationType.METER -> {
                val payload = gson.fromJson(pushData.payload, MeterPayload::class.java)
                setSelectedFlatByFlatId(payload.flatId)
                sendEvent(RootContainerEvent.NavigateWithPushData(2, pushData))
            }
            NotificationType.NEWS -> {
                val payload = gson.fromJson(pushData.payload, NewsPayload::class.java)
                setSelectedFlatByHouseId(payload.houseId)
                sendEvent(RootContainerEvent.NavigateWithPushData(0, pushData))
            }
            NotificationType.SURVEY -> {
                setSelectedFlat()
                sendEvent(RootContainerEvent.NavigateWithPushData(3, pushData))
            }
            NotificationType.FLAT_APPROVE -> {
                val payload = gson.fromJson(pushData.payload, FlatApprovedPayload::class.java)
                setSelectedFlatByFlatId(payload.flatId)
                sendEvent(RootContainerEvent.NavigateWithPushData(0, pushData))
            }
            NotificationType.CHAT -> {
                val payload = gson.fromJson(pushData.payload, ChatPayload::class.java)
                setSelectedFlatByCompanyId(payload.companyId)
                sendEvent(RootContainerEvent.NavigateWithPushData(0, pushData))
            }
            NotificationType.INVOICE -> {
                val payload = gson.fromJson(pushData.payload, InvoicePayload::class.java)
                setSelectedFlatByFlatId(payload.flatId)
                sendEvent(RootContainerEvent.NavigateWithPushData(0, pushData))
            }
            NotificationType.ISSUE -> {
                val payload = gson.fromJson(pushData.payload, IssuePayload::class.java)
                setSelectedFlatByFlatId(payload.flatId)
                sendEvent(RootContainerEvent.NavigateWithPushData(1, pushData))
            }
            NotificationType.EVENTS -> {
                Log.d("DEBUG_NAVIGATION_EVENTS", "2")
                sendEvent(RootContainerEvent.NavigateWithPushData(3, pushData))
            }
            null -> {
                setSelectedFlat()
                sendEvent(RootContainerEvent.NavigateWithPushData(0, pushData))
            }
        }
    }

    /**
     * WEB_SSO sessions first log out of the SSO repository; a failure there is logged and does not
     * stop the rest.
     */
    fun logoutApp() {
        viewModelScope.launch {
            if (localRepository.getAuthType()?.value == "WEB_SSO") {
                runCatching {
                    SDKSSOProvider.getRepository().logout()
                }.onFailure {
                    Log.d("SsoSession", "IdentityTokenRepository.logout() failed", it)
                }
            }
            // The refresh token is read here, before any of the clearing below runs.
            val logoutQuery = LogoutQuery(localRepository.getRefreshToken()?.token ?: "")
            preferences.clearAllPreferences()
            flatListResponse = emptyList()
            // A failed server logout is swallowed, so the local tokens, selection, flat list and
            // message token are still cleared.
            runCatching { remoteRepository.logout(logoutQuery) }
            localRepository.clearAuthToken()
            localRepository.clearRefreshToken()
            localRepository.clearSelectedFlatId()
            localRepository.clearFlatList()
            localRepository.clearCloudMessageToken()
        }
    }

    /**
     * No metric is sent when the source screen is null.
     */
    fun transitionInfo(from: String?, to: String) {
        from?.let{
           metrica.screenTransition(from, to)
        }
    }

    /**
     * No metric is sent when the source screen is null.
     */
    fun transitionModalInfo(from: String?, modal: String) {
        from?.let{
            metrica.modalOpen(from, modal)
        }
    }

    fun bottomNavTransition(screen: String){
        metrica.bottomNavTransition(screen)
    }

    /**
     * The progress indicator is shown and hidden only for blocking refreshes. Between the request
     * and hiding it, the coroutine waits the time that delayMillis computes from
     * SHOW_PROGRESS_DELAY and startTime.
     */
    private fun onRefreshFlatsInfo(withBlockingUI: Boolean) {
        val startTime = markTimeMillis()
        viewModelScope.launch {
            if (withBlockingUI)
                withContext(Dispatchers.Main) {
                    updateState { it.copy(showProgress = true) }
                }
            val result = remoteRepository.userFlatList()

            delay(delayMillis(SHOW_PROGRESS_DELAY, startTime))

            if (withBlockingUI)
                withContext(Dispatchers.Main) {
                    updateState { it.copy(showProgress = false) }

                }
            when(result) {
                is ResultDataModel.Success -> {
                    flatListResponse = result.data
                    localRepository.saveFlatList(result.data)
                    // Keeps the saved flat if it is still in the new list, otherwise takes the
                    // first. Example: saved "B" with a response of [A, C] selects A; an empty
                    // response selects null.
                    var selectedFlatId = localRepository.getSelectedFlatId()
                    if (!result.data.any { it.id == selectedFlatId })
                        selectedFlatId = result.data.firstOrNull()?.id
                    withContext(Dispatchers.Main) {
                        // Selection runs before the menu rebuild. Both happen on the main
                        // dispatcher.
                        onFlatSelectById(selectedFlatId)
                        onUpdateMenuFlatList()
                    }
                    getMasterBle()
                }
                else -> {
                    // When the request fails, the saved selection is reapplied as it is and BLE
                    // data is requested again.
                    val selectedFlatId = localRepository.getSelectedFlatId()
                    onFlatSelectById(selectedFlatId)
                    getMasterBle()
                }
            }
        }
    }

    /**
     * Takes a flat id. It saves the id, which may be null, and reads the flat back from storage.
     * Every UI piece is then updated from that same object, and other screens are notified through
     * selectedFlatChangedSubject.
     */
    private fun onFlatSelectById(roomNumber: String? = null) {
        localRepository.saveSelectedFlatId(roomNumber)
        val selectedFlat = localRepository.getSelectedFlat()
        sendEvent(RootContainerEvent.ShowPhonesButton(selectedFlat))

        updateState { state ->
            state.copy(
                selectedFlatItem = selectedFlat?.let { FlatMenuItem(it.id, it.company.name, it.name) },
                badgeCounters = selectedFlat?.badges,
                phonesButtonItem = selectedFlat,
            )
        }
        CallbackRepository.selectedFlatChangedSubject.onNext(true)
    }

    /**
     * Reapplies the saved selection after the activity is recreated; nothing happens when no id is
     * saved.
     */
    fun activityRecreated() {
        val selectedModelId = localRepository.getSelectedFlatId()
        if (selectedModelId != null) {
            onFlatSelectById(selectedModelId)
        }
    }

    companion object {
        /**
         * Evaluates to 800 ms.
         */
        private val SHOW_PROGRESS_DELAY = TimeUnit.MILLISECONDS.toMillis(800)
    }
}
