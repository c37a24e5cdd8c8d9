package ru.telvolin.support_chat

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.PermissionSet
import kotlin.reflect.typeOf

/**
 * Asks for the device permissions of a [PermissionSet] on behalf of [fragment]. The answer is
 * judged by the SDK's [PermissionChecker], which also holds the host's permission handler.
 */
class PermissionHelper(val fragment: Fragment) {

    internal val checker: PermissionChecker by lazy {
        AppModule.registry.get(typeOf<PermissionChecker>()) as PermissionChecker
    }

    fun isGranted(context: Context, setType: PermissionSet): Boolean =
        setType.getPermissions(context).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}

/** Requests the set's permissions from the system and turns the answers into a [PermissionResult]. */
class PermissionContract(
    private val helper: PermissionHelper,
    val setType: PermissionSet,
) : ActivityResultContract<Unit, PermissionResult>() {

    private val request = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Unit): Intent =
        request.createIntent(context, setType.getPermissions(context))

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<PermissionResult>? =
        if (helper.isGranted(context, setType)) SynchronousResult(PermissionResult.GRANTED) else null

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult =
        helper.checker.checkPermissions(setType, request.parseResult(resultCode, intent))
}

/**
 * Starts a permission request. When the host app takes permission requests for the set (its
 * [ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler]), the request goes to the host
 * and the grant comes back through SupportSdk.onPermissionsResult; otherwise the system is asked.
 */
class PermissionLauncher(
    private val fragment: Fragment,
    private val helper: PermissionHelper,
    private val launcher: ActivityResultLauncher<Unit>,
    private val onResult: ActivityResultCallback<PermissionResult>,
) {

    fun launch(input: Unit) {
        val setType = (launcher.contract as PermissionContract).setType
        val handler = helper.checker.permissionHandler
        if (handler != null && handler.isRequestPermissionsAvailable(setType)) {
            val channel = helper.checker.channels.getValue(setType)
            fragment.lifecycleScope.launch { onResult.onActivityResult(channel.receive()) }
            handler.requestPermissions(setType)
        } else {
            launcher.launch(input)
        }
    }
}
