/*
 * Supplies bank apps for payments and fetches payment links through a repository interface. A map
 * of members keyed by schema is built from a preloaded list at construction and replaced each time
 * fetchBanks downloads the member dictionary. getInstalledApps keeps only members whose package is
 * installed, and getDefaultApp and getOrderedApps pick from or sort that result. requestSbpUri
 * counts calls per data hash in memory, may wait a configured number of seconds, then trades an ID
 * token and the data for a link through the API. The last chosen app id is kept in shared
 * preferences and puts that app first in the order.
 */
package ru.telvolin.push.nspk.domain

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import kotlinx.coroutines.delay
import org.json.JSONObject
import ru.telvolin.push.data.network.api.NspkApi
import ru.telvolin.push.data.network.pay.NspkLinkRequest
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.extensions.resolveDefaultApp
import ru.telvolin.push.utils.extensions.set
import ru.telvolin.push.utils.extensions.waitForIdToken
import java.net.URL

internal class NspkRepositoryImpl(
    private val pushSdkClient: PushSdkClient,
    private val nspkApi: NspkApi,
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) : NspkRepository {
    private val packageManager = context.applicationContext.packageManager
    /**
     * Declared before nspkMembers on purpose: nspkMembers is built during construction through
     * updateBanks, which reads this property, and property initializers run in declaration order.
     */
    private val mtsBank2 by lazy {
        BankAppInfo(
            "bank100000000017.2",
            "Демо-Финанс 2.0",
            "https://qr.nspk.ru/proxyapp/logo/bank100000000017.png",
            "bank100000000017",
            "ru.telvolin.bank",
            false
        )
    }
    /**
     * Call counts per hash of the data string, held only in this instance's memory, so they start
     * from zero for each new instance.
     */
    private val uriRequestThresholds = mutableMapOf<Int, Int>()
    /**
     * Replaced only by a successful fetchBanks; a failed fetch keeps the previous map.
     */
    private var nspkMembers = PreloadedBanks.banks.updateBanks()

    companion object {
        private const val REQUEST_ATTEMPTS_THRESHOLD_MESSAGE = "Превышено допустимое количество запросов"
        private const val REQUEST_ATTEMPTS_THRESHOLD = 10
        private const val TAG = "NspkRepository"
    }

    override fun setLastUsedAppId(value: String) {
        sharedPreferences["id"] = value
    }

    override fun getLastUsedAppId(): String = sharedPreferences.getString("id", "")!!

    override suspend fun requestSbpUri(data: String): String {
        Logging.d("NspkRepository.fetchNspkUri")

        // Counted before the delay and the network call, so requests that later fail still use up
        // attempts.
        checkAttemptsThreshold(data)

        if (PushSdk.isSettingsEnabled) {
            UncSettingsRepositoryImpl(context).apply {
                if (readNspkDelayRequirement()) {
                    // The setting is in seconds; a value of 3 waits 3000 ms.
                    val delayTime = readNspkDelayDuration() * 1000L
                    delay(delayTime)
                }
            }
        }

        val idToken = pushSdkClient.waitForIdToken() ?: throw RuntimeException("idToken is null")
        val nspkRequest = NspkLinkRequest(idToken, pushSdkClient.appName, data)
        val apiResponse = nspkApi.getNspkLink(nspkRequest)
        return if (apiResponse.isSuccessful) {
            apiResponse.body()?.url ?: throw RuntimeException("nspk uri is null")
        } else {
            throw RuntimeException("code ${apiResponse.code()}, ${apiResponse.message()}")
        }
    }

    private fun checkAttemptsThreshold(url: String) {
        // With a threshold of 10, calls one through ten pass and store counts 1 through 10, and
        // the eleventh call throws.
        val requestCount = uriRequestThresholds[url.hash()] ?: 0
        if (requestCount >= REQUEST_ATTEMPTS_THRESHOLD) {
            throw RuntimeException(REQUEST_ATTEMPTS_THRESHOLD_MESSAGE)
        }
        uriRequestThresholds[url.hash()] = requestCount.inc()
    }

    private fun isPackageInstalled(packageName: String): Boolean = try {
        packageManager.getPackageGids(packageName)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override suspend fun fetchBanks(): List<BankAppInfo> {
        Logging.d("$TAG.fetchBanks started")
        return runCatching {
            val url = URL("https://qr.nspk.ru/proxyapp/c2bmembers.json")
            // Any failure here, whether network, JSON or a missing field, is caught by
            // runCatching, so fetchBanks returns an empty list.
            val jsonArray = JSONObject(url.readText()).getJSONArray("dictionary")
            List(jsonArray.length()) {
                val bank = jsonArray.getJSONObject(it)
                BankAppInfo(
                    bank.getString("schema"),
                    bank.getString("bankName"),
                    bank.getString("logoURL"),
                    bank.getString("schema"),
                    if (bank.has("package_name")) bank.getString("package_name") else null,
                    bank.getBoolean("isDefault")
                )
            }
        }.onSuccess { list ->
            Logging.d("$TAG.fetchBanks got update ${list.size} banks")
            nspkMembers = list.updateBanks()
        }.getOrDefault(emptyList())
    }

    override suspend fun fetchBank(bankId: String): BankAppInfo? {
        Logging.d("$TAG.fetchBank")
        // Preloaded entries are checked first, so a download happens only for an id they lack; ids
        // match without regard to case.
        return PreloadedBanks.banks.firstOrNull { it.id.equals(bankId, ignoreCase = true) }
            ?: fetchBanks().firstOrNull { it.id.equals(bankId, ignoreCase = true) }
    }

    override fun getInstalledApps(): Map<String, BankAppInfo> = nspkMembers.filterValues {
        // A null package name is checked as an empty string instead of failing.
        isPackageInstalled(it.packageName ?: "")
    }

    override fun getDefaultApp(paymentUri: String): BankAppInfo? {
        val uri = Uri.parse(paymentUri)
        val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
        val activityInfo = intent.resolveDefaultApp(context)?.activityInfo
            ?: return null
        // Sets the flag on the matched entry itself, which filterValues does not copy, so it stays
        // true in nspkMembers for later calls.
        return getInstalledApps()
            .asSequence()
            .find { activityInfo.packageName.equals(it.value.packageName, ignoreCase = true) }
            ?.value
            ?.apply { isDefault = true }
    }

    override fun getOrderedApps(): List<BankAppInfo> {
        val apps = getInstalledApps().toMutableMap()
        if (apps.isEmpty()) return listOf()
        val orderedApps = mutableListOf<BankAppInfo>()
        // Order: last used app, then the "bank100000000017" entry, then the ".2" entry, then the
        // rest in map order; an app already placed is removed, so it appears only once.
        apps[getLastUsedAppId()]?.let {
            orderedApps.add(it)
            apps.remove(getLastUsedAppId())
        }
        apps["bank100000000017"]?.let {
            orderedApps.add(it)
            apps.remove("bank100000000017")
        }
        apps["bank100000000017.2"]?.let {
            orderedApps.add(it)
            apps.remove("bank100000000017.2")
        }
        orderedApps.addAll(apps.values)
        return orderedApps
    }


    private fun List<BankAppInfo>.updateBanks(): Map<String, BankAppInfo> = mutableMapOf<String, BankAppInfo>()
        .apply {
            // Entries without a package name are dropped, and a later entry with the same schema
            // replaces an earlier one.
            putAll(this@updateBanks.filter { !it.packageName.isNullOrEmpty() }.associateBy { it.schema })
            // Adds the second app entry under the free key depending on which app the list already holds
            when (this["bank100000000017"]?.packageName) {
                "ru.telvolin.bank" -> Unit
                "ru.telvolin.money" -> put("bank100000000017.2", mtsBank2)
                // Any package name not listed here matches no branch, and nothing is added.
                null -> put("bank100000000017", mtsBank2)
            }
        }
}
