/*
 * Turns Bluetooth devices into Reader objects and keeps them current. getOrCreateReader looks in
 * the cache, then the database, then builds a new reader, and in each case leaves the reader
 * cached. saveReader writes a reader only once it has an identifier and a group id. A single
 * self-reposting ReaderCheckTask, started by scheduleReaderCheck, hides and evicts readers not
 * seen for 30 seconds while BLE advertising continues, and clears the cache once advertising
 * stops. refreshReaderCache selects the reader with the strongest RSSI.
 */
package access.control;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.controller.database.RoomDB;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import app.core.TaskScheduler;
import app.model.card.Reader;
import model.CardState;
import app.state.ReaderHolder;
import app.state.StateHolderRegistry;
import ble.BleEngine;
import app.support.HexUtil;
import support.NotificationHelper;
import protocol.CommandSender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Tracks readers seen over Bluetooth, both in the ReaderHolder cache keyed by device
 * address and in the reader DAO.
 */
public class ReaderController extends DataStore {

	public void storeReader(Reader reader) {
		RoomDB.RoomDbCompanion.getDatabase().getReaderDao().insert(reader);
	}

	public Reader getOrCreateReader(BluetoothDevice device) {
		String address = new String(device.getAddress().getBytes());
		Reader reader = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReader(address);
		if(reader == null) {
			List<Reader> list = RoomDB.RoomDbCompanion.getDatabase().getReaderDao().findByKey(device.getAddress());
			if(list.size() > 0) {
				// When the address has several stored rows, the rows without a group id are
				// deleted from the database and from the list.
				if(list.size() > 1)
					removeIncompleteReaders(list);
				// Checked again because the cleanup may have removed every row.
				if(list.size() > 0)
					reader = list.get(0);
			}
			// A new reader uses the address as both identifier and name, is stamped as seen now
			// and is flagged new; it is not stored in the database here.
			if(reader == null) {
				reader = new Reader();
				reader.setIdentifier(address);
				reader.setLastSeen(Calendar.getInstance().getTimeInMillis());
				reader.setName(address);
				reader.setNew(true);
			}
			// Ensures every cached reader has non-null key info.
			if(reader.getKeyInfo() == null)
				reader.setKeyInfo(new CardState());
			((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).add(reader);
		}
		return reader;
	}

	public Reader findReader(String address) {
		Reader r = null;
		// Returns the first row found by findByParent, or null when there is none.
		List<Reader> list = RoomDB.RoomDbCompanion.getDatabase().getReaderDao().findByParent(address);
		if(list.size() > 0) {
			r = (list.get(0));
		}
		return r;
	}

	public void copyReaderFields(Reader reader, String newAddress) {
		Reader c = null;
		// Looks for a stored row under the reader's current identifier first, then under
		// newAddress.
		c = findReader(reader.getIdentifier());

		if(c == null) {
			c = findReader(newAddress);
		}
		if(c != null) {
			// Copying the stored id makes a later saveReader update that row instead of inserting
			// a new one.
			reader.setId(c.getId());
			// A stored tap or notification area of zero leaves the reader's own value in place.
			if(c.getTapArea() != 0) {
				reader.setTapArea(c.getTapArea());
			}
			if(c.getNotificationArea() != 0) {
				reader.setNotificationArea(c.getNotificationArea());
			}
			// Called after the areas are set, so it sees the stored areas when they are non-zero.
			CommandSender.selectZone(reader);
			reader.setLastSeen(c.getLastSeen());
			reader.setDistance(c.getDistance());
			reader.setOpenThreshold(c.getOpenThreshold());
			reader.setAutoOpen(c.isAutoOpen());
			reader.setNew(c.isNew());
			reader.setFavorite(c.isFavorite());
			reader.setVisible(c.isVisible());
			reader.setDisplayName(c.getDisplayName());
			reader.setName(c.getName());
		}
	}

	private void removeIncompleteReaders(List<Reader> list) {
		List<Reader> remove = new ArrayList<>();
		for(Reader r : list) {
			if(r.getGroupId() == null) {
				RoomDB.RoomDbCompanion.getDatabase().getReaderDao().delete(r);
				remove.add(r);
			}
		}
		if(remove.size() > 0)
			list.removeAll(remove);
	}


	public void saveReader(Reader reader) {
		// Readers without an identifier or group id are never persisted.
		if (reader.getIdentifier() == null || reader.getGroupId() == null)
			return;

		// An id of null or 0 means the reader is not stored yet: it is inserted and takes the
		// returned row id.
		if(reader.getId() == null || reader.getId() == 0) {
			reader.setId(RoomDB.RoomDbCompanion.getDatabase().getReaderDao().insert(reader));
		} else {
			RoomDB.RoomDbCompanion.getDatabase().getReaderDao().update(reader);
		}
	}

	public void refreshReaderCache() {
		Reader[] array = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReaders();
		for (Reader r : array) {
			// The first reader becomes selected when nothing is; after that a reader replaces the
			// selection only with a strictly higher RSSI, so ties keep the earlier one. An empty
			// cache leaves the selection unchanged.
			if(((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getSelected() == null)
				((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).setSelected(r);
			if (r.getRssi() > ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getSelected().getRssi())
				((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).setSelected(r);
		}
	}

	private static class ReaderCheckTask implements Runnable {

		/**
		 * Non-null while a task chain is running; scheduleReaderCheck uses it to start at most one
		 * chain.
		 */
		private static ReaderCheckTask instance;

		@Override
		public void run() {
			LibEsmartVirtualCard.Log("Scheduled task start");

			boolean changed = false;

			Reader[] array = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReaders();
			for (Reader r : array) {

				// The cutoff is 30000 ms before now; for example, at now = 100000 a reader last
				// seen at 60000 is below 70000 and is removed.
				long checkTimeMs = Calendar.getInstance().getTimeInMillis() - 30000;
				if (r.getLastSeen() < checkTimeMs) {
					Calendar lastSeen = Calendar.getInstance();
					lastSeen.setTimeInMillis(r.getLastSeen());
					LibEsmartVirtualCard.Log(String.format(Locale.getDefault(), "Remove (LastSeen: %s) Reader:%s", HexUtil.formatDate(lastSeen.getTimeInMillis(), "dd.MM.yyyy HH:mm:ss"), r));
					// The reader is hidden and saved before it leaves the cache; saveReader skips
					// it if it has no group id.
					r.setVisible(false);
					((ReaderController) StoreRegistry.getInstance(ReaderController.class)).saveReader(r);
					((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).remove(r);
					changed = true;
					LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
							.sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT).putExtra("Activity", true)
									.putExtra("READER_LOST", true)
									.putExtra("READER_ID", r.getIdentifier()));
				}
			}

			if(BleEngine.isAdvertising()) {
					// The same instance reposts itself with a delay of 10, so the check repeats
					// for as long as advertising lasts.
					TaskScheduler.getInstance().postDelayed(instance, 10);
			}
			else {
				// Clearing the instance lets a later scheduleReaderCheck start a new chain.
				instance = null;
				((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).clear();
				LibEsmartVirtualCard.Log("Scheduled task stop");
				changed = true;
			}
			// The notification is refreshed only when a reader was removed or the chain stopped.
			if(changed)
				NotificationHelper.showNotification();
		}
	}

	public void scheduleReaderCheck() {
		if (ReaderCheckTask.instance == null) {
			ReaderCheckTask.instance = new ReaderCheckTask();
			TaskScheduler.getInstance().post(ReaderCheckTask.instance);
			LibEsmartVirtualCard.Log("Scheduled task prepared");

		}
	}
}
