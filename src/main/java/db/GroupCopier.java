package db;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenravel.libesmartvirtualcard.external.Group;

import app.codec.CardSerializer;

/**
 * Copies a group between its row of the Groups table and a Group.
 */
public class GroupCopier {

    public static Group fromCursor(Cursor cursor) {
        Group group = new Group();
        fillFromCursor(cursor, group);
        return group;
    }

    private static int column(Cursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }

    public static void fillFromCursor(Cursor cursor, Group group) {
        group.setId(cursor.getInt(column(cursor, "_id")));
        group.setGroupId(cursor.getString(column(cursor, "GROUP_ID")));
        group.setEnabled(cursor.getInt(column(cursor, "ENABLED")) == 1);
        group.setCreationTimeStamp(cursor.getLong(column(cursor, "CREATION_TIME_STAMP")));
        group.setName(cursor.getString(column(cursor, "GROUP_NAME")));
        group.setUserIdSet(!cursor.isNull(column(cursor, "USER_ID")));
        group.setTapArea(cursor.getInt(column(cursor, "DEF_TAP_AREA")));
        group.setNotificationArea(cursor.getInt(column(cursor, "DEF_NOTIFICATION_AREA")));
        group.setEmail(cursor.getString(column(cursor, "ADMIN_EMAIL")));
        group.setPhone(cursor.getString(column(cursor, "ADMIN_PHONE")));
        group.setImportTimeStamp(cursor.getLong(column(cursor, "IMPORT_TIME_STAMP")));
        group.setExchangeVersion(cursor.getString(column(cursor, "EXCHANGE_VERSION")));
        group.setKeyDataGenerateDateTime(cursor.getLong(column(cursor, "KEY_DATA_GENERATE_DATE_TIME")));
        group.setVerifyDoneTimeStamp(cursor.getLong(column(cursor, "VERIFY_DONE_TIME_STAMP")));
        group.setExpire(cursor.getInt(column(cursor, "EXPIRE")));
        group.setExpireTimeZoneId(cursor.getString(column(cursor, "EXPIRE_TIME_ZONE_ID")));
        group.setExpired(cursor.getInt(column(cursor, "EXPIRED")) == 1);
        group.setActivationId(cursor.getString(column(cursor, "ACTIVATION_ID")));
        group.setCardMode(new CardSerializer().integerToCardMode(
                cursor.isNull(column(cursor, "CARD_MODE")) ? null : cursor.getInt(column(cursor, "CARD_MODE"))));
        group.setCardModesEnabled(cursor.getInt(column(cursor, "CARD_MODES_ENABLED")));
    }

    public static ContentValues toValues(Group group) {
        ContentValues values = new ContentValues();
        if (group.getId() != null && group.getId() > 0) {
            values.put("_id", group.getId());
        }
        values.put("GROUP_ID", group.getGroupId());
        values.put("ENABLED", group.isEnabled() ? 1 : 0);
        values.put("CREATION_TIME_STAMP", group.getCreationTimeStamp());
        values.put("GROUP_NAME", group.getName());
        values.put("DEF_TAP_AREA", group.getTapArea());
        values.put("DEF_NOTIFICATION_AREA", group.getNotificationArea());
        values.put("ADMIN_EMAIL", group.getEmail());
        values.put("ADMIN_PHONE", group.getPhone());
        values.put("IMPORT_TIME_STAMP", group.getImportTimeStamp());
        values.put("EXCHANGE_VERSION", group.getExchangeVersion());
        values.put("KEY_DATA_GENERATE_DATE_TIME", group.getKeyDataGenerateDateTime());
        values.put("VERIFY_DONE_TIME_STAMP", group.getVerifyDoneTimeStamp());
        values.put("EXPIRE", group.getExpire());
        values.put("EXPIRED", group.isExpired() ? 1 : 0);
        values.put("ACTIVATION_ID", group.getActivationId());
        values.put("CARD_MODE", new CardSerializer().modeToInteger(group.getCardMode()));
        values.put("CARD_MODES_ENABLED", group.getCardModesEnabled());
        return values;
    }
}
