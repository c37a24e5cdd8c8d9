package ru.telvolin.cashback_sdk.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Ignore spaces at the start of EditText writing fields
 *
 */
internal fun EditText.ignoreStartingSpaces() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            val field = this@ignoreStartingSpaces
            // Detach this watcher before setText, which would otherwise re-enter afterTextChanged
            // recursively; it is re-attached below.
            field.removeTextChangedListener(this)

            // Only leading spaces are dropped: "  ab c" becomes "ab c". Inner and trailing spaces
            // stay.
            if (text?.startsWith(' ') == true) {
                field.setText(text.trimStart(' '))
            }

            field.addTextChangedListener(this)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Check whether view is visible
 *
 * @return true if visible else false
 */
internal val View.isVisible: Boolean
    get() {
        return visibility == View.VISIBLE
    }

/**
 * Immediately set view visibility to [View.VISIBLE] if predicate result is true else to [View.GONE]
 *
 * @param predicate - map action that returns true or false to determine view visibility
 */
internal inline fun View.showIf(predicate: () -> Boolean) {
    visibility = when (predicate()) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * Immediately set view visibility to [View.GONE] if predicate result is true else to [View.VISIBLE]
 *
 * @param predicate - map action that returns true or false to determine view visibility
 */
internal inline fun View.hideIf(predicate: () -> Boolean) {
    visibility = when (predicate()) {
        true -> View.GONE
        else -> View.VISIBLE
    }
}

/**
 * Immediately set view visibility to [View.INVISIBLE] if predicate result is true else to [View.VISIBLE]
 *
 * @param predicate - map action that returns true or false to determine view visibility
 */
internal inline fun View.invisibleIf(predicate: () -> Boolean) {
    visibility = when (predicate()) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

/**
 * Immediately set view visibility to [View.VISIBLE] if predicate result is true else to [View.INVISIBLE]
 *
 * @param predicate - map action that returns true or false to determine view visibility
 */
internal inline fun View.visibleIf(predicate: () -> Boolean) {
    visibility = when (predicate()) {
        true -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

/**
 * Immediately set view enabled [View.enabled] if predicate result is true else to set disabled
 *
 * @param predicate - map action that returns true or false to determine view enabled state
 */
internal inline fun View.enableIf(predicate: () -> Boolean) {
    isEnabled = predicate()
}

/**
 * Immediately set view activated [View.activated] if predicate result is true else to set deactivated
 *
 * @param predicate - map action that returns true or false to determine view activated state
 */
internal inline fun View.activateIf(predicate: () -> Boolean) {
    isActivated = predicate()
}

/**
 * Immediately set view enabled [View.enabled] if predicate result is false else to set disabled
 *
 * @param predicate - map action that returns true or false to determine view disabled state
 */
internal inline fun View.disableIf(predicate: () -> Boolean) {
    isEnabled = !predicate()
}

/**
 * Immediately set view to enabled state
 */
internal fun View.enable() {
    isEnabled = true
}

/**
 * Immediately set view to disabled state
 */
internal fun View.disable() {
    isEnabled = false
}

/**
 * Immediately set view to visible state
 */
internal fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Immediately set view to gone state
 */
internal fun View.hide() {
    visibility = View.GONE
}

/**
 * Immediately set view to invisible state
 */
internal fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Immediately toggle view visibility [View.VISIBLE] to [View.GONE] and vise-versa
 */
internal fun View.switchVisibility() {
    // INVISIBLE counts as not visible, so it switches to VISIBLE.
    visibility = when (visibility == View.VISIBLE) {
        true -> View.GONE
        else -> View.VISIBLE
    }
}

/**
 *
 * @param color - color in string hex [#100080]
 * @param defaultColorResId - resource id of color in Int
 * @return color in Int
 */
internal fun Context.parseColor(color: String?, @ColorRes defaultColorResId: Int): Int {
    // Null or blank falls back to the resource color. Any other string goes to Color.parseColor,
    // which throws IllegalArgumentException on an unknown format.
    return if (color.isNullOrBlank()) ContextCompat.getColor(this, defaultColorResId) else Color.parseColor(color)
}

/**
 * Set icon to left of text view
 *
 * @param iconUrl - icon link
 */
internal fun TextView.loadImage(iconUrl: String?) {
    Glide
        .with(context)
        .asDrawable()
        .load(iconUrl)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The loaded drawable goes on the start side, and the other three compound
                // drawables are cleared.
                setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/**
 * Get value from [ContextCompat.getColor]
 *
 * @param color - color id
 * @return color value
 */
internal fun View.getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)


internal fun Array<View>.show() {
    forEach { it.show() }
}

internal fun Array<View>.hide() {
    forEach { it.hide() }
}

/**
 * Get the numbers string as Int
 */
internal fun String.toNumericValue(): Int? {
    // All non-digits are stripped: "+7 (912) 34" gives "791234". With no digits the result is
    // null. Digit strings beyond Int range make toInt throw NumberFormatException.
    val number = replace(Regex("[^0-9]"), "")

    return when {
        number.isBlank() -> null
        else -> number.toInt()
    }
}

/**
 * Get the numbers string without any non-numeric symbols
 */
internal fun String.toNumber() = replace(Regex("[^0-9]"), "")

/**
 * Convert a string to a phone number
 *
 * @return phone number
 */
internal fun String.toPhone(): String {
    // Keeps a leading '+' only: "+7 912-34" gives "+791234". first() throws NoSuchElementException
    // on an empty string.
    return first()
        .let { it.takeIf { sign -> sign == '+' } }?.toString().orEmpty() + toNumber()
}

/**
 * Convert resources to certain locale
 *
 * @param locale - language
 * @return resources with [locale]
 */
internal fun Context.localizeResource(locale: Locale): Resources {
    // The configuration is copied, so the context's own configuration keeps its locale.
    val config = Configuration(resources.configuration).apply { setLocale(locale) }
    return createConfigurationContext(config).resources
}

/**
 * Action is invoked when layout is ready
 *
 * @param f - action
 */
internal inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout fires on every layout pass, so this waits for a pass with both
            // dimensions positive.
            if (measuredWidth > 0 && measuredHeight > 0) {
                // Removing the listener first makes f run at most once, even if f itself causes
                // another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f.invoke(this@afterMeasured)
            }
        }
    })
}

internal fun View.parentOfType(cls: KClass<out View>): View? {
    // Matches the exact runtime class only, so subclasses of cls do not match. The walk stops with
    // null at the first parent that is not a View.
    return (parent as? View)?.takeIf { it::class == cls } ?: (parent as? View)?.parentOfType(cls)
}

internal inline fun <reified T : View> View.parentOfType(): T? = parentOfType(T::class) as T?

/**
 * Shows keyboard, retrying once after a short delay if the first request fails
 *
 * @return input method manager if available
 */
internal fun View.showKeyboard(): InputMethodManager? {
    return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.also { imm ->
            val success = imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)

            if (!success) {
                // A single retry after 100 ms with the same flag. Its result is not checked.
                postDelayed({ imm.showSoftInput(this, InputMethodManager.SHOW_FORCED) }, 100L)
            }
        }
}

/**
 * Hides keyboard if available
 */
internal fun View.hideKeyboard(): Boolean? {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    return imm?.hideSoftInputFromWindow(windowToken, 0)
}

@MainThread
internal fun <T : View> T?.ui(force: Boolean = false, action: T.() -> Unit) = this?.run {
    // On the main thread without force the action runs synchronously. Otherwise it is posted, so
    // force = true defers it even when already on the main thread.
    if (!force && Thread.currentThread() == Looper.getMainLooper().thread) {
        action()
    } else {
        Handler(Looper.getMainLooper()).post { action() }
    }
}

internal fun View.getWindow(): Window? {
    return context.getActivity()?.window
}

internal fun View.getActivity(): Activity? = context.getActivity()

internal fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.getActivity()
        else -> null
    }
}

internal fun View.extendTouchAreaBy(dimensionInDp: Float) {
    // Converts dp to whole pixels, truncating. For example, 8 dp at density 2.5 gives 20 px.
    val extraSpace = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dimensionInDp,
        resources.displayMetrics
    ).toInt()

    val rect = Rect()
    getHitRect(rect)

    // A negative inset grows the rect on every side. The hit rect is in parent coordinates, which
    // is why the delegate is set on the parent. It replaces any delegate the parent already had.
    rect.inset(-extraSpace, -extraSpace)
    (parent as View).touchDelegate = TouchDelegate(rect, this)
}

internal fun Resources.getColorsArray(@ArrayRes arrayResId: Int): IntArray {
    val styledArray = obtainTypedArray(arrayResId)
    val itemCount = styledArray.length()

    val itemList = IntArray(itemCount)
    // Entries that are missing or not colors come back as 0.
    repeat(itemCount) { itemList[it] = styledArray.getColor(it, 0) }

    styledArray.recycle()
    return itemList
}

/**
 * Returns values of string-float array (or) array of dimensions, else [default]
 */
internal fun Resources.getStringifiedFloatArray(@ArrayRes arrayRes: Int, default: FloatArray? = null) =
    runCatching {
        // First, try parsing as string array
        getStringArray(arrayRes).mapIndexed { index, value ->
            value.toFloatOrNull() ?: throw NumberFormatException("Invalid float at position $index")
        }
    }.map { it.toFloatArray() }.recoverCatching {
        // If parsing as string array fails then try reading as float/dimension array
        val styledArray = obtainTypedArray(arrayRes)
        val itemCount = styledArray.length()

        val floatValues = FloatArray(itemCount)
        // Dimension entries are converted to pixels. Entries that are missing or not dimensions
        // become 0f.
        repeat(itemCount) { floatValues[it] = styledArray.getDimension(it, 0f) }
        styledArray.recycle()

        floatValues
    }.getOrElse { default }

/**
 * Any lookup failure is swallowed, and the untouched TypedValue is read instead.
 */
internal fun Resources.getFloatValue(@DimenRes floatResId: Int): Float {
    val typedValue = TypedValue()
    runCatching { getValue(floatResId, typedValue, true) }
    return typedValue.float
}
