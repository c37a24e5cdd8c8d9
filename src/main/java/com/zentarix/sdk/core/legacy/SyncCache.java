/*
 * Keeps objects in buckets keyed by a time hash that the subclass defines, and gives each entry a
 * timestamp so its freshness can be judged. The buckets are persisted to a binary file in the
 * app's cache directory. updateCache refills the bucket for a date, recording a single empty
 * marker when it is given no objects. getEntities returns a copy of one bucket wrapped in
 * SyncCacheResult, which tells apart missing data, a known-empty bucket and a list of objects.
 * load reads the file back and drops stale entries, and saveAndClear writes the file and then
 * empties memory; every access to the map is synchronized on the map itself.
 */
package com.zentarix.sdk.core.legacy;

import android.content.Context;

import com.zentarix.sdk.logger.abstraction.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class SyncCache<T> {

    //region Constants

    private final static long DEFAULT_ACTUAL_PERIOD = 10 * 60 * 1000;

    /**
     * 60 * 1000 = 60,000 ms. isActual uses it for entries in the current time's bucket and uses
     * the 600,000 ms default for all other buckets.
     */
    private final static long LATEST_DATE_ACTUAL_PERIOD = 60 * 1000;

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week. This is below the int maximum, so the
     * int arithmetic does not overflow before widening to long.
     */
    private final static long OUT_OF_DATE_PERIOD = 7 * 24 * 60 * 60 * 1000;

    private static final String CACHE_FILE_NAME_PREFIX = "sync-cache";

    //endregion

    //region Private Properties

    private final Logger mLog;

    private final File mFile;

    /**
     * Maps a time hash to its bucket. A bucket holds either object entities or a single empty
     * marker.
     */
    private final HashMap<Long, ArrayList<SyncEntity>> mSyncEntities = new HashMap<>();

    private final long mDefaultActualPeriod;

    private final long mLatestDateActualPeriod;

    private final long mOutOfDatePeriod;

    //endregion

    //region Constructors

    public SyncCache(
            final Context context,
            final String syncCacheIdentifier,
            final String deviceId,
            final Logger logger) {
        this(
                context,
                syncCacheIdentifier,
                deviceId,
                DEFAULT_ACTUAL_PERIOD,
                LATEST_DATE_ACTUAL_PERIOD,
                OUT_OF_DATE_PERIOD,
                logger);
    }

    public SyncCache(
            final Context context,
            final String syncCacheIdentifier,
            final String deviceId,
            final long defaultActualPeriod,
            final long latestDateActualPeriod,
            final long outOfDatePeriod,
            final Logger logger) {
        super();
        // The identifier and device id keep separate caches apart. For example, "events" and "d1"
        // give the file name "sync-cache-events-d1".
        mFile = new File(context.getCacheDir(), String.format("%s-%s-%s", CACHE_FILE_NAME_PREFIX, syncCacheIdentifier, deviceId));
        mDefaultActualPeriod = defaultActualPeriod;
        mLatestDateActualPeriod = latestDateActualPeriod;
        mOutOfDatePeriod = outOfDatePeriod;
        mLog = logger;
    }

    //endregion

    //region Private Methods

    private void save() {
        synchronized (mSyncEntities) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(mFile);
                DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);
                try {
                    // Entities are written back to back with no count and no bucket keys. load
                    // rebuilds the buckets from each entity's own timeHash and finds the end of
                    // the data through available().
                    for (ArrayList<SyncEntity> entities : mSyncEntities.values()) {
                        for (SyncEntity entity : entities) {
                            entity.writeToStream(dataOutputStream);
                        }
                    }
                    dataOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (FileNotFoundException e) {
                // Nothing is written when the cache file can't be opened
            }
            // The size logged is the number of buckets, not the number of entities.
            mLog.debug(this.toString() + " - Entities saved: " + mSyncEntities.size());
        }
    }

    private void addEntity(SyncEntity entity) {
        // The bucket is chosen from the entity's own start time. For an empty marker, that is the
        // hash of emptyStartsAt.
        long timeHash = entity.timeHash();
        ArrayList<SyncEntity> entities = mSyncEntities.get(timeHash);
        if (entities == null) {
            entities = new ArrayList<>();
            mSyncEntities.put(timeHash, entities);
        }
        entities.add(entity);
    }

    //endregion

    //region Public Methods

    public void updateCache(List<T> objects, long atDate) {
        synchronized (mSyncEntities) {
            mLog.debug(this.toString() + " - updateing with " + objects.size() + " Entities");

            long timeHash = calculateHash(atDate);
            ArrayList<SyncEntity> entities = mSyncEntities.get(timeHash);
            if (entities != null) {
                // The bucket is cleared in place rather than removed. Earlier getEntities results
                // hold their own copies, so clearing does not change them.
                entities.clear();
            }

            // An empty object list is recorded as a marker at atDate. isEmpty tests emptyStartsAt
            // != 0, so the marker counts as empty only when atDate is nonzero.
            if (objects.size() == 0) {
                addEntity(new SyncEntity(atDate));
            } else {
                // Each object is filed under the hash of its own objectStartsAt. Only objects whose
                // bucket is the one for atDate, emptied above, are filed; another bucket is
                // refilled by its own update, so it gains no duplicates.
                for (T object : objects) {
                    if (calculateHash(objectStartsAt(object)) == timeHash) {
                        addEntity(new SyncEntity(object));
                    }
                }
            }
        }
    }

    public SyncCacheResult<T> getEntities(long atDate) {
        synchronized (mSyncEntities) {
            mLog.debug(this.toString() + " - Entities count: " + mSyncEntities.size());

            long timeHash = calculateHash(atDate);
            ArrayList<SyncEntity> entities = mSyncEntities.get(timeHash);
            // A missing bucket becomes an empty list. The resulting SyncCacheResult then has
            // isEmpty false and isAvailable false.
            if (entities == null) entities = new ArrayList<>();

            // Log
            mLog.debug(this.toString() + " - found " + entities.size() + " Entities for date " + new Date(atDate));

            // The result wraps a copy of the bucket list, so a later updateCache for the same hash
            // does not change it.
            return new SyncCacheResult<>(new ArrayList<SyncEntity>(entities));
        }
    }

    protected void load() {
        synchronized (mSyncEntities) {
            FileInputStream fileInputStream;
            // A missing file leaves the in-memory buckets unchanged.
            if (!mFile.exists())
                return;
            try {
                fileInputStream = new FileInputStream(mFile);
            } catch (FileNotFoundException e) {
                return;
            }
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            try {
                // Each pass reads two longs and then the object, unless the entry is empty. The
                // subclass's readObjectFromStream must read exactly what writeObjectToStream
                // wrote, or every later entity is misread.
                while (dataInputStream.available() > 0) {
                    SyncEntity entity = new SyncEntity(dataInputStream);
                    // Age is counted from the entity's original creation time, which survives
                    // saving. With the default period, an entry created eight days ago is skipped.
                    if (!entity.isOutOfDate())
                        addEntity(entity);
                }
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            mLog.debug(this.toString() + " - Entities loaded: " + mSyncEntities.size());
        }
    }

    @Override
    public String toString() {
        return mFile.getName();
    }

    public void saveAndClear() {
        synchronized (mSyncEntities) {
            save();
            // Until load runs again, getEntities finds no bucket for any date.
            mSyncEntities.clear();
        }
    }

    //endregion

    //region Public Abstract Methods

    public abstract long objectStartsAt(T object);

    /**
     * Must give the same value for every time within one bucket. updateCache, getEntities and
     * isActual all compare hashes for equality.
     */
    public abstract long calculateHash(long atDate);

    public abstract void writeObjectToStream(DataOutputStream stream, T object) throws IOException;

    public abstract T readObjectFromStream(DataInputStream inputStream) throws IOException;

    //endregion

    public class SyncEntity {

        private final T mObject;

        /**
         * Creation time in milliseconds. It is kept through save and load, and both age checks are
         * based on it.
         */
        private final long mTimestamp;

        /**
         * A nonzero value marks an empty marker and holds the date that marker stands for. 0 marks
         * an entity that holds an object.
         */
        private final long mEmptyStartsAt;

        public SyncEntity(T object) {
            mTimestamp = System.currentTimeMillis();
            mObject = object;
            mEmptyStartsAt = 0;
        }

        public SyncEntity(DataInputStream inputStream) throws IOException {
            // The read order must match writeToStream: timestamp, then emptyStartsAt, then the
            // object only for a non-empty entity.
            mTimestamp = inputStream.readLong();
            mEmptyStartsAt = inputStream.readLong();
            if (!isEmpty()) {
                mObject = readObjectFromStream(inputStream);
            } else {
                mObject = null;
            }
        }

        public SyncEntity(long emptyStartsAt) {
            mTimestamp = System.currentTimeMillis();
            mObject = null;
            mEmptyStartsAt = emptyStartsAt;
        }

        public boolean isEmpty() {
            return mEmptyStartsAt != 0;
        }

        public void writeToStream(DataOutputStream stream) throws IOException {
            stream.writeLong(mTimestamp);
            stream.writeLong(mEmptyStartsAt);
            if (!isEmpty()) {
                writeObjectToStream(stream, mObject);
            }
        }

        private long age() {
            return System.currentTimeMillis() - timestamp();
        }

        public boolean isOutOfDate() {
            return age() > mOutOfDatePeriod;
        }

        public T object() {
            return mObject;
        }

        public boolean isActual() {
            // With the default periods, an entry in the current time's bucket is actual for less
            // than 60,000 ms after creation. An entry in any other bucket is actual for less than
            // 600,000 ms.
            boolean isLatestDate = timeHash() == calculateHash(System.currentTimeMillis());
            long actualPeriod = isLatestDate ? mLatestDateActualPeriod : mDefaultActualPeriod;
            return age() < actualPeriod;
        }

        public long timestamp() {
            return mTimestamp;
        }

        public long emptyStartsAt() {
            return mEmptyStartsAt;
        }

        public long startsAt() {
            // Markers have no object, so their start time comes from emptyStartsAt rather than
            // from objectStartsAt.
            return isEmpty() ? emptyStartsAt() : objectStartsAt(mObject);
        }

        public long timeHash() {
            return calculateHash(startsAt());
        }

    }

    public static class SyncCacheResult<T> {

        //region Properties

        private final ArrayList<SyncCache<T>.SyncEntity> mEntities;

        public final boolean isEmpty;

        //endregion

        //region Constructor

        public SyncCacheResult(ArrayList<SyncCache<T>.SyncEntity> entities) {
            super();

            this.mEntities = entities;
            // isEmpty is true only for a single empty marker. For example, [marker] gives true,
            // while [] or [obj, obj] give false.
            this.isEmpty = this.mEntities.size() == 1 && this.mEntities.get(0).isEmpty();
        }

        //endregion

        //region Public API - returns null for an empty result

        public ArrayList<T> objects() {
            // Returns null for a known-empty bucket and an empty list for a missing bucket.
            if (!isEmpty) {
                final ArrayList<T> objects = new ArrayList<>();
                for (SyncCache<T>.SyncEntity entity : mEntities) {
                    objects.add(entity.object());
                }

                return objects;
            }

            return null;
        }

        //endregion

        //region Public API

        public boolean isAvailable() {
            // A known-empty bucket and a bucket with at least one entity both count as available.
            // Only a missing bucket gives false.
            return isEmpty || mEntities.size() > 0;
        }

        public boolean isActual() {
            // Only the first entity's age is checked. Entities filed by one updateCache call get
            // timestamps taken moments apart.
            return mEntities.size() > 0 && mEntities.get(0).isActual();
        }

        //endregion

    }

}
