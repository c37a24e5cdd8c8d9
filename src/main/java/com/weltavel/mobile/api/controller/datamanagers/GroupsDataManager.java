/*
 * Stores group records through the Room log DAO and keeps the GroupsDataHolder cache in step with
 * the database. Inserts and updates put a record into the cache only after the DAO reports a
 * changed row, deletes drop the cache entry and broadcast GROUP_DELETED, and getGroup reads the
 * cache before the database. startExpirationCheck runs a Timer whose task marks groups expired,
 * writes them back to both stores and can broadcast GROUP_EXPIRED. insertPinnedGroup and
 * updateGroupValues write raw ContentValues to the "Groups" table through the open helper rather
 * than the DAO.
 */
package com.weltavel.mobile.api.controller.datamanagers;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weltavel.mobile.api.R;
import com.weltavel.mobile.api.controller.Environment;
import com.weltavel.mobile.api.controller.database.RoomDB;
import com.weltavel.mobile.api.external.IntentActions;
import com.weltavel.mobile.api.external.LibWeltavelMobileApi;
import com.weltavel.mobile.api.model.dataholders.DataHoldersPool;
import com.weltavel.mobile.api.model.dataholders.GroupsDataHolder;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import records.GroupRecord;

public class GroupsDataManager extends DataManager {
    private Timer expirationTimer;
    private boolean checkEnabled;

    /**
     * A DAO id above zero means a row was written; the id is set on the record before caching so
     * the cached copy carries its database key.
     */
    public void insert(GroupRecord group) {
        if (isGroupValid(group)) {
            long id = RoomDB.Companion.getDatabase().getLogDao().insert(group);
            if (id > 0) {
                group.setId(id);
                DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).put(group);
            }
        }
    }
    /**
     * Reads the database only and never touches the cache; getGroup is the cache-first path.
     */
    public GroupRecord queryGroup(String groupId){
        return RoomDB.Companion.getDatabase().getLogDao().findById(groupId);
    }

    /**
     * Returns true at the first record that has non-empty key data and is enabled and not expired.
     * Records with null or empty key data are skipped, and an empty table gives false.
     */
    public boolean hasActiveExpiringGroup() {
        boolean result = false;
        List<GroupRecord> records = RoomDB.Companion.getDatabase().getLogDao().getAll();
        for (GroupRecord record : records) {
            if (record.getKeyData() != null && record.getKeyData().length > 0) {
                if (record.isEnabled() && !record.isExpired())
                {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * A cache miss falls back to the database and fills the cache with the result. When neither
     * store has the group, null is returned and nothing is cached.
     */
    public GroupRecord getGroup(String groupId){
        GroupRecord result = DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).get(groupId);
        if(result == null) {
            result = queryGroup(groupId);
            if(result != null) {
                DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).put(result);
            }
        }
        return result;
    }

    /**
     * Only whereArgs[0] is read, so the array needs at least one element. The cache entry is
     * removed and the broadcast sent only when the DAO reports deleted rows.
     */
    public int deleteGroup(String[] whereArgs){
        int result = 0;
        String groupId = whereArgs[0];
        GroupRecord gr = getGroup(groupId);
        if(gr != null) {
            result = RoomDB.Companion.getDatabase().getLogDao().delete(gr);
            if(result > 0){
                DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).remove(groupId);
                LocalBroadcastManager.getInstance(LibWeltavelMobileApi.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.SERVICE_EVENT)
                        .putExtra(IntentActions.GROUP_DELETED, true));
            }
        }
        return result;
    }

    public void onGroupChanged(ContentValues values){
        // Intentionally left empty.
    }

    /**
     * Returns null when the database is not open or when the mode is neither null, "COMPLETE" nor
     * "GENERATED_KEY"; a null mode selects every row.
     */
    public Cursor queryGroups (String groupmode){
        Cursor result = null;
        if(RoomDB.Companion.isOpen()){
            if(groupmode == null) {
                result = RoomDB.Companion.getDatabase().getLogDao().getAllCursor();
            }
            else if(groupmode.equals("COMPLETE")) {
                result = RoomDB.Companion.getDatabase().getLogDao().getCompleteCursor();
            }
            else if(groupmode.equals("GENERATED_KEY")) {
                result = RoomDB.Companion.getDatabase().getLogDao().getGeneratedKeyCursor();
            }
        }
        return result;
    }

    /**
     * The cache is refreshed only when the update touched a row, so it never gains a record the
     * database did not accept.
     */
    public void updateGroup(GroupRecord groupRecord) {
        if (isGroupValid(groupRecord)) {
            int updated = RoomDB.Companion.getDatabase().getLogDao().update(groupRecord);
            if (updated > 0) {
                DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).put(groupRecord);
            }
        }
    }

    /**
     * An empty array falls back to every row; a closed database gives null.
     */
    public Cursor queryGroupsById(String[] whereArgs){
        Cursor result = null;
        if(RoomDB.Companion.isOpen()) {
            if(whereArgs.length > 0) {
                result = RoomDB.Companion.getDatabase().getLogDao().getCursorById(whereArgs[0]);
            }
            else {
                result = RoomDB.Companion.getDatabase().getLogDao().getAllCursor();
            }
        }
        return result;
    }

    /**
     * Updates the row whose "_id" matches the value in cv, so cv must carry "_id". The cache entry
     * for GROUP_ID is removed rather than refreshed, and the next getGroup reloads the row from
     * the database.
     */
    public int updateGroupValues(ContentValues cv){
        int result = 0;
            result = RoomDB.Companion.getDatabase().getOpenHelper().getWritableDatabase().update("Groups", SQLiteDatabase.CONFLICT_REPLACE,
                    cv, String.format("%s = ?", "_id"), new String[] {cv.getAsString("_id")});
            if(result > 0) {
                DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).remove(
                        cv.getAsString("GROUP_ID"));
            }
        return result;
    }

    /**
     * Does nothing unless library init is READY. Any running timer is cancelled first, so only one
     * check task runs at a time. The task starts at once and repeats every 1000 ms when active,
     * otherwise every 60000 ms.
     */
    public void startExpirationCheck(boolean active, boolean notify_on_expire){
        if(Environment.getInstance().initState == LibWeltavelMobileApi.LibraryInitState.READY) {
            long dt = 60000L; // 1 min
            if (expirationTimer != null) {
                expirationTimer.cancel();
                expirationTimer = null;
            }
            if (active) {
                dt = 1000L;
            }
            expirationTimer = new Timer();
            GroupExpirationCheckTimerTask task = new GroupExpirationCheckTimerTask(notify_on_expire);

            expirationTimer.scheduleAtFixedRate(task, 0, dt);
            // Recorded only on the READY path, so isCheckEnabled stays at its previous value when
            // init is not ready.
            checkEnabled = active;
        }
    }

    // Every record is currently accepted.
    private boolean isGroupValid(GroupRecord groupRecord) {
        return true;
    }

    /**
     * Timer task that scans groups from getAllForExpiration, saves each checked record to the
     * database and the cache, and can stop at the first expired one to broadcast it.
     */
    static public class GroupExpirationCheckTimerTask extends TimerTask {
        final private boolean notifyOnExpiry;

        GroupExpirationCheckTimerTask(boolean notifyOnExpiry){
            this.notifyOnExpiry = notifyOnExpiry;
        }

        @Override
        public void run() {
            LibWeltavelMobileApi.Log("GroupExpirationCheckTimerTask run");
            List<GroupRecord> groups = RoomDB.Companion.getDatabase().getLogDao().getAllForExpiration();
            GroupRecord expiredRecord = null;
            for(GroupRecord record: groups){
                // Groups already expired or with an expire value of zero or less are never
                // checked; the pinned group is written with EXPIRE 0 and so is skipped.
                if(!record.isExpired() && record.getExpire() > 0){
                    Calendar now = Calendar.getInstance();
                    String tz = record.getTimeZone();
                    if(tz == null) tz = "GMT";
                    // Setting the time zone does not change the epoch milliseconds that are
                    // compared below.
                    now.setTimeZone(TimeZone.getTimeZone(tz));
                    if(record.getExpireCheckTimeStamp() < now.getTimeInMillis()) {
                        Calendar expiration = Calendar.getInstance();
                        expiration.setTimeZone(TimeZone.getTimeZone(tz));
                        // Expiry is the import time plus EXPIRE seconds: an import at 1,000,000 ms
                        // with EXPIRE 60 expires at 1,060,000 ms, so a check at 1,070,000 ms marks
                        // it expired.
                        expiration.setTimeInMillis(record.getImportTimeStamp());
                        expiration.add(Calendar.SECOND, record.getExpire());
                        if(expiration.getTimeInMillis() < now.getTimeInMillis()){
                            record.setExpired(true);
                        }
                        // Stamping the check time means the next pass compares against this run's
                        // time.
                        record.setExpireCheckTimeStamp(now.getTimeInMillis());
                    } else {
                        // A check time stamp that is not in the past marks the group as expired.
                        record.setExpired(true);
                    }
                    // Every checked record is written back, expired or not, so the database and
                    // the cache hold the same check time.
                    RoomDB.Companion.getDatabase().getLogDao().update(record);
                    DataHoldersPool.<GroupsDataHolder>get(GroupsDataHolder.class).put(record);
                    LibWeltavelMobileApi.Log("GroupExpirationCheckTimerTask expired:"+record);
                    // With notify on, the loop stops at the first expired group and the rest wait
                    // for the next tick; with notify off, every group is processed.
                    if(record.isExpired() && notifyOnExpiry){
                        expiredRecord = record;
                        break;
                    }
                }
            }
            if(expiredRecord != null && notifyOnExpiry){
                LibWeltavelMobileApi.Log("GroupExpirationCheckTimerTask postNotify");
                // The broadcast carries the external form of the expired group as
                // EXTRA_RETURN_RESULT.
                LocalBroadcastManager.getInstance(LibWeltavelMobileApi.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.SERVICE_EVENT)
                .putExtra(IntentActions.GROUP_EXPIRED, true)
                .putExtra(Intent.EXTRA_RETURN_RESULT, expiredRecord.getExternalGroup()));
            }
        }
    }

    /**
     * False until startExpirationCheck has run once with library init READY.
     */
    public boolean isCheckEnabled(){ return checkEnabled; }

    /**
     * Builds the pinned group from string resources and writes it over the row with the same
     * GROUP_ID, or inserts it when there is none; GROUP_CRUTCH_CLEARED is broadcast only when a
     * row changed.
     */
    public int insertPinnedGroup(){
        int result = 0;
        Context context = LibWeltavelMobileApi.getApplicationDelegate().getApplicationContext();
        ContentValues cv = new ContentValues();
        String id = context.getString(R.string.libPinnedGroupId);
        cv.put("GROUP_ID", id);
        cv.put("GROUP_NAME", context.getString(R.string.libPinnedGroupName)) ;
        cv.put("ADMIN_EMAIL", context.getString(R.string.libPinnedGroupEmail));
        cv.put("ADMIN_PHONE", context.getString(R.string.libPinnedGroupPhone));
        // USER_ID is written as an explicit null so an update over an existing row also clears it.
        cv.put("USER_ID", (String) null);
        cv.put("DEF_TAP_AREA", 254);
        cv.put("DEF_NOTIFICATION_AREA", 253);
        cv.put("UPDATED_BY_LAST_IMPORT", 0);
        // The import time is reset on every call; with EXPIRE 0 this has no effect on expiry.
        cv.put("IMPORT_TIME_STAMP", Calendar.getInstance().getTimeInMillis());
        cv.put("ENABLED", 1);
        cv.put("EXCHANGE_VERSION", "3.0");
        cv.put("KEY_DATA_GENERATE_DATE_TIME", 0);
        cv.put("VERIFY_DONE_TIME_STAMP", 0);
        cv.put("EXPIRE", 0);
        cv.put("EXPIRED", false);
        cv.put("EXPIRE_CHECK_TIME_STAMP", 0);
        cv.put("BACKEND_URL", context.getString(R.string.libPinnedGroupBackedUrl));
        cv.put("BACKEND_DEEP_LINK_ID", context.getString(R.string.libPinnedGroupBackendDeepLinkId));
        // The resource text is Base64-decoded and the bytes are turned back into a string with the
        // platform default charset.
        cv.put("BACKEND_CERT_INFO", new String(Base64.decode(context.getString(R.string.libPinnedGroupBackendCertInfo), Base64.DEFAULT)));

        GroupRecord gr = queryGroup(id);
        // Reusing the existing row id lets updateGroupValues match the row by "_id".
        cv.put("_id", (gr != null)?gr.getId():null);
        if (gr != null) {
            result = updateGroupValues(cv);
        } else if (RoomDB.Companion.getDatabase().getOpenHelper().getWritableDatabase().insert("Groups",
                SQLiteDatabase.CONFLICT_REPLACE, cv) > 0) {
            result = 1;
        }
        if(result > 0){
            LocalBroadcastManager.getInstance(LibWeltavelMobileApi.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.SERVICE_EVENT)
                .putExtra(IntentActions.GROUP_CRUTCH_CLEARED, true));
        }
        return result;
    }
}
