/*
 * Plain functions and Context, View and TextView extensions for the payment UI kit: dp conversion,
 * resource lookup, visibility, soft keyboard control, link styling, and text formatting of phones,
 * account numbers, dates and money amounts. Most helpers stand alone. The amount functions form a
 * chain: extPaySdkToAmountText calls extPaySdkGetAmountTextWithDotReplace, which calls
 * extPaySdkGetAmountText, which calls PaySdkUIKitMoneyUtils. The drawable setters look up images
 * through Context.drawable.
 */
package ru.telvolin.paysdkuikit.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.roundToInt

import ru.telvolin.paysdkuikit.PaySdkUIKitMoneyUtils

/**
 * Перевести значение из dp в пиксели.
 *
 * @param value значение в dp.
 * @return значение в пикселях.
 */
fun Context.dp(value: Number): Int {
    // Rounds to the nearest pixel, so 10 dp at a density of 2.625 gives 26.25 and returns 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(), resources.displayMetrics
    ).roundToInt()
}

/**
 * Copies the text into a SpannableString, which keeps its spans. For each URLSpan it adds an
 * anonymous URLSpan with the same URL over the same range.
 */
fun TextView.removeUnderlineFromLink() {
    val spannableString = SpannableString(text)
    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { span ->
        val url = span.url
        val clickableSpan = object : URLSpan(url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Set after super, so it overrides the underline that the parent class turns on.
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            clickableSpan,
            spannableString.getSpanStart(span),
            spannableString.getSpanEnd(span),
            0
        )
    }
    // Must be assigned back, because the spans were added to the copy and not to the TextView's
    // text.
    text = spannableString
}

/**
 *  Отформатировать телефон "9876543210" -> "+7 987 654-32-10"
 */
fun formatPhone(phone: String): String {
    // Needs at least 10 characters, or substring throws; characters after the tenth are dropped.
    // "+7" is always prepended, so input comes without a country code, for example "79876543210"
    // -> cleanPhonePrefix -> "9876543210" -> "+7 987 654-32-10".
    return "+7 ${phone.substring(0, 3)} ${phone.substring(3, 6)}-${phone.substring(6, 8)}-${phone.substring(8, 10)}"
}

/**
 * Преобразует номер телефона в формате "79000000000" в "9000000000"
 */
fun cleanPhonePrefix(phone: String): String {
    // Only an 11-character string that starts with 7 is shortened. A leading 8 or any other length
    // comes back unchanged, and no non-digits are stripped.
    return if (phone.length == 11) {
        if (phone.substring(0, 1) == "7") {
            phone.removeRange(0, 1)
        } else {
            phone
        }
    } else {
        phone
    }
}

/**
 * Отформатировать номер л/с "123456789" -> "123 456 789"
 */
fun formatBill(bill: String): String {
    // Matches three characters at a time from the left; the lookahead skips a group that ends the
    // string, so no trailing space is added: "1234567" -> "123 456 7", "123456" -> "123 456".
    return bill.replace("...(?!$)".toRegex(), "$0 ")
}

/**
 * Получить дату в формате "dd.MM.yy"
 * @return [String] значение даты в выбранном формате
 */
fun Calendar.extPdkGetFormattedDate(): String {
    // Uses the default locale and default time zone, not the calendar's own zone.
    val formatDate = SimpleDateFormat("dd.MM.yy")
    return formatDate.format(this.time)
}

/**
 * Сделать [View] видимым.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Сделать [View] невидимым.
 */
fun View.hide() {
    // GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = View.GONE
}

/**
 * Отобразить [View] в зависимоти от флага.
 */
fun View.extPaySdkViewSetVisible(isVisible: Boolean) {
    if (isVisible) show() else hide()
}

fun BigDecimal.extPaySdkToAmountText(): String = extPaySdkGetAmountTextWithDotReplace(this)

fun extPaySdkGetAmountText(amount: BigDecimal): String = PaySdkUIKitMoneyUtils.getMoneyFormat(amount, true)

fun extPaySdkGetAmountWithCurrencySymbol(amount: BigDecimal): String =
    PaySdkUIKitMoneyUtils.getMoneyWithCurrencySymbol(amount, true)

/**
 * Every comma in the formatted amount becomes a dot.
 */
fun extPaySdkGetAmountTextWithDotReplace(amount: BigDecimal): String = extPaySdkGetAmountText(amount).replace(",", ".")

fun TextView.extPaySdkSetDrawableLeft(@DrawableRes resId: Int) {
    // Sets the left drawable at its intrinsic size and clears the other three sides, including any
    // right drawable.
    setCompoundDrawablesWithIntrinsicBounds(context.drawable(resId), null, null, null)
}

fun TextView.setDrawableRight(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, context.drawable(resId), null)
}

fun TextView.removeAllDrawables() {
    // In this overload, id 0 means no drawable, so all four sides are cleared.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun View.extPaySdkShowKeyboard() {
    // Returns early if the view is not attached to a window.
    if (!ViewCompat.isAttachedToWindow(this)) return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    imm?.let { inputMethodManager ->
        if (!isFocusableInTouchMode) isFocusableInTouchMode = true
        if (!isFocusable) isFocusable = true
        requestFocus()
        (inputMethodManager as InputMethodManager).showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun View.extPaySdkHideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken,
        0
    )
    // Focus is cleared after the hide request, which uses this view's window token; flags 0 hide
    // the keyboard however it was shown.
    clearFocus()
}

fun Context.dimen(@DimenRes dimenId: Int): Float = resources.getDimension(dimenId)

fun Context.extPaySdkUIKitGetColor(@ColorRes colorResId: Int): Int =
    ContextCompat.getColor(this, colorResId)

fun Context.colorStateList(@ColorRes colorStateListResId: Int): ColorStateList? {
    return AppCompatResources.getColorStateList(this, colorStateListResId)
}

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? {
    return AppCompatResources.getDrawable(this, drawableRes)
}

/**
 * Включить или выключить [View] вместе со всеми вложенными [View].
 */
@Suppress("unused")
fun View.isUserInteractionEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Recurses into children depth-first, so every descendant gets the same enabled state.
    if (this is ViewGroup && childCount > 0) {
        children.forEach {
            it.isUserInteractionEnabled(enabled)
        }
    }
}
