/*
 * Turns the selected flat, the basket, the cameras, intercoms and elevators, and the favourite
 * settings into the list of dashboard tiles. One instance keeps the tiles in a map keyed by slot
 * number, along with the last cameras, intercoms and elevators it was given, so the partial
 * methods can replace or drop one slot and return the whole list again without rebuilding the
 * rest. mapAllData clears the map and rebuilds every slot. The other map overloads, mapElevators
 * and updateBasket patch slots on top of whatever the last full build left. Every result is the
 * map's values sorted by item type.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import android.content.Context
import com.zentarix.sdk.network.data.v5.Camera
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.backend.models.answer.ResidentFlatStatusType
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItemType
import com.ub.smartresident.ui.main.dashboard.data.DashBoardCountersData
import com.ub.smartresident.ui.main.dashboard.data.DashboardAccessRequestData
import com.ub.smartresident.ui.main.dashboard.data.DashboardCamerasData
import com.ub.smartresident.ui.main.dashboard.data.DashboardCountersAndBillsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardESmartData
import com.ub.smartresident.ui.main.dashboard.data.DashboardElevatorsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardFavoriteContainerData
import com.ub.smartresident.ui.main.dashboard.data.DashboardGuestData
import com.ub.smartresident.ui.main.dashboard.data.DashboardMarketplaceData
import com.ub.smartresident.ui.main.dashboard.data.DashboardNewsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardNoFlatsNewData
import com.ub.smartresident.ui.main.dashboard.data.DashboardPartnerServicesInfoData
import com.ub.smartresident.ui.main.dashboard.data.DashboardSpace
import com.ub.smartresident.ui.main.dashboard.data.DashboardStubPendingData
import com.ub.smartresident.ui.main.dashboard.data.DashboardStubRejectedData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.vdome.core.models.SettingsCheckedItems
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.totalAmount

class DashboardMapper {
    companion object {
        /**
         * Command name that an intercom's possibleCommands must contain for a camera attached to
         * that intercom to count as having video (see isVideoEnabled).
         */
        const val INTERCOM_COMMAND_CAMERA_ENABLED = "video-from-camera"
        /**
         * Held in the companion, so it is shared by all instances; the ESmart tile in slot 12 is
         * added only while this holds at least one element.
         */
        private var aes: List<*>? = null
    }

    /**
     * Flat from the latest mapAllData call; initMarketPlace, initAccessRequest and updateBasket
     * read its flags, and it stays null until the first full build.
     */
    private var selectedFlat: ResidentFlatItem? = null
    /**
     * Slot keys in use: -1 no-flats stub, 1 pending stub, 2 rejected stub, 4 partner services, 5
     * news, 6 space, 7 guest, 8 favourites, 9 doors, 10 elevators, 11 cameras, 12 ESmart, 14
     * access request, 15 counters and bills, 16 counters, 19 marketplace. A key only picks the
     * slot to replace or remove; the order on screen comes from getItemType.
     */
    private val items = LinkedHashMap<Int, IItemType>()
    /**
     * These three lists are what updateFavorites searches, so each mapping method stores its input
     * here before favourites are recomputed.
     */
    var cameras: List<CameraNetModel> = emptyList()
    var intercoms: List<IntercomNetModel> = emptyList()
    var elevators: List<IntercomNetModel> = emptyList()

    fun mapAllData(
        selectedFlatItem: ResidentFlatItem?,
        basket: Basket,
        cameras: List<CameraNetModel>,
        intercoms: List<IntercomNetModel>,
        elevators: List<IntercomNetModel>,
        localRepository: LocalRepository,
        settingsCheckedItems: List<SettingsCheckedItems>,
        isBlocked: Boolean = false
    ): List<IItemType> {
        selectedFlat = selectedFlatItem
        this.cameras = cameras
        this.intercoms = intercoms
        this.elevators = elevators
        // After the clear, no slot from an earlier build survives unless it is added again below,
        // and the copy-or-create branches in the init methods always create fresh entries during
        // this call.
        items.clear()

        // Without a flat, the no-flats stub is shown only when there are no devices at all;
        // otherwise a partner-services tile (contacts on, chat off, 0 unread) and a spacer are
        // added, and the device tiles follow below.
        if (selectedFlatItem == null) {
            if (cameras.isEmpty() && intercoms.isEmpty() && elevators.isEmpty()) {
                items[-1] = DashboardNoFlatsNewData()
            } else {
                items[4] = DashboardPartnerServicesInfoData(true, false, 0)
                items[6] = DashboardSpace()
            }
        } else {
            // Pending and rejected flats get only their stub, and initMainView runs for any other
            // status; the device, ESmart and favourite tiles below are still added whatever the
            // status is.
            when (selectedFlatItem.status) {
                ResidentFlatStatusType.PENDING -> items[1] = DashboardStubPendingData()
                ResidentFlatStatusType.REJECTED -> {
                    // A null emergency list counts as no emergency phone.
                    val hasEmergencyPhone = selectedFlatItem.emergencyList?.any {
                        it.type == ServiceItemType.DEFAULT_PHONE
                    } ?: false
                    items[2] =
                        DashboardStubRejectedData(hasEmergencyPhone)
                }

                else -> initMainView(selectedFlatItem, basket)
            }
        }
        if(!aes.isNullOrEmpty()) {
            // The tile's switch state is the "enable" flag from private preferences named
            // "ESMART", which defaults to false.
            val sp = localRepository.getRepositoryContext().getSharedPreferences("ESMART", Context.MODE_PRIVATE)
            items[12] = DashboardESmartData(sp.getBoolean("enable",false))
        }

        if (cameras.isNotEmpty()) {
            // No favourite settings are passed here, so favourites are computed once, at the end
            // of this method.
            mapCamerasData(cameras, intercoms, isBlocked)
        }

        if (intercoms.isNotEmpty()) {
            mapDoorsData(intercoms, isBlocked)
        }

        if (elevators.isNotEmpty()) {
            mapElevatorsData(elevators, isBlocked, settingsCheckedItems)
        }

        // This runs after all device slots are built, and it reads the fields that were set at the
        // top of this method.
        updateFavorites(settingsCheckedItems)

        // sortedBy is stable, so tiles with the same item type keep the map's insertion order.
        return items.values.sortedBy { it.getItemType() }
    }

    fun map(
        selectedFlatItem: ResidentFlatItem?,
        basket: Basket,
        cameras: List<CameraNetModel>,
        doorsResponse: List<IntercomNetModel>?,
        localRepository: LocalRepository,
        settingsCheckedItems: List<SettingsCheckedItems>,
    ): List<IItemType> {
        // A null door list becomes empty. Elevators are always empty here and the tiles are never
        // blocked.
        return mapAllData(
            selectedFlatItem,
            basket,
            cameras,
            doorsResponse ?: emptyList(),
            emptyList(),
            localRepository,
            settingsCheckedItems,
            false
        )
    }

    /**
     * Rebuilds slot 8 from the stored device lists, keeping the order of settingsCheckedItems.
     * Cameras match on serverId, while gates and elevators match on id.
     */
    private fun updateFavorites(settingsCheckedItems: List<SettingsCheckedItems>) {
        val list = mutableListOf<MainSettingsData>()
        settingsCheckedItems.forEach { checkedItems ->
            val camera = cameras.firstOrNull { it.serverId == checkedItems.id }
            if (camera != null) {
                // The gate for a favourite camera is matched by device id, as in getCameraDoor.
                val gate = getCameraDoor(camera, intercoms)
                list += MainSettingsData(camera, gate, checkedItems)
            }

            // Each list is checked independently, so an id found in more than one list adds one
            // entry per match.
            val gate = intercoms.firstOrNull { it.id == checkedItems.id }
            if (gate != null) {
                list += MainSettingsData(null, gate, checkedItems)
            }

            val elevator = elevators.firstOrNull { it.id == checkedItems.id }
            if (elevator != null) {
                list += MainSettingsData(null, elevator, checkedItems)
            }
        }

        // Removing the slot when nothing matches keeps a stale favourites tile from showing after
        // the devices change.
        if (list.isNotEmpty()) {
            items[8] = DashboardFavoriteContainerData(list.toList())
        } else {
            items.remove(8)
        }
    }


    /**
     * Each step adds or removes only its own slot, so the order of these calls does not change the
     * result.
     */
    private fun initMainView(selectedFlatItem: ResidentFlatItem, basket: Basket) {
        initMasterCall(selectedFlatItem)
        initCountersAndBills(selectedFlatItem)
        initMarketPlace(basket)
        initAccessRequest()
        initNews(selectedFlatItem)
        initPartnerServicesInfo(selectedFlatItem)
    }

    private fun initMarketPlace(basket: Basket) {
        if (selectedFlat?.showMarketplace == true) {
            // A copied existing tile keeps its stored amount; only a new tile takes the basket
            // total (updateBasket refreshes the amount).
            val item = (items[19] as? DashboardMarketplaceData)?.copy()
                ?: DashboardMarketplaceData(basket.totalAmount())
            items[19] = item
        } else items.remove(19)
    }

    private fun initAccessRequest() {
        if (selectedFlat?.showAccess == true) {
            items[14] = DashboardAccessRequestData()
        } else {
            items.remove(14)
        }
    }

    private fun initMasterCall(selectedFlatItem: ResidentFlatItem) {
        // This only ever removes slot 3; nothing in this class adds it.
        if (!selectedFlatItem.showIssue) {
            items.remove(3)
        }
    }

    private fun initCountersAndBills(selectedFlatItem: ResidentFlatItem) {
        // Slot 15 is always set for an active flat. Missing badges give 0 for unentered counters
        // and unpaid bills.
        items[15] = (items[15] as? DashboardCountersAndBillsData)?.copy(
            selectedFlatItem.badges?.notEnteredCounters ?: 0,
            selectedFlatItem.badges?.unpaidBills ?: 0,
            selectedFlatItem.showMeters
        ) ?: DashboardCountersAndBillsData(
            selectedFlatItem.badges?.notEnteredCounters ?: 0,
            selectedFlatItem.badges?.unpaidBills ?: 0,
            selectedFlatItem.showMeters
        )

        // Slot 16 is shown when either meter flag is on; with both off it is dropped.
        if (!selectedFlatItem.showMetersExperimental && !selectedFlatItem.showMeters) {
            items.remove(16)
        } else {
            items[16] = (items[16] as? DashBoardCountersData)?.copy(
                selectedFlatItem.badges?.notEnteredCounters ?: 0,
                selectedFlatItem.badges?.unpaidBills ?: 0,
                selectedFlatItem.showMeters,
                selectedFlatItem.showMetersExperimental
            ) ?: DashBoardCountersData(
                selectedFlatItem.badges?.notEnteredCounters ?: 0,
                selectedFlatItem.badges?.unpaidBills ?: 0,
                selectedFlatItem.showMeters,
                selectedFlatItem.showMetersExperimental
            )
        }
    }

    private fun initNews(selectedFlatItem: ResidentFlatItem) {
        if (!selectedFlatItem.news.isNullOrEmpty()) {
            // A copy replaces only the news list and keeps the tile's other fields; a new tile
            // starts with null as its first field.
            items[5] = (items[5] as? DashboardNewsData)
                ?.copy(newsList = selectedFlatItem.news ?: emptyList())
                ?: DashboardNewsData(null, selectedFlatItem.news ?: emptyList())
            // The spacer is added with the news but not removed when there is no news.
            items[6] = DashboardSpace()
        } else items.remove(5)
    }

    private fun initPartnerServicesInfo(selectedFlatItem: ResidentFlatItem) {
        // Shown when contacts or chat is enabled. The unread count comes from the badges and is 0
        // if there are none.
        if (selectedFlatItem.showContacts || selectedFlatItem.chatEnable) {
            items[4] = (items[4] as? DashboardPartnerServicesInfoData)?.copy(
                selectedFlatItem.showContacts,
                selectedFlatItem.chatEnable,
                selectedFlatItem.badges?.unreadMessages ?: 0
            ) ?: DashboardPartnerServicesInfoData(
                selectedFlatItem.showContacts,
                selectedFlatItem.chatEnable,
                selectedFlatItem.badges?.unreadMessages ?: 0
            )
        } else items.remove(4)
    }

    /**
     * Drops the requested device slots and returns the rest. The guest tile (7) and the favourites
     * (8) are left as they are.
     */
    fun map(
        shouldRemoveCameras: Boolean = false,
        shouldRemoveDoors: Boolean = false,
        shouldRemoveElevators: Boolean = false
    ): List<IItemType> {
        if (shouldRemoveCameras) {
            items.remove(11)
        }
        if (shouldRemoveDoors) {
            items.remove(9)
        }
        if (shouldRemoveElevators) {
            items.remove(10)
        }
        return items.values.sortedBy { it.getItemType() }
    }

    /**
     * Returns the current tiles in both branches; only when the flat shows the marketplace is slot
     * 19 first replaced with the new basket total.
     */
    fun updateBasket(
        basket: Basket
    ) = if (selectedFlat?.showMarketplace == true) {
        items[19] = DashboardMarketplaceData(basket.totalAmount())
        items.values.sortedBy { it.getItemType() }
    } else items.values.sortedBy { it.getItemType() }

    /**
     * Public form of mapElevatorsData that also refreshes favourites and returns the list.
     */
    fun mapElevators(
        intercoms: List<IntercomNetModel>,
        isBlocked: Boolean,
        settingsCheckedItems: List<SettingsCheckedItems>
    ): List<IItemType> {
        this.elevators = intercoms
        val doors = mutableListOf<DashboardElevatorsData.Door>()
        intercoms.map {
            // With openingMode 0 each lock item becomes its own door under the intercom's id; for
            // example, an intercom with two lock items gives two doors. Any other mode, or no
            // locks, gives one door named after the intercom.
            if (it.locks?.openingMode == 0) {
                it.locks.items.apply {
                    doors += map { item ->
                        DashboardElevatorsData.Door(
                            item.name ?: "",
                            it.id,
                            isBlocked,
                            item.number
                        )
                    }
                }
            } else {
                doors += DashboardElevatorsData.Door(it.name ?: "Unknown", it.id, isBlocked)
            }
        }
        // Copying with only the door list keeps the blocked flag already stored in the tile, so
        // isBlocked takes effect here only when the slot is created.
        items[10] = (items[10] as? DashboardElevatorsData)?.copy(
            doors
        ) ?: DashboardElevatorsData(
            doors,
            isBlocked
        )

        updateFavorites(settingsCheckedItems)

        return items.values.sortedBy { it.getItemType() }
    }

    /**
     * Same door and guest mapping as mapDoorsData, but it also returns the list; a null intercom
     * id becomes an empty string.
     */
    fun map(intercoms: List<IntercomNetModel>, isBlocked: Boolean): List<IItemType> {
        this.intercoms = intercoms
        val doors = mutableListOf<DashboardDoorsData.Door>()
        intercoms.map {
            if (it.locks?.openingMode == 0) {
                it.locks.items.apply {
                    doors += map { item ->
                        DashboardDoorsData.Door(item.name ?: "", it.id ?: "", isBlocked, item.number)
                    }
                }
            } else {
                doors += DashboardDoorsData.Door(it.name ?: "Unknown", it.id ?: "", isBlocked)
            }
        }
        items[9] = (items[9] as? DashboardDoorsData)?.copy(
            doors
        ) ?: DashboardDoorsData(
            doors,
            isBlocked
        )

        // The guest tile needs at least one intercom and no block.
        if (intercoms.isNotEmpty() && !isBlocked) {
            items[7] = DashboardGuestData()
        } else {
            items.remove(7)
        }

        return items.values.sortedBy { it.getItemType() }
    }

    fun map(
        cameras: List<CameraNetModel>,
        doorsResponse: List<IntercomNetModel>?,
        settingsCheckedItems: List<SettingsCheckedItems>,
        cameraInvideon: List<Camera>,
        isBlocked: Boolean
    ): List<IItemType> {
        // Unlike the call in mapAllData, this passes the settings, so favourites are recomputed
        // with the new cameras.
        return mapCamerasData(cameras, doorsResponse ?: emptyList(), isBlocked, settingsCheckedItems)
    }

    private fun mapCamerasData(
        cameras: List<CameraNetModel>,
        doorsResponse: List<IntercomNetModel>,
        isBlocked: Boolean,
        settingsCheckedItems: List<SettingsCheckedItems>? = null
    ): List<IItemType> {
        this.cameras = cameras
        // Each camera is paired with its parent intercom, which supplies the door id, the unlock
        // permission and the video check. Missing names become "Unknown" and a missing serverId
        // becomes "".
        val camerasData = cameras.map { camera ->
            val cameraDoor = getCameraDoor(camera, doorsResponse)
            DashboardCamerasData.Camera(
                camera.name ?: "Unknown",
                camera.rtspUrl,
                cameraDoor?.id,
                isVideoEnabled(cameraDoor, camera),
                cameraDoor?.canUnlock ?: false,
                isBlocked,
                camera.serverId ?: "",
                camera.features?.isArchival ?: false,
                camera.watch_token,
                camera.imageUrl,
                camera.zentarix?.cameraId,
                camera.zentarix?.token,
                camera.blockPay
            )
        }
        // The camera slot is always rebuilt from scratch, unlike doors and elevators, so isBlocked
        // always takes effect here.
        items[11] = DashboardCamerasData(
            camerasData,
            isBlocked
        )

        // A null argument skips the favourites refresh; the caller then does it itself.
        if (settingsCheckedItems != null) updateFavorites(settingsCheckedItems)

        return items.values.sortedBy { it.getItemType() }
    }

    private fun mapDoorsData(intercoms: List<IntercomNetModel>, isBlocked: Boolean) {
        this.intercoms = intercoms
        val doors = mutableListOf<DashboardDoorsData.Door>()
        // One door per lock item when openingMode is 0, otherwise one door for the whole intercom.
        // Null names become "" for lock items and "Unknown" for intercoms.
        intercoms.map {
            if (it.locks?.openingMode == 0) {
                it.locks.items.apply {
                    doors += map { item ->
                        DashboardDoorsData.Door(item.name ?: "", it.id ?: "", isBlocked, item.number)
                    }
                }
            } else {
                doors += DashboardDoorsData.Door(it.name ?: "Unknown", it.id ?: "", isBlocked)
            }
        }
        items[9] =
            (items[9] as? DashboardDoorsData)?.copy(
                doors
            ) ?: DashboardDoorsData(
                doors,
                isBlocked
            )

        // Kept in step with the door slot: guest access is offered only when there are intercoms
        // and no block.
        if (intercoms.isNotEmpty() && !isBlocked) {
            items[7] = DashboardGuestData()
        } else {
            items.remove(7)
        }

    }

    /**
     * Fills slot 10 with the same per-lock expansion as the doors. The settings parameter is not
     * read here; mapAllData refreshes favourites afterwards.
     */
    private fun mapElevatorsData(
        elevators: List<IntercomNetModel>,
        isBlocked: Boolean,
        settingsCheckedItems: List<SettingsCheckedItems>,
    ) {
        this.elevators = elevators
        val doors = mutableListOf<DashboardElevatorsData.Door>()
        elevators.map {
            if (it.locks?.openingMode == 0) {
                it.locks.items.apply {
                    doors += map { item ->
                        DashboardElevatorsData.Door(
                            item.name ?: "",
                            it.id,
                            isBlocked,
                            item.number
                        )
                    }
                }
            } else {
                doors += DashboardElevatorsData.Door(it.name ?: "Unknown", it.id, isBlocked)
            }
        }
        items[10] = (items[10] as? DashboardElevatorsData)?.copy(
            doors
        ) ?: DashboardElevatorsData(
            doors,
            isBlocked
        )
    }

    private fun getCameraDoor(
        cameraNetModel: CameraNetModel,
        doorsResponse: List<IntercomNetModel>
    ): IntercomNetModel? {
        // Elvis binds tighter than ==, so each intercom's device id is compared with the camera's
        // parent. When parent is null, the return inside the inline lambda exits getCameraDoor
        // with null.
        return doorsResponse.firstOrNull { it.device?.id == cameraNetModel.parent ?: return null }
    }

    /**
     * This is false only when the camera has a parent, an intercom was found for it, and that
     * intercom's command list lacks the video command. With no parent, no matching intercom, or no
     * command list, the result is true.
     */
    private fun isVideoEnabled(cameraDoor: IntercomNetModel?, cameraNetModel: CameraNetModel) =
        cameraNetModel.parent?.let {
            cameraDoor?.device?.possibleCommands?.contains(INTERCOM_COMMAND_CAMERA_ENABLED)
        } ?: true
}
