/*
 * Keeps an in-memory map of account profiles keyed by msisdn, backed by a JSON list in
 * SharedPreferences and by the account store. getProfiles loads the map once, from the stored JSON
 * or, if there is none, from the store's users. fetchProfiles reloads from the store and
 * overwrites both the map and the preferences. replaceProfiles and removeProfile edit the map
 * under the same mutex, then rewrite the preferences and push the whole list back to the store.
 */
package ru.telvolin.sso.internal

import android.content.SharedPreferences

import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import ru.telvolin.sso.data.SSOAccount

class ProfileCache(
    private val dataSource: AccountStore,
    private val json: Json,
    private val preferences: SharedPreferences,
) {
    private val dispatchers = CoroutineDispatchers.instance
    @Volatile
    private var cachedProfiles: Map<String, AccountProfile>? = null
    private val mutex = Mutex()

    suspend fun getProfiles(): Map<String, AccountProfile> {
        // Fast path without the lock; @Volatile makes a map written on another thread visible
        // here.
        cachedProfiles?.let { return it }
        return mutex.withLock {
            // Checked again under the lock: another caller may have loaded the profiles meanwhile.
            cachedProfiles?.let { return it }
            val profiles = withContext(dispatchers.io) { getProfilesInternal() }
            cachedProfiles = profiles
            profiles
        }
    }

    suspend fun fetchProfiles(): Map<String, AccountProfile> =
        mutex.withLock {
            val fresh = withContext(dispatchers.io) { dataSource.loadProfiles() }
            // If two profiles share an msisdn, the later one in the list is kept.
            val profiles = fresh.associateBy { it.msisdn }
            cachedProfiles = profiles
            persistProfiles(profiles)
            profiles
        }

    /**
     * Builds a profile from the account's own name and avatar when the map has no entry; that
     * fallback is not cached.
     */
    suspend fun getProfile(account: SSOAccount): AccountProfile =
        getProfiles()[account.msisdn]
            ?: AccountProfile(msisdn = account.msisdn, name = account.name, avatarUrl = account.avatarUrl)

    suspend fun replaceProfiles(profiles: List<AccountProfile>) {
        mutex.withLock {
            val current = cachedProfiles ?: withContext(dispatchers.io) { getProfilesInternal() }
            // Map plus keeps existing entries and lets the given profiles win on equal msisdn,
            // e.g. {A, B} + {B'} gives {A, B'}.
            val updated = current + profiles.associateBy { it.msisdn }
            cachedProfiles = updated
            persistProfiles(updated)
            val users = updated.values.toList()
            withContext(dispatchers.io) { persistUsersInternal(users) }
        }
    }

    suspend fun removeProfile(msisdn: String) {
        mutex.withLock {
            val current = cachedProfiles ?: withContext(dispatchers.io) { getProfilesInternal() }
            // Removing an msisdn that is absent leaves the map unchanged, but both stores are
            // still rewritten.
            val updated = current - msisdn
            cachedProfiles = updated
            persistProfiles(updated)
            val users = updated.values.toList()
            withContext(dispatchers.io) { persistUsersInternal(users) }
        }
    }

    /**
     * Encoding or editing errors are caught into the Result; apply() writes to disk
     * asynchronously, so success means only that the edit was queued.
     */
    suspend fun persistProfiles(profiles: Map<String, AccountProfile>): Result<Unit> =
        withContext(dispatchers.io) {
            runCatching {
                preferences.edit().putString(
                    "account_profiles",
                    json.encodeToString(ListSerializer(AccountProfile.serializer()), profiles.values.toList()),
                ).apply()
            }
        }

    private suspend fun persistUsersInternal(profiles: Collection<AccountProfile>) {
        dataSource.persistUsers(profiles.toList())
    }

    private suspend fun getProfilesInternal(): Map<String, AccountProfile> =
        preferences.getString("account_profiles", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { raw ->
                runCatching {
                    json.decodeFromString(ListSerializer(AccountProfile.serializer()), raw).associateBy { it.msisdn }
                }.getOrDefault(emptyMap())
            }
            ?: dataSource.getUsers().associate {
                it.msisdn to AccountProfile(msisdn = it.msisdn, name = it.name, avatarUrl = it.avatarUrl)
            }
}
