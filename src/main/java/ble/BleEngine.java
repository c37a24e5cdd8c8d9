/*
 * Drives the device's BLE peripheral role: it opens the GATT server, waits for AdvertiseChecker to
 * allow advertising, and starts and stops advertising through BleAdvertiser. Starts and stops are
 * queued as tasks on a single-thread executor, so they run one after another in submission order.
 * Progress is kept in the static advertisingState, which BleAdvertiser also reads. It goes from
 * stopped, through launch progress, to started, and through stop progress back to stopped.
 * Outcomes reach an optional AdvertiseListener, local broadcasts and a BLE flag in shared
 * preferences. The expected order is startBluetoothTransport, then start and stop calls, then
 * stopEngine.
 */
package ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.CardMode;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.AppState;
import access.control.ReaderController;
import access.control.StoreRegistry;
import support.NotificationHelper;
import protocol.CommandSender;
import protocol.GattServerProvider;
import virtualcard.ActiveGroupChecker;

public class BleEngine {


	/**
	 * INCUBATION until startBluetoothTransport initializes successfully, READY after that, and
	 * TERMINATED once stopEngine runs.
	 */
	public enum EngineState {
		INCUBATION,
		READY,
		TERMINATED
	}

	/**
	 * Set true only by the first successful check in startCheckAdvertise and never cleared in this
	 * class; start tasks and cancelConnections need it.
	 */
	private boolean canStartAdvertise = false;
	private final AdvertiseChecker checker;
	private final BleAdvertiser advertiser;
	private boolean advertisingRequested = false;

	/**
	 * Single worker, so start and stop tasks never overlap and run in submission order; stopEngine
	 * shuts it down.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(1);
	/**
	 * Volatile because it is written on the RxJava io thread in onSubscribe and disposed from the
	 * executor or from stopEngine.
	 */
	private volatile Disposable startSubscription;
	private Disposable checkSubscription;
	private EngineState engineState = EngineState.INCUBATION;

	private boolean enabled;
	/**
	 * Static, so every engine and BleAdvertiser share one state; each constructor resets it to
	 * ADVERTISING_STOP.
	 */
	private static volatile LibEsmartVirtualCard.AdvertisingState advertisingState;
	private static final StateChangeReceiver stateReceiver=new StateChangeReceiver();

	public static LibEsmartVirtualCard.AdvertisingState getAdvertisingState() {
		return advertisingState;
	}

	private final Context context;
	/**
	 * Package-private so BleAdvertiser can read and write them; initBluetooth fills them.
	 */
	BluetoothManager bluetoothManager;
	BluetoothAdapter bluetoothAdapter;

	BluetoothLeAdvertiser leAdvertiser;
	BluetoothGattServer gattServer;

	public BleEngine(Context context) {
		this.context = context;
		checker = new AdvertiseChecker(this);
		advertiser = new BleAdvertiser(this);
		advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
		// One static receiver instance is registered with this context for adapter state changes.
		context.registerReceiver(stateReceiver,new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
	}

	/**
	 * gattServer is left untouched. With bluetoothAdapter null, StartAdvertiseTask fails its
	 * condition check before it would ever call initBluetooth, until startBluetoothTransport runs
	 * initBluetooth again.
	 */
	public void clearAdapters() {
		bluetoothManager = null;
		bluetoothAdapter = null;
		leAdvertiser = null;
	}

	public static boolean isAdvertising() {
		return advertisingState == LibEsmartVirtualCard.AdvertisingState.ADVERTISING_START;
	}


	/**
	 * Requires an open gattServer. Removes the previously added service, stopping advertising
	 * first if the state says it runs, and resets the checker.
	 */
	public void clearGattServer() {
		LibEsmartVirtualCard.Log("Clear Gatt Server");
		advertiser.clearPreviousServices();
		checker.reset();
	}

	/**
	 * Does nothing before the checker has allowed advertising or without permissions. For each
	 * GATT-connected device it first sends a query status to that device's reader, then drops the
	 * connection.
	 */
	public void cancelConnections() {
		if(canStartAdvertise && hasBluetoothPermissions()) {
			List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
			for (BluetoothDevice device : devices) {
				LibEsmartVirtualCard.Log("canceling connections on device: " + device);
				CommandSender.sendQueryStatus(((ReaderController) StoreRegistry.getInstance(ReaderController.class)).getOrCreateReader(device),false);
				gattServer.cancelConnection(device);
			}
		}
	}

	public BluetoothGattServer getGattServer() {
		return gattServer;
	}



	private void startAdvertise(final AdvertiseListener listener) {

		LibEsmartVirtualCard.Log("BleEngine startAdvertise checks done");

		// NFC lock blocks advertising in every card mode except HANDS_FREE. The listener gets a
		// failed result on this path.
		if(AppState.getInstance().isNfcLocked() && AppState.getInstance().getCardMode()!= CardMode.HANDS_FREE) {
			LibEsmartVirtualCard.Log("BleEngine startAdvertise locked due to NFC/CardMode");
			advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
			if(listener != null) {
				listener.onResult(false);
			}
			return;
		}

		advertisingRequested = true;

		LibEsmartVirtualCard.Log("BleEngine startAdvertise invoke start");

		beginAdvertising(listener);
	}

	private void beginAdvertising(final AdvertiseListener listener) {

		if (advertiser != null) {
			// advertise runs on an io thread; this observer receives its single success or error
			// signal.
			advertiser.getAdvertisingObservable().subscribeOn(Schedulers.io()).subscribe(new Observer<Void>() {

				@Override
				public void onSubscribe(Disposable d) {
					startSubscription = d;
				}

				@Override
				public void onNext(Void v) {

					LibEsmartVirtualCard.Log("Got Advertising started signal");
					// Together with handleStartFailure, this is where a launch leaves
					// ADVERTISING_LAUNCH_PROGRESS once BleAdvertiser has run.
					advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_START;

					markBleOnline();

					((ReaderController)StoreRegistry.getInstance(ReaderController.class)).scheduleReaderCheck();
					NotificationHelper.postNotification(context);

					// notify about BLE started
					LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT).putExtra("BLE_State", IntentActions.BLE_ADVERTISEMENT_STARTED));

					if(listener != null) {
						listener.onResult(true);
					}
				}

				@Override
				public void onError(Throwable e) {

					// the advertiser reports a null error when it could not start at all
					AdvertiseStartException ase = (AdvertiseStartException) e;
					// Null becomes 1024, the same code passed when no advertiser exists, so both
					// cases reach the failure broadcast with one code.
					int errorCode = ase != null? ase.errorCode: 1024;
					handleStartFailure(errorCode);
					if(listener != null) {
						listener.onResult(false);
					}
				}

				@Override
				public void onComplete() {

				}
			});
			// advertise starts only at connect; subscribing first makes sure this observer is
			// attached when it runs.
			advertiser.getReplayObservable().connect();
		}
		else {
			handleStartFailure(1024);
		}
	}

	/**
	 * Carries the platform's AdvertiseCallback error code from onStartFailure to the onError
	 * handler in beginAdvertising.
	 */
	static class AdvertiseStartException extends RuntimeException {
		int errorCode;

		AdvertiseStartException(int errorCode) {
			this.errorCode = errorCode;
		}
	}

	/**
	 * Queues a start on the single worker; once stopEngine has shut the executor down, submit
	 * throws RejectedExecutionException.
	 */
	public void submitStartAdvertise(AdvertiseListener listener) {
		executor.submit(new StartAdvertiseTask(listener));
	}

	/**
	 * Skips only when already ADVERTISING_START; a start already in progress is turned away later
	 * by the task, which calls onCancel.
	 */
	public void startAdvertiseIfIdle(AdvertiseListener listener) {

		if(!isAdvertising()) {
			submitStartAdvertise(listener);
		}
	}

	private class StartAdvertiseTask implements Runnable {

		private AdvertiseListener listener;

		StartAdvertiseTask(AdvertiseListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {

			LibEsmartVirtualCard.Log("BleEngine startAdvertise");

			// Relies on the declaration order of AdvertisingState: any state declared before
			// ADVERTISING_LAUNCH_PROGRESS may launch, while that state and later ones lead to
			// onCancel.
			if (advertisingState.ordinal() < LibEsmartVirtualCard.AdvertisingState.ADVERTISING_LAUNCH_PROGRESS.ordinal()) {

				LibEsmartVirtualCard.Log("BleEngine startAdvertise can launch:" + advertisingState);
				// Claimed before any check so that a second queued task sees a launch in progress;
				// each failure below puts it back to ADVERTISING_STOP.
				advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_LAUNCH_PROGRESS;

				if(canStartAdvertise && bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {

					// Set before initialization, and reset if initBluetooth then fails.
					AppState.getInstance().setAdvertisingStarted(true);

					// Only a closed server, null after cleanupGattServer or before any init, leads
					// to initBluetooth here; an open one is reused.
					if(gattServer == null) {
						InitResult result = initBluetooth();
						if(!result.isSuccess()) {
							LibEsmartVirtualCard.Log("BleEngine startAdvertise BT init undone");
							AppState.getInstance().setAdvertisingStarted(false);
							advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
							if(listener != null) {
								listener.onResult(false);
							}
							return;
						}
					}
					// From here the state stays ADVERTISING_LAUNCH_PROGRESS until the advertiser
					// reports back, unless the NFC lock stops it at once.
					startAdvertise(listener);
					return;
				}
				LibEsmartVirtualCard.Log("BleEngine startAdvertise conditions failed canStartAdvertise("+canStartAdvertise+") bluetoothAdapter("+ bluetoothAdapter+") bluetoothAdapter.state=" + (bluetoothAdapter!=null?bluetoothAdapter.getState():"unknown"));
				advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
				if(listener != null) {
					listener.onResult(false);
				}
			}
			else {
				LibEsmartVirtualCard.Log("BleEngine startAdvertisement launch in progress. cancel");
				if(listener != null) {
					listener.onCancel();
				}
			}
		}
	}

	/**
	 * gattReady is true when initBluetooth found a server already open and false when it just
	 * opened one; both are false on failure.
	 */
	private static class InitResult {

		private final boolean success;
		private final boolean gattReady;

		public InitResult(boolean success, boolean gattReady) {
			this.success = success;
			this.gattReady = gattReady;
		}

		public boolean isSuccess() {
			return success;
		}

		public boolean isGattReady() {
			return gattReady;
		}
	}

	/**
	 * Checks BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE on Android 12 (API 31) and above,
	 * BLUETOOTH and BLUETOOTH_ADMIN below.
	 *
	 * @return true if permission exist
	 */
	public static boolean hasBluetoothPermissions() {

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
			return
					ContextCompat.checkSelfPermission(LibEsmartVirtualCard.getCurrentRuntimeContext(),
							Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(LibEsmartVirtualCard.getCurrentRuntimeContext(),
							Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
		} else {
			return ContextCompat.checkSelfPermission(LibEsmartVirtualCard.getCurrentRuntimeContext(),
					Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(LibEsmartVirtualCard.getCurrentRuntimeContext(),
					Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED;
		}
	}

	/**
	 * Refreshes the manager, adapter and LE advertiser on each call, and opens a GATT server only
	 * if none is open. Each failure path returns (false, false). All of them except the exception
	 * path send an init warning, and those with no service, no adapter or an exception clear the
	 * BLE flag.
	 */
	private InitResult initBluetooth() {

		bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

		if (bluetoothManager != null) {
			bluetoothAdapter = bluetoothManager.getAdapter();
			if (bluetoothAdapter != null) {
				try {
					if (bluetoothAdapter.isEnabled()) {

						if(hasBluetoothPermissions()) {

							leAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
							if(gattServer == null) {

								LibEsmartVirtualCard.Log("initBT: retrieve gatt...");
								gattServer = bluetoothManager.openGattServer(context, GattServerProvider.getCallback());
								LibEsmartVirtualCard.Log("initBT: gatt: " + gattServer);

								if(gattServer != null) {
									return new InitResult(true, false);
								}
								else {
									// Without a GATT server the engine service is stopped, and the
									// method falls through to a failed result.
									context.stopService(new Intent(context, EngineService.class));
									LibEsmartVirtualCard.getApplicationDelegate().onLibraryInitWarning(LibEsmartVirtualCard.WARNING_UNABLE_TO_OBTAIN_BLUETOOTH_GATT);
								}
							}
							else {
								return new InitResult(true, true);
							}
						}
						else {
							LibEsmartVirtualCard.Log("initBT: no Permissions");
							leAdvertiser = null;
							LibEsmartVirtualCard.getApplicationDelegate().onLibraryInitWarning(LibEsmartVirtualCard.WARNING_BLUETOOTH_PERMISSION_MISSED);
						}
					}
					else {
						LibEsmartVirtualCard.Log("initBT: BT is Off");
						LibEsmartVirtualCard.getApplicationDelegate().onLibraryInitWarning(4);
					}
				}
				catch(Exception bre) {
					LibEsmartVirtualCard.Log("initBT: Exception. " + bre);
					bre.printStackTrace();
					markBleOffline();
				}
			}
			else {
				LibEsmartVirtualCard.Log("initBT: no bluetoothAdapter");
				markBleOffline();
				LibEsmartVirtualCard.getApplicationDelegate().onLibraryInitWarning(4);
			}
		}
		else {
			LibEsmartVirtualCard.Log("initBT: no BLUETOOTH_SERVICE");
			markBleOffline();
			LibEsmartVirtualCard.getApplicationDelegate().onLibraryInitWarning(4);
		}
		return new InitResult(false, false);
	}

	/**
	 * Used for checker failures; unlike handleStartFailure, its broadcast carries no error code.
	 */
	private void broadcastAdvertiseFailed() {

		markBleOffline();
		LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT).putExtra("BLE_State", IntentActions.BLE_ADVERTISEMENT_FAILED));
	}

	/**
	 * Always returns the state to ADVERTISING_STOP; ADVERTISE_FAILED_ALREADY_STARTED keeps the BLE
	 * flag and sends no failure broadcast.
	 */
	private void handleStartFailure(int errorCode) {
		advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
		if(errorCode != AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
			markBleOffline();
			// notify about BLE failed
			LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext()).sendBroadcast(
					new Intent(IntentActions.BLE_SERVICE_EVENT)
                            .putExtra("BLE_State", IntentActions.BLE_ADVERTISEMENT_FAILED)
                            .putExtra("BLE_State_Code", errorCode));
		}
	}


	/**
	 * The state is set to ADVERTISING_STOP_PROGRESS before queuing, so repeated calls while a stop
	 * is pending or done queue no further task.
	 */
	private void beginStopAdvertise() {
		advertisingRequested = false;
		if (advertisingState != LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP_PROGRESS && advertisingState != LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP) {
			advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP_PROGRESS;
			executor.submit(new StopAdvertiseTask());
		}
	}


	private class StopAdvertiseTask implements Runnable {

		@Override
		public void run() {
			completeStopAdvertise();
		}
	}

	public EngineState getEngineState() {
		return engineState;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isAdvertiseAllowed() {
		return canStartAdvertise;
	}

	/**
	 * Requires a start to have built the replay observable; before that getReplayObservable
	 * returns null.
	 */
	public void observeAdvertising(Observer observer) {
		advertiser.getReplayObservable().subscribe(observer);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Written with apply, so the Settings preference is saved asynchronously; markBleOffline
	 * writes the same key with false.
	 */
	private void markBleOnline() {
		SharedPreferences preferences = LibEsmartVirtualCard.getCurrentRuntimeContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = preferences.edit();

		editor.putBoolean("BLE", true);
		editor.apply();
	}

	private void markBleOffline() {
		SharedPreferences preferences = LibEsmartVirtualCard.getCurrentRuntimeContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = preferences.edit();

		editor.putBoolean("BLE", false);
		editor.apply();
	}

	/**
	 * Requires a non-null gattServer. Setting it to null makes the next start task open a new
	 * server through initBluetooth.
	 */
	void cleanupGattServer() {

		clearGattServer();
		LibEsmartVirtualCard.Log("Advertising services cleaned");

		gattServer.close();
		LibEsmartVirtualCard.Log("gatt server closed");

		gattServer = null;
	}

	/**
	 * Only a successful init moves the engine to READY. A freshly opened server always goes
	 * through the checker first; an already open one starts advertising directly if the checker
	 * allowed it earlier, and otherwise the checker runs.
	 */
	public void startBluetoothTransport() {

		LibEsmartVirtualCard.Log("start BT transport ");

		InitResult result = initBluetooth();
		if(result.isSuccess()) {

			if(result.isGattReady() && canStartAdvertise) {
				LibEsmartVirtualCard.Log("global advertisement start by transport ");
				startAdvertiseIfIdle(null);
			}
			else {
				startCheckAdvertise();
			}

			engineState = EngineState.READY;
		}
	}

	public void startCheckAdvertise() {

		LibEsmartVirtualCard.Log("start check advertise");

		if(checker != null) {

			// The checker runs on an io thread; only its first signal is acted on.
			checker.check().subscribeOn(Schedulers.io()).subscribe(new Observer<Void>() {

				@Override
				public void onSubscribe(Disposable d) {
					checkSubscription = d;
				}

				@Override
				public void onNext(Void aVoid) {

					canStartAdvertise = true;
					// Disposed after the first signal so later emissions from the checker have no
					// effect.
					checkSubscription.dispose();
					markBleOnline();

					// notify about BLE available
					LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT).putExtra("BLE_State", IntentActions.BLE_ADVERTISEMENT_CAN_START));

					LibEsmartVirtualCard.Log("startCheckAdvertise call CheckActiveGroups");
					new ActiveGroupChecker().check();

					NotificationHelper.postNotification(context);
				}

				@Override
				public void onError(Throwable e) {

					broadcastAdvertiseFailed();
				}

				@Override
				public void onComplete() {

				}
			});
		}
		else {
			broadcastAdvertiseFailed();
		}
	}

	/**
	 * Also called directly as a package-private method, so it sets ADVERTISING_STOP_PROGRESS
	 * itself. The start subscription is disposed after the advertiser stops, and the state ends at
	 * ADVERTISING_STOP in every case.
	 */
	void completeStopAdvertise() {

		LibEsmartVirtualCard.Log("Advertising stop progress");

		if (advertiser != null) {
			advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP_PROGRESS;
			advertiser.stopAdvertising();
			if (startSubscription != null) {
				startSubscription.dispose();
			}
		}
		advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
		NotificationHelper.postNotification(context);
	}

	public void stopAdvertise() {
		beginStopAdvertise();
	}

	/**
	 * Shuts the executor down so no new tasks are accepted, though queued ones still run, then
	 * stops advertising directly on the caller's thread. The state ends at ADVERTISING_STOP even
	 * if no server was open.
	 */
	public void stopEngine() {

		LibEsmartVirtualCard.Log("BleEngine stopEngine");

		engineState = EngineState.TERMINATED;
		executor.shutdown();
		if (startSubscription != null) {
			startSubscription.dispose();
		}

		if(gattServer != null) {

			cancelConnections();

			if (advertiser != null && advertisingState != LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP_PROGRESS && advertisingState != LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP) {
				advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP_PROGRESS;
				advertiser.stopAdvertising();
			}
		}

		advertisingState = LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP;
	}

	/**
	 * onCancel means another launch was already in progress; onResult reports whether advertising
	 * started.
	 */
	public interface AdvertiseListener {
		void onCancel();
		void onResult(boolean success);
	}

}
