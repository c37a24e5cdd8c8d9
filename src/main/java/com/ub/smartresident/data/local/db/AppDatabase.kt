/*
 * Declares the one Room database that holds the app's cached resident data: flats and the selected
 * flat, news and read markers, access points, cameras, BLE keys, video clips, device aliases and
 * company info. Callers get it through getInstance and reach each table only through the DAO
 * accessors, so all DAOs share one database file.
 */
package com.ub.smartresident.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ub.smartresident.data.local.db.dao.AccessPointDao
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao
import com.ub.smartresident.data.local.db.dao.BleKeyDao
import com.ub.smartresident.data.local.db.dao.CameraDao
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao
import com.ub.smartresident.data.local.db.dao.NewsDao
import com.ub.smartresident.data.local.db.dao.NewsReadDao
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao
import com.ub.smartresident.data.local.db.dao.VideoClipDao
import com.ub.smartresident.data.local.db.entity.AccessPointEntity
import com.ub.smartresident.data.local.db.entity.AccessPointPageInfoEntity
import com.ub.smartresident.data.local.db.entity.AvailableDeviceAliasEntity
import com.ub.smartresident.data.local.db.entity.BleKeyEntity
import com.ub.smartresident.data.local.db.entity.CameraEntity
import com.ub.smartresident.data.local.db.entity.CameraPageInfoEntity
import com.ub.smartresident.data.local.db.entity.CompanyInfoEntity
import com.ub.smartresident.data.local.db.entity.NewsEntity
import com.ub.smartresident.data.local.db.entity.NewsPageInfoEntity
import com.ub.smartresident.data.local.db.entity.NewsReadEntity
import com.ub.smartresident.data.local.db.entity.ResidentFlatEntity
import com.ub.smartresident.data.local.db.entity.SelectedFlatEntity
import com.ub.smartresident.data.local.db.entity.VideoClipEntity

/**
 * Each listed entity gets its own table, and no DAO query can use an entity left out of this list.
 * With exportSchema false, no schema file is written, so there is no record to compare against
 * when version changes.
 */
@Database(
    entities = [
        ResidentFlatEntity::class,
        SelectedFlatEntity::class,
        NewsEntity::class,
        NewsPageInfoEntity::class,
        NewsReadEntity::class,
        AccessPointEntity::class,
        AccessPointPageInfoEntity::class,
        CameraEntity::class,
        CameraPageInfoEntity::class,
        BleKeyEntity::class,
        VideoClipEntity::class,
        AvailableDeviceAliasEntity::class,
        CompanyInfoEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun residentFlatDao(): ResidentFlatDao

    abstract fun newsDao(): NewsDao

    abstract fun newsReadDao(): NewsReadDao

    abstract fun accessPointDao(): AccessPointDao

    abstract fun cameraDao(): CameraDao

    abstract fun bleKeyDao(): BleKeyDao

    abstract fun videoClipDao(): VideoClipDao

    abstract fun availableDeviceAliasDao(): AvailableDeviceAliasDao

    abstract fun companyInfoDao(): CompanyInfoDao

    companion object {
        /**
         * Volatile makes a write by one thread visible to the unlocked read in getInstance on
         * other threads.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Uses double-checked locking. The first read skips the lock once the database is built.
         * The second read, inside synchronized, stops two threads that both saw null from building
         * two databases. Using applicationContext keeps an Activity from being held for the life
         * of the app.
         */
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // If version is raised without a Migration, all tables are dropped and recreated,
                // so cached data is thrown away instead of migrated.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "smart_resident_db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
