/*
 * Persists the app's local state (tokens, launch counters, flat selection, sort lists and network
 * caches) in two SharedPreferences files plus a Room database. Most values go through
 * saveObject/takeObject, which store Gson JSON strings in the plain file. Token values go through
 * the Crypto variants into an EncryptedSharedPreferences file, and simple flags and numbers are
 * written directly. The init block moves legacy token entries from the plain file into the
 * encrypted one, so both preference properties are declared above it and are already set when it
 * runs. Reads of absent keys fall back to null, empty strings, empty lists or fixed defaults,
 * depending on the method.
 */
package com.ub.smartresident.repositories

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.backend.models.domofon.billing.BillingListResponse
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.data.local.db.AppDatabase
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDateTime
import ru.telvolin.vdome.core.backend.models.CameraSort
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken
import ru.telvolin.vdome.core.backend.models.ext.FeatureToggleItem
import ru.telvolin.vdome.core.models.SettingsCheckedItems
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.profile.model.Profile

/**
 * Implements LocalRepository over the given context. Every construction reruns the token migration
 * in init, which does nothing once the plain-file token keys are gone.
 */
class LocalDataRepository(val context: Context) : LocalRepository {

    /**
     * The string values are the actual preference keys, so renaming one orphans whatever was
     * stored under the old key. The same key string may exist in both files as two separate
     * entries, which the migration depends on.
     */
    companion object {
        const val WEB_SSO = "WEB_SSO"

        @SerializedName("AUTH_TOKEN")
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        @SerializedName("SSO_TOKEN")
        private const val SSO_TOKEN = "SSO_TOKEN"
        const val ID_TOKEN = "ID_TOKEN"
        @SerializedName("REFRESH_TOKEN")
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        @SerializedName("DEVICE_TOKEN")
        private const val DEVICE_TOKEN = "DEVICE_TOKEN"
        @SerializedName("CONFIG")
        private const val CONFIG = "CONFIG"
        @SerializedName("RESIDENT_FLAT_LIST")
        private const val FLAT_LIST = "RESIDENT_FLAT_LIST"
        @SerializedName("RESIDENT_FLAT_LAST_SELECTED_ID")
        private const val FLAT_LAST_SELECTED_ID = "RESIDENT_FLAT_LAST_SELECTED_ID"
        @SerializedName("LOGIN_DATE")
        private const val LOGIN_DATE = "LOGIN_DATE"
        @SerializedName("USER_PHONE_NUMBER")
        private const val USER_PHONE_NUMBER = "USER_PHONE_NUMBER"
        @SerializedName("USER_ID")
        private const val USER_ID = "USER_ID"
        @SerializedName("CLOUD_MESSAGE_TOKEN")
        private const val CLOUD_MESSAGE_TOKEN = "CLOUD_MESSAGE_TOKEN"
        @SerializedName("ADD_PHONE_BLOCK")
        private const val ADD_PHONE_BLOCK = "ADD_PHONE_BLOCK"
        @SerializedName("ADD_PHONE_BLOCK_TIME")
        private const val ADD_PHONE_BLOCK_TIME = "ADD_PHONE_BLOCK_TIME"
        @SerializedName("APP_RATE")
        private const val APP_RATE = "APP_RATE"

        @SerializedName("NUMBER_LAUNCH")
        private const val NUMBER_LAUNCH = "NUMBER_LAUNCH"
        @SerializedName("FIRST_LAUNCH")
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"

        @SerializedName("CAMERAS")
        private const val CAMERAS = "CAMERAS"
        @SerializedName("DOORS")
        private const val DOORS = "DOORS"
        @SerializedName("SETTINGS")
        private const val SETTINGS = "SETTINGS"
        @SerializedName("ELEVATORS")
        private const val ELEVATORS = "ELEVATORS"
        @SerializedName("CAMERAS_CACHE")
        private const val CAMERAS_CACHE = "CAMERAS_CACHE"
        @SerializedName("INTERCOMS_CACHE")
        private const val INTERCOMS_CACHE = "INTERCOMS_CACHE"
        @SerializedName("ELEVATORS_CACHE")
        private const val ELEVATORS_CACHE = "ELEVATORS_CACHE"
        @SerializedName("SERVICES_CACHE")
        private const val SERVICES_CACHE = "SERVICES_CACHE"
        @SerializedName("PROFILE_CACHE")
        private const val PROFILE_CACHE = "PROFILE_CACHE"

        const val PERSONAL_INFO = "PERSONAL_INFO"

    }

    /**
     * The Room database is opened only on first access. getSelectedFlatNew reads from it, and
     * clearCache wipes it.
     */
    val flatDao: ResidentFlatDao by lazy { AppDatabase.getInstance(context).residentFlatDao() }

    /**
     * "<package>_preferences" is the same file name Android uses for default shared preferences,
     * so entries written elsewhere through the default preferences land in this file too.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(
        "${context.packageName}_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * Keys use AES256-SIV, which is deterministic, so the same key name always encrypts the same
     * way and lookups and contains work. Values use AES256-GCM.
     */
    val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        "${context.packageName}_preferences_crypto",
        "secret_shared_prefs",
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * The Uri adapter lets cached models that contain Uri fields round-trip as plain strings.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .create()
    }


    init {
        // Миграция AUTH_TOKEN
        if (takeObject<ExtAccessToken>(AUTH_TOKEN, ExtAccessToken::class.java) != null) {
            // Copies the parsed plain-file token into the encrypted file first and deletes the
            // plain copy afterwards. With the reverse order, the token would be lost.
            saveObjectCrypto(AUTH_TOKEN, takeObject<ExtAccessToken>(AUTH_TOKEN, ExtAccessToken::class.java))
            removeObject(AUTH_TOKEN)
        }

        // Миграция REFRESH_TOKEN
        if (takeObject<ExtRefreshToken>(REFRESH_TOKEN, ExtRefreshToken::class.java) != null) {
            saveObjectCrypto(REFRESH_TOKEN, takeObject<ExtRefreshToken>(REFRESH_TOKEN, ExtRefreshToken::class.java))
            removeObject(REFRESH_TOKEN)
        }

        // Миграция ID_TOKEN
        if (!preferences.getString(ID_TOKEN, "").isNullOrEmpty()) {
            saveIdToken(preferences.getString(ID_TOKEN, "").orEmpty())
            preferences.edit().remove(ID_TOKEN).apply()
        }

        // Миграция SSO_TOKEN
        if (!preferences.getString(SSO_TOKEN, "").isNullOrEmpty()) {
            saveSsoToken(preferences.getString(SSO_TOKEN, "").orEmpty())
            preferences.edit().remove(SSO_TOKEN).apply()
        }
    }

    override fun getRepositoryContext(): Context = context

    /**
     * With no stored record, the default time is now minus 1 ms, so the first call always counts.
     * The count rises only while now is past showAfterTime, and showAfterTime is kept. Example:
     * stored {2, 1000} at now 1500 gives {3, 1000}, while at now 900 nothing is written.
     */
    override fun saveIncrementCountForAppRate() {
        val rate = takeObject<LocalRepository.AppRate>(APP_RATE, LocalRepository.AppRate::class.java)
            ?: LocalRepository.AppRate(0, LocalDateTime.now().toDateTime().millis.minus(1))
        val isAppRateCount = LocalDateTime.now().toDateTime().millis > rate.showAfterTime
        if (isAppRateCount) {
            saveObject(APP_RATE, LocalRepository.AppRate(rate.count.inc(), rate.showAfterTime))
        }
    }

    override fun getIncrementCountForAppRate(): LocalRepository.AppRate {
        // The default returned here is not persisted, and its time of now means a later increment
        // call made in the same millisecond would not count.
        return takeObject<LocalRepository.AppRate>(APP_RATE, LocalRepository.AppRate::class.java) ?: LocalRepository.AppRate(0, LocalDateTime.now().toDateTime().millis)
    }

    /**
     * Zeroes the count and sets the time before which saveIncrementCountForAppRate ignores calls.
     */
    override fun resetAppRate(time: Long) {
        saveObject(APP_RATE, LocalRepository.AppRate(0, time))
    }

    /**
     * The flag defaults to false, so the prompt shows until blockShowAddPhone is called. Nothing
     * here clears the flag.
     */
    override fun getShouldShowAddPhone() = !preferences.getBoolean(ADD_PHONE_BLOCK, false)
    override fun blockShowAddPhone() = preferences.edit().putBoolean(ADD_PHONE_BLOCK, true).apply()
    /**
     * Returns 0 until saveDateShowAddPhone has run.
     */
    override fun getDateShowAddPhone(): Long = preferences.getLong(ADD_PHONE_BLOCK_TIME, 0L)
    /**
     * Stores epoch milliseconds for 60 days from now. The local date-time is converted to a Date
     * using the device's default time zone.
     */
    override fun saveDateShowAddPhone() {
        preferences
            .edit()
            .putLong(ADD_PHONE_BLOCK_TIME, LocalDateTime.now().plusDays(60).toDate().time)
            .apply()
    }

    /**
     * Passing null stores no JSON, so getAuthToken then returns null.
     */
    override fun saveAuthToken(token: ExtAccessToken?) {
        saveObjectCrypto(AUTH_TOKEN, token)
    }


    override fun getAuthToken(): ExtAccessToken? = takeObjectCrypto(AUTH_TOKEN, ExtAccessToken::class.java)

    override fun saveAuthType(config: FeatureToggleItem) {
        saveObject(CONFIG, config)
    }

    /**
     * When no config is stored, the auth type defaults to WEB_SSO. The default is not written
     * back.
     */
    override fun getAuthType(): FeatureToggleItem = takeObject(CONFIG, FeatureToggleItem::class.java) ?: FeatureToggleItem("AUTH_TYPE", WEB_SSO)

    override fun clearAuthToken() = removeObjectCrypto(AUTH_TOKEN)

    override fun getRefreshToken(): ExtRefreshToken? = takeObjectCrypto(REFRESH_TOKEN, ExtRefreshToken::class.java)

    override fun saveRefreshToken(token: ExtRefreshToken) {
        saveObjectCrypto(REFRESH_TOKEN, token)
    }

    override fun clearRefreshToken() {
        removeObjectCrypto(REFRESH_TOKEN)
    }


    /**
     * Plain counters with no validation. Both getters return 0 when nothing was saved.
     */
    fun saveNumberLaunch(numberLaunch: Int) {
        preferences.edit().putInt(NUMBER_LAUNCH, numberLaunch).apply()
    }

    fun getNumberLaunch(): Int = preferences.getInt(NUMBER_LAUNCH, 0)

    fun saveFirstLaunch(firstLaunch: Long) {
        preferences.edit().putLong(FIRST_LAUNCH, firstLaunch).apply()
    }

    fun getFirstLaunch(): Long = preferences.getLong(FIRST_LAUNCH, 0L)


    /**
     * Unlike the tokens above, the device token stays in the unencrypted file.
     */
    override fun getDeviceToken(): String? = preferences.getString(DEVICE_TOKEN, null)

    fun saveDeviceToken(token: String?) {
        preferences.edit().putString(DEVICE_TOKEN, token).apply()
    }

    override fun saveIdToken(token: String) {
        sharedPreferences.edit().putString(ID_TOKEN, token).apply()
    }

    /**
     * Returns an empty string, never null, when no ID token exists. getSsoToken returns null in
     * that case instead.
     */
    override fun getIdToken(): String {
        return sharedPreferences.getString(ID_TOKEN, "").orEmpty()
    }

    fun clearDeviceToken() {
        // For plain SharedPreferences, putting a null string is documented to remove the key.
        preferences.edit().putString(DEVICE_TOKEN, null).apply()
    }

    fun getCloudMessageToken(): String?  {
        return preferences.getString(CLOUD_MESSAGE_TOKEN, null)
    }

    fun saveCloudMessageToken(token: String?) {
        preferences.edit().putString(CLOUD_MESSAGE_TOKEN, token).apply()
    }

    override fun clearCloudMessageToken() {
        preferences.edit().putString(CLOUD_MESSAGE_TOKEN, null).apply()
    }

    override fun getSsoToken(): String? {
        return sharedPreferences.getString(SSO_TOKEN, null)
    }

    override fun saveSsoToken(token: String) {
        sharedPreferences.edit().putString(SSO_TOKEN, token).apply()
    }

    fun getFlatList(): List<ResidentFlatItem>? {
        // The anonymous TypeToken subclass keeps the List element type at runtime. Without it,
        // Gson would build generic maps instead of ResidentFlatItem objects.
        val objectType = object : TypeToken<List<ResidentFlatItem>>() {}.type
        return takeObject<List<ResidentFlatItem>>(FLAT_LIST, objectType)
    }

    fun saveFlatList(list: List<ResidentFlatItem>?) {
        saveObject(FLAT_LIST, list)
    }

    fun clearFlatList() {
        removeObject(FLAT_LIST)
    }

    /**
     * Returns null when no id is selected, when no list is stored, or when the selected id is not
     * in the list.
     */
    fun getSelectedFlat(): ResidentFlatItem? {
        val selectedFlatId = getSelectedFlatId()
        return getFlatList()?.firstOrNull { resident ->
            selectedFlatId?.let { resident.id == it } ?: false
        }
    }

    /**
     * Blocks the calling thread until the Room query on the IO dispatcher finishes. It returns the
     * selected row's partId, or an empty string if no row is selected. This reads the database,
     * not the preference-based selection used by getSelectedFlat.
     */
    fun getSelectedFlatNew(): String = runBlocking(Dispatchers.IO) {
        flatDao.getSelected()?.partId
    }.orEmpty()

    override fun getUserId(): String = preferences.getString(USER_ID, "").orEmpty()
    override fun saveUserId(id: String) = preferences.edit().putString(USER_ID, id).apply()

    fun getSelectedFlatId(): String? = preferences.getString(FLAT_LAST_SELECTED_ID, null)

    fun saveSelectedFlatId(id: String?) {
        preferences.edit().putString(FLAT_LAST_SELECTED_ID, id).apply()
    }

    /**
     * Also removes USER_ID, so getUserId returns an empty string afterwards.
     */
    fun clearSelectedFlatId() {
        preferences.edit().putString(USER_ID, null).apply()
        preferences.edit().putString(FLAT_LAST_SELECTED_ID, null).apply()
    }

    fun saveLoginDate(millis: Long) {
        preferences.edit().putLong(LOGIN_DATE, millis).apply()
    }

    /**
     * Zero is treated as unset, so saveLoginDate(0) cannot be told apart from never saving.
     */
    fun getLoginDate(): Long? = preferences.getLong(LOGIN_DATE, 0L).takeIf { it != 0L }

    fun savePhoneNumber(phoneNumber: String) {
        // Only an 11-character value starting with '7' is stored. Any other shape, such as a
        // 12-character form with a leading '+', is silently dropped and leaves the previous number
        // in place.
        if (phoneNumber.length == 11 && phoneNumber.first() == '7') {
            preferences.edit().putString(USER_PHONE_NUMBER, phoneNumber).apply()
        }
    }

    fun clearPhoneNumber() {
        preferences.edit().putString(USER_PHONE_NUMBER, null).apply()
    }

    fun getPhoneNumber(): String? = preferences.getString(USER_PHONE_NUMBER, null)

    override fun saveCameraList(list: List<CameraSort>) {
        saveObject(CAMERAS, list)
    }

    /**
     * Like the door, settings and elevator lists below, this returns an empty list rather than
     * null when nothing is stored.
     */
    override fun getCameraList(): List<CameraSort> {
        val objectType = object : TypeToken<List<CameraSort>>() {}.type
        return takeObject(CAMERAS, objectType) ?: listOf()
    }

    override fun saveDoorsList(list: List<CameraSort>) {
        saveObject(DOORS, list)
    }

    override fun getDoorsList(): List<CameraSort> {
        val objectType = object : TypeToken<List<CameraSort>>() {}.type
        return takeObject(DOORS, objectType) ?: listOf()
    }

    override fun saveSettingsList(list: List<SettingsCheckedItems>) {
        saveObject(SETTINGS, list)
    }

    override fun getSettingsList(): List<SettingsCheckedItems> {
        val objectType = object : TypeToken<List<SettingsCheckedItems>>() {}.type
        return takeObject(SETTINGS, objectType) ?: listOf()
    }

    override fun saveElevatorsList(list: List<CameraSort>) {
        saveObject(ELEVATORS, list)
    }

    override fun getElevatorsList(): List<CameraSort> {
        val objectType = object : TypeToken<List<CameraSort>>() {}.type
        return takeObject(ELEVATORS, objectType) ?: listOf()
    }

    /**
     * Drops the matching flat and, if it was the selected one, selects the first remaining flat,
     * or null when none remain. With no stored list, the result is null and saveFlatList removes
     * the key. If both removeFlatId and the selected id are null, the selection moves to the first
     * flat.
     */
    fun removeFlat(removeFlatId: String?) {
        val selectedId: String? = getSelectedFlatId()
        val updatedFlatList = getFlatList()
            ?.filter { resident ->
                resident.id != removeFlatId
            }
        if (selectedId == removeFlatId) {
            saveSelectedFlatId(updatedFlatList
                ?.firstOrNull()
                ?.id
            )
        }
        saveFlatList(updatedFlatList)
    }

    fun removeObject(serializedObjectKey: String) {
        with(preferences.edit()) {
            remove(serializedObjectKey)
            apply()
        }
    }

    /**
     * A null object writes a null string, which removes the key, so takeObject later returns null.
     */
    fun saveObject(serializedObjectKey: String, saveObject: Any?) {
        with(preferences.edit()) {
            putString(serializedObjectKey, saveObject?.let { gson.toJson(it) })
            apply()
        }
    }

    /**
     * GenericClass is not checked against classType, so a mismatch surfaces only where the result
     * is used. Stored text that does not parse as the given type makes Gson throw.
     */
    fun <GenericClass> takeObject(preferenceKey: String, classType: Type): GenericClass? =
        if (preferences.contains(preferenceKey)) {
            gson.fromJson(preferences.getString(preferenceKey, null), classType)
        } else {
            null
        }

    /**
     * This and the next two methods mirror the plain-file helpers, but on the encrypted file. A
     * key here never collides with the same key in the plain file.
     */
    fun removeObjectCrypto(serializedObjectKey: String) {
        with(sharedPreferences.edit()) {
            remove(serializedObjectKey)
            apply()
        }
    }

    fun saveObjectCrypto(serializedObjectKey: String, saveObject: Any?) {
        with(sharedPreferences.edit()) {
            putString(serializedObjectKey, saveObject?.let { gson.toJson(it) })
            apply()
        }
    }

    fun <GenericClass> takeObjectCrypto(preferenceKey: String, classType: Type): GenericClass? =
        if (sharedPreferences.contains(preferenceKey)) {
            // If the stored string is null, Gson returns null instead of throwing.
            gson.fromJson(sharedPreferences.getString(preferenceKey, null), classType)
        } else {
            null
        }

    fun saveCamerasCache(cameras: List<CameraNetModel>) {
        saveObject(CAMERAS_CACHE, cameras)
    }

    /**
     * Unlike the sort lists above, the caches return null when absent, so callers can tell "never
     * cached" from "cached empty".
     */
    fun getCamerasCache(): List<CameraNetModel>? {
        val objectType = object : TypeToken<List<CameraNetModel>>() {}.type
        return takeObject(CAMERAS_CACHE, objectType)
    }

    fun saveIntercomsCache(intercoms: List<IntercomNetModel>) {
        saveObject(INTERCOMS_CACHE, intercoms)
    }

    fun getIntercomsCache(): List<IntercomNetModel>? {
        val objectType = object : TypeToken<List<IntercomNetModel>>() {}.type
        return takeObject(INTERCOMS_CACHE, objectType)
    }

    /**
     * Elevators are cached as IntercomNetModel, the same model used for intercoms.
     */
    fun saveElevatorsCache(elevators: List<IntercomNetModel>) {
        saveObject(ELEVATORS_CACHE, elevators)
    }

    fun getElevatorsCache(): List<IntercomNetModel>? {
        val objectType = object : TypeToken<List<IntercomNetModel>>() {}.type
        return takeObject(ELEVATORS_CACHE, objectType)
    }

    fun saveServicesCache(services: BillingListResponse?) {
        saveObject(SERVICES_CACHE, services)
    }

    fun getServicesCache(): BillingListResponse? {
        val objectType = BillingListResponse::class.java
        return takeObject(SERVICES_CACHE, objectType)
    }

    fun saveProfileCache(profile: Profile?) {
        saveObject(PROFILE_CACHE, profile)
    }


    fun getProfileCache(): Profile? {
        val objectType = Profile::class.java
        return takeObject(PROFILE_CACHE, objectType)
    }

    /**
     * Clears only the five cache keys and the Room tables. Tokens, the user id, the flat list and
     * the camera, door, settings and elevator sort lists are kept.
     */
    fun clearCache() {
        removeObject(CAMERAS_CACHE)
        removeObject(INTERCOMS_CACHE)
        removeObject(ELEVATORS_CACHE)
        removeObject(SERVICES_CACHE)
        removeObject(PROFILE_CACHE)
        // Room's clearAllTables may not run on the main thread, so it is moved to the IO
        // dispatcher. runBlocking makes clearCache return only after the wipe is done.
        runBlocking(Dispatchers.IO) {
            val db = AppDatabase.getInstance(context)
            db.clearAllTables()
        }
    }

    /**
     * Writes a Uri as its string form and rebuilds it with Uri.parse, so the JSON holds a single
     * string and not the Uri's internal fields.
     */
    class UriTypeAdapter : TypeAdapter<Uri>() {

        override fun write(out: JsonWriter, value: Uri?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.toString())
            }
        }

        override fun read(reader: JsonReader): Uri? {
            // The null token must be consumed with nextNull so the reader moves past it before
            // returning null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            return Uri.parse(reader.nextString())
        }
    }
}
