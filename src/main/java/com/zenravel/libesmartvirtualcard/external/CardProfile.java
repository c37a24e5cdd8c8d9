/*
 * Holds one card profile and can pass it between Android components as a Parcelable. A profile has
 * a database id, a name, key bytes, data bytes and a block number. Cursor and ContentValues
 * conversion is delegated to ProfileCopier, and doDestroy zeroes the byte arrays when the profile
 * is no longer needed.
 */
package com.zenravel.libesmartvirtualcard.external;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.spongycastle.util.Arrays;

import db.ProfileCopier;
import db.ProfileKey;

public class CardProfile implements ProfileKey, Parcelable {
    public static final Creator<CardProfile> CREATOR = new Creator<CardProfile>() {
        @Override
        public CardProfile createFromParcel(Parcel in) {
            return new CardProfile(in);
        }

        @Override
        public CardProfile[] newArray(int size) {
            return new CardProfile[size];
        }
    };
    private Integer _id; // database
    private String name; // card name
    private byte[] key;
    private byte[] data;
    private byte blockNumber;

    /**
     * Defaults come from CardProfile(int): id 0, an empty name, null key and data, and block
     * number 1.
     */
    public CardProfile() {
        this(0);
    }

    public static CardProfile buildInstanceFromCursor(Cursor cursor) {
        return ProfileCopier.fromCursor(cursor);
    }

    public static void fillInstanceFromCursor(Cursor cursor, CardProfile profile) {
        ProfileCopier.fillFromCursor(cursor, profile);
    }

    /**
     * Reads the "_id" column of the cursor's current row, so the cursor must be positioned on a
     * row.
     */
    public static int getId(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex("_id"));
    }

    public static String getName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("Name"));
    }

    public static ContentValues instanceToValues(CardProfile oldProfile) {
        return ProfileCopier.toValues(oldProfile);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and createByteArray returns
     * null for an array that was written as null.
     */
    public CardProfile(Parcel in) {
        _id = in.readInt();
        name = in.readString();
        key = in.createByteArray();
        data = in.createByteArray();
        blockNumber = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites key and data with zeros before dropping them, so a caller still holding an array
     * from getKey or getData sees zeros too.
     */
    public void doDestroy() {
        if (key != null) {
            Arrays.fill(key, (byte) 0);
            key = null;
        }
        if (data != null) {
            Arrays.fill(data, (byte) 0);
            data = null;
        }
        blockNumber = 0;
    }

    public byte getBlockNumber() {
        return blockNumber;
    }

    /**
     * Returns the stored array itself, the same one doDestroy zeroes.
     */
    public byte[] getData() {
        return data;
    }

    public byte[] getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public CardProfile(int id) {
        _id = id;
        name = "";
        key = null;
        data = null;
        blockNumber = 1;
    }

    public void setBlockNumber(byte blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public void setId(Integer id) {
        _id = id;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Integer getId() {
        return _id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes _id, so the id must be non-null when the profile is parcelled.
        dest.writeInt(_id);
        dest.writeString(name);
        dest.writeByteArray(key);
        dest.writeByteArray(data);
        dest.writeByte(blockNumber);
    }
}
