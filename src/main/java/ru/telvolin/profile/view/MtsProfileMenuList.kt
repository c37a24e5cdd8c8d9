/*
 * A titled vertical block of menu cells. Construction inflates a title and a content container,
 * applies padding, and sets a background from XML or a default drawable. setItems rebuilds the
 * container from MenuItem values, mapping each subtype to one design-system cell class.
 * applyCommonProperties first gives each cell an id, full-width layout params, a title, a subtitle
 * and optional colours, then the subtype branch adds its own content and listeners. The title row
 * is shown only when the title has text.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.cells.MTSCellBadge
import ru.telvolin.design.cells.MTSCellCounterWithData
import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.cells.MTSCellStepper
import ru.telvolin.design.cells.MTSCellSwitch
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.MenuListBinding
import ru.telvolin.profile.utils.DrawableTinter
import ru.telvolin.profile.utils.ThemedContext
import ru.telvolin.profile.utils.dpToPx
import ru.telvolin.profile.utils.isNotNullOrEmpty

class MtsProfileMenuList @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(ThemedContext(ctx), attrs) {

    /**
     * A missing child view fails construction with a NullPointerException naming its resource.
     */
    private val binding: MenuListBinding = run {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_menu_list, this)
        val blockTitle = ViewBindings.findChildViewById<TextView>(this, R.id.blockTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.blockTitle)
            )
        val contentContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.contentContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.contentContainer)
            )
        MenuListBinding(this, blockTitle, contentContainer)
    }

    init {
        orientation = VERTICAL
        setPadding(HORIZONTAL_PADDING, VERTICAL_PADDING, HORIZONTAL_PADDING, VERTICAL_PADDING)
        // Without attributes, setTitle is never called, so the title view keeps whatever
        // visibility the layout gives it.
        if (attrs != null) {
            attrs.setupAttrs()
        } else {
            background = ContextCompat.getDrawable(context, R.drawable.mts_profile_rv_menu_bg_default)
        }
    }

    private fun AttributeSet.setupAttrs() = context.obtainStyledAttributes(
        this,
        R.styleable.MtsProfileMenuList
    ).use {
        // Falls back to the default menu background when the attribute is absent.
        background = it.getDrawable(R.styleable.MtsProfileMenuList_background)
            ?: ContextCompat.getDrawable(context, R.drawable.mts_profile_rv_menu_bg_default)

        // An unset attribute gives null here, which hides the title row.
        setTitle(it.getString(R.styleable.MtsProfileMenuList_mtsProfileMenuListTitle))
    }

    /**
     * The container is cleared first, so each call replaces the earlier cells rather than
     * appending. Cells are created fresh every time.
     */
    internal fun setItems(items: List<MenuItem>) {
        binding.contentContainer.removeAllViews()
        for (item in items) {
            val cell = when (item) {
                is MenuItem.Cell -> MTSCellRightIcon(context).apply {
                    applyCommonProperties(this, item)
                    rightIcon = item.rightIcon
                    // The theme's textColorPrimary is resolved with references followed. For Cell
                    // items its resourceId replaces any titleColor that applyCommonProperties
                    // copied from the item.
                    val typedValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.textColorPrimary,
                        typedValue,
                        true
                    )
                    titleColor = typedValue.resourceId

                    val leftIconRes = item.leftIcon
                    val leftIconTint = item.leftIconTint

                    // The tinted path needs both an icon and a tint. The cell is not attached yet,
                    // so rootView is the cell itself, and the lookup finds the cell's own leftIcon
                    // view. If any step throws, the plain untinted resource is set through
                    // leftDrawable.
                    if (leftIconRes != null && leftIconTint != null) {
                        try {
                            leftContentType = CellLeftContentType.ICON
                            val drawable = ContextCompat.getDrawable(
                                context,
                                leftIconRes
                            )?.also {
                                DrawableTinter.tint(
                                    it,
                                    leftIconTint
                                )
                            }
                            rootView.findViewById<ImageView>(ru.telvolin.design.cell.R.id.leftIcon).setImageDrawable(
                                drawable
                            )
                        } catch (_: Exception) {
                            leftDrawable = leftIconRes
                        }
                    } else if (leftIconRes != null) {
                        leftDrawable = leftIconRes
                        leftContentType = CellLeftContentType.ICON
                    }
                    // Cell items always get a click handler. For Badge and Counter items the
                    // handler is optional.
                    setOnSingleClickListener(item.onClick::onClick)
                }

                is MenuItem.Badge -> MTSCellBadge(context).apply {
                    applyCommonProperties(this, item)
                    setBadgeText(item.badgeText)
                    setBadgeColor(item.badgeColor)
                    item.onClick?.let {
                        setOnSingleClickListener(it::onClick)
                    }
                }

                is MenuItem.Counter -> MTSCellCounterWithData(context).apply {
                    applyCommonProperties(this, item)
                    setCounterType(item.counterType)
                    setCounter(item.counterValue)
                    setData(item.counterDescription)
                    setArrowVisible(item.isArrowVisible)
                    item.onClick?.let {
                        setOnSingleClickListener(it::onClick)
                    }
                }

                is MenuItem.Stepper -> MTSCellStepper(context).apply {
                    applyCommonProperties(this, item)
                    setValue(item.stepperValue)
                    // The stepper listener is attached only when the item provides one.
                    item.onValueChangeListener?.let {
                        setOnValueChangeListener(it)
                    }
                }

                is MenuItem.Switch -> MTSCellSwitch(context).apply {
                    applyCommonProperties(this, item)
                    isSwitchEnabled = item.isEnabled
                    isSwitchChecked = item.isChecked
                    title = item.title
                    setOnCheckedChangeListener(item.onCheckedChanged)
                }
            }

            // Cells are added in list order, so they appear in the same order as items.
            binding.contentContainer.addView(cell)
        }
    }

    /**
     * Visibility follows isNotNullOrEmpty: GONE for null or "", VISIBLE otherwise.
     */
    fun setTitle(text: String?) {
        binding.blockTitle.apply {
            setVisibility(
                if (text.isNotNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
        binding.blockTitle.setText(text)
    }

    companion object {
        /**
         * Both paddings are converted once and shared by every instance.
         */
        private val HORIZONTAL_PADDING = dpToPx(20)
        private val VERTICAL_PADDING = dpToPx(10)

        private fun applyCommonProperties(cell: MTSCell, item: MenuItem) {
            // A cell gets a generated id only if it has none, so every added cell ends up with an
            // id.
            if (cell.id == View.NO_ID) {
                cell.id = View.generateViewId()
            }

            cell.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            cell.title = item.title
            cell.subtitle = item.subtitle
            // Title and subtitle colours override the cell's defaults only when the item supplies
            // them.
            item.titleColor?.let {
                cell.titleColor = it
            }
            item.subtitleColor?.let {
                cell.subtitleColor = it
            }
            // The cell's own padding is zeroed last, so only the block's padding frames the cells.
            cell.setPadding(0, 0, 0, 0)
        }
    }
}
