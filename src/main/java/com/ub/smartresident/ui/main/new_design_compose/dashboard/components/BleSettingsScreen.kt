/*
 * Renders a dark settings screen for a BLE key, with a switch that turns the key on or off and two
 * radio rows that choose hands-free or non-hands-free mode, all driven by the view model's state.
 * The screen never applies the change itself. It decides when to call onEnabledChange, and before
 * enabling hands-free mode it runs a runtime permission request and a Bluetooth enable dialog.
 * Three remembered flags link those steps: permission status, dialog visibility, and whether an
 * enable is waiting for Bluetooth. A broadcast receiver finishes a waiting enable once Bluetooth
 * reports it is on, and view-model side effects show errors or navigate back.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState
import ru.telvolin.design.MTSToast
import timber.log.Timber

/**
 * Fixed palette and card shape shared by the composables in this file; the colours are constants
 * here, not read from a theme.
 */
private val BgBlack = Color(0xFF000000)
private val SurfaceDark = Color(0xFF1D2023)
private val TextPrimary = Color(0xFFFAFAFA)
private val TextSecondary = Color(0xFF969FA8)
private val AccentRed = Color(0xFFE30411)
private val SwitchCheckedTrack = Color(0xFF34C759)
private val SwitchUncheckedTrack = Color(0x597F8C99)
private val SwitchUncheckedThumb = Color(0xFF8E959C)
/**
 * Used for both the switch card and the mode card so their corners match.
 */
private val CardShape20 = RoundedCornerShape(20.dp)

/**
 * The switch shows state.bleKey.enabled, so it moves only when that state changes, not when
 * onEnabledChange is called. onBackClick runs only when the view model emits GoBack, never
 * straight from the back arrow.
 */
@Composable
fun BleSettingsScreen(
    viewModel: BleSettingsViewModel,
    onEnabledChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read through the delegate, so every callback below sees the state current at the moment it
    // runs, not the state from when it was created.
    val state by viewModel.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current

    // Seeded once from hasBlePermissions. remember has no key, so only the permission launcher's
    // result refreshes it, not changes made elsewhere while the screen stays composed.
    var permissionsGranted by remember { mutableStateOf(hasBlePermissions(context)) }
    // Set whenever the Bluetooth dialog is about to be shown. It stays true until the receiver
    // sees STATE_ON or the dialog is dismissed or cancelled, so a refused system prompt leaves the
    // enable pending.
    var pendingEnableAfterBt by remember { mutableStateOf(false) }
    // Drives the AlertDialog below; either dialog button or dismissal clears it.
    var showBtDialog by remember { mutableStateOf(false) }

    // Listen for Bluetooth state changes. If enabling was waiting for Bluetooth
    // to turn on, fire onEnabledChange(true).
    DisposableEffect(Unit) {
        // The receiver reads pendingEnableAfterBt through its state holder, so it sees writes made
        // after registration.
        val btReceiver = object : BroadcastReceiver() {
            @SuppressLint("MissingPermission")
            override fun onReceive(ctx: Context?, intent: Intent?) {
                if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
                // A missing extra falls back to ERROR, which counts as not enabled. Turning-on,
                // turning-off and off states are ignored the same way and leave the pending flag
                // untouched.
                val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                val isEnabled = newState == BluetoothAdapter.STATE_ON
                Timber.d("BleSettings: bluetooth state changed -> enabled=%b", isEnabled)
                // The flag is cleared before calling back so a repeated STATE_ON broadcast cannot
                // enable twice.
                if (isEnabled && pendingEnableAfterBt) {
                    pendingEnableAfterBt = false
                    onEnabledChange(true)
                }
            }
        }
        // Registered once per entry into composition (key Unit) and not exported, so other apps
        // cannot deliver to it while the system's state broadcast still arrives.
        ContextCompat.registerReceiver(
            context,
            btReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        onDispose {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and runCatching keeps disposal from crashing in that case.
            runCatching { context.unregisterReceiver(btReceiver) }
        }
    }

    // Every requested permission must be granted. all() on an empty result map is true, so a
    // request that returns no entries counts as granted. A denial only updates the view model and
    // leaves the key off.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        permissionsGranted = result.values.all { it }
        Timber.d("BleSettings permissions result: granted=%b", permissionsGranted)
        // Keeps the view model's copy of the permission status in step with the local flag.
        viewModel.setHasPermissions(permissionsGranted)
        if (permissionsGranted) {
            // handsFree != false treats a missing bleKey (null) like hands-free, so Bluetooth must
            // be on. Example: handsFree null with Bluetooth off shows the dialog and sets pending;
            // handsFree false calls onEnabledChange(true) at once.
            if (state.bleKey?.handsFree != false && !isBluetoothEnabled(context)) {
                pendingEnableAfterBt = true
                showBtDialog = true
            } else {
                onEnabledChange(true)
            }
        }
    }

    // The result is ignored because success is detected by the Bluetooth broadcast. A refusal
    // leaves pendingEnableAfterBt set.
    val enableBtLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { _ -> /* result handled by BroadcastReceiver above */ }

    // Confirming hides the dialog but keeps the pending flag so the receiver can finish the
    // enable; dismissing or cancelling clears both.
    if (showBtDialog) {
        AlertDialog(
            onDismissRequest = {
                showBtDialog = false
                pendingEnableAfterBt = false
            },
            confirmButton = {
                TextButton(onClick = {
                    showBtDialog = false
                    runCatching {
                        // Wrapped because the system request may fail to start; a failure is only
                        // logged and the pending flag stays set.
                        enableBtLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }.onFailure { Timber.w(it, "BleSettings: cannot launch BT enable intent") }
                }) {
                    Text("Разрешить")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showBtDialog = false
                    pendingEnableAfterBt = false
                }) {
                    Text("Отмена")
                }
            },
            title = {
                Text("Bluetooth")
            },
            text = {
                Text("Включите Bluetooth, чтобы использовать BLE ключ")
            },
        )
    }

    // Collects one-shot side effects while the screen is composed; collection restarts if a
    // different view model instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                is BleSettingsSideEffect.InitBle -> Unit
                is BleSettingsSideEffect.ShowError -> {
                    // InitBle needs no UI here. Errors appear as a warning toast attached to the
                    // current view.
                    MTSToast.WarningToastBuilder(view)
                        .title(effect.message)
                        .build()
                        .show()
                }
                // The only place onBackClick is invoked.
                BleSettingsSideEffect.GoBack -> onBackClick()
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BgBlack)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow asks the view model instead of calling onBackClick, so navigation waits
            // for the GoBack side effect.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClickable { viewModel.onBackClick() }
                    .padding(8.dp),
                tint = TextPrimary,
            )
            // weight(1f) plus wrapContentWidth centres the title in the space to the right of the
            // arrow, not across the full header width.
            Text(
                text = "BLE ключ",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                color = TextPrimary,
                fontSize = 20.sp,
                fontFamily = DashboardFonts.CompactMedium,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
        }

        Spacer(Modifier.height(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 1) BLE ключ — switch row
            SettingRow(
                title = "BLE ключ",
                subtitle = "Умный доступ по BLE (bluetooth) - двери открываются вашим смартфоном.",
                content = {
                    val enabled = state.bleKey?.enabled == true
                    Switch(
                        checked = enabled,
                        onCheckedChange = { newValue ->
                            val current = state.bleKey
                            // Non-hands-free mode is enabled directly,
                            // without requesting permissions or Bluetooth.
                            if (newValue && current?.handsFree == false) {
                                // Returning here skips the permission and Bluetooth checks
                                // entirely for non-hands-free mode.
                                onEnabledChange(true)
                                return@Switch
                            }
                            if (newValue && !permissionsGranted) {
                                // Checks run in order: permissions, then Bluetooth, then the
                                // direct call. Example: hands-free with permissions missing only
                                // starts the permission request, and the launcher's result then
                                // shows the Bluetooth dialog or enables. Turning off (newValue
                                // false) always reaches the last branch as onEnabledChange(false).
                                Timber.d("BleSettings: requesting BLE permissions")
                                permissionLauncher.launch(getBlePermissions())
                            } else if (newValue && !isBluetoothEnabled(context)) {
                                Timber.d("BleSettings: bluetooth off — showing enable dialog")
                                // Same pairing as in the permission result: the pending flag is
                                // set so the receiver can complete the enable after Bluetooth
                                // turns on.
                                pendingEnableAfterBt = true
                                showBtDialog = true
                            } else {
                                onEnabledChange(newValue)
                            }
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = SwitchCheckedTrack,
                            uncheckedThumbColor = SwitchUncheckedThumb,
                            uncheckedTrackColor = SwitchUncheckedTrack,
                        ),
                    )
                },
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = "Режим работы",
                modifier = Modifier.padding(start = 16.dp),
                color = TextSecondary,
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactMedium,
                fontWeight = FontWeight.W500,
                lineHeight = 20.sp,
            )

            Spacer(Modifier.height(8.dp))

            // 2) Mode selection (radio)
            val bleOn = state.bleKey?.enabled == true
            // selectableGroup marks the two rows as one radio group for accessibility. Both rows
            // are disabled while the key is off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CardShape20)
                    .background(SurfaceDark)
                    .selectableGroup(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing bleKey shows hands-free as selected, matching how the switch and the
                // permission result treat null.
                val handsFree = state.bleKey?.handsFree ?: true
                ModeRadioRow(
                    title = "Свободные руки (bluetooth)",
                    subtitle = "",
                    selected = handsFree,
                    enabled = bleOn,
                    onClick = {
                        // Restart BLE with the new mode, once it is saved, by toggling it off and
                        // on again through the same permission and Bluetooth checks as the switch.
                        viewModel.setHandsFree(true).invokeOnCompletion {
                            // Runs after the setHandsFree job finishes, including when it is
                            // cancelled, and reads the current state, so nothing restarts while
                            // the key is off. Tapping the row that is already selected still saves
                            // and restarts.
                            if (state.bleKey?.enabled == true) {
                                // Off first, then on through the same checks as the switch. If
                                // permissions or Bluetooth are missing, the key stays off until
                                // the permission result or the receiver turns it back on.
                                onEnabledChange(false)
                                if (!permissionsGranted) {
                                    permissionLauncher.launch(getBlePermissions())
                                } else if (!isBluetoothEnabled(context)) {
                                    pendingEnableAfterBt = true
                                    showBtDialog = true
                                } else {
                                    onEnabledChange(true)
                                }
                            }
                        }
                    },
                )
                ModeRadioRow(
                    title = "Приложи как карту (beta)",
                    subtitle = "",
                    selected = !handsFree,
                    enabled = bleOn,
                    onClick = {
                        viewModel.setHandsFree(false).invokeOnCompletion {
                            // Non-hands-free mode needs neither permissions nor Bluetooth, so it
                            // restarts with a plain off/on pair.
                            if (state.bleKey?.enabled == true) {
                                onEnabledChange(false)
                                onEnabledChange(true)
                            }
                        }
                    },
                )
            }

            // Shown only while the key is off, under the disabled mode rows.
            if (!bleOn) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "Включите BLE ключ, чтобы выбрать режим работы",
                    modifier = Modifier.padding(start = 16.dp),
                    color = TextSecondary,
                    fontSize = 13.sp,
                    fontFamily = DashboardFonts.CompactRegular,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}

/**
 * Card with title and subtitle on the left and caller content on the right. The text column takes
 * weight(1f), so the content keeps its own width and long subtitles wrap instead of pushing it
 * aside.
 */
@Composable
private fun SettingRow(
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape20)
            .background(SurfaceDark)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = TextPrimary,
                fontSize = 16.sp,
                fontFamily = DashboardFonts.CompactMedium,
                fontWeight = FontWeight.W500,
                lineHeight = 22.sp,
            )
            Spacer(Modifier.height(2.dp))
            // Composed even when the subtitle is empty.
            Text(
                text = subtitle,
                color = TextSecondary,
                fontSize = 13.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 18.sp,
            )
        }
        Spacer(Modifier.width(12.dp))
        content()
    }
}

/**
 * One option in the mode group. The whole row is the selectable target and the RadioButton only
 * draws state, so a tap anywhere on the row calls onClick once and a disabled row ignores taps.
 */
@Composable
private fun ModeRadioRow(
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick = null gives the button no click handling of its own, so it does not take
        // touches apart from the row.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = AccentRed,
                unselectedColor = TextSecondary,
                disabledColor = TextSecondary.copy(alpha = 0.4f),
            ),
        )
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Disabled titles are drawn at half opacity, alongside the radio's faded disabled
            // colour.
            Text(
                text = title,
                color = if (enabled) TextPrimary else TextPrimary.copy(alpha = 0.5f),
                fontSize = 16.sp,
                fontFamily = DashboardFonts.CompactMedium,
                fontWeight = FontWeight.W500,
                lineHeight = 22.sp,
            )
        }
    }
}
