/*
 * Builds, starts and tears down the BLE advertisement for the engine it is given. A start is
 * wrapped in a replaying observable, so advertise runs only once the returned
 * ConnectableObservable is connected. The shared AdvertiseCallback then reports success as onNext,
 * or failure as onError, to the observer stored by that run. Before each start the previous GATT
 * service is removed, and the service from AdvertisedServiceHolder is added to the engine's
 * server. The engine's server, adapter and LE advertiser fields are read and written here
 * directly, so the server must be open before a start or a service cleanup.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.os.ParcelUuid;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.R;
import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observables.ConnectableObservable;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.UUID;

import org.spongycastle.crypto.digests.GOST3411Digest;
import org.spongycastle.crypto.prng.DigestRandomGenerator;

import app.support.HexUtil;
import protocol.AdvertisedServiceHolder;

class BleAdvertiser {
	
	/**
	 * Set by each getAdvertisingObservable call and null before the first one; observers added
	 * later through BleEngine.observeAdvertising receive the events it has already replayed.
	 */
	private ConnectableObservable replayObservable;
	/**
	 * Observer of the run in progress, written by advertise and read by the callback, so a newer
	 * start replaces the target of the callbacks of an older one.
	 */
	private Observer observer;
	private final BleEngine engine;
	
	BleAdvertiser(BleEngine engine) {
		this.engine = engine;
	}
	
	/**
	 * Returns the observable from the latest getAdvertisingObservable call, or null if none was
	 * built; the caller connects it to start advertising.
	 */
	public ConnectableObservable getReplayObservable() {
		return replayObservable;
	}
	
	public ConnectableObservable getAdvertisingObservable() {
		
		// Nothing runs at creation; advertise is called on subscription, which replay() defers
		// until connect().
		Observable<Void> observable = new Observable<Void>() {
			
			@Override
			protected void subscribeActual(Observer<? super Void> observer) {
				advertise(observer);
			}
		};
		
		// Each call makes a new replaying wrapper and replaces the stored one, so connect the
		// instance returned here, not an earlier one.
		replayObservable = observable.replay();
		return replayObservable;
	}
	
	/**
	 * Requires engine.gattServer to be non-null. A running advertisement is stopped first with the
	 * same callback object that started it, which the platform uses to match the request. If the
	 * single service cannot be removed, every service on the server is cleared instead.
	 */
	public void clearPreviousServices() {
		
		BluetoothGattService existingService = engine.gattServer.getService(UUID.fromString(AdvertisedServiceHolder.SERVICE_UUID));
		if(existingService != null) {
			LibEsmartVirtualCard.Log("Previous services found");
			if(BleEngine.isAdvertising()) {
				LibEsmartVirtualCard.Log("Still advertising. Try to stop advertisement ...");
				engine.leAdvertiser.stopAdvertising(callback);
			}
			LibEsmartVirtualCard.Log("Remove previous service: " + existingService);
			boolean removed = engine.gattServer.removeService(existingService);
			LibEsmartVirtualCard.Log("Previous service removal result:" + removed);
			if(!removed) {
				LibEsmartVirtualCard.Log("Try to cleanup all services...");
				engine.gattServer.clearServices();
			}
		}
		else {
			LibEsmartVirtualCard.Log("No previous services found");
		}
	}
	
	/**
	 * One instance serves every start and stop call, so stopAdvertising refers to the same
	 * advertisement that startAdvertising began.
	 */
	private final AdvertiseCallback callback = new AdvertiseCallback() {
		
		@Override
		public void onStartFailure(int errorCode) {
			super.onStartFailure(errorCode);
			LibEsmartVirtualCard.Log("Advertising failed:" + errorCode);
			observer.onError(new BleEngine.AdvertiseStartException(errorCode));
		}
		
		@Override
		public void onStartSuccess(android.bluetooth.le.AdvertiseSettings settingsInEffect) {
			super.onStartSuccess(settingsInEffect);
			LibEsmartVirtualCard.Log("Advertising started");
			observer.onNext(null);
		}
	};
	
	private void advertise(Observer observer) {
		
		this.observer = observer;
		
		if(engine.gattServer != null && EngineService.getInstance() != null) {
			
			// Balanced interval and high transmit power; connectable so that centrals can reach
			// the GATT service added below.
			AdvertiseSettings settings=new AdvertiseSettings.Builder().setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH).setConnectable(true).build();
			AdvertiseData.Builder data=new AdvertiseData.Builder().setIncludeTxPowerLevel(false).setIncludeDeviceName(false);
			
			String beaconServiceId = EngineService.getInstance().getResources().getString(R.string.beaconServiceId);
			// A non-empty beaconServiceId selects beacon-style manufacturer data; otherwise a
			// service UUID is advertised.
			if(beaconServiceId.length() > 0) {
				
				// Layout: 2 prefix bytes, 16 UUID bytes at indexes 2 to 17, then 5 fixed bytes at
				// 18 to 22, for 23 bytes in all; idx ends at 23.
				byte[] advertisementData = new byte[23];
				int idx = 0;
				advertisementData[idx++] = 0x02; // iBeacon prefix
				advertisementData[idx++] = 0x15;
				
				UUID uuid = UUID.fromString(beaconServiceId);
				// ByteBuffer writes big-endian by default, so the bytes follow the order of the
				// UUID's text form.
				ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
				buffer.putLong(uuid.getMostSignificantBits());
				buffer.putLong(uuid.getLeastSignificantBits());
				
				System.arraycopy(buffer.array(), 0, advertisementData, idx, buffer.array().length);
				
				idx += buffer.array().length;
				advertisementData[idx++] = 0x00;
				advertisementData[idx++] = 0x01;
				advertisementData[idx++] = 0x00;
				advertisementData[idx++] = 0x00;
				advertisementData[idx++] = (byte) -68;
				
				LibEsmartVirtualCard.Log("Advertisement with data:" + HexUtil.toHexString(advertisementData));
				
				data.addManufacturerData(76, advertisementData);
			}
			else {
				
				String serviceUUID = EngineService.getInstance().getResources().getString(R.string.bleServiceId);
				
				// Up to five attempts to get six random bytes whose hex differs from the last 12
				// characters of the configured UUID; if all five match, the fifth value is still
				// used.
				int retryCount = 5;
				byte[] random = new byte[6];
				String hexRandom = "000000000000";
				
				for (int i = 0; i < retryCount; i++) {
					
					// A new generator is built and seeded with the current time on each attempt.
					DigestRandomGenerator digestRandomGenerator = new DigestRandomGenerator(new GOST3411Digest());
					digestRandomGenerator.addSeedMaterial(Calendar.getInstance().getTimeInMillis());
					digestRandomGenerator.nextBytes(random);
					
					hexRandom = HexUtil.toHexString(random);
					String currentServiceUUID = serviceUUID.substring(serviceUUID.length() - 12);
					if(!hexRandom.equals(currentServiceUUID)) {
						break;
					}
				}
				
				// Keeps the configured UUID up to its last 12 characters and appends the random
				// hex, so each advertisement carries a different UUID with the same prefix.
				String baseServiceUUID = serviceUUID.substring(0, serviceUUID.length() - 12);
				
				String advUUID = baseServiceUUID.concat(hexRandom);
				LibEsmartVirtualCard.Log("Advertisement with uuid:" + advUUID);
				data.addServiceUuid(ParcelUuid.fromString(advUUID.toUpperCase()));
			}
			
			AdvertiseData mAdvertiseData = data.build();
			
			// Removes the service of any previous run and resets the checker before the current
			// service is added.
			engine.clearGattServer();
			
			LibEsmartVirtualCard.Log("Current Gatt Services count (after prepare): " + engine.gattServer.getServices().size());
			
			// Fetched here if still null and an adapter exists; without permissions it stays null,
			// and the run ends in the error below.
			if(engine.leAdvertiser == null && engine.bluetoothAdapter != null) {
				engine.leAdvertiser = BleEngine.hasBluetoothPermissions() ? engine.bluetoothAdapter.getBluetoothLeAdvertiser() : null;
			}
			
			AdvertisedServiceHolder serviceHolder = AdvertisedServiceHolder.getInstance();
			if(serviceHolder != null) {
				
				BluetoothGattService service = serviceHolder.getService();
				if(service != null) {
					
					// Added before startAdvertising, so the service is on the server when the
					// callback reports success.
					engine.gattServer.addService(service);
					
					BluetoothLeAdvertiser advertiser = engine.leAdvertiser;
					if(advertiser != null) {
						
						LibEsmartVirtualCard.Log("Try start advertising with:");
						for(BluetoothGattService srv: engine.gattServer.getServices()) {
							LibEsmartVirtualCard.Log("\t service: " + srv.getUuid());
							for(BluetoothGattCharacteristic ch: srv.getCharacteristics()) {
								LibEsmartVirtualCard.Log("\t\t characteristic: " + ch.getUuid());
							}
						}
						
						
						// The result arrives later through callback; the return skips the error
						// path below.
						advertiser.startAdvertising(settings, mAdvertiseData, callback);
						return;
					}
				}
			}
		}
		// Reached when there is no gatt server, engine service, service or LE advertiser. BleEngine
		// maps the null error to its default code.
		observer.onError(null);
	}
	
	/**
	 * Does nothing unless both the server and the advertiser exist. Without permissions or an
	 * adapter, connections are kept and no broadcast is sent, but the server is still cleaned up
	 * and closed.
	 */
	void stopAdvertising() {
		
		LibEsmartVirtualCard.Log("Try to stop advertisement...");
		
		if (engine.gattServer != null && engine.leAdvertiser != null) {
			
			if(BleEngine.hasBluetoothPermissions() && engine.bluetoothAdapter != null) {
				
				// Connections are cancelled before advertising stops.
				engine.cancelConnections();
				
				engine.leAdvertiser.stopAdvertising(callback);
				
				LibEsmartVirtualCard.Log("Advertising stop");
				
				// notify about stop BLE
				LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext()).sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT).putExtra("BLE_State", IntentActions.BLE_ADVERTISEMENT_STOPED));
			}
			
			// Closes the server and sets engine.gattServer to null, so the next start has to open
			// a new one through BleEngine.initBluetooth.
			engine.cleanupGattServer();
		}
	}
}
