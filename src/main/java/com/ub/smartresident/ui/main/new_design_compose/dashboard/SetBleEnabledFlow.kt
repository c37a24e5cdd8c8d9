package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.BleKey
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.Syntax
import timber.log.Timber

/**
 * Persist the BLE key's `enabled` flag for the selected flat and push the
 * resulting (key, config, handsFree) tuple to the BLE side. Paths:
 *
 * - **Turn ON, no BLE key in state yet.** Poll the repository once a
 *   second for up to 15s. If the key doesn't show up in that window,
 *   surface the "Отсутствует BLE ключ" toast and stop.
 * - **Turn ON.** Try to refresh the key first; on failure the stored key
 *   is used. Then persist the flag.
 * - **Turn OFF.** Persist the flag right away, without waiting or refreshing.
 */
internal suspend fun DashboardViewModel.setBleEnabledFlow(
    intent: Syntax<DashboardState, DashboardSideEffect>,
    enabled: Boolean,
) {
    // Without a selected flat or a part id there is nothing to update, so this returns without
    // posting any side effect.
    val flat = intent.state.selectedFlat ?: return
    val partId = flat.part?.id ?: return
    if (enabled && intent.state.bleKey == null) {
        var waited = 0
        var arrived = false
        // At most 15 polls, the first one after one second. The key is read from the repository,
        // not from state.
        while (waited < 15_000) {
            delay(1_000L)
            waited += 1_000
            if (repository.getBleKey(partId) != null) {
                arrived = true
                break
            }
        }
        if (!arrived) {
            Timber.i("setBleEnabled: BLE key not arrived in %dms — show toast", waited)
            intent.postSideEffect(
                DashboardSideEffect.ShowError("Отсутствует BLE ключ"),
            )
            return
        }
    }
    val updated: BleKey? = if (enabled) {
        val before = repository.getBleKey(partId)
        // A failed refresh is logged and swallowed, so the stored key is still enabled below.
        val refreshedOk = runCatching { repository.refreshBleKey(partId) }
            .onFailure { Timber.w(it, "setBleEnabled: refreshBleKey failed — using Room key") }
            .isSuccess
        val after = repository.getBleKey(partId)
        Timber.i(
            "setBleEnabled: refresh=%b, keyId %s -> %s",
            refreshedOk, before?.keyId?.take(8), after?.keyId?.take(8),
        )
        repository.setBleKeyEnabled(partId, true)
    } else {
        repository.setBleKeyEnabled(partId, false)
    }
    // A null result when turning off returns silently. Only turning on shows the toast.
    if (updated == null) {
        if (enabled) {
            intent.postSideEffect(
                DashboardSideEffect.ShowError("Отсутствует BLE ключ"),
            )
        }
        return
    }
    intent.reduce { state.copy(bleKey = updated) }
    // Re-issue InitBle with the new (key, config, handsFree) tuple;
    // empty strings are sent when the key is disabled.
    if (updated.enabled) {
        // Set only when InitBle carries a real key. It is cleared when the empty disable payload
        // is sent.
        lastAppliedBleKeyId = updated.keyId
        intent.postSideEffect(
            DashboardSideEffect.InitBle(
                key = updated.aesKey,
                config = updated.config,
                handsFree = updated.handsFree,
            ),
        )
    } else {
        lastAppliedBleKeyId = null
        intent.postSideEffect(DashboardSideEffect.InitBle(key = "", config = ""))
    }
}
