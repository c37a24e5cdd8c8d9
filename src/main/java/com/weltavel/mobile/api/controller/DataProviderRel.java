/*
 * Exposes card profiles, groups and a raw byte buffer through a ContentProvider, choosing each
 * operation by the last path segment of the URI. Query, insert, delete, update and getType each
 * branch on that segment and hand the work to CardProfileDataManager or GroupsDataManager, taken
 * from DataManagersPool. Unknown segments throw, except in getType, which falls back to
 * text/plain. The cardData segment works on byteBuffer instead: insert fills it, delete empties
 * it, and openFile streams it to the caller through a pipe fed by BufferWriterThread. onCreate
 * must run first, since it sets CONTENT_URI and the empty buffer.
 */
package com.weltavel.mobile.api.controller;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.weltavel.mobile.api.R;
import com.weltavel.mobile.api.controller.datamanagers.CardProfileDataManager;
import com.weltavel.mobile.api.controller.datamanagers.DataManagersPool;
import com.weltavel.mobile.api.controller.datamanagers.GroupsDataManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class DataProviderRel extends ContentProvider {
    public static final String CARDS_LIST_CONTENT = "cardsList";
    public static final String GROUPS_LIST = "groupsList";
    public static final String GROUP_COMPLETE_CONTENT = "group";
    public static final String GROUP_CRUTCH_CONTENT = "groupCrutch";
    public static final String CARD_COMPLETE_CONTENT = "cardProfile";
    public static final String CARD_DATA_CONTENT = "cardData";
    public static final String BUFFER_DATA = "BUFFER_DATA";
    /**
     * Holds the same string as CARDS_LIST_CONTENT, so a URI ending in it takes the cards-list
     * branches.
     */
    public static final String PIN_CHANGE = "cardsList";
    public static Uri CONTENT_URI;
    /**
     * Holds the bytes staged by insert on cardData and streamed by openFile; an empty array means
     * nothing is ready to send.
     */
    private byte[] byteBuffer;

    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        // Without a context the authority can't be read, so creation reports failure and
        // CONTENT_URI stays unset.
        if(ctx != null) {
            CONTENT_URI = Uri.parse(String.format("content://%s/", ctx.getString(R.string.authority)));
            byteBuffer = new byte[0];
            return true;
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor _cur;
        // Only the final segment decides the route, so any earlier path segments are ignored.
        String contentString = uri.getLastPathSegment();
        if(CARD_DATA_CONTENT.equals(contentString)){//запрос данных профиля в бинарном формате мы не поддерживаем извне
            throw new RuntimeException("Operation not supported");
        }else
        if(CARD_COMPLETE_CONTENT.equals(contentString)){
            // The first selection argument, if any, is parsed as the profile id, and an empty
            // array returns all profiles; a closed database yields a null cursor.
            _cur = ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).queryProfiles(selectionArgs);
        }else
        if("cardsList".equals(contentString)){
            _cur = ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).queryProfiles(new String[0]);
        }else
        if("groupsList".equals(contentString)){
            // Groups are filtered by the raw selection string, while the group branch below uses
            // selectionArgs instead.
            _cur = ((GroupsDataManager)DataManagersPool.getManager(GroupsDataManager.class)).queryGroups(selection);
        }else
        if(GROUP_COMPLETE_CONTENT.equals(contentString)){
            _cur = ((GroupsDataManager)DataManagersPool.getManager(GroupsDataManager.class)).queryGroupsById(selectionArgs);
        }else{
            throw new RuntimeException("Operation not supported");
        }
        return _cur;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String contentString = uri.getLastPathSegment();
        if(CARD_DATA_CONTENT.equals(contentString)){
            // Replaces the staged buffer with the BUFFER_DATA bytes; if that key is absent the
            // buffer becomes null, and openFile then refuses to open it.
            byteBuffer = values.getAsByteArray(BUFFER_DATA);
        }else
        if(CARD_COMPLETE_CONTENT.equals(contentString)){
            ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).insertProfile(values);
        }else
        if(GROUP_COMPLETE_CONTENT.equals(contentString)){
            ((GroupsDataManager)DataManagersPool.getManager(GroupsDataManager.class)).onGroupChanged(values);
        }else{
            throw new RuntimeException("Operation not supported");
        }
        // The caller's URI is returned unchanged rather than one naming a new row.
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String contentString = uri.getLastPathSegment();
        if(CARD_DATA_CONTENT.equals(contentString)){//очистка буфера бинарных данных
            byteBuffer = new byte[0];
            // Reports one row removed whether or not the buffer held anything.
            return 1;
        }else
        if(CARD_COMPLETE_CONTENT.equals(contentString)){
            return ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).deleteProfile(selectionArgs);
        }else
        if(GROUP_COMPLETE_CONTENT.equals(contentString)){
            return ((GroupsDataManager)DataManagersPool.getManager(GroupsDataManager.class)).deleteGroup(selectionArgs);
        }else
        if("cardsList".equals(contentString)){
            // Wipes every stored profile and the encrypted copy in preferences, returning the
            // database's deleted-row count.
            return ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).clearProfiles();
        }else{
            throw new RuntimeException("Operation not supported");
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String contentString = uri.getLastPathSegment();
        if(CARD_DATA_CONTENT.equals(contentString)){
            // The values are ignored here: this writes the profile whose id is stored in
            // preferences into its encrypted preference form, and the result is 0.
            return ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).saveToPreferences();
        }else
        if(CARD_COMPLETE_CONTENT.equals(contentString)){
            return ((CardProfileDataManager)DataManagersPool.getManager(CardProfileDataManager.class)).updateProfile(values);
        }else
        if(GROUP_COMPLETE_CONTENT.equals(contentString)){
            return ((GroupsDataManager)DataManagersPool.getManager(GroupsDataManager.class)).updateGroupValues(values);
        }else if(GROUP_CRUTCH_CONTENT.equals(contentString)){
            // No values are passed on, because this call takes no arguments.
            return ((GroupsDataManager)DataManagersPool.getManager(GroupsDataManager.class)).insertPinnedGroup();
        }else{
            throw new RuntimeException("Operation not supported");
        }
    }

    @Override
    public String getType(Uri uri) {
        String contentType;
        String contentString = uri.getLastPathSegment();
        if(CARD_DATA_CONTENT.equals(contentString)){
            contentType = "application/octet-stream";
        }else
        if(CARD_COMPLETE_CONTENT.equals(contentString)){
            contentType = "weltavel/card-data";
        }else
        if("cardsList".equals(contentString)){
            contentType = "weltavel/cards-list";
        }else
        if("groupsList".equals(contentString)){
            contentType = "weltavel/groups-list";
        }else
        if("group".equals(contentString)){
            contentType = "weltavel/group-data";
        }
        else {
            // Unknown segments fall back to plain text here instead of throwing, as the other
            // methods do.
            contentType = "text/plain";
        }
        return contentType;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor[] pipe;
        try {
            // Copied to a local so that the check and the pipe setup see one array even if insert
            // or delete replaces the field meanwhile.
            byte[] buffer = byteBuffer;
            if(buffer == null || buffer.length <= 0){
                throw new FileNotFoundException("Configuration does not exist or not ready to flash");
            }
            pipe = ParcelFileDescriptor.createPipe();
            // The write end is wrapped so that closing the stream closes the descriptor, which
            // gives the reader end-of-file once all bytes are sent; the mode argument is not
            // consulted.
            new BufferWriterThread(new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])).start();
        }catch (FileNotFoundException e) {
            // FileNotFoundException is an IOException, so it is rethrown first to keep its message
            // rather than the generic pipe failure below.
            throw e;
        }catch (IOException e) {
            throw new FileNotFoundException("Could not open pipe for: " + uri.toString());
        }
        // The caller receives the read end and reads the buffer from it while the thread writes.
        return pipe[0];
    }

    //! write bytes to be sent
    class BufferWriterThread extends Thread {
        private OutputStream stream;

        public BufferWriterThread(OutputStream stream) {
            this.stream = stream;
        }

        @Override
        public void run() {
            // The field is read again when the thread runs, so it sends whatever buffer is current
            // at that moment, which may differ from the one openFile checked.
            byte[] buffer = byteBuffer;
            try {
                if(buffer == null || buffer.length <= 0){
                    throw new RuntimeException("Configuration does not exist or not ready to flash");
                }
                stream.write(buffer);
                stream.flush();
            }catch(IOException e){
                e.printStackTrace();
            }finally {
                // Closing in finally ends the stream for the reader even when the write fails.
                try {
                    stream.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
    }
}
