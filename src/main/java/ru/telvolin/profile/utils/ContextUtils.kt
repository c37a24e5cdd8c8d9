package ru.telvolin.profile.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Size
import android.view.LayoutInflater

object ContextUtils {

    /**
     * An inflater bound to context, so views inflate with its theme.
     */
    fun cloneInflater(context: Context, inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(context)

    /**
     * Opens uri in an app that handles it; when none does, runs fallback and returns its answer.
     */
    fun openUriOrFallback(context: Context, uri: Uri, fallback: () -> Boolean): Boolean =
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            fallback()
        }

    /**
     * A string field of the host app's BuildConfig, or null when it has none.
     */
    fun getBuildConfigString(context: Context, name: String): String? =
        runCatching {
            Class.forName(context.packageName + ".BuildConfig").getField(name).get(null) as? String
        }.getOrNull()

    fun getScreenSize(context: Context): Size =
        context.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
}

fun Context.cloneInflater(inflater: LayoutInflater): LayoutInflater = ContextUtils.cloneInflater(this, inflater)
