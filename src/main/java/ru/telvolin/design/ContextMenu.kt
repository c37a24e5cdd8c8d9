package ru.telvolin.design

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ru.telvolin.design.contextmenu.R
import ru.telvolin.design.contextmenu.databinding.MtsContextMenuItemBinding
import ru.telvolin.design.enums.ContextMenuSector
import ru.telvolin.design.model.TreeMenuItem

/**
 * Вью-элемент, который открывается поверх другого [View].
 * Может содержать иконку, и текст, при нажатии на который, будет посылать уведомление в [onMenuItemClick].
 * Паддинги по ширине устанавливаются в зависимости от позиции [anchorView].
 * <p>
 * Нужно использовать [Builder] для создания ContextMenu.
 * Устанавливаем нужные свойства в билдере. В конце вызываем [Builder.build].
 * Для отображения используем метод [show], для скрытия метод [dismiss].
 */
open class ContextMenu private constructor(val builder: Builder) {
    private lateinit var contentView: CardView
    private lateinit var itemsList: LinearLayout

    /**
     * Вью-элемент, по отношению к которому будет
     * показан [ContextMenu].
     */
    private val anchorView: View = builder.anchorView

    /**
     * Размер паддинга от экрана ContextMenu в пикселях.
     * Нужен для расчёта положения PopUp.
     */
    private var screenPadding: Int =
        builder.context.resources.getDimensionPixelSize(R.dimen.mts_context_menu_default_screen_padding)

    /**
     * Фиксированная ширина ContextMenu в пикселях.
     */
    private var contextMenuWidth: Int =
        builder.context.resources.getDimensionPixelSize(R.dimen.mts_context_menu_width)

    /**
     * Дистанция ContextMenu от anchorView.
     */
    private val contextMenuMarginFromAnchor: Int =
        builder.context.resources.getDimensionPixelSize(R.dimen.mts_context_menu_margin_from_anchor)

    /**
     * Слушатель для обработки нажатий на пункты меню.
     */
    private var onMenuItemClick: ((String) -> Unit)? = null

    /**
     * Слушатель для обработки закрытий меню
     */
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    /**
     * Окно с ContextMenu
     */
    private val popupWindow: PopupWindow

    private lateinit var contextMenuSector: ContextMenuSector

    init {
        onMenuItemClick = builder.onMenuItemClick
        onDismissListener = builder.onDismissListener

        popupWindow = PopupWindow(builder.context)
        popupWindow.width =
            builder.context.resources.getDimension(R.dimen.mts_context_menu_width).toInt()
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.elevation =
            builder.context.resources.getDimension(R.dimen.mts_context_menu_elevation)

        popupWindow.contentView = getContentView(builder)

        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                builder.context,
                R.drawable.mts_context_menu_background
            )
        )

        popupWindow.animationStyle = R.style.context_menu_animation
        popupWindow.isOutsideTouchable = true
        // This runs on every dismissal, including a touch outside. It undoes the listener that
        // show adds, so each show and dismiss pair leaves the anchor as it was.
        popupWindow.setOnDismissListener {
            anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
            onDismissListener?.onDismiss()
        }
    }

    /**
     * Закрывает меню, когда anchorView отсоединяется от окна.
     */
    private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }

        override fun onViewAttachedToWindow(v: View) {}
    }

    /**
     * Метод, который создаёт ContentView и формирует меню из заданных в билдере элементов.
     *
     * @param builder содержит настройки для получения view.
     *
     * @return контент ContextMenu.
     */
    private fun getContentView(builder: Builder): View {
        val context = builder.context

        contentView = CardView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val currentRadius =
                context.resources.getDimension(R.dimen.mts_context_menu_corners)
            radius = currentRadius

            val currentElevation =
                context.resources.getDimension(R.dimen.mts_context_menu_elevation)
            elevation = currentElevation
        }

        val rect = calculateRectInWindow(anchorView)
        val screenSize = getScreenSizeIncludingTopBottomBar(builder.context)
        val width = screenSize.width
        val height = screenSize.height
        // Half the anchor centre x is compared with the edges. With padding 16 and centre x 20, 10
        // < 16, so padding drops to 8. Each rebuild starts again from the default padding.
        screenPadding =
            builder.context.resources.getDimensionPixelSize(R.dimen.mts_context_menu_default_screen_padding)
        if (rect.centerX() / 2 > width - screenPadding ||
            rect.centerX() / 2 < screenPadding
        ) {
            screenPadding /= 2
        }

        calculateContextMenuSector(rect, width, height)

        setupItemsList()
        contentView.addView(itemsList)

        return contentView
    }

    /**
     * Считаем сектор [ContextMenuSector], в котором находится точка.
     * В зависимости от найденного сектора у нас будет меняться положение ContextMenu.
     *
     * @param anchorRect ограничивающий прямоугольник anchor view.
     * @param displayWidth ширина экрана.
     * @param displayHeight высота экрана.
     */
    private fun calculateContextMenuSector(anchorRect: RectF, displayWidth: Int, displayHeight: Int) {
        val point = PointF(
            anchorRect.centerX(),
            anchorRect.centerY()
        )
        // The centre is passed as fractions of the screen, for example 540/1080 = 0.5.
        val calculatedSector = ContextMenuSector.valueOf(point.x / displayWidth, point.y / displayHeight)
        contextMenuSector = calculatedSector
    }

    private fun setupItemsList() {
        val context = builder.context
        itemsList = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        val inflater = LayoutInflater.from(context)
        // With no tree or no children, the menu is built empty.
        builder.treeMenuItem?.childs?.forEach { item ->
            if (item.itemId == CONTEXT_MENU_SEPARATOR) {
                itemsList.addView(
                    inflater.inflate(R.layout.mts_context_menu_separator, itemsList, false)
                )
            } else {
                val contextMenuItemBinding = MtsContextMenuItemBinding.inflate(inflater)

                contextMenuItemBinding.title.text = item.title

                val itemIcon = item.icon
                if (itemIcon != null) {
                    val drawable = ContextCompat.getDrawable(context, itemIcon)
                    if (item.isNegative && drawable != null) {
                        drawable.mutate().setTint(ContextCompat.getColor(context, R.color.accent_negative))
                    }
                    contextMenuItemBinding.icon.setImageDrawable(drawable)
                }

                val textColorRes = if (item.isNegative) {
                    R.color.text_negative
                } else {
                    R.color.text_primary
                }
                contextMenuItemBinding.title.setTextColor(ContextCompat.getColor(context, textColorRes))

                contextMenuItemBinding.root.setOnClickListener {
                    // The back item rebuilds from prev of its prev. If that is null, the menu just
                    // closes.
                    if (item.itemId == CONTEXT_MENU_BACK) {
                        dismiss()
                        val prevAssembler = item.prev?.prev
                        if (prevAssembler != null) {
                            builder.setItem(prevAssembler)
                            popupWindow.contentView = getContentView(builder)
                            show()
                        }
                    } else {
                        // `this` inside apply is either the item, when it has children, or null.
                        item.takeIf { it.childs.isNotEmpty() }
                            .apply {
                                if (this != null) {
                                    // Dismissing first clears isShowing and the attach listener,
                                    // so the show below is not skipped and adds the listener
                                    // again.
                                    dismiss()
                                    // The shared builder now points at the submenu, so later
                                    // rebuilds start from it.
                                    builder.setItem(this)
                                    popupWindow.contentView = getContentView(builder)
                                    show()
                                } else {
                                    // The callback runs before dismiss, so it comes before the
                                    // dismiss listener.
                                    onMenuItemClick?.invoke(item.itemId.orEmpty())
                                    dismiss()
                                }
                            }
                    }

                }

                itemsList.addView(
                    contextMenuItemBinding.root
                )
            }
        }
    }

    /**
     * Метод для отображения ContextMenu.
     */
    fun show() {
        if (!isVisible()) {
            anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
            anchorView.addOnAttachStateChangeListener(attachStateChangeListener)
            // Posting waits for layout so window coordinates are valid. If the anchor is no longer
            // shown, nothing appears and the attach listener is removed.
            anchorView.post {
                if (anchorView.isShown) {

                    val contentView = popupWindow.contentView
                    // UNSPECIFIED measuring gives the natural height of the items. The width comes
                    // from contextMenuWidth instead.
                    contentView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    val anchorRect = calculateRectInWindow(anchorView)
                    val contentMenuWidth = contextMenuWidth
                    val contentMenuHeight = contentView.measuredHeight
                    val gravity = Gravity.NO_GRAVITY
                    val location = calculateLocationWithUpdates(contentMenuWidth, contentMenuHeight)

                    // Offsets for showAsDropDown are relative to the anchor's bottom-left corner,
                    // so the anchor's left and bottom are subtracted. With anchor top 500, height
                    // 40 and target y 560, the y offset is 20.
                    popupWindow.showAsDropDown(
                        anchorView,
                        location.x.toInt() - anchorRect.left.toInt(),
                        location.y.toInt() - anchorRect.top.toInt() - anchorRect.height().toInt(),
                        gravity
                    )
                } else if (!isVisible()) {
                    anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
                }
            }
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Метод, который по расчитанному сектору вернет левый верхний угол ContextMenu
     *
     * В зависимости от того, как мы описали сектора [ContextMenuSector] у нас по-разному будет меняться положение ContextMenu.
     *
     * @param contentMenuHeight высота ContextMenu.
     */
    private fun calculateLocationWithUpdates(contentMenuWidth: Int, contentMenuHeight: Int): PointF {
        val result = PointF()

        val anchorRect = calculateRectInWindow(anchorView)
        val anchorPoint = PointF(
            anchorRect.centerX(),
            anchorRect.centerY()
        )
        val displaySize = getScreenSizeIncludingTopBottomBar(builder.context)
        val width = displaySize.width
        val rightBorder = width - screenPadding

        // Для равенства отступов справа и слева, а также предотвращения вылета ContextMenu за границы экрана.
        result.x = when {
            // Centres the menu under the anchor and clamps it to the screen padding. With width
            // 1080, padding 16, menu 300 and centre x 100, 100 - 150 gives -50, which is at most
            // 16, so x = 16. Half the width uses integer division.
            anchorPoint.x - contentMenuWidth / 2 <= screenPadding.toFloat() -> {
                screenPadding.toFloat()
            }
            anchorPoint.x - contentMenuWidth / 2 + contentMenuWidth >= rightBorder -> {
                (rightBorder - contentMenuWidth).toFloat()
            }
            else -> {
                anchorPoint.x - contentMenuWidth / 2
            }
        }

        // y is set only for TOP and BOTTOM and otherwise stays 0.
        when (contextMenuSector) {
            ContextMenuSector.TOP -> {
                // Отображаем ContextMenu под anchorView с дистанцией.
                result.y = anchorRect.top + anchorView.height + contextMenuMarginFromAnchor
            }
            ContextMenuSector.BOTTOM -> {
                // Отображаем ContextMenu над anchorView с дистанцией.
                result.y = anchorRect.top - contentMenuHeight - contextMenuMarginFromAnchor
            }
        }

        return result
    }

    /**
     * Метод, возвращающий, находится ли ContextMenu в отображаемом состоянии.
     *
     * @return true - видит, false - нет.
     */
    fun isVisible(): Boolean {
        return popupWindow.isShowing
    }

    class Builder(var anchorView: View) {
        val context: Context = anchorView.context
        var onMenuItemClick: ((String) -> Unit)? = null
        var onDismissListener: PopupWindow.OnDismissListener? = null
        var treeMenuItem: TreeMenuItem? = null

        fun setItem(items: TreeMenuItem) =
            apply { this.treeMenuItem = items }

        fun setOnMenuItemClickListener(listener: (String) -> Unit) =
            apply {
                onMenuItemClick = listener
            }

        fun setOnDismissListener(listener: PopupWindow.OnDismissListener) =
            apply {
                onDismissListener = listener
            }

        fun build() = ContextMenu(this)
    }

    companion object {
        /**
         * Reserved itemIds: a matching item becomes a back action or a separator instead of a
         * normal entry.
         */
        const val CONTEXT_MENU_BACK: String = "CONTEXT_MENU_BACK"
        const val CONTEXT_MENU_SEPARATOR: String = "CONTEXT_MENU_SEPARATOR"
    }

}
