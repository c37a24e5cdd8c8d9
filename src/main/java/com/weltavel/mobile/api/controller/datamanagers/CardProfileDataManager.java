/*
 * Stores card profiles in a Room database and keeps an encrypted copy of one profile in the
 * "CardProfileRel" preferences for use while the database is closed. Writes go through
 * storeEntity, which resets the shared CardProfileDataHolder. loadProfile fills that holder from
 * the database, or, when the database is closed, by decrypting the preference copy.
 * saveToPreferences builds that copy from the profile whose id is stored under "Id", and
 * clearProfiles wipes both stores. The holder's status records whether it holds a profile, which
 * lets loadProfile skip reloading the same id.
 */
package com.weltavel.mobile.api.controller.datamanagers;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.Settings;
import android.util.Base64;

import com.weltavel.mobile.api.controller.database.RoomDB;
import com.weltavel.mobile.api.external.CardProfile;
import com.weltavel.mobile.api.external.LibWeltavelMobileApi;
import com.weltavel.mobile.api.model.dataholders.CardProfileDataHolder;
import com.weltavel.mobile.api.model.dataholders.DataHolder;
import com.weltavel.mobile.api.model.dataholders.DataHoldersPool;

import profile.CardProfileBase;
import profile.CardProfileMapper;

import entity.CardProfileEntity;

import util.AesCipher;
import util.DateFormatter;

public class CardProfileDataManager extends DataManager {
    public boolean hasProfile(CardProfile profile){
        CardProfileDataHolder holder = (CardProfileDataHolder) DataHoldersPool.get(CardProfileDataHolder.class);
        // Status starts absent and turns present only if the query finds a row; the profile itself
        // is not loaded into the holder.
        holder.setStatus(DataHolder.DataStatus.DATA_ABSENT);
        Cursor c = queryProfiles(new String[]{Integer.toString(profile.getId())});
        boolean result = false;
        try{
            // When the database is closed, queryProfiles returns null, this call throws, and the
            // catch returns false; finally then skips closing the null cursor.
            result = (c.getCount() > 0);
            if(result){
                holder.setStatus(DataHolder.DataStatus.DATA_PRESENT);
            }
        }catch (Exception e){
            return false;
        }finally{
            if(c != null) c.close();
        }
        return result;
    }

    public int deleteProfile(String[] selectionArgs){
        // Only the first selection argument is used, parsed as a long id; a missing or non-numeric
        // argument throws.
        return RoomDB.Companion.getDatabase().getSchemaDao().deleteProfile(Long.parseLong(selectionArgs[0]));
    }

    private void storeEntity(CardProfileEntity profileEntity){
        ((CardProfileDataHolder)DataHoldersPool.get(CardProfileDataHolder.class)).reset();
        // A null id means a new row, and the id assigned by the insert is written back into the
        // entity.
        if(profileEntity.getId() == null){
            profileEntity.setId(RoomDB.Companion.getDatabase().getSchemaDao().insertProfile(profileEntity));
        }else{
            RoomDB.Companion.getDatabase().getSchemaDao().updateProfile(profileEntity);
        }
    }

    public int updateProfile(ContentValues values) {
        storeEntity(new CardProfileEntity(values));
        return 1;
    }

    public int insertProfile(ContentValues values){
        CardProfileEntity profileEntity = new CardProfileEntity(values);
        // Clearing the id forces storeEntity down the insert path even if the values carried an
        // id.
        profileEntity.setId(null);
        storeEntity(profileEntity);
        return 1;
    }

    public Cursor queryProfiles(String[] selectionArgs){
        if(RoomDB.Companion.isOpen()) {
            // Takes the first argument as an int id; any further arguments are ignored.
            return (selectionArgs.length > 0) ? RoomDB.Companion.getDatabase().getSchemaDao().queryProfile(Integer.parseInt(selectionArgs[0]))
                                    : RoomDB.Companion.getDatabase().getSchemaDao().queryAllProfiles();
        }
        return null;
    }

    public boolean loadProfile(CardProfileBase profile){
        CardProfileDataHolder holder = (CardProfileDataHolder) DataHoldersPool.get(CardProfileDataHolder.class);
        // If the holder already has this profile id, nothing is reloaded; a different id marks the
        // holder absent before loading.
        if(holder.getStatus().equals(DataHolder.DataStatus.DATA_PRESENT)){
            if(holder.getCardProfile().getId().intValue() == ((CardProfile)profile).getId().intValue()) return true;
            holder.setStatus(DataHolder.DataStatus.DATA_ABSENT);
        }
        if(!RoomDB.Companion.isOpen()){//база закрыта: заполнить холдер параметрами из зашифрованного хранилища
            try{
                SharedPreferences sp = LibWeltavelMobileApi.
                        getCurrentRuntimeContext().getSharedPreferences("CardProfileRel", Context.MODE_PRIVATE);
                // "noData" is the sentinel written by clearProfiles, and with it this branch
                // returns false.
                String cpContent = sp.getString("Data", "noData");
                if(!cpContent.equals("noData")) {
                    byte[] binData = Base64.decode(cpContent, Base64.NO_WRAP); //android.util.Base64
                    String androidId = Settings.Secure.getString(LibWeltavelMobileApi.getCurrentRuntimeContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    while (androidId.length() < 16) {//дополняем идентификатор устройства нулями до 16 символов
                        androidId = "0" + androidId;
                    }
                    // The key is derived from the zero-padded device id, the same way as in
                    // saveToPreferences, so both must see the same id for the copy to decrypt.
                    binData = AesCipher.decrypt(binData, AesCipher.deriveKey(DateFormatter.toBytes(androidId)), null);
                    // Layout: byte 0 is the block number, byte 1 the data length n, bytes 2 to n+1
                    // the data, byte n+2 the key length, and the key starts at n+3; the holder
                    // status is left unchanged on this path.
                    holder.getCardProfile().setBlockNumber(binData[0]);
                    byte dataLen = binData[1];
                    byte keyLen = binData[2 + dataLen];
                    byte[] data = new byte[dataLen];
                    System.arraycopy(binData, 2, data, 0, dataLen);
                    holder.getCardProfile().setData(data);
                    byte[] key = new byte[keyLen];
                    System.arraycopy(binData, 3 + dataLen, key, 0, keyLen);
                    holder.getCardProfile().setKey(key);
                    return true;
                }
            }catch(Exception e){
                e.printStackTrace();
            } return false;
        }else{
            try{
                CardProfileEntity entity = RoomDB.Companion.getDatabase().getSchemaDao().getProfileEntity(((CardProfile)profile).getId());
                if(entity != null){
                    // Status is LOADING while mapping, so an exception during mapping ends in the
                    // ERROR status set by the catch rather than a half-filled PRESENT.
                    holder.setStatus(DataHolder.DataStatus.DATA_LOADING);
                    CardProfileMapper.map(entity, holder.getCardProfile());
                    holder.setStatus(DataHolder.DataStatus.DATA_PRESENT);
                    return true;
                }else{
                    holder.setStatus(DataHolder.DataStatus.DATA_ABSENT);
                    return false;
                }
            }catch(Exception e){
                e.printStackTrace();
                holder.setStatus(DataHolder.DataStatus.DATA_ERROR);
                return false;
            }
        }
    }

    public int clearProfiles(){
       // Uses the application delegate's context, while loadProfile reads through the runtime
       // context.
       LibWeltavelMobileApi.getApplicationDelegate().getApplicationContext().getSharedPreferences("CardProfileRel", Context.MODE_PRIVATE).edit().putString("Data", "noData").apply();
       CardProfileDataHolder holder = (CardProfileDataHolder)DataHoldersPool.get(CardProfileDataHolder.class);
       holder.setStatus(DataHolder.DataStatus.DATA_ABSENT);
       holder.reset();
       // Returns the database's deleted-row count; whether the database is open is not checked
       // here.
       return RoomDB.Companion.getDatabase().getSchemaDao().deleteAll();
    }

    public int saveToPreferences(){
        Context context = LibWeltavelMobileApi.getApplicationDelegate().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("CardProfileRel", Context.MODE_PRIVATE);
        // Only a positive stored id is saved; -1 or 0 leaves the preferences untouched.
        int id = sp.getInt("Id", -1);
        if(id > 0){
            Cursor cursor = queryProfiles(new String[]{Integer.toString(id)});
            if (cursor == null) return 0;
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        short blockNumber = cursor.getShort(cursor.getColumnIndex("BlockNumber"));
                        byte[] data = cursor.getBlob(cursor.getColumnIndex("Data"));
                        byte[] key = cursor.getBlob(cursor.getColumnIndex("Key"));
                        String androidId = Settings.Secure.getString(LibWeltavelMobileApi.getApplicationDelegate().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        while (androidId.length() < 16) {//дополняем идентификатор устройства нулями до 16 символов
                            androidId = "0" + androidId;
                        }
                        byte[] hash = AesCipher.deriveKey(DateFormatter.toBytes(androidId));
                        // Example: 10 data bytes and a 6-byte key give 1+1+10+1+6 = 19, a tail of
                        // 3, so 2 blocks and a 32-byte array, with bytes 19 to 31 left zero as
                        // padding.
                        int length = 1 + 1 + data.length + 1 + key.length;
                        int tail = length % 16;
                        // The length is rounded up to whole 16-byte blocks before encrypting.
                        if (tail != 0) length = (length / 16) + 1;
                        else length = length / 16;
                        byte[] block = new byte[length * 16];
                        block[0] = (byte) blockNumber;
                        // Each length is stored in one byte and read back as a signed byte in
                        // loadProfile, so the round trip holds while each length is at most 127.
                        block[1] = (byte) data.length;
                        System.arraycopy(data, 0, block, 2, data.length);
                        block[data.length + 2] = (byte) key.length;
                        System.arraycopy(key, 0, block, data.length + 1 + 2, key.length);
                        byte[] result = AesCipher.encrypt(block, hash, null);
                        sp.edit().putString("Data", new String(Base64.encode(result, Base64.NO_WRAP))).apply();
                    }
                }
            } finally{
                cursor.close();
            }
        }
        // Returns 0 on every path, whether or not the copy was written.
        return 0;
    }
}
