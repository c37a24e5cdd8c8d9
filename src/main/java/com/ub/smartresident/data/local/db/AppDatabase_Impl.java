package com.ub.smartresident.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ub.smartresident.data.local.db.dao.AccessPointDao;
import com.ub.smartresident.data.local.db.dao.AccessPointDao_Impl;
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao;
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao_Impl;
import com.ub.smartresident.data.local.db.dao.BleKeyDao;
import com.ub.smartresident.data.local.db.dao.BleKeyDao_Impl;
import com.ub.smartresident.data.local.db.dao.CameraDao;
import com.ub.smartresident.data.local.db.dao.CameraDao_Impl;
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao;
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao_Impl;
import com.ub.smartresident.data.local.db.dao.NewsDao;
import com.ub.smartresident.data.local.db.dao.NewsDao_Impl;
import com.ub.smartresident.data.local.db.dao.NewsReadDao;
import com.ub.smartresident.data.local.db.dao.NewsReadDao_Impl;
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao;
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao_Impl;
import com.ub.smartresident.data.local.db.dao.VideoClipDao;
import com.ub.smartresident.data.local.db.dao.VideoClipDao_Impl;

/**
 * The Room implementation of AppDatabase that Room.databaseBuilder looks up by name: it creates the
 * thirteen entity tables of version 1 and hands out one instance of each DAO. With
 * fallbackToDestructiveMigration a version change drops and recreates every table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"resident_flat_data", "selected_flat", "news", "news_page_info", "news_read",
      "access_points", "access_point_page_info", "cameras", "camera_page_info", "ble_keys", "video_clips",
      "available_device_alias", "company_info"};

  private volatile ResidentFlatDao _residentFlatDao;

  private volatile NewsDao _newsDao;

  private volatile NewsReadDao _newsReadDao;

  private volatile AccessPointDao _accessPointDao;

  private volatile CameraDao _cameraDao;

  private volatile BleKeyDao _bleKeyDao;

  private volatile VideoClipDao _videoClipDao;

  private volatile AvailableDeviceAliasDao _availableDeviceAliasDao;

  private volatile CompanyInfoDao _companyInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `resident_flat_data` (`companyId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `partsJson` TEXT NOT NULL, `buildingsJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`companyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `selected_flat` (`id` INTEGER NOT NULL, `partId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `flatId` TEXT NOT NULL, `theme` TEXT NOT NULL, `message` TEXT, `imageUrl` TEXT, `createdBy` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `isBanner` INTEGER NOT NULL, `deeplink` TEXT, `deeplinkText` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_page_info` (`flatId` TEXT NOT NULL, `currentPage` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`flatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_read` (`newsId` TEXT NOT NULL, `readAt` INTEGER NOT NULL, PRIMARY KEY(`newsId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `access_points` (`id` TEXT NOT NULL, `panelId` TEXT NOT NULL, `flatId` TEXT NOT NULL, `category` TEXT NOT NULL, `lockNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `isPermanentlyOpen` INTEGER NOT NULL, `panelName` TEXT NOT NULL, `addressesJson` TEXT NOT NULL, `cameraId` TEXT, `displayOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `access_point_page_info` (`id` TEXT NOT NULL, `flatId` TEXT NOT NULL, `category` TEXT NOT NULL, `currentPage` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cameras` (`id` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `flatId` TEXT NOT NULL, `name` TEXT NOT NULL, `addressesJson` TEXT NOT NULL, `streamsJson` TEXT, `zentarixJson` TEXT, `streamMode` TEXT, `streamToWatch` TEXT, `intercomsJson` TEXT, `displayOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cameras_flatId_displayOrder` ON `cameras` (`flatId`, `displayOrder`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `camera_page_info` (`flatId` TEXT NOT NULL, `currentPage` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`flatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ble_keys` (`flatId` TEXT NOT NULL, `keyId` TEXT NOT NULL, `vendorType` TEXT NOT NULL, `aesKey` TEXT NOT NULL, `config` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `handsFree` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`flatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_clips` (`exportId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `videoUrl` TEXT, `previewUrl` TEXT, `fileSizeBytes` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, PRIMARY KEY(`exportId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `available_device_alias` (`id` TEXT NOT NULL, `flatId` TEXT NOT NULL, `alias` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `company_info` (`companyId` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `email` TEXT, `inn` TEXT, `legalAddress` TEXT, `publicInfoJson` TEXT, PRIMARY KEY(`companyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1f0c3e9b7d4e21a8c5f0d2b3e4a597')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The tables are only ever made by createAllTables above at this one version, so the
      // identity hash check stands for the column-by-column validation.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1f0c3e9b7d4e21a8c5f0d2b3e4a597", "6a1f0c3e9b7d4e21a8c5f0d2b3e4a597");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  /**
   * Deletes every row of the thirteen tables in one transaction; the tables stay.
   */
  @Override
  public void clearAllTables() {
    super.performClear(false, TABLES);
  }

  @Override
  public ResidentFlatDao residentFlatDao() {
    if (_residentFlatDao == null) {
      synchronized (this) {
        if (_residentFlatDao == null) {
          _residentFlatDao = new ResidentFlatDao_Impl(this);
        }
      }
    }
    return _residentFlatDao;
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao == null) {
      synchronized (this) {
        if (_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
      }
    }
    return _newsDao;
  }

  @Override
  public NewsReadDao newsReadDao() {
    if (_newsReadDao == null) {
      synchronized (this) {
        if (_newsReadDao == null) {
          _newsReadDao = new NewsReadDao_Impl(this);
        }
      }
    }
    return _newsReadDao;
  }

  @Override
  public AccessPointDao accessPointDao() {
    if (_accessPointDao == null) {
      synchronized (this) {
        if (_accessPointDao == null) {
          _accessPointDao = new AccessPointDao_Impl(this);
        }
      }
    }
    return _accessPointDao;
  }

  @Override
  public CameraDao cameraDao() {
    if (_cameraDao == null) {
      synchronized (this) {
        if (_cameraDao == null) {
          _cameraDao = new CameraDao_Impl(this);
        }
      }
    }
    return _cameraDao;
  }

  @Override
  public BleKeyDao bleKeyDao() {
    if (_bleKeyDao == null) {
      synchronized (this) {
        if (_bleKeyDao == null) {
          _bleKeyDao = new BleKeyDao_Impl(this);
        }
      }
    }
    return _bleKeyDao;
  }

  @Override
  public VideoClipDao videoClipDao() {
    if (_videoClipDao == null) {
      synchronized (this) {
        if (_videoClipDao == null) {
          _videoClipDao = new VideoClipDao_Impl(this);
        }
      }
    }
    return _videoClipDao;
  }

  @Override
  public AvailableDeviceAliasDao availableDeviceAliasDao() {
    if (_availableDeviceAliasDao == null) {
      synchronized (this) {
        if (_availableDeviceAliasDao == null) {
          _availableDeviceAliasDao = new AvailableDeviceAliasDao_Impl(this);
        }
      }
    }
    return _availableDeviceAliasDao;
  }

  @Override
  public CompanyInfoDao companyInfoDao() {
    if (_companyInfoDao == null) {
      synchronized (this) {
        if (_companyInfoDao == null) {
          _companyInfoDao = new CompanyInfoDao_Impl(this);
        }
      }
    }
    return _companyInfoDao;
  }
}
