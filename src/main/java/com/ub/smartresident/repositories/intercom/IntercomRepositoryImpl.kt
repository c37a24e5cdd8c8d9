/*
 * Fetches intercoms, elevators, cameras, the user and billing state from IntercomRestApi, and
 * caches the results as Gson JSON strings in preferences. Fetching intercoms or elevators from the
 * backend stores two forms: the full network model list, which the FromCash readers return, and a
 * reduced Intercom list (id, name, canUnlock) that feeds the door widgets. Each reduced save then
 * asks all three door widget providers to refresh. getWidgetData joins the reduced intercom and
 * elevator lists with a per-widget selection map kept in the widget preferences. Door opening has
 * three variants; openDoorWithTimeout turns the HTTP code, a timeout or an error into a
 * DoorOpenResult.
 */
package com.ub.smartresident.repositories.intercom

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.models.domofon.intercom.CameraListResponse
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomListResponse
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.backend.models.domofon.intercom.RegisterFcmDeviceTokenRequest
import com.ub.smartresident.repositories.intercom.model.Intercom
import com.ub.smartresident.utils.preferences.Preferences
import com.ub.smartresident.widget.data.DoorWidgetData
import com.ub.smartresident.widget.providers.DoorWidgetBigProvider
import com.ub.smartresident.widget.providers.DoorWidgetMediumProvider
import com.ub.smartresident.widget.providers.DoorWidgetSmallProvider
import com.ub.smartresident.widget.utils.manager.WidgetManager

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import retrofit2.Response

import timber.log.Timber

class IntercomRepositoryImpl @Inject constructor(
    private val preferences: Preferences,
    private val intercomRestApi: IntercomRestApi,
    private val widgetManager: WidgetManager
) : IntercomRepository {

    /**
     * Wraps the token and payload into one request body sent under the given user id.
     */
    override suspend fun registerFcmDeviceToken(userId: String, token: String, payload: RegisterFcmDeviceTokenRequest.Payload) {
        intercomRestApi.registerFcmDeviceToken(userId, RegisterFcmDeviceTokenRequest(payload, token))
    }

    override suspend fun getCameras(): CameraListResponse {
        return intercomRestApi.getCameras()
    }

    /**
     * A missing key or JSON that fails to parse gives an empty list instead of an exception.
     */
    override suspend fun getCamerasFromCash(): List<CameraNetModel> {
        return preferences.getStringFromIntercomPrefs("pref_key_cameras_full")?.let { json ->
            try {
                val listType = object : TypeToken<List<CameraNetModel>>() {}.type
                Gson().fromJson(json, listType)
            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * Both cache forms are written before the response is returned, and the reduced save also
     * refreshes widgets. If the API call throws, neither cache is touched.
     */
    override suspend fun getIntercomsFromBackend(): IntercomListResponse {
        val response = intercomRestApi.getIntercoms()
        saveIntercoms(response.intercoms)
        saveIntercomsFull(response.intercoms)
        return response
    }

    override suspend fun getIntercomsFromCash(): List<IntercomNetModel> {
        return preferences.getStringFromIntercomPrefs("pref_key_intercoms_full")?.let { json ->
            try {
                val listType = object : TypeToken<List<IntercomNetModel>>() {}.type
                Gson().fromJson(json, listType)
            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * Mirrors getIntercomsFromBackend but writes the elevator keys, so intercom and elevator
     * caches never overwrite each other.
     */
    override suspend fun getElevatorsFromBackend(): IntercomListResponse {
        val response = intercomRestApi.getElevators()
        saveElevators(response.intercoms)
        saveElevatorsFull(response.intercoms)
        return response
    }

    override suspend fun getElevatorsFromCash(): List<IntercomNetModel> {
        return preferences.getStringFromIntercomPrefs("pref_key_elevators_full")?.let { json ->
            try {
                val listType = object : TypeToken<List<IntercomNetModel>>() {}.type
                Gson().fromJson(json, listType)
            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * A null list is written as the JSON text null rather than removing the key.
     */
    override fun saveIntercomsFull(intercoms: List<IntercomNetModel>?) {
        preferences.saveToIntercomPrefs("pref_key_intercoms_full", Gson().toJson(intercoms))
    }

    override fun saveElevatorsFull(intercoms: List<IntercomNetModel>?) {
        preferences.saveToIntercomPrefs("pref_key_elevators_full", Gson().toJson(intercoms))
    }

    override fun saveCameras(camera: List<CameraNetModel>?) {
        preferences.saveToIntercomPrefs("pref_key_cameras_full", Gson().toJson(camera))
    }

    /**
     * Missing ids and names become empty strings and a null canUnlock becomes false. Widgets are
     * refreshed even when the list is null and nothing was saved.
     */
    private fun saveIntercoms(intercoms: List<IntercomNetModel>?) {
        intercoms?.let {
            val intercomList = it.map { model ->
                Intercom(model.id.orEmpty(), model.name.orEmpty(), model.canUnlock ?: false)
            }
            preferences.saveToIntercomPrefs("pref_key_intercoms", Gson().toJson(intercomList))
        }
        updateWidgets()
    }

    private fun saveElevators(intercoms: List<IntercomNetModel>?) {
        intercoms?.let {
            val intercomList = it.map { model ->
                Intercom(model.id.orEmpty(), model.name.orEmpty(), model.canUnlock ?: false)
            }
            preferences.saveToIntercomPrefs("pref_key_elevators", Gson().toJson(intercomList))
        }
        updateWidgets()
    }

    /**
     * Takes the id of the first user in the response; null when there are no users.
     */
    override suspend fun getUserId(): String? {
        val userResponse = intercomRestApi.getUser()
        return userResponse.users?.firstOrNull()?.id
    }

    /**
     * Only billings whose service alias is exactly "intercom" count; a null billings list gives
     * false. The result always overwrites the stored flag that isIntercomBlocked reads offline.
     */
    override suspend fun hasAnyBlockedBillings(userId: String): Boolean {
        val billingsResponse = intercomRestApi.getBillings(userId)
        return (billingsResponse.billings
            ?.filter { it.service?.alias == "intercom" }
            ?.any { it.isBlocked == true }
            ?: false)
            .also {
                preferences.saveToIntercomPrefs("pref_key_is_intercom_blocked", it)
            }
    }

    override fun isIntercomBlocked(): Boolean {
        return preferences.getBooleanFromIntercomPrefs("pref_key_is_intercom_blocked")
    }

    /**
     * doorNumber is ignored here; the door is always opened through the plain openDoor endpoint.
     */
    override suspend fun openDoor(intercomId: String, doorNumber: Int?) = intercomRestApi.openDoor(intercomId)

    /**
     * A null number uses the plain endpoint; otherwise the number is normalized, so 0 is sent as
     * "1" and 3 as "3".
     */
    override suspend fun openDoorNumber(intercomId: String, doorNumber: Int?): Response<Any> {
        return if (doorNumber == null) intercomRestApi.openDoor(intercomId)
        else intercomRestApi.openDoorByNumber(intercomId, doorNumber.normalizeLockNumber())
    }

    /**
     * Unlike openDoorNumber, the door number here is sent as its plain string, so 0 goes out as
     * "0".
     */
    override suspend fun openDoorWithTimeout(intercomId: String, doorNumber: Int?): DoorOpenResult {
        return try {
            // Caps the request at 30 seconds; exceeding it throws TimeoutCancellationException,
            // caught below.
            val response = withTimeout(SINGLE_REQUEST_TIMEOUT_MS) {
                if (doorNumber == null) {
                    intercomRestApi.openDoor(intercomId)
                } else {
                    intercomRestApi.openDoorByNumber(intercomId, doorNumber.toString())
                }
            }

            // Only 200 means opened and only 422 means the equipment refused; any other code, such
            // as 404 or 500, counts as no response.
            when (response.code()) {
                HTTP_OK -> DoorOpenResult.Opened
                HTTP_UNPROCESSABLE_ENTITY -> DoorOpenResult.OpenFailed
                else -> DoorOpenResult.EquipmentNoResponse
            }
        } catch (_: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so this catch
            // must come before the general cancellation catch.
            DoorOpenResult.EquipmentNoResponse
        } catch (e: CancellationException) {
            // A cancellation of the calling coroutine is rethrown so the generic catch below does
            // not swallow it.
            throw e
        } catch (_: Exception) {
            // Network and other request errors are reported the same way as a timeout.
            DoorOpenResult.EquipmentNoResponse
        }
    }

    // Lock number 0 is sent as 1
    private fun Int?.normalizeLockNumber(): String {
        val normalized = when (this) {
            null -> null
            0 -> 1
            else -> this
        }
        return normalized.toString()
    }

    /**
     * Called after every reduced intercom or elevator save, so each backend fetch triggers one
     * refresh of each widget size.
     */
    private fun updateWidgets() {
        widgetManager.updateWidgetByClass(DoorWidgetBigProvider::class.java)
        widgetManager.updateWidgetByClass(DoorWidgetSmallProvider::class.java)
        widgetManager.updateWidgetByClass(DoorWidgetMediumProvider::class.java)
    }

    /**
     * With no saved selection for this widget and a limit given, doors are auto-selected only when
     * their count is between 1 and the limit. Example: limit 4 and 3 doors selects and saves all
     * 3; 5 doors selects none. distinctBy keeps the first entry per id, so an intercom wins over
     * an elevator with the same id.
     */
    override fun getWidgetData(appWidgetId: Int, widgetsLimit: Int?): List<DoorWidgetData> {
        val intercoms = getIntercoms()
        var widgetConfig = getWidgetConfiguration(appWidgetId)

        if (widgetConfig.isEmpty() && widgetsLimit != null && intercoms.isNotEmpty() && intercoms.size <= widgetsLimit) {
            val selectedWidgets = intercoms.map {
                DoorWidgetData(it.intercomId, it.intercomName, isSelected = true, it.canUnlock)
            }
            saveWidgetConfiguration(selectedWidgets, appWidgetId)
            widgetConfig = selectedWidgets.associate { it.intercomId to it.isSelected }
        }

        return intercoms.map {
            DoorWidgetData(
                intercomId = it.intercomId,
                doorName = it.intercomName,
                isSelected = widgetConfig[it.intercomId] ?: false,
                canUnlock = it.canUnlock
            )
        }.distinctBy { it.intercomId }
    }

    /**
     * Intercoms come first, then elevators. When the intercom entry is missing or fails to parse,
     * the result is empty even if elevators are cached.
     */
    private fun getIntercoms(): List<Intercom> {
        val elevators = preferences.getStringFromIntercomPrefs("pref_key_elevators")?.let {
            try {
                val listType = object : TypeToken<List<Intercom>>() {}.type
                Gson().fromJson<List<Intercom>>(it, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()
        return preferences.getStringFromIntercomPrefs("pref_key_intercoms")?.let {
            try {
                val listType = object : TypeToken<List<Intercom>>() {}.type
                (Gson().fromJson<List<Intercom>>(it, listType)) + elevators
            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * Holds intercomId to selected flag for one widget id; parse errors are logged and give an
     * empty map, which lets getWidgetData auto-select again.
     */
    private fun getWidgetConfiguration(appWidgetId: Int): Map<String, Boolean> {
        return preferences.getStringFromWidgetPrefs("pref_key_appwidget_" + appWidgetId)?.let {
            try {
                val mapType = object : TypeToken<Map<String, Boolean>>() {}.type
                Gson().fromJson(it, mapType) ?: mutableMapOf()
            } catch (e: Exception) {
                Timber.e(e)
                mutableMapOf()
            }
        } ?: mutableMapOf()
    }

    /**
     * Only id and selection are stored; names and canUnlock come from the cache on each read. With
     * duplicate ids, the last entry's flag wins.
     */
    override fun saveWidgetConfiguration(widgetData: List<DoorWidgetData>, appWidgetId: Int) {
        preferences.saveToWidgetPrefs("pref_key_appwidget_" + appWidgetId, Gson().toJson(widgetData.associate { it.intercomId to it.isSelected }))
    }

    override suspend fun getDescription(id: String) = intercomRestApi.getDescription(id)

    companion object {
        private const val SINGLE_REQUEST_TIMEOUT_MS = 30_000L
        private const val HTTP_OK = 200
        private const val HTTP_UNPROCESSABLE_ENTITY = 422
    }
}
