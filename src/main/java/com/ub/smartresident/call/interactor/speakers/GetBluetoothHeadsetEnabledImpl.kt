/*
 * Streams whether a Bluetooth headset is connected, using a headset profile proxy from the default
 * adapter. The proxy callback sends true or false when the service connects and false when it
 * disconnects. The proxy is stored so that awaitClose can close it once collection is cancelled.
 */
package com.ub.smartresident.call.interactor.speakers

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetBluetoothHeadsetEnabledImpl @Inject constructor(
    private val context: Context,
    private val logger: Logger,
) : GetBluetoothHeadsetEnabled {

    /**
     * Shared by every collection of invoke, and each collection overwrites it.
     */
    private var adapter: BluetoothAdapter? = null
    private var profile: BluetoothProfile? = null

    override fun invoke(): Flow<Boolean> = callbackFlow {
        adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            send(false)
        } else {
            val listener = object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    if (profile == BluetoothProfile.HEADSET) {
                        // The parameter named profile shadows this field, so the qualified this is
                        // needed to store the proxy.
                        this@GetBluetoothHeadsetEnabledImpl.profile = proxy
                    }
                    // On Android 12 and later, if BLUETOOTH_CONNECT is not granted, this callback emits nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                        ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (profile == BluetoothProfile.HEADSET) {
                            // True only when at least one device is connected through the headset
                            // profile at the moment the service connects.
                            trySendBlocking((proxy as BluetoothHeadset).connectedDevices.isNotEmpty())
                        } else {
                            trySendBlocking(false)
                        }
                    }
                }

                override fun onServiceDisconnected(profile: Int) {
                    // Losing the profile service, for any profile, reads as no headset.
                    trySendBlocking(false)
                }
            }
            adapter?.getProfileProxy(context, listener, BluetoothProfile.HEADSET)
        }
        // Keeps the flow open until it is cancelled, including after the single false sent when
        // there is no adapter, then releases the stored proxy.
        awaitClose {
            logger.d("INCOMING_CALL", "close BluetoothProfile")
            adapter?.closeProfileProxy(BluetoothProfile.HEADSET, profile)
        }
    }
}
