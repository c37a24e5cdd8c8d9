package app.model.card;

import model.CardState;
import model.ConnectionType;

/**
 * A reader of a card group, as the readers table stores it (ReaderDaoImpl).
 */
public class Reader {
    private Long id;
    private byte rssi;
    private int tapArea;
    private int notificationArea;
    private CardInfo currentZone;
    private long lastSeen;
    private String identifier;
    private String groupId;
    private ConnectionType status;
    private String readerVersion;
    private Long readerSerial;
    private byte[] readerNumericVersion;
    private byte[] readerArticle;
    private String displayName;
    private boolean vibration;
    private boolean autoTalk;
    private boolean manualTalk;
    private boolean forceContinuousRssi;
    private String deviceAddress;
    private byte counter;
    private long statusChangeDateTime;
    private boolean openEngaged;
    private boolean reConfigEngaged;
    private byte reTryCount;
    private boolean configured;
    private boolean updatedByLastImport;
    private long importTimeStamp;
    private CardState keyInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte getRssi() {
        return rssi;
    }

    public void setRssi(byte rssi) {
        this.rssi = rssi;
    }

    public int getTapArea() {
        return tapArea;
    }

    public void setTapArea(int tapArea) {
        this.tapArea = tapArea;
    }

    public int getNotificationArea() {
        return notificationArea;
    }

    public void setNotificationArea(int notificationArea) {
        this.notificationArea = notificationArea;
    }

    public CardInfo getCurrentZone() {
        return currentZone;
    }

    public void setCurrentZone(CardInfo currentZone) {
        this.currentZone = currentZone;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ConnectionType getStatus() {
        return status;
    }

    public void setStatus(ConnectionType status) {
        this.status = status;
    }

    public String getReaderVersion() {
        return readerVersion;
    }

    public void setReaderVersion(String readerVersion) {
        this.readerVersion = readerVersion;
    }

    public Long getReaderSerial() {
        return readerSerial;
    }

    public void setReaderSerial(Long readerSerial) {
        this.readerSerial = readerSerial;
    }

    public byte[] getReaderNumericVersion() {
        return readerNumericVersion;
    }

    public void setReaderNumericVersion(byte[] readerNumericVersion) {
        this.readerNumericVersion = readerNumericVersion;
    }

    public byte[] getReaderArticle() {
        return readerArticle;
    }

    public void setReaderArticle(byte[] readerArticle) {
        this.readerArticle = readerArticle;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public boolean isAutoTalk() {
        return autoTalk;
    }

    public void setAutoTalk(boolean autoTalk) {
        this.autoTalk = autoTalk;
    }

    public boolean isManualTalk() {
        return manualTalk;
    }

    public void setManualTalk(boolean manualTalk) {
        this.manualTalk = manualTalk;
    }

    public boolean isForceContinuousRssi() {
        return forceContinuousRssi;
    }

    public void setForceContinuousRssi(boolean forceContinuousRssi) {
        this.forceContinuousRssi = forceContinuousRssi;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public byte getCounter() {
        return counter;
    }

    public void setCounter(byte counter) {
        this.counter = counter;
    }

    public long getStatusChangeDateTime() {
        return statusChangeDateTime;
    }

    public void setStatusChangeDateTime(long statusChangeDateTime) {
        this.statusChangeDateTime = statusChangeDateTime;
    }

    public boolean isOpenEngaged() {
        return openEngaged;
    }

    public void setOpenEngaged(boolean openEngaged) {
        this.openEngaged = openEngaged;
    }

    public boolean isReConfigEngaged() {
        return reConfigEngaged;
    }

    public void setReConfigEngaged(boolean reConfigEngaged) {
        this.reConfigEngaged = reConfigEngaged;
    }

    public byte getReTryCount() {
        return reTryCount;
    }

    public void setReTryCount(byte reTryCount) {
        this.reTryCount = reTryCount;
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public boolean isUpdatedByLastImport() {
        return updatedByLastImport;
    }

    public void setUpdatedByLastImport(boolean updatedByLastImport) {
        this.updatedByLastImport = updatedByLastImport;
    }

    public long getImportTimeStamp() {
        return importTimeStamp;
    }

    public void setImportTimeStamp(long importTimeStamp) {
        this.importTimeStamp = importTimeStamp;
    }

    public CardState getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(CardState keyInfo) {
        this.keyInfo = keyInfo;
    }


    /*
     * Reader state kept while the reader is in range (ReaderController); the Readers table has no
     * column for it.
     */
    private String name;
    private boolean isNew;
    private int distance;
    private int openThreshold;
    private boolean autoOpen;
    private boolean favorite;
    private boolean visible;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getOpenThreshold() {
        return openThreshold;
    }

    public void setOpenThreshold(int openThreshold) {
        this.openThreshold = openThreshold;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
