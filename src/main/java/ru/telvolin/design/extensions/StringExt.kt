package ru.telvolin.design.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ru.telvolin.design.models.ClickableString

/**
 * buildClickableString кастомное расширение для кликабельного текста по переданным параметрам
 * Пример использования:
 * @param textToClick: List<ClickableString>
 *      val text = "Спорим на %1\$s?\nВыбор подтверждён смс %2\$s!"
 *      textView.text = text.buildClickableString(
 *          listOf(
 *              ClickableString(
 *                  "Кнопка 1",
 *                  { navigateTo(DiscoveryExamplesFragment()) }
 *              ),
 *              ClickableString(
 *                  "Кнопка 2",
 *                  { navigateTo(DiscoveryExamplesFragment()) }
 *              )
 *          ),
 *          ContextCompat.getColor(this@MainActivity, R.color.brand_default)
 *      )
 * @param linkColor: typeof Color.*
 * @return CharSequence
 * */
fun String.buildClickableString(
    textToClick: List<ClickableString>,
    linkColor: Int
): SpannableString {
    // The texts fill the placeholders by position, so the list order must match %1$s, %2$s and so
    // on. Having fewer texts than placeholders makes format throw.
    val formattedText = String.format(
        this,
        *textToClick.map { it.text }.toTypedArray()
    )
    val spannableString = SpannableString(formattedText)

    textToClick.forEach { clickableString ->
        val text = clickableString.text
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickableString.action()
            }

            // Only the colour is set and super is not called, so links are drawn without the
            // default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.apply {
                    ds.color = linkColor
                }
            }
        }

        // The span goes on the first occurrence of the text. If an identical string appears
        // earlier, that earlier place becomes the link. If the text is absent, start is -1 and
        // setSpan throws.
        val startIndex = spannableString.indexOf(text)
        val endIndex = startIndex + text.length
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}
