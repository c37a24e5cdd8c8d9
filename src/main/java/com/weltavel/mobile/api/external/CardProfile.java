/*
 * Holds a named card profile made of an id, key bytes, data bytes and a block number. It moves the
 * profile between database cursors or ContentValues through CardProfileMapper, and across an
 * Android Parcel. The Parcel constructor and writeToParcel must handle the same five fields in the
 * same order. doDestroy zeroes the byte arrays in place once the profile is no longer needed.
 */
package com.weltavel.mobile.api.external;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.spongycastle.util.Arrays;

import storage.CardProfileBase;
import storage.CardProfileMapper;

public class CardProfile
    implements CardProfileBase, Parcelable
{


    private Integer _id;

    private String name;

    private byte[] key;

    private byte[] data;

    private byte blockNumber;

    /**
     * Reads in the order writeToParcel writes: int id, name, key, data, block byte. A null array
     * written to the parcel comes back null from createByteArray.
     */
    public CardProfile(Parcel in) {
        _id = in.readInt();
        name = in.readString();
        key = in.createByteArray();
        data = in.createByteArray();
        blockNumber = in.readByte();
    }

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

    public CardProfile(){
        this(0);
    }

    /**
     * A new profile has an empty name, no key or data, and block number 1.
     */
    public CardProfile(int id){
        this._id = id;
        name = "";
        key = null;
        data = null;
        blockNumber = 1;
    }

    public static CardProfile buildInstanceFromCursor(final Cursor cursor) {
        return CardProfileMapper.buildInstance(cursor);
    }

    public static void fillInstanceFromCursor(final Cursor cursor, final CardProfile prof) {
        CardProfileMapper.fillInstance(cursor, prof);
    }

    public static ContentValues instanceToValues(final CardProfile prof) {
        return CardProfileMapper.toValues(prof);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static int getId(Cursor cursor){
        // Reads the id from the "_id" column of the cursor's current row without building a
        // profile; getName below reads the "Name" column the same way.
        return cursor.getInt(cursor.getColumnIndex("_id"));
    }

    public static String getName(Cursor cursor){
        return cursor.getString(cursor.getColumnIndex("Name"));
    }

    /**
     * setKey and setData keep the caller's arrays, and getKey and getData return those same
     * arrays, so anyone still holding one sees zeros afterwards. The block number drops to 0,
     * below the default of 1.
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

    @Override
    public Integer getId() {
        return _id;
    }

    @Override
    public String getName() {
        return name;
    }

    public byte getBlockNumber() {
        return blockNumber;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getKey() {
        return key;
    }

    public void setBlockNumber(byte blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public void setId(Integer _id) {
        this._id = _id;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * flags is not used; the field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(name);
        dest.writeByteArray(key);
        dest.writeByteArray(data);
        dest.writeByte(blockNumber);
    }
}
