package db;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenravel.libesmartvirtualcard.external.CardProfile;

import app.model.card.CardProfileRel;

/**
 * Copies a card profile between its database row (columns _id, Name, Key, Data, BlockNumber) and a CardProfile.
 */
public class ProfileCopier {

    public static CardProfile fromCursor(Cursor cursor) {
        CardProfile profile = new CardProfile();
        fillFromCursor(cursor, profile);
        return profile;
    }

    public static void fillFromCursor(Cursor cursor, CardProfile profile) {
        profile.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        profile.setName(cursor.getString(cursor.getColumnIndex("Name")));
        profile.setKey(cursor.getBlob(cursor.getColumnIndex("Key")));
        profile.setData(cursor.getBlob(cursor.getColumnIndex("Data")));
        profile.setBlockNumber((byte) cursor.getShort(cursor.getColumnIndex("BlockNumber")));
    }

    public static ContentValues toValues(CardProfile profile) {
        ContentValues values = new ContentValues();
        if (profile.getId() != null && profile.getId() > 0) {
            values.put("_id", profile.getId());
        }
        values.put("Name", profile.getName());
        values.put("Key", profile.getKey());
        values.put("Data", profile.getData());
        values.put("BlockNumber", profile.getBlockNumber());
        return values;
    }

    public static void copy(CardProfileRel from, CardProfile to) {
        to.setId(from.getId() == null ? null : from.getId().intValue());
        to.setName(from.getName());
        to.setKey(from.getKey());
        to.setData(from.getData());
        to.setBlockNumber((byte) from.getBlockNumber());
    }
}
