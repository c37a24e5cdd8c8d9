/*
 * A static facade over the library's singletons. init stores the delegate and PIN, marks the app
 * as attached, starts the shared service thread if it is not alive and then starts a new logic
 * thread. Most other calls either read state from AppState, BleEngine, EngineService or the
 * registries, or wrap their arguments in a request object and call execute on it. The static
 * fields are shared by every caller, so the logging and context lookups behave differently before
 * init, after detachment and once setInstance has supplied a service context.
 */
package com.zenravel.libesmartvirtualcard.external;

import core.AppState;
import core.LogicThread;
import core.ServiceThread;
import core.LogicHandler;

import android.content.Context;
import android.util.Log;

import com.zenravel.libesmartvirtualcard.controller.database.RoomDB;
import com.zenravel.libesmartvirtualcard.controller.service.EngineService;

import exporter.ExportLogger;

import virtualcard.ReaderSerialRequest;
import virtualcard.ReaderVersionRequest;
import virtualcard.BluetoothInitRequest;
import virtualcard.LockReaderRequest;
import virtualcard.SendBinaryRequest;
import virtualcard.SetCardModeRequest;
import virtualcard.SetContinuousRssiRequest;
import virtualcard.SetZoneRssiRequest;
import virtualcard.EngineShutdownTask;

import app.state.ReaderHolder;
import app.state.StateHolderRegistry;

import access.control.GroupController;
import access.control.StoreRegistry;

import importer.ImportDispatcher;

import protocol.CommandSender;

import ble.BleEngine;

/**
 *  Предоставляет публичный (внешний) API библиотеки.
 */

@SuppressWarnings("WeakerAccess")
public class LibEsmartVirtualCard {

    /* ///////////////////
     * 0) Константы
     */

    public static final int IMPORT_START = 1;
    public static final int IMPORT_STOP = 2;
    public static final int IMPORT_ERROR = 3;

    /**
     * Import type codes. doImport passes its type argument to ImportDispatcher.dispatch without
     * checking it against these values.
     */
    public static final int EKIF_IMPORT_TYPE = 1;
    public static final int ESIF_IMPORT_TYPE = 2;

    /**
     * Result codes. The numbers do not follow the order of declaration: 2 and 4 to 9 are the
     * support and startup failures below, and setNewPIN returns only 0 or 1.
     */
    public static final int FAILURE_NO = 0;
    public static final int FAILURE_PIN_WRONG = 1;
    public static final int FAILURE_PIN_REQUIRED = 3;

    public static final int FAILURE_HCE_NOT_SUPPORTED = 2;
    public static final int FAILURE_BLE_NOT_SUPPORTED = 4;
    public static final int FAILURE_PERMISSION_REQUIRED = 5;

    public static final int FAILURE_UNABLE_TO_RUN_FROM_EXTERNAL_SD = 6;
    public static final int FAILURE_UNABLE_TO_START_SERVICE = 7;

    public static final int FAILURE_SERVICE_NOT_STARTED = 8;
    public static final int FAILURE_NO_BLE_ENGINE = 9;

    /**
     * Warning codes start at 1001, so they cannot collide with the failure codes 0 to 9.
     */
    public static final int WARNING_NFC_PERMISSION_MISSED = 1001;
    public static final int WARNING_BLUETOOTH_PERMISSION_MISSED = 1002;
    public static final int WARNING_UNABLE_TO_OBTAIN_BLUETOOTH_GATT = 1003;
    public static final int WARNING_NOTIFICATIONS_PERMISSION_MISSED = 1004;

    /* ///////////////////
     * 1) Приватные поля
     */
    private static LibraryDelegate appDelegate;

    /** Подключено ли приложение к библиотеке */
    private static boolean appAttached = false;

    /**
     * Holds the same array reference that init received, or null when the one-argument init was
     * used. getPin returns this reference without copying it.
     */
    private static byte[] pin;

    /**
     * Set at most once by setInstance. getCurrentRuntimeContext reads it only while no delegate is
     * set.
     */
    private static Context NFCServiceContext;

    /* ///////////////////
     * 2) Состояния библиотеки
     */

    public enum LibraryInitState {
        /**
         * initBluetoothTransportAfterPermissionsGrant goes ahead only when AppState's initState is
         * READY.
         */
        DOWN,
        INIT,
        READY,
        ERROR
    }

    /**
     * The value type of getAdvertisingState, which reads it from BleEngine.
     */
    public enum AdvertisingState {
        ADVERTISING_STOP,
        ADVERTISING_LAUNCH_PROGRESS,
        ADVERTISING_START,
        ADVERTISING_STOP_PROGRESS,
    }

    /**
     * Assigned in init from LogicHandler.getInstance().
     */
    private static LogicHandler logicHandler;

    /* ///////////////////
     * 4) Публичные методы
     */

        /* ==================
         * 4.1) Инициализация приложения
         */

    public static void init(LibraryDelegate libraryDelegate) {
        // Passes a null PIN, so getPin later returns null.
        init(libraryDelegate, null);
    }

    public static void init(LibraryDelegate libraryDelegate, byte[] pin) {
        // The delegate, the attach flag and the PIN are all set before either thread is started,
        // so both threads begin with them already in place.
        appDelegate = libraryDelegate;

        appAttached = true;

        LibEsmartVirtualCard.pin = pin;

        logicHandler = LogicHandler.getInstance();

        // The isAlive check keeps a repeated init from calling start on the shared service
        // instance a second time while it is running.
        if (!ServiceThread.getInstance().isAlive())
            ServiceThread.getInstance().start();

        // Unlike the service thread, a new LogicThread is created and started on every init call.
        new LogicThread().start();
    }

    public static boolean isAppAttached() {
        return appAttached;
    }

    /**
     * Clearing the flag without calling shutdown only changes logging: Log(String, String) then
     * writes only the forced log.
     */
    public static void setAppAttached(boolean attached) {
        appAttached = attached;
    }

        /* ==================
         * 4.2) Логирование
         */

    public static void Log(String str) {
        // Uses the library name as the default tag.
        Log("LibEsmartVirtualCard", str);
    }

    /**
     * Exceptions are dropped whenever the app is not attached or logging is off. The forced-log
     * path of Log(String, String) does not apply here.
     */
    public static void Log(Exception exception) {
        if (appAttached && AppState.getInstance().isLogEnabled())
            Log.d("LibEsmartVirtualCard", Log.getStackTraceString(exception));
    }

    public static void Log(String tag, String str) {
        // Без подключённого приложения или включённого лога пишется только принудительный лог с пометкой "?:"
        if (!appAttached || !AppState.getInstance().isLogEnabled()) {
            if (!AppState.getInstance().isForcedLogEnabled())
                return;

            // The "?:" prefix marks lines that were written only because the forced log is on.
            str = "?:" + str;
        }

        Log.d(tag, str);
    }

        /* ==================
         * 4.3) Доступ к контексту <code>{@link LibraryDelegate}</code>
         */

    public static LibraryDelegate getApplicationDelegate() {
        return appDelegate;
    }

    /**
     * shutdown passes false to EngineShutdownTask and detachFromApp passes true. Otherwise both
     * take the same path.
     */
    public static void shutdown() {
        (new EngineShutdownTask(false)).execute();
    }

    public static void killContext() {

    }

    public static void detachFromApp() {
        (new EngineShutdownTask(true)).execute();
    }

    /** Контекст приложения, а без делегата - контекст NFC-сервиса */
    public static Context getCurrentRuntimeContext() {
        // For example, after init with a delegate this returns the delegate's application context
        // even when setInstance has stored a service context. With no delegate it returns that
        // service context, or null if setInstance was never called.
        return appDelegate != null
                ? appDelegate.getApplicationContext()
                : NFCServiceContext;
    }

        /* ==================
         * 4.4) Режим карты и считыватели
         */

    public static CardMode getCardMode() {
        return AppState.getInstance().getCardMode();
    }

    public static void setCardMode(CardMode cardMode) {
        (new SetCardModeRequest(cardMode)).execute();
    }

    public static void determineReaderSerial(String str) {
        (new ReaderSerialRequest(str)).execute();
    }

    public static void determineReaderVersion(String str) {
        (new ReaderVersionRequest(str)).execute();
    }

    public static AdvertisingState getAdvertisingState() {
        return BleEngine.getAdvertisingState();
    }

    public static void setUserIdSendEnabled(boolean b) {
        AppState.getInstance().setUserIdSendEnabled(b);
    }

    public static void requestReReadConfig() {
        // Asks CommandSender to send a status for the reader that ReaderHolder currently has
        // selected.
        CommandSender.sendStatus(((ReaderHolder)
                StateHolderRegistry
                        .getInstance(ReaderHolder.class))
                .getSelected());
    }

        /* ==================
         * 4.5) BLE-методы
         */

    public static boolean isAdvertisementStarted() {
        return BleEngine.isAdvertising();
    }

    public static void startAdvertise() {
        Log("global advertisement start from external call");
        // Goes straight to the core engine, unlike the request-based calls in this section, so it
        // needs EngineService's instance and core engine to exist.
        EngineService.getInstance().getCoreEngine().startAdvertiseIfIdle(null);
    }

    public static void stopAdvertise() {
        EngineService.getInstance().getCoreEngine().stopAdvertise();
    }

    public static void sendBinary(String number, byte[] bytes) {
        (new SendBinaryRequest(number, bytes)).execute();
    }

    public static void lockOnNearestReader() {
        (new LockReaderRequest()).execute();
    }

    public static void setContinuousRssi(boolean enabled) {
        (new SetContinuousRssiRequest(enabled)).execute();
    }

    public static void setZoneRssiValue(byte level) {
        (new SetZoneRssiRequest(level)).execute();
    }

    public static int setNewPIN(byte[] oldPin, byte[] newPin) {
        // The boolean from changePin maps to FAILURE_NO on true and FAILURE_PIN_WRONG on false. No
        // other code can come back.
        return RoomDB.RoomDbCompanion.changePin(oldPin, newPin) ? FAILURE_NO : FAILURE_PIN_WRONG;
    }

    /**
     * Callers receive the stored array itself, so changes they make to it are seen by later getPin
     * calls.
     */
    public static byte[] getPin() {
        return pin;
    }

    public static int getVisibleReadersCount() {
        // Counts the readers held by ReaderHolder; an empty array gives 0.
        return ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReaders().length;
    }

    public static void switchAdvertiseByActiveGroupCondition() {
            // Calls LogicHandler's static method directly rather than going through the
            // logicHandler field.
            LogicHandler.switchAdvertiseByActiveGroupCondition();
    }

        /* ==================
         * 4.6) Время активности карты
         */

    public static boolean isExpirationCheckStrategyFast() {
        return ((GroupController) StoreRegistry.getInstance(GroupController.class)).isFastCheck();
    }

    /**
     * The strategy is not stored here. It goes through startExpirationTimer, and
     * isExpirationCheckStrategyFast reads it back from GroupController.isFastCheck.
     */
    public static void setExpirationCheckStrategyFast(boolean fast) {
        ((GroupController) StoreRegistry.getInstance(GroupController.class)).startExpirationTimer(fast, true);
    }

        /* ==================
         * 4.7) Сохранение настроек
         */

    public static void persistSettings() {
        AppState.getInstance().persistSettings();
    }

        /* ==================
         * 4.8) Импорт
         */

    public static void doImport(int type, byte[] data) {
        ImportDispatcher.dispatch(type, data);
    }

    public static void doExport(String group) {
        // Passes a null directory path. The two-argument overload passes the caller's path
        // instead.
        ExportLogger.export(group, null);
    }

    public static void doExport(String group, String dirPath) {
        ExportLogger.export(group, dirPath);
    }

    public static String getVersion() {
        return "1.26.3";
    }

    public static void provideCollisionDelay(int delay) {
        AppState.getInstance().setCollisionDelay(delay);
    }

    public static boolean isBluetoothTransportReady() {
        // Returns true only when the engine state equals READY. Every other engine state gives
        // false.
        return EngineService.getInstance().getCoreEngine().getEngineState() == BleEngine.EngineState.READY;
    }

    public static boolean initBluetoothTransportAfterPermissionsGrant() {
        // Both a delegate and a READY init state are required. Otherwise the current init state is
        // logged, no request is executed and the method returns false.
        if (getApplicationDelegate() != null && AppState.getInstance().initState == LibraryInitState.READY) {
            (new BluetoothInitRequest(true)).execute();
            return true;
        } else {
            Log("initBluetoothTransportAfterPermissionsGrant: " + AppState.getInstance().initState);
            return false;
        }
    }

    public static void setInstance(Context context) {
        // The first non-null context wins. Later calls and null arguments leave the stored context
        // unchanged.
        if (NFCServiceContext == null && context != null) {
            NFCServiceContext = context;
        }
    }
}
