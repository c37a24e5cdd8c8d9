/*
 * Shows a Toast with its own layout near the bottom of the screen, holding an optional header, a
 * message and an optional status icon. The layout is inflated once, when the object is built. Each
 * showToast call runs createToast, which builds a new Toast, gives the inflated view its rounded
 * background and looks up its child views. showToast then fills in the text and icon and shows the
 * Toast. cancel acts only on the Toast from the latest showToast call.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.drawable
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * @property view - вью из которого будет извлечен контекст для toast
 * @property bottomMargin - отступ от нижней части экрана, по умолчанию
 * - R.dimen.pay_sdk_uikit_default_edge_margin
 */
class PaySdkUIKitToastView(
    val view: View,
    val bottomMargin: Int = R.dimen.pay_sdk_uikit_default_edge_margin
) {

    /**
     * Taken from the passed view and used for inflation, for dimension and colour lookups, and for
     * the Toast itself.
     */
    private val context: Context = view.context
    /**
     * These lateinit views are assigned only in createToast, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textViewMessage: TextView
    private lateinit var textViewHeader: TextView
    private lateinit var imageViewIcon: ImageView
    private var toast: Toast? = null
    /**
     * Inflated once per instance with no parent, so every Toast this object builds shows the same
     * view object.
     */
    private val toastView: ViewGroup = View.inflate(context, R.layout.pay_sdk_uikit_toast_view, null) as ViewGroup

    private fun createToast() {
        toastView.findViewById<View>(R.id.paySdkUIKitToastViewContainer)
            .background = createGradientDrawable(R.color.background_inverted)
        textViewMessage = toastView.findViewById(R.id.paySdkUIKitTextViewMessage)
        textViewHeader = toastView.findViewById(R.id.paySdkUIKitTextViewHeader)
        imageViewIcon = toastView.findViewById(R.id.paySdkUIKitImageViewToastIcon)
        toast = Toast(context).apply {
            // bottomMargin is a dimension resource id, not pixels, so it is resolved through dimen
            // and truncated to Int for the offset from the bottom.
            setGravity(Gravity.BOTTOM, 0, context.dimen(bottomMargin).toInt())
        }
        toast?.apply {
            duration = Toast.LENGTH_LONG
            setView(toastView.rootView)
        }
    }

    /**
     * метод отмены отображения текущего тоста
     */
    fun cancel() {
        // toast stays null until the first showToast, so before that this call does nothing.
        toast?.cancel()
    }

    /**
     * color is a colour resource id that extPaySdkUIKitGetColor resolves, and the corner radius
     * comes from a dimension resource.
     */
    private fun createGradientDrawable(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dimen(R.dimen.pay_sdk_uikit_toast_view_corner_radius)
            setColor(context.extPaySdkUIKitGetColor(color))
        }
    }

    /**
     * Метод показа Тоста с данными для отображения
     * @param header - заголовок тоста
     * @param message - сообщение тоста
     * @param icon - иконка тоста если требуется
     */
    fun showToast(
        header: CharSequence? = null,
        message: CharSequence,
        icon: NotificationIcon? = null
    ) {
        // This must run before the lines below, because it assigns the lateinit views they write
        // to.
        createToast()
        textViewMessage.text = message
        // The header shows only when it is non-null and non-empty: for null, null == true is
        // false, and "" is also hidden.
        textViewHeader.extPaySdkViewSetVisible(header?.isNotEmpty() == true)
        textViewHeader.text = header
        // With a null icon the image view is hidden.
        imageViewIcon.extPaySdkViewSetVisible(icon != null)
        // With no icon the old drawable is left on the hidden view.
        if (icon != null) {
            imageViewIcon.setImageDrawable(icon.getIcon())
        }
        toast?.show()
    }

    /**
     * Maps each of the four NotificationIcon values to a drawable resource, and the !! throws
     * NullPointerException if drawable returns null.
     */
    private fun NotificationIcon.getIcon(): Drawable {
        return context.drawable(
            when (this) {
                NotificationIcon.SUCCESS -> {
                    R.drawable.pay_sdk_uikit_ic_toast_success2
                }
                NotificationIcon.INFO -> {
                    R.drawable.pay_sdk_uikit_ic_toast_info2
                }
                NotificationIcon.WARNING -> {
                    R.drawable.pay_sdk_uikit_ic_toast_warning2
                }
                NotificationIcon.ERROR -> {
                    R.drawable.pay_sdk_uikit_ic_toast_error2
                }
            }
        )!!
    }
}
