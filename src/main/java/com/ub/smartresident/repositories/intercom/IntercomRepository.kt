/*
 * Contract for the intercom data layer. It loads intercom, elevator and camera lists from the
 * backend, and each list has a save method and a FromCash read method. It also covers per-widget
 * door configuration, door opening, description lookup and FCM token registration. Backend loads
 * return response wrappers, while the FromCash reads return bare lists. Two door-open methods
 * return a raw Retrofit Response, and a third reports a DoorOpenResult.
 */
package com.ub.smartresident.repositories.intercom

import com.ub.smartresident.backend.models.domofon.intercom.CameraListResponse
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomListResponse
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.backend.models.domofon.intercom.RegisterFcmDeviceTokenRequest
import com.ub.smartresident.widget.data.DoorWidgetData

import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl
import retrofit2.Response

interface IntercomRepository {
    suspend fun getIntercomsFromBackend(): IntercomListResponse
    suspend fun getUserId(): String?
    suspend fun hasAnyBlockedBillings(userId: String): Boolean
    /**
     * Accepts null as well as a list, and so do saveElevatorsFull and saveCameras.
     */
    fun saveIntercomsFull(intercoms: List<IntercomNetModel>?)
    suspend fun getElevatorsFromBackend(): IntercomListResponse
    fun saveElevatorsFull(intercoms: List<IntercomNetModel>?)
    suspend fun getElevatorsFromCash(): List<IntercomNetModel>
    suspend fun getIntercomsFromCash(): List<IntercomNetModel>
    suspend fun getCameras(): CameraListResponse
    fun saveCameras(camera: List<CameraNetModel>?)
    suspend fun getCamerasFromCash(): List<CameraNetModel>
    /**
     * Takes the same appWidgetId as saveWidgetConfiguration; when widgetsLimit is omitted it is
     * null.
     */
    fun getWidgetData(appWidgetId: Int, widgetsLimit: Int? = null): List<DoorWidgetData>
    fun saveWidgetConfiguration(widgetData: List<DoorWidgetData>, appWidgetId: Int)
    suspend fun openDoor(intercomId: String, doorNumber: Int? = null): Response<Any>

    suspend fun openDoorNumber(intercomId: String, doorNumber: Int? = null): Response<Any>

    /**
     * Yields one of the three DoorOpenResult cases instead of a Response, so callers can branch
     * with an exhaustive when.
     */
    suspend fun openDoorWithTimeout(
        intercomId: String,
        doorNumber: Int? = null,
    ): DoorOpenResult

    suspend fun getDescription(id: String): GetIntercomManagementDescriptionImpl.Repository.DescriptionResponse
    suspend fun registerFcmDeviceToken(
        userId: String,
        token: String,
        payload: RegisterFcmDeviceTokenRequest.Payload,
    )

    fun isIntercomBlocked(): Boolean
}
