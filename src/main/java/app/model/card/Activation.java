package app.model.card;

import com.zenravel.libesmartvirtualcard.external.CardMode;
import com.zenravel.libesmartvirtualcard.external.Group;

/**
 * A card group (activation) row, with its keys, expiry and card modes (GroupDaoImpl).
 */
public class Activation {
    private Long id;
    private String groupId;
    private boolean enabled;
    private long creationTimeStamp;
    private String groupName;
    private int keyId;
    private byte[] userId;
    private int defTapArea;
    private int defNotificationArea;
    private String adminEmail;
    private String adminPhone;
    private String helpText;
    private String helpTextInt;
    private boolean updatedByLastImport;
    private long importTimeStamp;
    private byte[] keyData;
    private byte[] keyVersion;
    private byte[] aesKeyData;
    private byte[] aesBleKeyData;
    private byte[] aesNfcKeyData;
    private String exchangeVersion;
    private long keyDataGenerateDateTime;
    private long verifyDoneTimeStamp;
    private long expireCheckTimeStamp;
    private int expire;
    private String expireTimeZoneId;
    private boolean expired;
    private String activationId;
    private CardMode cardMode;
    private int cardModesEnabled;

    public Activation(Long id, String groupId, boolean enabled, long creationTimeStamp, String groupName, int keyId, byte[] userId, int defTapArea, int defNotificationArea, String adminEmail, String adminPhone, String helpText, String helpTextInt, boolean updatedByLastImport, long importTimeStamp, byte[] keyData, byte[] keyVersion, byte[] aesKeyData, byte[] aesBleKeyData, byte[] aesNfcKeyData, String exchangeVersion, long keyDataGenerateDateTime, long verifyDoneTimeStamp, long expireCheckTimeStamp, int expire, String expireTimeZoneId, boolean expired, String activationId, CardMode cardMode, int cardModesEnabled) {
        this.id = id;
        this.groupId = groupId;
        this.enabled = enabled;
        this.creationTimeStamp = creationTimeStamp;
        this.groupName = groupName;
        this.keyId = keyId;
        this.userId = userId;
        this.defTapArea = defTapArea;
        this.defNotificationArea = defNotificationArea;
        this.adminEmail = adminEmail;
        this.adminPhone = adminPhone;
        this.helpText = helpText;
        this.helpTextInt = helpTextInt;
        this.updatedByLastImport = updatedByLastImport;
        this.importTimeStamp = importTimeStamp;
        this.keyData = keyData;
        this.keyVersion = keyVersion;
        this.aesKeyData = aesKeyData;
        this.aesBleKeyData = aesBleKeyData;
        this.aesNfcKeyData = aesNfcKeyData;
        this.exchangeVersion = exchangeVersion;
        this.keyDataGenerateDateTime = keyDataGenerateDateTime;
        this.verifyDoneTimeStamp = verifyDoneTimeStamp;
        this.expireCheckTimeStamp = expireCheckTimeStamp;
        this.expire = expire;
        this.expireTimeZoneId = expireTimeZoneId;
        this.expired = expired;
        this.activationId = activationId;
        this.cardMode = cardMode;
        this.cardModesEnabled = cardModesEnabled;
    }

    public Long getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getCreationTimeStamp() {
        return creationTimeStamp;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getKeyId() {
        return keyId;
    }

    public byte[] getUserId() {
        return userId;
    }

    public int getDefTapArea() {
        return defTapArea;
    }

    public int getDefNotificationArea() {
        return defNotificationArea;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getHelpTextInt() {
        return helpTextInt;
    }

    public boolean isUpdatedByLastImport() {
        return updatedByLastImport;
    }

    public long getImportTimeStamp() {
        return importTimeStamp;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public byte[] getKeyVersion() {
        return keyVersion;
    }

    public byte[] getAesKeyData() {
        return aesKeyData;
    }

    public byte[] getAesBleKeyData() {
        return aesBleKeyData;
    }

    public byte[] getAesNfcKeyData() {
        return aesNfcKeyData;
    }

    public String getExchangeVersion() {
        return exchangeVersion;
    }

    public long getKeyDataGenerateDateTime() {
        return keyDataGenerateDateTime;
    }

    public long getVerifyDoneTimeStamp() {
        return verifyDoneTimeStamp;
    }

    public long getExpireCheckTimeStamp() {
        return expireCheckTimeStamp;
    }

    public int getExpire() {
        return expire;
    }

    public String getExpireTimeZoneId() {
        return expireTimeZoneId;
    }

    public boolean isExpired() {
        return expired;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExpireCheckTimeStamp(long expireCheckTimeStamp) {
        this.expireCheckTimeStamp = expireCheckTimeStamp;
    }

    /**
     * The public form of this row, as the library hands a group to the app.
     */
    public Group toGroup() {
        Group group = new Group(id == null ? 0 : id.intValue());
        group.setGroupId(groupId);
        group.setName(groupName);
        group.setEnabled(enabled);
        group.setCreationTimeStamp(creationTimeStamp);
        group.setImportTimeStamp(importTimeStamp);
        group.setKeyDataGenerateDateTime(keyDataGenerateDateTime);
        group.setVerifyDoneTimeStamp(verifyDoneTimeStamp);
        group.setTapArea(defTapArea);
        group.setNotificationArea(defNotificationArea);
        group.setEmail(adminEmail);
        group.setPhone(adminPhone);
        group.setExchangeVersion(exchangeVersion);
        group.setExpire(expire);
        group.setExpireTimeZoneId(expireTimeZoneId);
        group.setExpired(expired);
        group.setActivationId(activationId);
        group.setCardMode(cardMode);
        group.setCardModesEnabled(cardModesEnabled);
        group.setUserIdSet(userId != null);
        return group;
    }
}
