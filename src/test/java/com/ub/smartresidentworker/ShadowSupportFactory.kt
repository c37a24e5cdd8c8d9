package com.ub.smartresidentworker

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import net.sqlcipher.database.SupportFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for SQLCipher's native library, which exists only for Android's ABIs, not for the JVM: a SupportFactory
 * hands the database's configuration to androidx's framework SQLite (which Robolectric runs), so the virtual-card
 * library's database opens unencrypted; the passphrase and PinKeyHook's cipher pragmas belong to SQLCipher and are
 * not used.
 */
@Implements(SupportFactory::class)
class ShadowSupportFactory {

    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
