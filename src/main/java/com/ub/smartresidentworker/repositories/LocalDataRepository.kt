/*
 * Keeps tokens and other values in two SharedPreferences files, one plain and one encrypted with
 * EncryptedSharedPreferences. Access and refresh tokens are turned into JSON by a Gson that has a
 * Uri adapter, and saveObjectCrypto and takeObjectCrypto store them in the encrypted file. Device,
 * cloud-message and SSO tokens are plain strings in the unencrypted file. The generic saveObject
 * and takeObject pair does the same JSON round trip on the plain file, using a default Gson. Every
 * write goes through apply(), which updates the in-memory map at once and writes to disk in the
 * background.
 */
package com.ub.smartresidentworker.repositories

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type
import ru.telvolin.vdome.core.backend.models.CameraSort
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken
import ru.telvolin.vdome.core.backend.models.ext.FeatureToggleItem
import ru.telvolin.vdome.core.models.SettingsCheckedItems
import ru.telvolin.vdome.core.repositories.LocalRepository

class LocalDataRepository(context: Context) : LocalRepository {

    /**
     * Unencrypted store for device, cloud-message and SSO tokens and for the generic saveObject
     * and takeObject values.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    /**
     * In this overload of create, the second argument is the master key alias. AES256_SIV is
     * deterministic, so the same key name always encrypts the same way and lookups by name still
     * work, while AES256_GCM encrypts each value.
     */
    val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        "${context.packageName}_preferences_crypto",
        "secret_shared_prefs",
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    override fun getRepositoryContext(): Context {
        TODO("Not yet implemented")
    }

    override fun saveUserId(id: String) {
        TODO("Not yet implemented")
    }

    override fun getUserId(): String? {
        TODO("Not yet implemented")
    }

    override fun getSettingsList(): List<SettingsCheckedItems> {
        return emptyList()
    }

    override fun saveIdToken(token: String) {
        TODO("Not yet implemented")
    }

    override fun getIdToken(): String? {
        TODO("Not yet implemented")
    }

    override fun saveCameraList(list: MutableList<CameraSort>) {
        TODO("Not yet implemented")
    }

    override fun getCameraList(): MutableList<CameraSort>? {
        TODO("Not yet implemented")
    }

    override fun saveDoorsList(list: MutableList<CameraSort>) {
        TODO("Not yet implemented")
    }

    override fun getDoorsList(): MutableList<CameraSort>? {
        TODO("Not yet implemented")
    }

    override fun getElevatorsList(): MutableList<CameraSort>? {
        TODO("Not yet implemented")
    }

    override fun saveElevatorsList(list: MutableList<CameraSort>) {
        TODO("Not yet implemented")
    }

    override fun saveIncrementCountForAppRate() {
        TODO("Not yet implemented")
    }

    override fun getIncrementCountForAppRate(): LocalRepository.AppRate {
        TODO("Not yet implemented")
    }

    override fun resetAppRate(time: Long) {
        TODO("Not yet implemented")
    }

    override fun getShouldShowAddPhone(): Boolean {
        TODO("Not yet implemented")
    }

    override fun blockShowAddPhone() {
        TODO("Not yet implemented")
    }

    override fun getDateShowAddPhone(): Long {
        TODO("Not yet implemented")
    }

    override fun saveDateShowAddPhone() {
        TODO("Not yet implemented")
    }

    override fun saveAuthType(config: FeatureToggleItem) {}

    override fun getAuthType(): FeatureToggleItem? {
        return null
    }

    override fun saveSettingsList(list: List<SettingsCheckedItems>) {}

    /**
     * Built lazily on first use, so the encrypted file is not touched for Gson setup until a
     * crypto helper runs. Only the crypto helpers use this instance, so only they write Uri fields
     * through UriTypeAdapter.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
            .create()
    }


    /**
     * Returns null when AUTH_TOKEN has never been saved or has been cleared, because
     * takeObjectCrypto checks contains first.
     */
    override fun getAuthToken(): ExtAccessToken? {
        return takeObjectCrypto(AUTH_TOKEN, ExtAccessToken::class.java)
    }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * saveAuthToken(null) has the same effect as clearAuthToken().
     */
    override fun saveAuthToken(token: ExtAccessToken?) {
        saveObjectCrypto(AUTH_TOKEN, token)
    }

    override fun clearAuthToken() {
        sharedPreferences.edit().remove(AUTH_TOKEN).apply()
    }

    override fun getRefreshToken(): ExtRefreshToken? {
        return takeObjectCrypto(REFRESH_TOKEN, ExtRefreshToken::class.java)
    }

    override fun saveRefreshToken(token: ExtRefreshToken) { saveObjectCrypto(REFRESH_TOKEN, token) }

    override fun clearRefreshToken() { sharedPreferences.edit().remove(REFRESH_TOKEN).apply() }

    /**
     * Stored as a raw string with no JSON layer, and null when no token has been saved.
     */
    override fun getDeviceToken(): String? {
        return preferences.getString(DEVICE_TOKEN, null)
    }

    fun saveDeviceToken(token: String?) {
        preferences.edit().putString(DEVICE_TOKEN, token).apply()
    }
    fun clearDeviceToken() {
        // Writing a null string removes the key, so getDeviceToken() then returns null.
        preferences.edit().putString(DEVICE_TOKEN, null).apply()
    }
    fun getCloudMessageToken(): String? {
        return preferences.getString(CLOUD_MESSAGE_TOKEN, null)
    }

    fun saveCloudMessageToken(token: String?) {
        preferences.edit().putString(CLOUD_MESSAGE_TOKEN, token).apply()
    }

    override fun getSsoToken(): String? {
        return preferences.getString(SSO_TOKEN, null)
    }

    override fun saveSsoToken(token: String) {
        preferences.edit().putString(SSO_TOKEN, token).apply()
    }

    override fun clearCloudMessageToken() {
        preferences.edit().putString(CLOUD_MESSAGE_TOKEN, null).apply()
    }



    /**
     * Acts only on the plain file; keys in the encrypted store are removed through the clear
     * methods instead.
     */
    fun removeObject(serializedObjectKey: String) {
        val editor = preferences.edit()
        editor.remove(serializedObjectKey)
        editor.apply()
    }
    /**
     * A fresh default Gson is made on each call, so this path does not use UriTypeAdapter.
     */
    fun saveObject(serializedObjectKey: String, saveObject: Any?) {

        val editor = preferences.edit()

        if (saveObject == null) {
            editor.putString(serializedObjectKey, null)
        } else {
            editor.putString(serializedObjectKey, Gson().toJson(saveObject))
        }

        editor.apply()
    }
    /**
     * The result is cast without a check to the caller's GenericClass. If classType does not match
     * what was saved, the error only shows up where the value is used.
     */
    fun <GenericClass> takeObject(preferenceKey: String, classType: Type): GenericClass? {

        if (preferences.contains(preferenceKey)) {
            // Because null writes remove the key, contains() being true means a JSON string is
            // present.
            return Gson().fromJson(preferences.getString(preferenceKey, null), classType)
        }

        return null
    }
    /**
     * Same flow as saveObject, but it uses the shared gson and the encrypted file. A null object
     * removes the key.
     */
    fun saveObjectCrypto(serializedObjectKey: String, saveObject: Any?) {

        val editor = sharedPreferences.edit()

        if (saveObject == null) {
            editor.putString(serializedObjectKey, null)
        } else {
            editor.putString(serializedObjectKey, gson.toJson(saveObject))
        }

        editor.apply()
    }
    /**
     * Example: after saveAuthToken(t), takeObjectCrypto(AUTH_TOKEN, ExtAccessToken::class.java)
     * decrypts the stored JSON and parses it back into an ExtAccessToken.
     */
    fun <GenericClass> takeObjectCrypto(preferenceKey: String, classType: Type): GenericClass? {

        if (sharedPreferences.contains(preferenceKey)) {
            return gson.fromJson(sharedPreferences.getString(preferenceKey, null), classType)
        }

        return null
    }

    /**
     * The string values are the preference keys. AUTH_TOKEN and REFRESH_TOKEN are keys in the
     * encrypted file, and DEVICE_TOKEN, CLOUD_MESSAGE_TOKEN and SSO_TOKEN are keys in the plain
     * file.
     */
    companion object {
        @SerializedName("CLOUD_MESSAGE_TOKEN")
        private const val CLOUD_MESSAGE_TOKEN = "CLOUD_MESSAGE_TOKEN"

        @SerializedName("AUTH_TOKEN")
        private const val AUTH_TOKEN = "AUTH_TOKEN"

        @SerializedName("REFRESH_TOKEN")
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"

        const val PERSONAL_INFO = "PERSONAL_INFO"

        @SerializedName("RESIDENT_FLAT_LIST")
        private val FLAT_LIST = "RESIDENT_FLAT_LIST"

        @SerializedName("RESIDENT_FLAT_LAST_SELECTED_ID")
        private val FLAT_LAST_SELECTED_ID = "RESIDENT_FLAT_LAST_SELECTED_ID"

        @SerializedName("DEVICE_TOKEN")
        private const val DEVICE_TOKEN = "DEVICE_TOKEN"

        @SerializedName("SSO_TOKEN")
        private const val SSO_TOKEN = "SSO_TOKEN"
    }

    class UriTypeAdapter : TypeAdapter<Uri?>() {
        override fun write(out: JsonWriter, value: Uri?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.toString())
            }
        }

        override fun read(reader: JsonReader): Uri? {
            // A JSON null has to be consumed with nextNull(); otherwise the reader stays on that
            // token and the next read fails.
            return if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                null
            } else Uri.parse(reader.nextString())
        }
    }
}
