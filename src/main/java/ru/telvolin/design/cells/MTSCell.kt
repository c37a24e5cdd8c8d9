/*
 * A list-cell view that inflates a generated layout binding into itself, reads XML attributes into
 * public properties, and has each property setter push its value straight into the bound child
 * views (text, color, visibility, icons, padding). Title and subtitle each have a normal and an
 * inverted text view. The text setters and titlesInvertedMode apply the same rule, so at most one
 * view of each pair is visible, and both are hidden when the text is blank. Left content is driven
 * by leftContentType, leftDrawable and leftIconCustomBackground, which all end in
 * setupLeftDrawable. Setters read binding, so initView must run before any of them. Display state
 * is copied into MTSCellSavedState and reapplied through the same setters on restore.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ru.telvolin.design.Avatar
import ru.telvolin.design.cell.R
import ru.telvolin.design.cell.databinding.MtsCellLayoutBinding
import ru.telvolin.design.enum_.CellHorizontalPadding
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.savedstate.MTSCellSavedState

/**
 * These are color resource ids, not resolved colors. The titleColor and subtitleColor setters
 * return early on an equal value, so these defaults never reach setTextColor, and the text keeps
 * the color set in the layout until a different id is assigned.
 */
private val MTS_CELL_TITLE_COLOR_DEFAULT = R.color.text_primary
private val MTS_CELL_SUBTITLE_COLOR_DEFAULT = R.color.text_secondary

public open class MTSCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned only in initView. Any setter or view accessor used before that throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var binding: MtsCellLayoutBinding

    /**
     * Идентификатор drawable-ресурса левого содержимого ячейки
     */
    public var leftDrawable: Int = 0
        set(value){
            field = value
            // Redraws for the current leftContentType. Because setupLeftDrawable returns at once
            // for 0, assigning 0 leaves any image already shown in place.
            setupLeftDrawable()
        }

    /**
     * Цвет фона левой иконки, 0 - цвет по умолчанию
     */
    public var leftIconCustomBackground: Int = 0
        set(value){
            if (value == field) return
            field = value
            setupLeftDrawable()
        }

    /**
     * Инвертированный режим: заголовок и подзаголовок
     * отображаются в отдельных инвертированных полях
     */
    public var titlesInvertedMode: Boolean = false
        set(value){
            field =value
            // All four visibilities depend on both the mode and the current texts, so the order of
            // calls does not matter. Example: mode true, title "A", blank subtitle gives only
            // titleViewInverted visible.
            binding.titleView.visibility = if (value || title.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.subtitleView.visibility = if (value || subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.titleViewInverted.visibility = if (value && !title.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.subtitleViewInverted.visibility = if (value && !subtitle.isNullOrBlank()) View.VISIBLE else View.GONE
        }

    /**
     * Размер отступов слева/справа,
     * настраивается через xml
     */
    private var cellHorizontalPadding: CellHorizontalPadding = CellHorizontalPadding.DP_20
        set(value){
            field = value

            // getDimension returns pixels as a float, truncated by toInt. Vertical padding is
            // always reset to 0 here.
            val padding = resources.getDimension(value.getPaddingHorizontal()).toInt()
            this.setPadding(padding, 0, padding, 0)
        }

    /**
     * Режим редактирования ячейки
     * true - правый блок скрыт, отображаются иконка редактирования
     *   и иконка добавления/удаления
     * false - обычный режим с отображением правого блока
     */
    public var editingMode: Boolean = false
        set(value){
            field = value

            with(binding) {
                // Editing mode swaps the right block for the edit and add/remove icons.
                // hideRightContent and showRightContent change rightBlock on their own, and the
                // next editingMode assignment overrides them.
                rightBlock.visibility = if (value) View.GONE else View.VISIBLE
                editMode.visibility = if (value) View.VISIBLE else View.GONE
                addRemoveIcon.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    /**
     * Иконка добавления/удаления в режиме [editingMode]
     * true - отображается иконка удаления
     * false - отображается иконка добавления
     */
    public var isAdded: Boolean = true
        set(value){
            field = value

            with(binding.addRemoveIcon) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (value) R.drawable.ic_cells_action_remove else R.drawable.ic_cells_action_add,
                    )
                )
                // The content description is chosen from the same flag as the icon, so the spoken
                // label always matches the icon shown.
                contentDescription = if (value) {
                    context.getString(R.string.cells_action_remove)
                } else {
                    context.getString(R.string.cells_action_add)
                }
            }
        }

    /**
     * Возможность отображения разделителя ячейки
     */
    public var showSeparator: Boolean = false
        set(value){
            field = value
            binding.separator.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Текст подзаголовка
     */
    public var subtitle: String? = null
        set(value){
            field = value
            binding.subtitleViewInverted.text = value
            binding.subtitleView.text = value
            val isEmpty = value.isNullOrBlank()
            // Same visibility rule as in the titlesInvertedMode setter, re-evaluated because the
            // text changed.
            binding.subtitleViewInverted.visibility =  if (titlesInvertedMode && !isEmpty) View.VISIBLE else View.GONE
            binding.subtitleView.visibility =  if (titlesInvertedMode || isEmpty) View.GONE else View.VISIBLE
            // Only the subtitle affects height. Non-blank text switches to the extended minimum
            // height. Null or blank text restores the base height that initView also sets.
            minHeight = resources.getDimension(
                if (!value.isNullOrBlank()) R.dimen.mts_cell_min_height_extended else R.dimen.mts_cell_min_height
            ).toInt()
        }

    /**
     * Текст основного заголовка
     */
    public var title: String? = null
        set(value) {
            field = value
            binding.titleViewInverted.text = value
            binding.titleView.text = value
            val isEmpty = value.isNullOrBlank()
            binding.titleViewInverted.visibility =  if (titlesInvertedMode && !isEmpty) View.VISIBLE else View.GONE
            binding.titleView.visibility =  if (titlesInvertedMode || isEmpty) View.GONE else View.VISIBLE
        }

    /***
     * Идентификатор ресурса цвета текста заголовка ячейки
     */
    public var titleColor: Int = MTS_CELL_TITLE_COLOR_DEFAULT
        set(value){
            // То же самое значение повторно не применяем
            if (value == field) return
            field = value
            // The value is resolved as a color resource id. A raw ARGB color int is not accepted
            // here, unlike avatarBackground and leftIconCustomBackground, which readAttributes
            // fills with resolved colors via getColor.
            val textColor = ContextCompat.getColor(context, value)
            binding.titleView.setTextColor(textColor)
            binding.titleViewInverted.setTextColor(textColor)
        }

    /***
     * Идентификатор ресурса цвета текста подзаголовка ячейки
     */
    public var subtitleColor: Int = MTS_CELL_SUBTITLE_COLOR_DEFAULT
        set(value){
            if (value == field) return

            field = value
            val textColor = ContextCompat.getColor(context, value)
            binding.subtitleView.setTextColor(textColor)
            binding.subtitleViewInverted.setTextColor(textColor)
        }

    /**
     * Текст аватара
     */
    public var avatarText: String? = null
        set(value){
            field = value
            binding.leftAvatar.avatarText = value
        }

    /**
     * Цвет фона аватара
     */
    public var avatarBackground: Int = 0
        set(value){
            field = value
            binding.leftAvatar.avatarBackgroundColor = value
        }

    /**
     * Идентификатор drawable-ресурса
     * изображения аватара, 0 - не задано
     */
    public var avatarPlaceholder: Int = 0
        set(value){
            field = value
            // 0 means "not set", so the avatar keeps its previous placeholder instead of being
            // cleared.
            if (value != 0) {
                binding.leftAvatar.avatarPlaceholder = ContextCompat.getDrawable(context, value)
            }
        }

    /**
     * Тип левого содержимого ячейки
     * @see [CellLeftContentType]
     */
    public var leftContentType: CellLeftContentType = CellLeftContentType.EMPTY
        set(value){
            field = value
            setupCellDrawableType()
        }

    init {
        // binding must exist before readAttributes, because every property it assigns writes to
        // bound views.
        initView()
        readAttributes(context, attrs)
    }

    private fun setupLeftDrawable() {
        if (leftDrawable == 0) return
        when (leftContentType) {
            // ICON and IMAGE render plain at wrap-content size. ICON_WITH_BG gets a fixed-size
            // rounded tinted square. APP_ICON uses a separate image view. AVATAR and EMPTY change
            // nothing here.
            CellLeftContentType.ICON, CellLeftContentType.IMAGE -> {
                setEmptyIconBackground(binding.leftIcon)
                binding.leftIcon.setImageResource(leftDrawable)
            }
            CellLeftContentType.ICON_WITH_BG -> {
                setCornersIconBackground(binding.leftIcon)
                binding.leftIcon.setImageResource(leftDrawable)
            }
            CellLeftContentType.APP_ICON -> {
                binding.appIcon.setImageResource(leftDrawable)
            }
            else -> {}
        }
    }

    private fun setEmptyIconBackground(leftIconView: ImageView) {
        leftIconView.background = null
        // New FrameLayout params replace the previous ones, which also undoes the fixed square
        // size set for ICON_WITH_BG when switching back to ICON or IMAGE.
        leftIconView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun setCornersIconBackground(leftIconView: ImageView) {
        // 0 falls back to the control_tertiary_active color from resources. Any other value is
        // used as a ready color int.
        val bgColor = if (leftIconCustomBackground == 0) {
            ContextCompat.getColor(context, R.color.control_tertiary_active)
        } else {
            leftIconCustomBackground
        }

        leftIconView.background = createLeftIconBackground(bgColor)

        val sizeInPixels = resources.getDimension(R.dimen.mts_cell_icon_max_size).toInt()

        // Width and height get the same value, making the icon a square of mts_cell_icon_max_size.
        leftIconView.layoutParams.width = sizeInPixels
        leftIconView.layoutParams.height = sizeInPixels
    }

    private fun createLeftIconBackground(backgroundColor: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(ColorStateList.valueOf(backgroundColor))
        // The radius is a resource dimension in pixels, applied to all four corners of the tinted
        // background.
        drawable.cornerRadius = resources.getDimension(R.dimen.mts_cell_left_icon_radius)
        return drawable
    }

    private fun setupCellDrawableType() {

        // left is true only for AVATAR. right is true for ICON, ICON_WITH_BG and IMAGE. Exactly
        // one of left, right and appIcon can be true.
        val left = leftContentType == CellLeftContentType.AVATAR
        val right =
            listOf(CellLeftContentType.ICON, CellLeftContentType.ICON_WITH_BG, CellLeftContentType.IMAGE)
                .contains(leftContentType)
        val appIcon = leftContentType == CellLeftContentType.APP_ICON

        // Для аватара, иконки или иконки приложения нужно вызвать setupLeftDrawable(),
        // чтобы отрисовать содержимое
        val needToSetupDrawable = left || right || appIcon

        if (needToSetupDrawable) {
            setupLeftDrawable()
        }

        binding.leftIcon.visibility = if (right) View.VISIBLE else View.GONE
        binding.leftAvatar.visibility = if (left) View.VISIBLE else View.GONE
        binding.appIconContainer.visibility = if (appIcon) View.VISIBLE else View.GONE

        // EMPTY hides the whole block. Example: APP_ICON makes leftIcon and leftAvatar GONE, and
        // appIconContainer and leftIconBlock VISIBLE.
        binding.leftIconBlock.visibility = if (!needToSetupDrawable) View.GONE else View.VISIBLE
    }

    /**
     * This open method is called from init, so an override runs before the subclass's own fields
     * are initialized. An override must still assign binding, because readAttributes depends on
     * it.
     */
    public open fun initView() {
        minHeight = resources.getDimension(R.dimen.mts_cell_min_height).toInt()
        // Passing this as the parent attaches the inflated views directly into the cell.
        binding = MtsCellLayoutBinding.inflate(LayoutInflater.from(context), this)

        binding.root.isClickable = true
    }

    public open fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTSCell)
        try {
            // The mode is assigned while the texts are still null, so all four text views are
            // hidden. The title and subtitle assignments that follow then reveal the right ones.
            titlesInvertedMode = typedArray.getBoolean(R.styleable.MTSCell_cellTitlesInvertedMode, false)
            cellHorizontalPadding = CellHorizontalPadding.valueOf(typedArray.getInteger(R.styleable.MTSCell_cellHorizontalPadding, 0))
            // orEmpty turns a missing attribute into an empty string, which the setters treat as
            // blank and hide.
            title = typedArray.getString(R.styleable.MTSCell_cellTitle).orEmpty()
            subtitle = typedArray.getString(R.styleable.MTSCell_cellSubtitle).orEmpty()
            avatarText =  typedArray.getString(R.styleable.MTSCell_cellAvatarText).orEmpty()
            avatarBackground = typedArray.getColor(R.styleable.MTSCell_cellAvatarBackground, 0)
            avatarPlaceholder = typedArray.getResourceId(R.styleable.MTSCell_cellAvatarPlaceholder, 0)
            // The type is set before leftDrawable while the drawable is still 0, so nothing is
            // drawn yet. The leftDrawable setter then draws with the final type, and a non-zero
            // background color redraws it once more.
            leftContentType = CellLeftContentType.valueOf(typedArray.getInteger(R.styleable.MTSCell_cellDrawableType, 0))
            leftDrawable = typedArray.getResourceId(R.styleable.MTSCell_cellDrawable, 0)
            leftIconCustomBackground = typedArray.getColor(R.styleable.MTSCell_cellDrawableBackground, 0)

            editingMode = typedArray.getBoolean(R.styleable.MTSCell_cellEditingMode, false)
            showSeparator = typedArray.getBoolean(R.styleable.MTSCell_cellShowSeparator, false)
        } finally {
            // Runs in finally so the TypedArray is recycled even if an attribute read throws.
            typedArray.recycle()
        }
    }

    /**
     * Для служб специальных возможностей ячейка представляется как кнопка
     */
    override fun getAccessibilityClassName(): CharSequence {
        // Reports the Button class name so accessibility services announce the cell as a button.
        return android.widget.Button::class.java.name
    }

    /**
     * Скрывает правое содержимое ячейки
     */
    public fun hideRightContent() {
        binding.rightBlock.visibility = View.GONE
    }
    /**
     * Показывает правое содержимое ячейки
     */
    public fun showRightContent() {
        binding.rightBlock.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(): Parcelable? =
        MTSCellSavedState(super.onSaveInstanceState()).apply{
            this.editingMode = this@MTSCell.editingMode
            this.isAdded = this@MTSCell.isAdded
            this.titlesInvertedMode = this@MTSCell.titlesInvertedMode
            this.cellHorizontalPadding = this@MTSCell.cellHorizontalPadding
            this.showSeparator = this@MTSCell.showSeparator

            this.title = this@MTSCell.title
            this.titleColor = this@MTSCell.titleColor
            this.subtitle = this@MTSCell.subtitle
            this.subtitleColor = this@MTSCell.subtitleColor

            this.avatarText = this@MTSCell.avatarText
            this.avatarBackground = this@MTSCell.avatarBackground

            this.cellLeftContentType = this@MTSCell.leftContentType
            this.cellLeftDrawable = this@MTSCell.leftDrawable
            this.cellLeftDrawableBackground = this@MTSCell.leftIconCustomBackground
        }

    /**
     * Restores in the same order as readAttributes: mode before texts, and content type before
     * drawable, so visibility and left content are computed against final values. Any other state
     * object is passed to the superclass unchanged.
     */
    override fun onRestoreInstanceState(savedState: Parcelable?) =
        if (savedState is MTSCellSavedState) {
            super.onRestoreInstanceState(savedState.superState)

            this.editingMode = savedState.editingMode
            this.isAdded = savedState.isAdded
            this.titlesInvertedMode = savedState.titlesInvertedMode
            this.cellHorizontalPadding = savedState.cellHorizontalPadding
            this.showSeparator = savedState.showSeparator

            this.title = savedState.title
            this.titleColor = savedState.titleColor
            this.subtitle = savedState.subtitle
            this.subtitleColor = savedState.subtitleColor

            this.avatarText = savedState.avatarText
            this.avatarBackground = savedState.avatarBackground

            this.leftContentType = savedState.cellLeftContentType
            this.leftDrawable = savedState.cellLeftDrawable
            this.leftIconCustomBackground = savedState.cellLeftDrawableBackground
        }
        else
            super.onRestoreInstanceState(savedState)

    /**
     * These accessors expose bound child views directly. Changes made through them bypass the
     * setters, and the next setter call may overwrite them.
     */
    public val leftImage: ImageView
        get() = binding.leftIcon

    public val leftIconBlock: FrameLayout
        get() = binding.leftIconBlock

    public val avatar: Avatar
        get() = binding.leftAvatar

    public val rightBlock: FrameLayout
        get() = binding.rightBlock

    public val leftBlock: FrameLayout
        get() = binding.leftBlock

    public val appIconContainer: CardView
        get() = binding.appIconContainer

    public val appIcon: ImageView
        get() = binding.appIcon
}
