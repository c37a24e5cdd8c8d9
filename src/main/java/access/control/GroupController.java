/*
 * Keeps access-group records (Activation rows) in the Room database and mirrors them in the
 * GroupHolder cache. Reads try the cache first and fall back to the DAO, caching what they find.
 * Writes go to the database first, then refresh or evict the cached entry, so a later getGroup
 * sees the stored row. Resetting the pinned group, deleting a group and expiring a group each post
 * a local SERVICE_EVENT broadcast. A java.util.Timer started by startExpirationTimer runs
 * ExpirationCheckTask at a fixed rate to mark groups expired from their creation time plus their
 * expire seconds.
 */
package access.control;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.R;
import com.zenravel.libesmartvirtualcard.controller.database.RoomDB;
import com.zenravel.libesmartvirtualcard.external.Group;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import core.AppState;
import app.model.card.Activation;
import app.state.GroupHolder;
import app.state.StateHolderRegistry;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class GroupController extends DataStore {

	/**
	 * Holds the mode of the last timer actually started; it stays as it was when
	 * startExpirationTimer returns early.
	 */
	private boolean fastCheck;

	/**
	 * Null until the first successful startExpirationTimer; at most one timer is kept, because a
	 * new start cancels the old one.
	 */
	private Timer expirationTimer;

	@Override
	public void onValuesChanged(ContentValues contentValues) {
	}

	/**
	 * Returns true for every activation, so the guards in insertGroup and updateGroup never stop a
	 * write.
	 */
	private boolean isWritable(Activation activation) {
		return true;
	}

	public void insertGroup(Activation activation) {
		if (!isWritable(activation))
			return;

		// A row id of zero or less is treated as a failed insert: the id is not set and nothing is
		// cached.
		long r = RoomDB.RoomDbCompanion.getDatabase().getActivationDao().insert(activation);
		if (r <= 0)
			return;

		// The generated row id is copied back so the cached object carries the same _id as its
		// row.
		activation.setId(r);

		((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).addGroup(activation);
	}

	/**
	 * Resets the pinned group's row to its default values.
	 */
	public int insertPinnedGroup() {
		// The pinned group's GROUP_ID comes from a string resource, so the same row is targeted on
		// every call.
		String groupId = LibEsmartVirtualCard.getApplicationDelegate()
				.getApplicationContext().getString(R.string.libPinnedGroupId);

		// These values overwrite the row: it is enabled again, marked not expired, its expiry and
		// check stamps are zeroed and its import stamp is set to now.
		ContentValues contentValues = new ContentValues();
		contentValues.put("GROUP_ID", groupId);
		contentValues.put("GROUP_NAME", "Sample Access");
		contentValues.put("ADMIN_EMAIL", "access@company.example");
		contentValues.put("ADMIN_PHONE", "80000000000");
		contentValues.put("USER_ID", (String) null);
		contentValues.put("DEF_TAP_AREA", 254);
		contentValues.put("DEF_NOTIFICATION_AREA", 253);
		contentValues.put("UPDATED_BY_LAST_IMPORT", 0);
		contentValues.put("IMPORT_TIME_STAMP", Calendar.getInstance().getTimeInMillis());
		contentValues.put("ENABLED", 1);
		contentValues.put("EXCHANGE_VERSION", "3.0");
		contentValues.put("KEY_DATA_GENERATE_DATE_TIME", 0);
		contentValues.put("VERIFY_DONE_TIME_STAMP", 0);
		contentValues.put("EXPIRE", 0);
		contentValues.put("EXPIRED", false);
		contentValues.put("EXPIRE_CHECK_TIME_STAMP", 0);

		// updateGroupValues matches rows by _id, so the stored row with this GROUP_ID supplies it.
		Activation pinned = readGroup(groupId);
		// When no stored row has this GROUP_ID, _ID is put as null.
		contentValues.put(BaseColumns._ID, pinned != null ? pinned.getId() : null);
		int values = updateGroupValues(contentValues);
		// The broadcast goes out only when the update changed at least one row.
		if(values > 0) {
			LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
					.sendBroadcast(new Intent(IntentActions.SERVICE_EVENT)
					.putExtra(IntentActions.GROUP_CRUTCH_CLEARED, true));
		}

		return values;
	}

	public Activation readGroup(String groupId) {
		return RoomDB.RoomDbCompanion.getDatabase().getActivationDao().getById(groupId);
	}

	/**
	 * Returns true if some enabled, not expired group has at least one key.
	 */
	public boolean hasValidGroup() {
		List<Activation> groups = RoomDB.RoomDbCompanion.getDatabase().getActivationDao().getAll();
		for(Activation group : groups) {
			// A group counts only if its key data is non-null and non-empty, it is enabled and it
			// is not expired. The groups are read from the DAO, not from the cache.
			if(group.getKeyData() != null && group.getKeyData().length > 0
					&& group.isEnabled()
					&& !group.isExpired())
				return true;
		}
		return false;
	}

	public Activation getGroup(String groupId) {
		// A cache hit returns at once without touching the database.
		Activation group = ((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).getGroup(groupId);
		if(group != null) {
			return group;
		}
		group = readGroup(groupId);
		// A missing group is not cached, so each lookup of an unknown id goes to the database
		// again.
		if(group != null) {
			((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).addGroup(group);
		}
		return group;
	}

	public int updateGroupValues(ContentValues contentValues) {
		// Raw update of the "Groups" table matched on _ID, with the id taken from the same
		// ContentValues, using SQLite's REPLACE conflict rule.
		int res = RoomDB.RoomDbCompanion.getDatabase().getOpenHelper().getWritableDatabase().update(
				"Groups",
				SQLiteDatabase.CONFLICT_REPLACE, contentValues,
				String.format("%s = ?", BaseColumns._ID), new String[]{contentValues.getAsString(BaseColumns._ID)});

		// The cached entry is evicted, not refreshed, so the next getGroup reloads the changed row
		// from the database.
		if(res > 0) {
			((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).removeGroup(contentValues.getAsString("GROUP_ID"));
		}

		return res;
	}

	public int deleteGroup(String[] mSelectionArgs) {
		// Only the first selection argument is used; an empty array throws
		// ArrayIndexOutOfBoundsException.
		String groupId = mSelectionArgs[0];

		// getGroup is used so the object passed to the DAO delete comes from the cache or the
		// database; an unknown id returns 0.
		Activation group = getGroup(groupId);
		if(group == null) return 0;
		int res = RoomDB.RoomDbCompanion.getDatabase().getActivationDao().delete(group);
		if(res > 0) {
			((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).removeGroup(groupId);
			LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
					.sendBroadcast(new Intent(IntentActions.SERVICE_EVENT).putExtra(IntentActions.GROUP_DELETED, true));
			return res;
		}
		return 0;
	}

	/**
	 * Returns all groups when the selection is null, or the complete ones for "COMPLETE".
	 * @param mSelection
	 * @return
	 */
	public Cursor queryGroups(String mSelection) {
		if(RoomDB.RoomDbCompanion.isOpen()) {
			if (mSelection == null) {
				return RoomDB.RoomDbCompanion.getDatabase().getActivationDao().queryAll();
			} else {
				if (mSelection.equals("COMPLETE")) {
					return RoomDB.RoomDbCompanion.getDatabase().getActivationDao().queryActive();
				}
			}
		}
		// Reached when the database is closed or the selection is neither null nor "COMPLETE".
		return null;
	}

	public void updateGroup(Activation activation) {
		if(!isWritable(activation))
			return;
		int r = RoomDB.RoomDbCompanion.getDatabase().getActivationDao().update(activation);
		// The cache is updated only when the DAO reports a changed row.
		if(r > 0) {
			((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).addGroup(activation);
		}
	}

	public Cursor queryGroupsFiltered(String[] mSelectionArgs) {
		if(RoomDB.RoomDbCompanion.isOpen()) {
			// An empty array returns every group; otherwise only the first argument is used, as an
			// id.
			if (mSelectionArgs.length > 0) {
				return RoomDB.RoomDbCompanion.getDatabase().getActivationDao().queryById(mSelectionArgs[0]);
			} else {
				return RoomDB.RoomDbCompanion.getDatabase().getActivationDao().queryAll();
			}
		}
		return null;
	}

	public void startExpirationTimer(boolean fastCheckTask, boolean postNotify) {
		// Does nothing until the library is READY, leaving any running timer and fastCheck
		// unchanged.
		if(AppState.getInstance().initState != LibEsmartVirtualCard.LibraryInitState.READY)
			return;

		if(expirationTimer != null) {
			expirationTimer.cancel();
			expirationTimer = null;
		}

		expirationTimer = new Timer();
		// The first check runs immediately (delay 0) and then every 1000 ms in fast mode or every
		// 60000 ms otherwise.
		expirationTimer.scheduleAtFixedRate(new ExpirationCheckTask(postNotify), 0, fastCheckTask ? 1000 : 60000);

		fastCheck = fastCheckTask;
	}

	public boolean isFastCheck() {
		return fastCheck;
	}

	public static class ExpirationCheckTask extends TimerTask {

		private final boolean notifyOnExpire;

		ExpirationCheckTask(boolean notifyOnExpire) {
			this.notifyOnExpire = notifyOnExpire;
		}

		@Override
		public void run() {
			LibEsmartVirtualCard.Log("GroupExpirationCheckTimerTask run");

			List<Activation> groups = RoomDB.RoomDbCompanion.getDatabase().getActivationDao().listAll();
			boolean postNotify = false;
			Group carrier = null;

			for (Activation activation : groups) {
				// Groups already expired are skipped, so once set the flag is never cleared here.
				if(activation.isExpired()) {
					continue;
				}
				// Only groups with a positive expire value are checked; others are skipped without
				// a database write.
				if(activation.getExpire() > 0) {
					Calendar cal = Calendar.getInstance();
					String email = activation.getExpireTimeZoneId();
					// The expiry time-zone id defaults to "GMT" when the group has none.
					if(email == null) email = "GMT";
					cal.setTimeZone(TimeZone.getTimeZone(email));
					// A last check in the future means the clock went back: treat the group as expired
					if (activation.getExpireCheckTimeStamp() < cal.getTimeInMillis()) {

						Calendar expireCal = Calendar.getInstance();
						expireCal.setTimeZone(TimeZone.getTimeZone(email));
						expireCal.setTimeInMillis(activation.getCreationTimeStamp());
						// The expiry is creation time plus expire seconds; for example, a creation
						// stamp of 1,000,000 ms and an expire of 3600 give 4,600,000 ms, so any
						// check after that marks the group expired.
						expireCal.add(Calendar.SECOND, activation.getExpire());
						if(expireCal.getTimeInMillis() < cal.getTimeInMillis()) {
							activation.setExpired(true);
						}
						// The check stamp is advanced only on the normal path, so the next run
						// compares against this run's time.
						activation.setExpireCheckTimeStamp(cal.getTimeInMillis());
					}
					else {
						activation.setExpired(true);
					}
				}
				else  {
					continue;
				}
				// Every checked group is written back and re-cached, even when it did not expire,
				// so the new check stamp is kept.
				RoomDB.RoomDbCompanion.getDatabase().getActivationDao().update(activation);
				((GroupHolder) StateHolderRegistry.getInstance(GroupHolder.class)).addGroup(activation);

				LibEsmartVirtualCard.Log("GroupExpirationCheckTimerTask expired:" + activation);

				if(activation.isExpired()) {
					if(notifyOnExpire) {

						postNotify = true;
						carrier = activation.toGroup();
						// With notifyOnExpire, the loop stops at the first group that is expired
						// after the check; the remaining groups wait for the next run. Without it,
						// every group is checked.
						break;
					}
				}
			}

			// The broadcast carries the Group built from that first expired activation as
			// EXTRA_RETURN_RESULT.
			if(postNotify) {
				LibEsmartVirtualCard.Log("GroupExpirationCheckTimerTask postNotify");

				LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
						.sendBroadcast(new Intent(IntentActions.SERVICE_EVENT)
								.putExtra(IntentActions.GROUP_EXPIRED, true)
								.putExtra(Intent.EXTRA_RETURN_RESULT, carrier)
						);
			}
		}
	}
}
