package ru.telvolin.vdome.core.repositories

import android.content.Context
import com.google.gson.annotations.SerializedName
import ru.telvolin.vdome.core.backend.models.CameraSort
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken
import ru.telvolin.vdome.core.backend.models.ext.FeatureToggleItem
import ru.telvolin.vdome.core.models.SettingsCheckedItems

/**
 * Holds stored tokens, lists and user data; nullable getters mean callers must handle a missing
 * value.
 */
interface LocalRepository {

    val context1: Context?
    val deviceToken: String?
    val authToken: ExtAccessToken?
    fun saveAuthToken(token: ExtAccessToken)
    fun clearAuthToken()
    val refreshToken: ExtRefreshToken?
    fun saveRefreshToken(refreshToken: ExtRefreshToken)
    fun clearRefreshToken()
    fun saveSettingsList(settingsList: List<SettingsCheckedItems>)
    val settingsList: List<SettingsCheckedItems>?
    fun saveCameraList(cameraList: List<CameraSort>)
    val cameraList: List<CameraSort>?
    fun saveDoorsList(doorsList: List<CameraSort>)
    val doorsList: List<CameraSort>?
    fun saveElevatorsList(elevatorsList: List<CameraSort>)
    val elevatorsList: List<CameraSort>?
    val incrementCountForAppRate: AppRate
    fun resetAppRate(time: Long)
    fun saveIncrementCountForAppRate()
    fun blockShowAddPhone()
    fun saveDateShowAddPhone()
    fun saveUserId(id: String)
    val userId: String?
    fun clearCloudMessageToken()
    /**
     * authType is non-null, unlike the stored tokens, so callers always receive a
     * FeatureToggleItem.
     */
    val authType: FeatureToggleItem
    val shouldShowAddPhone: Boolean
    val dateShowAddPhone: Long

    fun saveAuthType(config: FeatureToggleItem)
    fun saveSsoToken(token: String)
    fun saveIdToken(token: String)
    val idToken: String?
    val ssoToken: String?



    data class AppRate(
        @SerializedName("count")
        val count: Int = 0,
        val showAfterTime: Long
    )
}
