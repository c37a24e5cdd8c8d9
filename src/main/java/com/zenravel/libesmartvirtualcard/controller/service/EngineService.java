/*
 * Runs an Android bound service that owns a BleEngine and an NfcEngine for the library, and
 * exposes it through static helpers. bindToService binds through one shared EngineConnection. Once
 * the system calls onServiceConnected, that connection holds the service reference that
 * getInstance returns and that shutdownService uses to stop both engines and unbind. onCreate
 * builds the engines and registers the LogicHandler receiver. onBind syncs the NFC flag and starts
 * the Bluetooth transport on an io thread, and onDestroy releases what onCreate set up.
 * getInstance returns null before the connection is made and after shutdown.
 */
package com.zenravel.libesmartvirtualcard.controller.service;

import core.AppState;
import core.LogicHandler;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import support.NotificationHelper;

import ble.BleEngine;

import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

import virtualcard.VirtualCardException;

/**
 * Service hosting the BLE engine and the NFC engine.
 * Both engines are created with the service and kept alive until
 * shutdownService is called.
 */
public class EngineService extends Service {

    /**
     * One shared connection whose service field is the reference every static method reads; it is
     * set on connect and cleared on disconnect or by shutdownService.
     */
    private static class EngineConnection implements ServiceConnection {
        private EngineService service;

        @Override
        public void onServiceConnected(final ComponentName className,
                                       final IBinder iBinder) {
            LibEsmartVirtualCard.Log("EngineService onServiceConnected");
            // Cancels and drops a pending connect timer, if one is set, now that the connection
            // exists.
            if (connectTimer != null) {
                connectTimer.cancel();
                connectTimer = null;
            }
            // The cast holds because onBind returns a LocalBinder, and for a same-process service
            // that binder object itself arrives here.
            service = ((LocalBinder) iBinder).getService();
            NotificationHelper.showNotification();
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            service = null;
        }
    }

    /**
     * Hands callers in the same process the service object directly, with no IPC layer.
     */
    public class LocalBinder extends Binder {
        EngineService getService() {
            return EngineService.this;
        }
    }

    private static final EngineConnection connection = new EngineConnection();
    private static Timer connectTimer;
    private BleEngine coreEngine;
    private NfcEngine nfcEngine;
    private final IBinder binder = new LocalBinder();

    public static EngineService getInstance() {
        return connection.service;
    }

    /**
     * Service will be binded only once
     */
    public static void bindToService() {
        LibEsmartVirtualCard.Log("EngineService startService");
        final Context context = LibEsmartVirtualCard.getCurrentRuntimeContext();
        // Binds only while no service is held; once connected, later calls only log.
        if (connection.service == null) {
            final Intent intent = new Intent(context,
                    EngineService.class);

            LibEsmartVirtualCard.Log("do bind to service");
            // A false return from bindService means the system could not bind, so the connection
            // is unbound and torn down before VirtualCardException is thrown.
            if (!context.bindService(intent, connection,
                    Context.BIND_AUTO_CREATE)) {
                context.unbindService(connection);
                shutdownService();
                throw new VirtualCardException(7);
            }
        }
    }

    public static void shutdownService() {
        LibEsmartVirtualCard.Log("EngineService stopService");
        // Both engines are stopped first, while the reference is still usable. The service is then
        // stopped and unbound, and the reference is cleared so that getInstance returns null.
        if (connection.service != null) {
            connection.service.coreEngine.stopEngine();
            connection.service.nfcEngine.stop();
            final Context context = LibEsmartVirtualCard.getCurrentRuntimeContext();
            context.stopService(new Intent(context,
                    EngineService.class));
            context.unbindService(connection);
            connection.service = null;
        }
    }

    public BleEngine getCoreEngine() {
        return this.coreEngine;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        LibEsmartVirtualCard.Log("EngineService onBind in");
        // Refreshes the NFC-enabled flag before the async work, so the isNfcEnabled check in
        // onComplete sees the current adapter state.
        nfcEngine.updateState();

        Observable<Void> observable = new Observable<Void>() {
            @Override
            protected void subscribeActual(Observer<? super Void> observer) {
                // Completion is signalled only when coreEngine exists; otherwise onComplete never
                // runs and onLibraryInitFinish is not called.
                if (coreEngine != null) {
                    coreEngine.startBluetoothTransport();
                    observer.onComplete();
                }
            }
        };

        // subscribeOn moves startBluetoothTransport onto an io thread, and with no observeOn,
        // onComplete runs on that same thread.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The service enters foreground mode with the notification only when NFC
                        // is on at this point.
                        if (AppState.getInstance().isNfcEnabled()) {
                            startForeground(NotificationHelper.NOTIFICATION_ID,
                                    NotificationHelper.buildNotification(EngineService.this));
                        }
                        LibEsmartVirtualCard.getApplicationDelegate().onLibraryInitFinish();
                    }
                });

        LibEsmartVirtualCard.Log("EngineService onBind out");
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LibEsmartVirtualCard.Log("EngineService onCreate");

        // Both engines get the application context; NfcEngine registers its adapter-state receiver
        // on it in its constructor.
        coreEngine = new BleEngine(getApplicationContext());
        nfcEngine = new NfcEngine(getApplicationContext());

        // onDestroy must get the same receiver object back from LogicHandler, because
        // unregisterReceiver matches by instance.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(LogicHandler.getInstance().getReceiver(),
                        new IntentFilter(IntentActions.SERVICE_EVENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibEsmartVirtualCard.Log("EngineService onDestroy");
        // Teardown mirrors onCreate: BLE adapters are cleared, the NFC receiver and the local
        // receiver are unregistered, and the foreground notification is removed.
        coreEngine.clearAdapters();
        nfcEngine.unregister();

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(LogicHandler.getInstance().getReceiver());

        stopForeground(true);
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        LibEsmartVirtualCard.Log("EngineService onUnbind ");
        // Returning true makes Android call onRebind rather than onBind when a client binds again
        // to the still-running service, so the onBind start-up steps do not repeat for those
        // binds.
        return true;
    }
}
