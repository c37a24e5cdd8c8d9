package com.weltavel.mobile.api.model.dataholders;

import java.util.concurrent.ConcurrentHashMap;

import records.ReaderRecord;

/**
 * Tracks visible readers by id, plus one selected reader held in a separate field that need not be
 * present in the map.
 */
public class ReadersDataHolder extends DataHolder {

    private ConcurrentHashMap readers = new ConcurrentHashMap();
    private ReaderRecord selectedReader;

    public ReaderRecord getReader(String id) {
        return (ReaderRecord) readers.get(id);
    }

    public void setSelectedReader(ReaderRecord recalling) {
        selectedReader = recalling;
    }

    /**
     * Empties the map only. The selected reader is left as it was.
     */
    public void clear() {
        readers.clear();
    }

    /**
     * Returns a copy, so changes to the array do not affect the map.
     */
    public ReaderRecord[] getReaders() {

        ReaderRecord[] result = new ReaderRecord[readers.size()];

        readers.values().toArray(result);

        return result;
    }

    public ReaderRecord getSelectedReader() {
        return selectedReader;
    }

    public void removeReader(ReaderRecord reader) {
        readers.remove(reader.getId());
        // The selection is cleared only when the removed reader's id matches it. Removing any
        // other reader keeps the current selection.
        if (selectedReader != null && reader.getId().equals(selectedReader.getId())) {
            selectedReader = null;
        }
    }

    public void addReader(ReaderRecord reader) {
        readers.put(reader.getId(), reader);
    }
}
