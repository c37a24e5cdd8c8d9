package ru.telvolin.push.nspk.domain

/**
 * Used for information about payment apps and matching them to payment link.
 */
internal interface NspkRepository {

    fun getInstalledApps(): Map<String, BankAppInfo>

    fun getOrderedApps(): List<BankAppInfo>

    /**
     * Nullable, so callers must handle a missing last-used id.
     */
    fun getLastUsedAppId(): String?

    fun setLastUsedAppId(id: String)

    /**
     * @param paymentUri incoming payment linking uri
     */
    fun getDefaultApp(paymentUri: String): BankAppInfo?

    suspend fun fetchBanks(): List<BankAppInfo>

    /**
     * Nullable result; callers must handle a missing bank.
     */
    suspend fun fetchBank(bankId: String): BankAppInfo?

    suspend fun requestSbpUri(data: String): String
}
