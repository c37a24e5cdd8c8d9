/*
 * Holds one group record and can cross Android component boundaries as a Parcelable. The record
 * has a local database id, a name and group id, timestamps, contact strings, card mode settings
 * and expiry flags. Cursor and ContentValues conversion goes through GroupCopier. The Parcel
 * constructor and writeToParcel must stay in the same field order for a group to survive the trip.
 */
package com.zenravel.libesmartvirtualcard.external;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import db.GroupCopier;
import db.ProfileKey;

public class Group implements ProfileKey, Parcelable {

    /**
     * Lets Android rebuild a Group, or an array of them, from a Parcel.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
    private Integer _id; // database - local ID
    /**
     * Starts false, so a new group stays disabled until setEnabled(true) or a parcel sets it.
     */
    private boolean enabled = false;
    private String name;
    private String groupId;
    private int state;
    private long keyDataGenerateDateTime;
    private long verifyDoneTimeStamp;
    private int notificationArea;
    private int tapArea;
    private int cardModesEnabled;
    private CardMode cardMode;
    private long creationTimeStamp;
    private long importTimeStamp;
    private int expire;
    private String expireTimeZoneId;
    private String email;
    private String phone;
    private String activationId;
    private boolean expired;
    private boolean userIdSet;
    private String exchangeVersion;

    /**
     * Delegates with id 0. Every other field keeps its Java default, so the strings and cardMode
     * are null and the numbers and flags are zero or false.
     */
    public Group() {
        this(0);
    }

    public Group(Integer id) {
        _id = id;
    }

    public static Group buildInstanceFromCursor(Cursor cursor) {
        return GroupCopier.fromCursor(cursor);
    }

    public static void fillInstanceFromCursor(Cursor cursor, Group group) {
        GroupCopier.fillFromCursor(cursor, group);
    }

    /**
     * Reads the "_id" column of the current row, so the cursor must be positioned on a row.
     */
    public static int getId(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex("_id"));
    }

    /**
     * The group name comes from the GROUP_NAME column, unlike CardProfile, which reads a Name
     * column.
     */
    public static String getName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("GROUP_NAME"));
    }

    public static ContentValues instanceToValues(Group oldGroup) {
        return GroupCopier.toValues(oldGroup);
    }

    /**
     * Booleans travel as ints, and only the value 1 reads as true. For example, an enabled,
     * non-expired group reads 1 into enabled here and 0 into expired at the end.
     */
    public Group(Parcel in) {
        _id = in.readInt();
        enabled = in.readInt() == 1;
        name = in.readString();
        groupId = in.readString();
        state = in.readInt();
        creationTimeStamp = in.readLong();
        keyDataGenerateDateTime = in.readLong();
        importTimeStamp = in.readLong();
        email = in.readString();
        phone = in.readString();
        exchangeVersion = in.readString();
        // The cast relies on the writer having stored a CardMode, or null, with writeSerializable
        // at this same position.
        cardMode = (CardMode) in.readSerializable();
        cardModesEnabled = in.readInt();
        verifyDoneTimeStamp = in.readLong();
        expire = in.readInt();
        expired = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivationId() {
        return activationId;
    }

    public CardMode getCardMode() {
        return cardMode;
    }

    public int getCardModesEnabled() {
        return cardModesEnabled;
    }

    public long getCreationTimeStamp() {
        return creationTimeStamp;
    }

    public String getEmail() {
        return email;
    }

    public String getExchangeVersion() {
        return exchangeVersion;
    }

    public int getExpire() {
        return expire;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getImportTimeStamp() {
        return importTimeStamp;
    }

    public long getKeyDataGenerateDateTime() {
        return keyDataGenerateDateTime;
    }

    public String getName() {
        return name;
    }

    public int getNotificationArea() {
        return notificationArea;
    }

    public String getPhone() {
        return phone;
    }

    public int getTapArea() {
        return tapArea;
    }

    public long getVerifyDoneTimeStamp() {
        return verifyDoneTimeStamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    public void setCardMode(CardMode cardMode) {
        this.cardMode = cardMode;
    }

    public void setCardModesEnabled(int cardModesEnabled) {
        this.cardModesEnabled = cardModesEnabled;
    }

    public void setCreationTimeStamp(long timeStamp) {
        creationTimeStamp = timeStamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExchangeVersion(String version) {
        exchangeVersion = version;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setExpireTimeZoneId(String expireTimeZoneId) {
        this.expireTimeZoneId = expireTimeZoneId;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setId(Integer id) {
        _id = id;
    }

    public void setImportTimeStamp(long importTimeStamp) {
        this.importTimeStamp = importTimeStamp;
    }

    public void setKeyDataGenerateDateTime(long key_generate_date_time) {
        keyDataGenerateDateTime = key_generate_date_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationArea(int notificationArea) {
        this.notificationArea = notificationArea;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTapArea(int tapArea) {
        this.tapArea = tapArea;
    }

    public void setUserIdSet(boolean userIdSet) {
        this.userIdSet = userIdSet;
    }

    public void setVerifyDoneTimeStamp(long verifyDoneTimeStamp) {
        this.verifyDoneTimeStamp = verifyDoneTimeStamp;
    }

    @Override
    public Integer getId() {
        return _id;
    }

    @Override
    public String toString() {
        // Lists enabled, name and groupId on separate lines, then appends Object's default
        // toString, which is the class name and a hex hash code.
        return new StringBuilder()
                .append("Group\n")
                .append("Enabled=") .append(Boolean.toString(enabled)) .append("\n")
                .append("Name=")    .append(name)
                .append("\n")
                .append("GroupId=").append(groupId)
                .append("\n")
                .append(super.toString()).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes _id, so the id must be non-null; Group() sets it to 0.
        dest.writeInt(_id);
        // true is written as 1 and false as 0, matching the == 1 test in the Parcel constructor.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(name);
        dest.writeString(groupId);
        dest.writeInt(state);
        dest.writeLong(creationTimeStamp);
        dest.writeLong(keyDataGenerateDateTime);
        dest.writeLong(importTimeStamp);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(exchangeVersion);
        // Written through Java serialization; a null cardMode is written as null and read back as
        // null.
        dest.writeSerializable(cardMode);
        dest.writeInt(cardModesEnabled);
        dest.writeLong(verifyDoneTimeStamp);
        dest.writeInt(expire);
        dest.writeInt(expired ? 1 : 0);
    }
}
