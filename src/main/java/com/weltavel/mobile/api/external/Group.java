/*
 * Holds one group's enablement, name and ids, contact details, backend settings, card mode, expiry
 * values and timestamps. It maps these to and from database rows through GroupMapper and carries a
 * subset of them across an Android Parcel. writeToParcel and the Parcel constructor share a fixed
 * field order that both must keep in step. Fields left out of that subset, such as backendUrl,
 * activationId, notificationArea, tapArea, userIdSet and backendDeepLinkId, come back as Java
 * defaults on the receiving side. All other members are plain get/set properties with no checks.
 */
package com.weltavel.mobile.api.external;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import storage.CardProfileBase;
import storage.GroupMapper;

public class Group implements CardProfileBase, Parcelable {


    private Integer _id;

    private boolean enabled;

    private String name;

    private String groupId;

    private String email;

    private String phone;

    private long keyDataGenerateDateTime;

    private int notificationArea;
    private int tapArea;
    /**
     * state has no accessor here; it only travels through the parcel.
     */
    private int state;

    /**
     * Written with writeSerializable and cast back on read, so CardMode must be Serializable and
     * its class must be loadable by the reading side.
     */
    private CardMode cardMode;

    private int cardModesEnabled;

    private String backendUrl;

    private String backendCertInfo;

    private String activationId;

    private long verifyDoneTimeStamp;

    /**
     * expire and expired are stored separately, and both travel in the parcel.
     */
    private int    expire;
    private boolean expired;
    private String expireTimeZoneId;

    private String exchangeVersion;

    private boolean userIdSet;

    private long creationTimeStamp;

    private long importTimeStamp;

    private String backendDeepLinkId;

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

    /**
     * The column-to-field mapping lives in GroupMapper; fillInstanceFromCursor fills an existing
     * object instead of allocating a new one.
     */
    public static Group buildInstanceFromCursor(final Cursor cursor) {
        return GroupMapper.buildInstance(cursor);
    }

    public static void fillInstanceFromCursor(final Cursor cursor, final Group group) {
        GroupMapper.fillInstance(cursor, group);
    }

    public static ContentValues instanceToValues(final Group group) {
        return GroupMapper.toValues(group);
    }

    /**
     * The default id is 0. Every other field keeps its Java default: null strings and cardMode,
     * false flags, zero numbers.
     */
    public Group(){
        this(0);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding or moving a field on only one
     * side shifts every later read. Booleans arrive as ints and only 1 means true: enabled=true is
     * written as 1 and read back as true, and any other value reads as false.
     */
    public Group(Parcel in) {
        _id = in.readInt();
        this.enabled = (in.readInt() == 1);
        name = in.readString();
        groupId = in.readString();
        state = in.readInt();
        creationTimeStamp = in.readLong();
        keyDataGenerateDateTime = in.readLong();
        importTimeStamp = in.readLong();
        email = in.readString();
        phone = in.readString();
        exchangeVersion = in.readString();
        cardMode = (CardMode) in.readSerializable();
        cardModesEnabled = in.readInt();
        verifyDoneTimeStamp = in.readLong();
        expire = in.readInt();
        expired = (in.readInt() == 1);
    }

    /**
     * Sets only the id and leaves every other field at its default.
     */
    public Group(Integer id){
        this._id = id;
    }

    /**
     * Reads the id from the "_id" column of the cursor's current row without building a Group.
     */
    public static int getId(Cursor cursor){
        return cursor.getInt(cursor.getColumnIndex("_id"));
    }

    /**
     * Group rows keep their name in the "GROUP_NAME" column, unlike the "Name" column that
     * CardProfile reads.
     */
    public static String getName(Cursor cursor){
        return cursor.getString(cursor.getColumnIndex("GROUP_NAME"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivationId() {
        return activationId;
    }

    public String getBackendCertInfo() {
        return backendCertInfo;
    }

    public String getBackendDeepLinkId() {
        return backendDeepLinkId;
    }

    public String getBackendUrl() {
        return backendUrl;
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

    @Override
    public Integer getId() {
        return _id;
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

    @Override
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

    public void setBackendCertInfo(String backendCertInfo) {
        this.backendCertInfo = backendCertInfo;
    }

    public void setBackendDeepLinkId(String backendDeepLinkId) {
        this.backendDeepLinkId = backendDeepLinkId;
    }

    public void setBackendUrl(String backendUrl) {
        this.backendUrl = backendUrl;
    }

    public void setCardMode(CardMode cardMode) {
        this.cardMode = cardMode;
    }

    public void setCardModesEnabled(int cardModesEnabled) {
        this.cardModesEnabled = cardModesEnabled;
    }

    public void setCreationTimeStamp(long creationTimeStamp) {
        this.creationTimeStamp = creationTimeStamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExchangeVersion(String exchangeVersion) {
        this.exchangeVersion = exchangeVersion;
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
    public void setId(Integer _id) {
        this._id = _id;
    }

    public void setImportTimeStamp(long importTimeStamp) {
        this.importTimeStamp = importTimeStamp;
    }

    public void setKeyDataGenerateDateTime(long keyDataGenerateDateTime) {
        this.keyDataGenerateDateTime = keyDataGenerateDateTime;
    }

    @Override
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

    /**
     * Lists only enabled, name and groupId, then appends Object's default class-name-and-hash
     * text. For a new Group() the output starts "Group\nEnabled=false\nName=null\nGroupId=null\n",
     * followed by that text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Group\n");
        sb.append("Enabled=").append(Boolean.toString(enabled)).append("\n");
        sb.append("Name=").append(name).append("\n");
        sb.append("GroupId=").append(groupId).append("\n");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Writes sixteen values in this order: id, enabled, name, groupId, state, the three
     * timestamps, email, phone, exchangeVersion, cardMode, cardModesEnabled, verifyDoneTimeStamp,
     * expire, expired. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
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
        dest.writeSerializable(cardMode);
        dest.writeInt(cardModesEnabled);
        dest.writeLong(verifyDoneTimeStamp);
        dest.writeInt(expire);
        dest.writeInt(expired ? 1 : 0);
    }
}
