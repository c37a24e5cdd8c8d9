package access.control;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.Settings;
import android.util.Base64;

import com.zenravel.libesmartvirtualcard.controller.database.RoomDB;
import com.zenravel.libesmartvirtualcard.external.CardProfile;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import app.model.card.CardProfileRel;
import db.ProfileCopier;
import db.ProfileKey;
import app.state.CardProfileHolder;
import app.state.StateHolder;
import app.state.StateHolderRegistry;
import app.support.CryptoUtil;
import app.support.HexUtil;

public class CardProfileStore extends DataStore {

    public boolean hasProfile(CardProfile profile) {
        boolean ret = true;
        CardProfileHolder holder = (CardProfileHolder)StateHolderRegistry.getInstance(CardProfileHolder.class);

        holder.setState(StateHolder.DataState.DATA_ABSENT);
        Cursor cur = queryProfiles(new String[]{Integer.toString(profile.getId())});
        if (cur == null) return false;
        try {
            ret = (cur.getCount() <= 0) ? false : true;
            if (ret) {
                holder.setState(StateHolder.DataState.DATA_PRESENT);
            }
        }
        catch (Exception e) {
            return false;
        }
        finally {
            cur.close();
        }
        return ret;
    }

    public int deleteProfile(String[] id) {
        return RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().deleteById(Long.parseLong(id[0]));
    }

    private void saveProfile(CardProfileRel profile) {
        CardProfileHolder holder = (CardProfileHolder) StateHolderRegistry.getInstance(CardProfileHolder.class);
        holder.reset();

        if (profile.getId() == null) {
            long rowId = RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().insert(profile);
            profile.setId(rowId);
        }
        else {
            RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().update(profile);
        }
    }

    public int insertValues(ContentValues cv) {
        CardProfileRel profile = new CardProfileRel(cv);
        saveProfile(profile);
        return 1;
    }

    public int updateValues(ContentValues cv) {
        CardProfileRel profile = new CardProfileRel(cv);
        profile.setId(null);
        saveProfile(profile);
        return 1;
    }

    public Cursor queryProfiles(String[] args) {
        Cursor ret = null;
        if (RoomDB.RoomDbCompanion.isOpen()) {
            if (args.length > 0) {
                ret = RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().queryById(Integer.parseInt(args[0]));
            }
            else {
                ret = RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().queryAll();
            }
        }
        return ret;
    }

    public boolean loadProfile(ProfileKey key) {
        CardProfileHolder holder = (CardProfileHolder) StateHolderRegistry.getInstance(CardProfileHolder.class);

        if (holder.getState().equals(StateHolder.DataState.DATA_PRESENT)) {
            if (holder.getProfile().getId().intValue() == ((CardProfile)key).getId().intValue()) {
                return true;
            }
            holder.setState(StateHolder.DataState.DATA_ABSENT);
        }

        if(!RoomDB.RoomDbCompanion.isOpen()){
            try {
                // load profile from preferences
                SharedPreferences prefs = LibEsmartVirtualCard.getCurrentRuntimeContext().getSharedPreferences("CardProfileRel", Context.MODE_PRIVATE);
                String enc = prefs.getString("Data", "noData");
                if(!enc.equals("noData")) {
                    byte[] encrypted = Base64.decode(enc,Base64.NO_WRAP);
                    String sAndroidId = Settings.Secure.getString(LibEsmartVirtualCard.getCurrentRuntimeContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    while(sAndroidId.length()<16) {
                        sAndroidId = "0" + sAndroidId;
                    };
                    byte[] expKey = CryptoUtil.expandBlock(HexUtil.fromHexString(sAndroidId));
                    byte[] decrypted = CryptoUtil.aesCbcDecryptNoPadding(encrypted, expKey, null);
                    holder.getProfile().setBlockNumber(decrypted[0]);
                    int data_size,key_size;
                    data_size=decrypted[1];
                    key_size=decrypted[2+data_size];
                    byte[] data = new byte[data_size];
                    System.arraycopy(decrypted,2,data,0,data_size);
                    holder.getProfile().setData(data);
                    byte[] cardKey = new byte[key_size];
                    System.arraycopy(decrypted,2+data_size+1,cardKey,0,key_size);
                    holder.getProfile().setKey(cardKey);
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else {
            try {
                CardProfileRel profile = RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().findById((long) ((CardProfile) key).getId());
                // found stored profile
                if (profile != null) {
                    holder.setState(StateHolder.DataState.DATA_LOADING);
                    ProfileCopier.copy(profile, holder.getProfile());
                    holder.setState(StateHolder.DataState.DATA_PRESENT);
                } else {
                    holder.setState(StateHolder.DataState.DATA_ABSENT);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.setState(StateHolder.DataState.DATA_ERROR);
                return false;
            }
        }
        return true;
    }

    public int clearProfiles() {
        SharedPreferences prefs = LibEsmartVirtualCard.getApplicationDelegate().getApplicationContext().getSharedPreferences("CardProfileRel", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed=prefs.edit();
        ed.putString("Data", "noData").apply();
        CardProfileHolder holder = (CardProfileHolder) StateHolderRegistry.getInstance(CardProfileHolder.class);
        holder.setState(StateHolder.DataState.DATA_ABSENT);
        holder.reset();
        return RoomDB.RoomDbCompanion.getDatabase().getCardProfileDao().deleteAll();
    }

    public int persistSession() {
        // save profile to preferences
        String key = "Id";
        SharedPreferences prefs = LibEsmartVirtualCard.getApplicationDelegate().getApplicationContext().getSharedPreferences("CardProfileRel", Context.MODE_PRIVATE);
        int id = prefs.getInt(key, -1);
        if(id > 0) {
            Cursor cur = queryProfiles(new String[]{Integer.toString(id)});
            if (cur == null) return 0;
            try {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        // take first row from query
                        short block_number = cur.getShort(cur.getColumnIndex("BlockNumber"));
                        byte[] data = cur.getBlob( cur.getColumnIndex("Data"));;
                        byte[] pin = cur.getBlob(cur.getColumnIndex("Key"));
                        // encrypt Data and Key with device ID
                        String sAndroidId = Settings.Secure.getString(LibEsmartVirtualCard.getApplicationDelegate().getApplicationContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        while(sAndroidId.length()<16) {
                            sAndroidId = "0" + sAndroidId;
                        };
                        byte[] expKey = CryptoUtil.expandBlock(HexUtil.fromHexString(sAndroidId));
                        int total_length = 1 + 1 + data.length + 1 + pin.length;
                        int total_paddedSize = ((total_length / 16 + ((total_length % 16 != 0) ? 1 : 0)) * 16);
                        byte[] padded = new byte[total_paddedSize];
                        int indx = 0;
                        // placing block number
                        padded[indx++] = (byte) block_number;
                        // placing data length
                        padded[indx++] = (byte) data.length;
                        // placing data
                        System.arraycopy(data, 0, padded, indx, data.length);
                        indx += data.length;
                        // placing key length
                        padded[indx++] = (byte) pin.length;
                        // placing current key
                        System.arraycopy(pin, 0, padded, indx, pin.length);
                        // encrypting
                        byte[] encrypted = CryptoUtil.aesCbcEncryptNoPadding(padded, expKey, null);
                        // encode to base64
                        String enc = new String(Base64.encode(encrypted,Base64.NO_WRAP));
                        // storing Data in preferences
                        SharedPreferences.Editor ed=prefs.edit();
                        ed.putString("Data", enc).apply();
                    }
                }
            }
            finally {
                cur.close();
            }
        }
        return 0;
    }

}
