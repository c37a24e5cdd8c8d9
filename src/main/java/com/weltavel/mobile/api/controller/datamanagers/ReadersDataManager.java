/*
 * Stores reader records through the Room settings DAO and keeps the ReadersDataHolder cache of
 * currently seen readers. getReaderForDevice maps a Bluetooth device to a record by looking in the
 * cache, then the database, and otherwise building a new one. mergeFrom copies saved fields onto
 * an incoming record, and updateLatestReader picks the cached reader with the strongest RSSI. A
 * single CleanUp task, started by scheduleCleanUp, drops readers not seen for 30 seconds, saves
 * them as disconnected and reschedules itself while the Engine runs.
 */
package com.weltavel.mobile.api.controller.datamanagers;

import scheduler.TaskScheduler;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weltavel.mobile.api.controller.database.RoomDB;
import com.weltavel.mobile.api.external.IntentActions;
import com.weltavel.mobile.api.external.LibWeltavelMobileApi;
import com.weltavel.mobile.api.model.dataholders.DataHoldersPool;
import com.weltavel.mobile.api.model.dataholders.ReadersDataHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import readers.ReaderUtils;

import engine.Engine;

import details.ReaderDetails;

import records.ReaderRecord;

import util.DateFormatter;

import util.ForegroundNotifier;

public class ReadersDataManager extends DataManager {

    /**
     * Inserts unconditionally; unlike save, the generated id is not stored on the record.
     */
    public void insert(ReaderRecord item) {
        RoomDB.Companion.getDatabase().getSettingsDao().insert(item);
    }

    /**
     * Silently does nothing unless readerId and groupId are both set. A null or zero id inserts
     * the record and stores the new id; any other id updates that row.
     */
    public void save(ReaderRecord readerRecord) {
        if(readerRecord.getReaderId() != null && readerRecord.getGroupId() != null) {
            if(readerRecord.getId() == null || readerRecord.getId() == 0) {
                long id = RoomDB.Companion.getDatabase().getSettingsDao().insert(readerRecord);
                readerRecord.setId(Long.valueOf(id));
            }
            else{
                RoomDB.Companion.getDatabase().getSettingsDao().update(readerRecord);
            }
        }
    }
    // Device -> Reader from the data holder or DB
    public ReaderRecord getReaderForDevice(BluetoothDevice device) {
        // The cache is keyed by device address. A record built here or read from the database is
        // added to the cache, but a newly built one is not written to the database.
        String deviceAddress = new String(device.getAddress().getBytes());
        ReaderRecord reader = DataHoldersPool.<ReadersDataHolder>get(ReadersDataHolder.class).getReader(deviceAddress);

        if(reader == null) {
            // get from DB
            List<ReaderRecord> readers = RoomDB.Companion.getDatabase().getSettingsDao().findByAddress(device.getAddress());
            if (readers.size() > 0) {
                // Runs only when several rows share the address: rows with no group are deleted.
                // For example, three rows with two unlinked leave the linked one; if all three are
                // unlinked the list empties and a fresh record is built.
                if (readers.size() > 1) removeUnlinkedReaders(readers);
                if (readers.size() > 0) reader = readers.get(0);
            }
            if (reader == null) {
                reader = new ReaderRecord();
                reader.setAddress(deviceAddress);
                reader.setLastSeen(Calendar.getInstance().getTimeInMillis());
                reader.setReaderId(deviceAddress);
                reader.setActive(true);
            }
            if (reader.getDetails() == null) {
                reader.setDetails(new ReaderDetails());
            }
            DataHoldersPool.<ReadersDataHolder>get(ReadersDataHolder.class).addReader(reader);
        }
        return reader;
    }

    /**
     * Returns the first row with this reader id, or null when there is none.
     */
    public ReaderRecord findReader(String readerId) {
        List<ReaderRecord> records = RoomDB.Companion.getDatabase().getSettingsDao().findById(readerId);
        if(records.size() > 0) {
            return records.get(0);
        }
        return null;
    }

    /**
     * Looks the reader up by its current id first, then by oldId. Taking the stored row id makes a
     * later save update that row instead of inserting a new one.
     */
    public void mergeFrom(ReaderRecord reader, String oldId) {
        ReaderRecord InDbreader = findReader(reader.getReaderId());
        if (InDbreader == null) {
            InDbreader = findReader(oldId);
        }
        if (InDbreader != null) {
            reader.setId(InDbreader.getId());
            // firstSeen and status are copied only when non-zero; the fields set after prepare are
            // copied unconditionally and replace whatever the reader held.
            if (InDbreader.getFirstSeen() != 0) {
                reader.setFirstSeen(InDbreader.getFirstSeen());
            }
            if (InDbreader.getStatus() != 0) {
                reader.setStatus(InDbreader.getStatus());
            }
            ReaderUtils.prepare(reader);
            reader.setLastSeen(InDbreader.getLastSeen());
            reader.setConnected(InDbreader.isConnected());
            reader.setBattery(InDbreader.getBattery());
            reader.setDisplayName(InDbreader.getDisplayName());
            reader.setPinCode(InDbreader.getPinCode());
            reader.setMode(InDbreader.getMode());
            reader.setNote(InDbreader.getNote());
            reader.setSerial(InDbreader.getSerial());
            reader.setFirmwareVersion(InDbreader.getFirmwareVersion());
        }
    }

    /**
     * Deletes reader rows with no group from the database and removes them from the caller's list
     * in place.
     */
    private void removeUnlinkedReaders(List<ReaderRecord> items) {
        List<ReaderRecord> unlinked = new ArrayList<>();
        for(ReaderRecord rr: items) {
            if(rr.getGroupId() == null) {
                RoomDB.Companion.getDatabase().getSettingsDao().delete(rr);
                unlinked.add(rr);
            }
        }
        if(unlinked.size() > 0)
            items.removeAll(unlinked);
    }
    /**
     * The current selection is replaced only by a strictly higher RSSI, so ties keep the earlier
     * reader. For example, selected -70 with items -80 and -60 ends on -60. An empty cache leaves
     * the selection unchanged.
     */
    public void updateLatestReader() {
        ReadersDataHolder rdh = DataHoldersPool.<ReadersDataHolder>get(ReadersDataHolder.class);
        for (ReaderRecord item : rdh.getReaders()) {
            if (rdh.getSelectedReader() == null) rdh.setSelectedReader(item);
            if (item.getRssi() > rdh.getSelectedReader().getRssi())
                rdh.setSelectedReader(item);
        }
    }

    public void scheduleCleanUp() {
        // The static instance keeps a second call from scheduling a duplicate task; it is cleared
        // when the task stops, so a later call can start it again.
        if(CleanUp.instance == null){
            CleanUp.instance = new CleanUp();
            TaskScheduler.getInstance().schedule(CleanUp.instance);
            LibWeltavelMobileApi.Log("Scheduled task prepared");
        }
    }

    private static class CleanUp implements Runnable {
        private static CleanUp instance = null;

        @Override
        public void run() {
            LibWeltavelMobileApi.Log("Scheduled task start");
            boolean dh_state_change = false;
            ReadersDataHolder rdh = DataHoldersPool.<ReadersDataHolder>get(ReadersDataHolder.class);
            for (ReaderRecord reader : rdh.getReaders()) {
                long now = Calendar.getInstance().getTimeInMillis();
                // Readers last seen over 30000 ms ago are dropped: at now 100,000, a lastSeen of
                // 60,000 is below 70,000 and removed.
                if (reader.getLastSeen() < now - 30000) {
                    Calendar ls = Calendar.getInstance();
                    ls.setTimeInMillis(reader.getLastSeen());
                    LibWeltavelMobileApi.Log(String.format(Locale.getDefault(),"Remove (LastSeen: %s) Reader:%s",
                            DateFormatter.format(ls.getTimeInMillis(), "dd.MM.yyyy HH:mm:ss")
                    ,reader));
                    dh_state_change = true;
                    reader.setConnected(false);
                    ((ReadersDataManager)DataManagersPool.getManager(ReadersDataManager.class)).save(reader);
                    rdh.removeReader(reader);
                    LocalBroadcastManager.getInstance(LibWeltavelMobileApi.getCurrentRuntimeContext())
                            .sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT)
                                    .putExtra("Activity", true)
                                    .putExtra("READER_LOST", true)
                                    .putExtra("READER_ID", reader.getReaderId()));

                }
            }
            // While the Engine runs the task schedules itself again with 10; otherwise it clears
            // the instance and empties the reader cache.
            boolean reschedule = Engine.isRunning();
            if(reschedule){
                TaskScheduler.getInstance().schedule(instance,10);
            } else {
                instance = null;
                rdh.clear();
                LibWeltavelMobileApi.Log("Scheduled task stop");
            }
            // The notifier refreshes when a reader was removed or the task is stopping.
            if(dh_state_change || !reschedule)
                ForegroundNotifier.refresh();
        }
    }
}
