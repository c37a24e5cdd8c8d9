/*
 * Shows a dashboard card with a switch that turns the phone-as-key BLE feature on or off. In
 * hands-free mode, turning it on first requires BLE runtime permissions and then an enabled
 * Bluetooth adapter. The composable holds the permission flag, the adapter flag, a pending-enable
 * flag and the dialog flag in remembered state. The switch handler, the permission launcher
 * callback, the enable dialog and a broadcast receiver all read and write that state. When the
 * adapter later turns on, the receiver finishes an enable that was started while Bluetooth was
 * off.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import timber.log.Timber

private val CardBackground = Color(0x40626C77)
private val TitleColor = Color(0xFFFAFAFA)
private val SubtitleColor = Color(0xFF969FA8)
private val SwitchCheckedTrack = Color(0xFF34C759)
private val SwitchUncheckedTrack = Color(0x597F8C99)
private val InfoIconOk = Color.White
private val InfoIconError = Color(0xFFFF0032)
private val CardShape24 = RoundedCornerShape(24.dp)
private val BleCardHeight = 168.dp

/**
 * The same two Android 12 Bluetooth runtime permissions serve both the grant check and the
 * permission request, so the two cannot drift apart.
 */
fun getBlePermissions(): Array<String> =
    arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE
    )

/** Returns true if all required BLE runtime permissions are granted. */
internal fun hasBlePermissions(context: Context): Boolean {
    // Below API 31 these permissions are not runtime permissions, so they count as granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
    // Every entry must be granted; a single denial returns false.
    return getBlePermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/** Returns true if the system Bluetooth adapter is currently enabled. */
internal fun isBluetoothEnabled(context: Context): Boolean {
    // The safe cast gives null if the service is unavailable, and a device without an adapter
    // gives a null adapter. Both make the comparison with true come out false.
    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    return manager?.adapter?.isEnabled == true
}

/**
 * The switch is controlled: it only changes when the caller updates isEnabled after
 * onEnabledChange, so a blocked request leaves it visibly off.
 */
@Composable
fun BleKeyCard(
    isEnabled: Boolean,
    isHandsFreeMode: Boolean = true,
    onEnabledChange: (Boolean) -> Unit,
    onCardClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // These initial values are read once when the card enters composition. Afterwards only the
    // launcher callback updates permissionsGranted, and only the receiver updates btEnabled.
    var permissionsGranted by remember { mutableStateOf(hasBlePermissions(context)) }
    // Set when the user asked to enable while Bluetooth was off, so that the receiver can complete
    // the enable once the adapter reports STATE_ON. Cancelling or dismissing the dialog clears it.
    var pendingEnableAfterBt by remember { mutableStateOf(false) }
    var btEnabled by remember { mutableStateOf(isBluetoothEnabled(context)) }
    var showBtDialog by remember { mutableStateOf(false) }

    // Track Bluetooth adapter on/off state and react to changes (e.g. user enables BT in settings)
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so it runs once, and the receiver keeps the isHandsFreeMode
        // and onEnabledChange values from that first composition.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent?) {
                if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // A missing extra falls back to ERROR, and intermediate states such as
                    // STATE_TURNING_ON also count as not enabled.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    btEnabled = state == BluetoothAdapter.STATE_ON
                    Timber.d("BleKeyCard: bluetooth state changed -> enabled=%b", btEnabled)
                    // For example, the user taps the switch with Bluetooth off, so pending becomes
                    // true. When the adapter reaches STATE_ON, onEnabledChange(true) fires once
                    // and pending is cleared, so later adapter toggles do not fire it again.
                    if (btEnabled && pendingEnableAfterBt && isHandsFreeMode) {
                        pendingEnableAfterBt = false
                        onEnabledChange(true)
                    }
                }
            }
        }
        // ContextCompat applies the not-exported flag on platform versions that require one for
        // runtime-registered receivers.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Unregistering when the card leaves composition stops the receiver from outliving the
        // card and writing to its state.
        onDispose { context.unregisterReceiver(receiver) }
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        permissionsGranted = results.values.all { it }
        Timber.d("BleKeyCard permissions result: granted=%b", permissionsGranted)
        if (permissionsGranted) {
            // In hands-free mode with Bluetooth off, enabling is deferred to the dialog and the
            // receiver instead of happening now.
            if (isHandsFreeMode && !btEnabled) {
                pendingEnableAfterBt = true
                showBtDialog = true
            } else {
                onEnabledChange(true)
            }
        }
    }

    // The result is ignored because the outcome arrives as an adapter state broadcast. If the user
    // declines the system prompt, pending stays set, so a later adapter turn-on still triggers the
    // enable.
    val enableBtLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { _ -> /* state updated by broadcast receiver above */ }

    // Both the dismiss and cancel paths clear the pending flag. Only the confirm path keeps it, so
    // that the receiver can finish the enable.
    if (showBtDialog) {
        AlertDialog(
            onDismissRequest = {
                showBtDialog = false
                pendingEnableAfterBt = false
            },
            title = { Text("Включить Bluetooth?") },
            text = { Text("Для работы смартфона вместо ключа необходимо включить Bluetooth") },
            confirmButton = {
                TextButton(onClick = {
                    showBtDialog = false
                    try {
                        // A failure to launch is only logged. The dialog is already closed and the
                        // pending flag stays set.
                        enableBtLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } catch (t: Throwable) {
                        Timber.w(t, "BleKeyCard: cannot launch BT enable intent")
                    }
                }) { Text("Включить") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showBtDialog = false
                    pendingEnableAfterBt = false
                }) { Text("Отмена") }
            }
        )
    }

    // Clipping comes before the background so that the fill follows the 24 dp rounded corners.
    Box(
        modifier = modifier
            .height(BleCardHeight)
            .clip(CardShape24)
            .background(CardBackground)
            .noRippleClickable(onCardClick)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            Text(
                text = "BLE ключ",
                fontFamily = DashboardFonts.CompactMedium,
                fontWeight = FontWeight.W500,
                fontSize = 17.sp,
                lineHeight = 24.sp,
                color = TitleColor
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "Ваш смартфон вместо ключа",
                fontFamily = DashboardFonts.CompactRegular,
                fontWeight = FontWeight.W400,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = SubtitleColor
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 12.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is red only in hands-free mode when permissions or Bluetooth are missing.
            // For example, hands-free with permissions granted and Bluetooth off gives false, so
            // the icon is red.
            val isInformationalState = !isHandsFreeMode || (permissionsGranted && btEnabled)
            InfoIcon(isInformationalState)
            Spacer(Modifier.weight(1f))
            // The branch order makes permissions get checked before Bluetooth. A user missing both
            // first sees the permission prompt, and the launcher callback then opens the Bluetooth
            // dialog. Unchecking always reaches the else branch, which calls
            // onEnabledChange(false) without any checks.
            Switch(
                checked = isEnabled,
                onCheckedChange = { checked ->
                    when {
                        // Not in hands-free mode — just toggle, permissions not required
                        checked && !isHandsFreeMode -> onEnabledChange(true)
                        checked && !permissionsGranted -> {
                            Timber.d("BleKeyCard: requesting BLE permissions")
                            permissionLauncher.launch(getBlePermissions())
                        }
                        checked && !btEnabled -> {
                            // Permissions granted but Bluetooth is off — ask user to enable it
                            Timber.d("BleKeyCard: bluetooth off — showing enable dialog")
                            pendingEnableAfterBt = true
                            showBtDialog = true
                        }
                        else -> onEnabledChange(checked)
                    }
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = SwitchCheckedTrack,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = SwitchUncheckedTrack
                )
            )
        }
    }
}

/**
 * The argument is the combined informational state from the card, not the permission result alone.
 * True draws a white circle and false draws a red one.
 */
@Composable
private fun InfoIcon(hasPermission: Boolean) {
    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(if (hasPermission) InfoIconOk else InfoIconError),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "i",
            fontFamily = DashboardFonts.CompactMedium,
            fontWeight = FontWeight.W600,
            fontSize = 13.sp,
            lineHeight = 13.sp,
            color = Color(0xFF1D2023)
        )
    }
}
