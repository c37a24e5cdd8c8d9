package ru.telvolin.push.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import kotlinx.serialization.json.Json
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.utils.Logging

/** [Command] stored in this intent's extras, if any. */
internal inline val Intent.command get() = extras?.getCommand()

/** [PushType] stored in this intent's extras, if any. */
internal inline val Intent.pushType get() = extras?.getPushType()

/** Puts [data] as a string extra and returns this intent. */
internal inline operator fun Intent.plus(data: Pair<String, String>) = putExtra(data.first, data.second)

/** Puts [data] as a string extra. */
internal inline operator fun Intent.plusAssign(data: Pair<String, String>) {
    // The Intent returned by plus is discarded here.
    plus(data)
}

/**
 * Prints all extras in logger.
 *
 * @param intentOwner intent owner to prints in the message
 */
internal fun Intent.printExtras(intentOwner: String?) = extras?.printExtras(intentOwner)
    ?: Logging.d("$intentOwner's intent has no extras")

/**
 * Safe variant of [Intent.putExtra] with serializable [command].
 *
 * @return `true` if command is put and `false` if error occurs.
 */
internal fun Intent.putCommand(command: Command): Boolean = runCatching {
    // Whatever reads Intent.command must use the same key and JSON format.
    putExtra("ums_command", Json.encodeToString(Command.serializer(), command))
    // If encoding throws, putExtra never runs. The intent is left unchanged, and the error is
    // logged and reported as false.
    true
}.onFailure { e ->
    Logging.e(e)
}.getOrDefault(false)

/**
 * Safe variant of [Intent.putExtra] with serializable [pushType].
 *
 * @return `true` if pushType is put and `false` if error occurs.
 */
internal fun Intent.putPushType(pushType: PushType): Boolean = runCatching {
    putExtra("push_type", Json.encodeToString(PushType.serializer(), pushType))
    true
}.onFailure { e ->
    Logging.e(e)
}.getOrDefault(false)

/** All activities that can handle this intent. */
internal fun Intent.resolveAllActivities(
    context: Context
): List<ResolveInfo> = context.packageManager.let {
    // The ResolveInfoFlags overload exists only from API 33. Older versions use the int overload.
    // Flags 0 applies no filtering.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        it.queryIntentActivities(this, PackageManager.ResolveInfoFlags.of(0))
    else
        @Suppress("DEPRECATION")
        it.queryIntentActivities(this, 0)
}

/** Default activity that handles this intent, or `null` if there is none. */
internal fun Intent.resolveDefaultApp(
    context: Context
): ResolveInfo? = context.packageManager.let {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT. If there are
        // several candidates and none is preferred, the resolver activity may be returned instead
        // of null.
        it.resolveActivity(this, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
    else
        @Suppress("DEPRECATION")
        it.resolveActivity(this, PackageManager.MATCH_DEFAULT_ONLY)
}
