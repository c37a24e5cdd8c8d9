/*
 * A static facade over the library that keeps its global state: the host delegate, the attached
 * flag, the PIN and a fallback context. init stores the delegate and PIN, marks the library
 * attached, and starts the receiver and startup threads. Later setters and actions mostly wrap
 * their work in task objects and call execute(). Queries read from Environment, Engine,
 * EngineService or the pooled data holders and managers. Logging is gated by the attached flag and
 * by debug mode.
 */
package com.weltavel.mobile.api.external;

import core.EventReceiverProvider;
import core.ReceiverThread;
import core.StartupThread;

import android.content.Context;
import android.util.Log;

import com.weltavel.mobile.api.controller.Environment;
import com.weltavel.mobile.api.controller.database.RoomDB;
import com.weltavel.mobile.api.controller.datamanagers.DataManagersPool;
import com.weltavel.mobile.api.controller.datamanagers.GroupsDataManager;
import com.weltavel.mobile.api.controller.service.EngineService;
import com.weltavel.mobile.api.model.dataholders.DataHoldersPool;
import com.weltavel.mobile.api.model.dataholders.ReadersDataHolder;

import engine.Engine;

import exporting.ExportHelper;

import importing.ImportManager;

import tasks.ActiveGroupChecker;
import tasks.BluetoothInitTask;
import tasks.LibraryShutdownTask;
import tasks.LockNearestReaderTask;
import tasks.ReaderSerialTask;
import tasks.ReaderVersionTask;
import tasks.SendBinaryTask;
import tasks.SetCardModeTask;
import tasks.SetContinuousRssiTask;
import tasks.SetZoneRssiTask;

public class LibWeltavelMobileApi {
    /**
     * Stays null until init runs. While it is null, getCurrentRuntimeContext falls back to
     * NFCServiceContext and initBluetoothTransportAfterPermissionsGrant refuses to start.
     */
    private static LibraryDelegate appDelegate = null;
    private static boolean appAttached;
    private static EventReceiverProvider logicHandler;
    /**
     * Holds the array reference given to init, with no copy made. It is null when the one-argument
     * init is used.
     */
    private static byte[] pin;
    /**
     * Written only by setInstance, which keeps the first non-null context it receives.
     */
    private static Context NFCServiceContext = null;

    /**
     * Failure codes run from 0 to 9 and warning codes start at 1001, so the two sets never
     * overlap.
     */
    public static final int FAILURE_NO = 0;
    public static final int FAILURE_PIN_WRONG = 1;
    public static final int FAILURE_HCE_NOT_SUPPORTED = 2;
    public static final int FAILURE_PIN_REQUIRED = 3;
    public static final int FAILURE_BLE_NOT_SUPPORTED = 4;
    public static final int FAILURE_PERMISSION_REQUIRED = 5;
    public static final int FAILURE_UNABLE_TO_RUN_FROM_EXTERNAL_SD = 6;
    public static final int FAILURE_UNABLE_TO_START_SERVICE = 7;
    public static final int FAILURE_SERVICE_NOT_STARTED = 8;
    public static final int FAILURE_NO_BLE_ENGINE = 9;

    public static final int WARNING_NFC_PERMISSION_MISSED = 1001;
    public static final int WARNING_BLUETOOTH_PERMISSION_MISSED = 1002;
    public static final int WARNING_UNABLE_TO_OBTAIN_BLUETOOTH_GATT = 1003;
    public static final int WARNING_NOTIFICATIONS_PERMISSION_MISSED = 1004;

    public static final int ESIF_IMPORT_TYPE = 2;
    public static final int EKIF_IMPORT_TYPE = 1;

    public static final int IMPORT_START = 1;
    public static final int IMPORT_STOP = 2;
    public static final int IMPORT_ERROR = 3;

    /**
     * Stack traces are written only when the library is attached and refreshDebugMode returns
     * true. Unlike the string variant, there is no fallback path.
     */
    public static void Log(Exception e) {
        if (appAttached && (Environment.getInstance().refreshDebugMode())) {
            Log.d("LibWeltavelMobileApi", Log.getStackTraceString(e));
        }
    }

    public static void Log(String data) {
        Log("LibWeltavelMobileApi", data);
    }

    /**
     * When attached and refreshDebugMode is true, the message is logged unchanged. Otherwise it is
     * dropped unless isDebugMode is true, in which case it is logged with a "?:" prefix. Because
     * of short-circuiting, refreshDebugMode is never called while the library is detached.
     */
    public static void Log(String tag, String message) {
        if (!appAttached || !(Environment.getInstance().refreshDebugMode())) {
            if (!Environment.getInstance().isDebugMode()) {
                return;
            }
            message = "?:" + message;
        }
        Log.d(tag, message);
    }

    public static void doExport(String key) {
        ExportHelper.export(key, null);
    }

    public static void doExport(String key, String value) {
        ExportHelper.export(key, value);
    }

    public static void setAppAttached(boolean value) {
        appAttached = value;
    }


    public static LibraryDelegate getApplicationDelegate() {
        return appDelegate;
    }

    public static String getVersion() {
        return "1.2.1";
    }


    public static boolean isAppAttached() {
        return appAttached;
    }




    public enum LibraryInitState {
        DOWN, INIT, READY, ERROR
    }

    public enum AdvertisingState {
        ADVERTISING_STOP, ADVERTISING_LAUNCH_PROGRESS, ADVERTISING_START, ADVERTISING_STOP_PROGRESS
    }

    public static void setInstance(Context app_context) {

        // A null argument, or any call after a context is already stored, is ignored.
        if (NFCServiceContext != null || app_context == null) return;

        NFCServiceContext = app_context;
    }

    public static Context getCurrentRuntimeContext() {
        // After init the delegate's application context always wins and is fetched fresh on every
        // call.
        Context result = (appDelegate != null) ? appDelegate.getApplicationContext() : NFCServiceContext;

        return result;
    }

    public static void killContext(){
    }

    public static void init(LibraryDelegate delegate) {
        init(delegate, null);
    }

    /**
     * The attached flag is set before the threads start, so Log calls made during startup are not
     * dropped for being detached. The receiver singleton is started only if it is not alive. A new
     * StartupThread starts on every call.
     */
    public static void init(LibraryDelegate delegate, byte[] _pin) {
        appDelegate = delegate;
        appAttached = true;
        pin = _pin;


        logicHandler = EventReceiverProvider.getInstance();

        if (!ReceiverThread.getInstance().isAlive()) {
            ReceiverThread.getInstance().start();
        }

        new StartupThread().start();
    }


    public static AdvertisingState getAdvertisingState() {
        return Engine.getAdvertisingState();
    }

    public static CardMode getCardMode() {
        return Environment.getInstance().getCardMode();
    }

    public static boolean isBluetoothTransportReady() {
        return EngineService.getInstance().getEngine().isTransportReady();
    }

    public static boolean isExpirationCheckStrategyFast() {
        return ((GroupsDataManager) DataManagersPool.getManager(GroupsDataManager.class)).isCheckEnabled();
    }

    public static int getVisibleReadersCount() {
        // The holder is created on first use, so this returns 0 until readers have been added.
        return ((ReadersDataHolder) DataHoldersPool.get(ReadersDataHolder.class)).getReaders().length;
    }


    public static void provideCollisionDelay(int timeValue) {
        Environment.getInstance().setStatus(timeValue);
    }

    public static boolean initBluetoothTransportAfterPermissionsGrant() {
        // The task runs only when a delegate exists and initState is READY. In any other state the
        // current state is logged and false is returned without starting the task.
        if (getApplicationDelegate() != null && Environment.getInstance().initState == LibraryInitState.READY) {
            new BluetoothInitTask(true).execute();
            return true;
        }
        Log("initBluetoothTransportAfterPermissionsGrant: " + Environment.getInstance().initState);
        return false;
    }

    public static void switchAdvertiseByActiveGroupCondition() {
        EventReceiverProvider.updateAdvertise();
    }

    public static void setUserIdSendEnabled(boolean enabled) {
        Environment.getInstance().setStarted(enabled);
    }

    public static boolean isAdvertisementStarted() {
        return Engine.isAdvertisementStarted();
    }

    public static void setCardMode(CardMode value) {
        new SetCardModeTask(value).execute();
    }

    public static void setZoneRssiValue(byte value) {
        new SetZoneRssiTask(value).execute();
    }

    public static void setContinuousRssi(boolean isContinuousRssi) {
        new SetContinuousRssiTask(isContinuousRssi).execute();
    }

    /**
     * The second argument is always true here.
     */
    public static void setExpirationCheckStrategyFast(boolean value) {
        ((GroupsDataManager) DataManagersPool.getManager(GroupsDataManager.class)).startExpirationCheck(value, true);
    }

    public static byte[] getPin() {
        return pin;
    }



    public static int setNewPIN(byte[] oldPIN, byte[] newPIN) {
        // A changePin result of true maps to 0 and false maps to 1, numerically the same as
        // FAILURE_NO and FAILURE_PIN_WRONG.
        return RoomDB.Companion.changePin(oldPIN, newPIN) ? 0 : 1;
    }

    public static void determineReaderSerial(String id) {
        new ReaderSerialTask(id).execute();
    }

    public static void determineReaderVersion(String id) {
        new ReaderVersionTask(id).execute();
    }

    public static void doImport(int importType, byte[] data) {
        ImportManager.importData(importType, data);
    }

    public static void startAdvertise() {
        Log("global advertisement start from external call");
        new ActiveGroupChecker().execute();
    }

    public static void stopAdvertise() {
        EngineService.getInstance().getEngine().stopAdvertising();
    }

    public static void sendBinary(String packageName, byte[] data) {
        new SendBinaryTask(packageName, data).execute();
    }

    public static void requestReReadConfig() {
        // Passes the selected reader, which is null if none was selected or if the selected reader
        // was removed.
        readers.ReaderUtils.reReadConfig(((ReadersDataHolder) DataHoldersPool.get(ReadersDataHolder.class)).getSelectedReader());
    }

    public static void lockOnNearestReader() {
        new LockNearestReaderTask().execute();
    }

    /**
     * detachFromApp and shutdown differ only in the flag passed to LibraryShutdownTask.
     */
    public static void detachFromApp() {
        new LibraryShutdownTask(true).execute();
    }

    public static void shutdown() {
        new LibraryShutdownTask(false).execute();
    }

    public static void persistSettings() {
        // Only the card mode is persisted.
        Environment.getInstance().saveCardMode();
    }




}
