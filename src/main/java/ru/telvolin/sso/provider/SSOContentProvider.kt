/*
 * Shares keyed user data of the SSO account with other apps. onCreate builds the signature
 * whitelist, the AccountManager handle, the account and the URI matcher. insert writes, and query
 * reads, one AccountManager user-data key, taken from the last path segment. Both first require
 * the calling package's signature to appear in the in-memory whitelist or in the signs table. The
 * lateinit fields are set only in onCreate, which returns false and leaves them unset when context
 * is null.
 */
package ru.telvolin.sso.provider

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import kotlin.properties.Delegates
import ru.telvolin.sso.internal.ListCursor
import ru.telvolin.sso.internal.PackageUtils
import ru.telvolin.sso.internal.WhiteListFilter
import ru.telvolin.sso.internal.SignsStorage
import ru.telvolin.sso.internal.SsoDatabaseHelper
import ru.telvolin.sso.internal.SsoProviderUris
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.internal.SsoUtils
import ru.telvolin.sso.internal.WhiteListChecker
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class SSOContentProvider: ContentProvider() {

    private lateinit var uriMatcher: UriMatcher

    private lateinit var am: AccountManager
    private lateinit var account: Account

    private lateinit var authority: String
    private lateinit var contentUri: Uri

    /**
     * Delegates.notNull makes a read before onCreate assigns the field throw
     * IllegalStateException.
     */
    private var signWhiteList: WhiteListFilter by Delegates.notNull()

    /**
     * Computed from the provider's own context on the first ping query and then cached for the
     * provider's lifetime, whoever calls later.
     */
    private val callerAllowed: Boolean by lazy { isContextAllowed(this) }

    override fun onCreate(): Boolean {
        val provider = SsoServiceLocator.tlsProvider
        // Gives the provider's context to the service locator before any of the lookups below read
        // from it.
        SsoServiceLocator.appContext = context
        val ctx = context ?: return false
        val dbHelper = SsoDatabaseHelper(ctx)
        signWhiteList = WhiteListChecker(ctx, SignsStorage(dbHelper))
        am = AccountManager.get(ctx)
        account = SsoServiceLocator.ssoAccount
        // Both the authority and the accounts URI come from the host app's package name, so each
        // embedding app gets its own authority.
        authority = SsoProviderUris.providerAuthority(ctx.packageName)
        contentUri = SsoProviderUris.buildAccountsUri(ctx.packageName)

        uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "accounts", ACCOUNTS)
            addURI(authority, "accounts/ping", ACCOUNTS_PING)
            addURI(authority, "accounts/*", ACCOUNT)
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val provider = SsoServiceLocator.tlsProvider
        val logger = SsoServiceLocator.logger
        logger?.log(SSOLog.Debug("[SSOContentProvider] insert from $callingPackage, is allowed ${isCallingPackageAllowed()}", SSOLogCategory.SYSTEM))
        if (!isCallingPackageAllowed())
            return null
        if (values == null)
            return null

        // Only ACCOUNT accepts writes; the ACCOUNTS and ping URIs return null and write nothing.
        return when (uriMatcher.match(uri)) {
            ACCOUNT -> {
                // Example: inserting value "x" at accounts/token calls setUserData(account,
                // "token", "x") and returns contentUri/token. If the values lack the "value" key,
                // getAsString yields null and that null is passed on unchanged.
                uri.lastPathSegment?.let { uriTail ->
                    val value = values.getAsString(CONTRACT_FIELD_VALUE)
                    am.setUserData(account, uriTail, value)
                    Uri.parse("$contentUri/$uriTail")
                }
            }
            else -> null
        }
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        val provider = SsoServiceLocator.tlsProvider
        val logger = SsoServiceLocator.logger
        logger?.log(SSOLog.Debug("[SSOContentProvider] query $uri from $callingPackage, allowed ${isCallingPackageAllowed()}", SSOLogCategory.SYSTEM))
        if (!isCallingPackageAllowed())
            return null

        return when (uriMatcher.match(uri)) {
            ACCOUNT -> {
                uri.lastPathSegment?.let { uriTail ->
                    val userData = try {
                        am.getUserData(account, uriTail)
                    } catch (e: Throwable) {
                        null
                    }
                    userData?.let { ListCursor(listOf(it)) }
                }
            }
            ACCOUNTS_PING -> {
                // The empty-string row carries no data; only whether a cursor comes back tells the
                // caller the answer.
                if (callerAllowed)
                    ListCursor(listOf(""))
                else
                    null
            }
            else -> null
        }
    }

    /**
     * getType does not check the caller. accounts/ping is not mapped here, so it resolves to null.
     */
    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            ACCOUNTS -> CONTRACT_CONTENT_TYPE
            ACCOUNT -> CONTRACT_CONTENT_ITEM_TYPE
            else -> null
        }
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int {
        // update and delete throw instead of returning a row count, so writes must go through
        // insert.
        throw NotImplementedError("Use insert instead")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw NotImplementedError("not implemented")
    }

    /**
     * Returns false when there is no calling package, or when the signature cannot be read (that
     * lookup's exception is logged). It returns true on a case-insensitive match against the
     * checker's list, and otherwise falls back to the signs table.
     */
    private fun isCallingPackageAllowed(): Boolean {
        val callingPackage: String = callingPackage ?: return false
        val signature: String? = try {
            context?.let { PackageUtils.getPackageSignature(it, callingPackage) }
        } catch (e: Exception) {
            val provider = SsoServiceLocator.tlsProvider
            val logger = SsoServiceLocator.logger
            logger?.log(SSOLog.Error("Error in get package info", SSOLogCategory.SYSTEM, e))
            null
        }
        if (signature == null)
            return false
        // The cast relies on onCreate having assigned a WhiteListChecker, since the property is
        // declared with the WhiteListFilter type.
        val whiteList = signWhiteList as WhiteListChecker
        if (whiteList.whiteList.any { it.equals(signature, ignoreCase = true) })
            return true
        // Not in the list held by the checker: look the sign up in the database
        return runCatching {
            whiteList.callback.database.readableDatabase
                .query("signs", null, "value = ?", arrayOf(signature), null, null, null)
                .use { cursor -> cursor.count > 0 }
        }.getOrDefault(false)
    }

    private companion object {
        private const val ACCOUNTS = 10
        private const val ACCOUNT = 20
        private const val ACCOUNTS_PING = 30
        private const val CONTRACT_FIELD_VALUE = "value"
        private const val CONTRACT_CONTENT_TYPE = "vnd.android.cursor.dir/ru.telvolin.sso.contentprovider.account"
        private const val CONTRACT_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/ru.telvolin.sso.contentprovider.account"

        /**
         * Reads provider.context, so it only has meaning once the provider is attached.
         */
        private fun isContextAllowed(provider: SSOContentProvider): Boolean =
            SsoUtils.isPingAllowed(provider.context)
    }
}
