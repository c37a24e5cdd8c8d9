/*
 * Runs the Engine inside an Android bound service and gives the rest of the library static calls
 * to start it, stop it and look it up. startEngine binds with BIND_AUTO_CREATE. The system then
 * calls onCreate, which builds the Engine and ServiceController, and then onBind, which registers
 * the event receiver, starts the controller, may enter the foreground and reports that library
 * init has finished. Last, the static connection's onServiceConnected stores the service and
 * starts the engine. That one static connection holds the live service reference that getInstance,
 * stopEngine and other classes read. stopEngine undoes the start: it stops the engine and
 * controller, stops and unbinds the service, and clears the reference.
 */
package com.weltavel.mobile.api.controller.service;

import events.EventReceiverProvider;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weltavel.mobile.api.controller.Environment;
import com.weltavel.mobile.api.external.IntentActions;
import com.weltavel.mobile.api.external.LibWeltavelMobileApi;

import engine.Engine;

import java.util.Timer;

import core.EngineException;

import notification.ForegroundNotifier;

public class EngineService
    extends Service
{

    /**
     * Static so that every start, stop and lookup shares one connection; its service field is the
     * shared pointer to the running instance.
     */
    private final static EngineServiceConnection connection = new EngineServiceConnection();
    private static Timer pendingTimer;
    private final IBinder binder = new LocalBinder();
    private Engine engine;
    private ServiceController controller;

    public Engine getEngine() {
        return engine;
    }

    // null until the service connection has been established
    public static EngineService getInstance() {
        return connection.service;
    }

    public static void startEngine() {
        LibWeltavelMobileApi.Log("EngineService startService");
        Context context =  LibWeltavelMobileApi.getCurrentRuntimeContext();
        // When a service is already connected nothing happens, so repeated calls do not bind a
        // second time.
        if(connection.service == null) {
            Intent serviceIntent = new Intent(context, EngineService.class);
            boolean bindResult;
            LibWeltavelMobileApi.Log("do bind to service");
            bindResult = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
            // A false result means the system could not bind. The connection is released and
            // EngineException(7) goes to the caller.
            if(!bindResult) {
                context.unbindService(connection);
                stopEngine();
                throw new EngineException(7);
            }
        }
    }

    public static void stopEngine() {
        LibWeltavelMobileApi.Log("EngineService stopService");
        // Does nothing when no service is connected.
        if(connection.service != null) {
            // Engine and controller are stopped first, while the instance is still reachable
            // through the connection.
            connection.service.getEngine().stop();
            connection.service.controller.stop();
            final Context context =  LibWeltavelMobileApi.getCurrentRuntimeContext();
            Intent serviceIntent = new Intent(context, EngineService.class);
            context.stopService(serviceIntent);

            context.unbindService(connection);
            // Cleared here as well, because unbinding on purpose does not trigger
            // onServiceDisconnected.
            connection.service = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        LibWeltavelMobileApi.Log("EngineService onBind in");
        // Registered on each bind and unregistered in onUnbind, so SERVICE_EVENT broadcasts reach
        // the receiver only while a client is bound.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                EventReceiverProvider.getInstance().getReceiver(),
                new IntentFilter(IntentActions.SERVICE_EVENT));

        // The controller already exists because the system runs onCreate before onBind.
        controller.start();
        if(Environment.getInstance().isNotificationsEnabled()) {
            // On API levels above Q (29), the foreground call names the connected-device service
            // type; older levels use the plain call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this,
                    ForegroundNotifier.NOTIFICATION_ID,
                    ForegroundNotifier.build(this),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                );
            } else {
                startForeground(ForegroundNotifier.NOTIFICATION_ID, ForegroundNotifier.build(this));
            }
        }
        LibWeltavelMobileApi.getApplicationDelegate().onLibraryInitFinish();
        LibWeltavelMobileApi.Log("EngineService onBind out");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LibWeltavelMobileApi.Log("EngineService onCreate");
        engine = new Engine(getApplicationContext());
        controller = new ServiceController(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibWeltavelMobileApi.Log("EngineService onDestroy");
        engine.destroy();
        controller.destroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LibWeltavelMobileApi.Log("EngineService onUnbind ");
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(
                EventReceiverProvider.getInstance().getReceiver());
        // Returning true asks the system to call onRebind when clients bind again after all have
        // unbound; onRebind is not overridden here.
        return true;
    }

    public class LocalBinder extends Binder {
        /**
         * Hands back the outer service instance, so the cast in onServiceConnected works only for
         * a client in the same process.
         */
        EngineService getService(){
            return EngineService.this;
        }
    }

    private static class EngineServiceConnection
        implements ServiceConnection
    {
        private EngineService service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LibWeltavelMobileApi.Log("EngineService onServiceConnected");
            // Any pending timer is cancelled and cleared once the connection arrives.
            if(pendingTimer != null) {
                pendingTimer.cancel();
                pendingTimer = null;
            }
            service = ((LocalBinder) binder).getService();
            Engine engine = service.getEngine();
            if (engine != null) {
                engine.start();
            }
            ForegroundNotifier.show();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After an unexpected loss, getInstance returns null, so ServiceControlReceiver and
            // similar callers skip their work.
            service = null;
        }

    }

}
