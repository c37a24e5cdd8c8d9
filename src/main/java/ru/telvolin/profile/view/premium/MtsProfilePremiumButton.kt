/*
 * A clickable premium card with a small and a big layout, both inflated from one binding, of which
 * only one is shown at a time. XML attributes supply the texts, the icon, the state and three
 * required color state lists. After that, refreshColors reads colors for the view's current
 * drawable state and pushes them onto the children. The state, extraState and inverted fields
 * reach the drawable state only through onCreateDrawableState, so every change to them needs
 * refreshDrawableState before colors are read. buttonSize picks the visible layout: it comes from
 * attributes first and is replaced in onSizeChanged by comparing the width with half the screen
 * width.
 */
package ru.telvolin.profile.view.premium

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.telvolin.profile.R
import ru.telvolin.profile.core.metrica.ButtonSizeMapper
import ru.telvolin.profile.databinding.MtsProfilePremiumButtonBinding
import ru.telvolin.profile.exceptions.ProfileException
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.screenMetrics

/**
 * Construction throws ProfileException when attributes are given but one of the three color state
 * lists is missing from them.
 */
internal class MtsProfilePremiumButton @JvmOverloads @Throws(ProfileException::class) constructor(
    c: Context, attrs: AttributeSet? = null,
) : FrameLayout(ThemeContextWrapper(c), attrs) {
    /**
     * Inflated with the wrapped theme context returned by getContext, not the raw constructor
     * argument. Declared above init, so Kotlin initializes it before init and setupAttributes
     * touch the binding.
     */
    val binding = MtsProfilePremiumButtonBinding.inflate(LayoutInflater.from(context), this)

    private var title: String = ""
    private var description: String = ""
    private var buttonTitle: String = ""

    /**
     * state and extraState are read only by onCreateDrawableState, so assigning them changes
     * nothing on screen until the drawable state is refreshed.
     */
    private var state: PremiumButtonState = PremiumButtonState.DEFAULT
    private var extraState: PremiumButtonExtraState = PremiumButtonExtraState.DEFAULT

    /**
     * Holds SIZE_SMALL or SIZE_BIG and drives updateSizeVisibility. Any other value hides both
     * layouts.
     */
    var buttonSize: Int = SIZE_SMALL
    var inverted: Boolean = false

    private var startIcon: Drawable? = null
    /**
     * These three are assigned only in setupAttributes. Reading them earlier throws
     * UninitializedPropertyAccessException, so refreshColors depends on the view having been
     * created with attributes.
     */
    lateinit var backgroundColorStateList: ColorStateList
    lateinit var titleColorStateList: ColorStateList
    lateinit var descriptionColorStateList: ColorStateList

    /**
     * The listener is passed to the small layout and the big button only. The frame keeps no
     * listener of its own, so a click outside those two children does not reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.llSmall.setOnClickListener(l)
        binding.btnBig.setOnClickListener(l)
    }

    init {
        isClickable = true
        isFocusable = true

        // the big description is visible by default
        binding.tvDescriptionBig.visibility = View.VISIBLE

        attrs?.let {
            setupAttributes(it)
        }
    }

    @Throws(ProfileException::class)
    private fun setupAttributes(attrs: AttributeSet) {
        // fetch attrs
        context.obtainStyledAttributes(attrs, R.styleable.MtsProfilePremiumButton).also { ta ->
            try {
                title = ta.getString(R.styleable.MtsProfilePremiumButton_mtsProfileButtonTitle) ?: ""
                description = ta.getString(R.styleable.MtsProfilePremiumButton_mtsProfileButtonDescription) ?: ""

                // When the attribute is absent the default is 2. The value is matched against enum
                // ordinals, and a number with no matching ordinal falls back to ACTIVE.
                val enumAttr = ta.getInt(R.styleable.MtsProfilePremiumButton_mtsProfileState, 2)
                state = PremiumButtonState.values().firstOrNull { it.ordinal == enumAttr
                } ?: PremiumButtonState.ACTIVE

                // A missing list throws here. The finally block still recycles the TypedArray, and
                // the steps after the try block never run.
                backgroundColorStateList = ta.getColorStateList(R.styleable.MtsProfilePremiumButton_mtsProfileBackgroundColor)
                    ?: throw ProfileException("You must specify mtsProfileBackgroundColor as color state list")
                titleColorStateList = ta.getColorStateList(R.styleable.MtsProfilePremiumButton_mtsProfileButtonTitleColor)
                    ?: throw ProfileException("You must specify mtsProfileButtonTitleColor as color state list")
                descriptionColorStateList = ta.getColorStateList(R.styleable.MtsProfilePremiumButton_mtsProfileDescriptionColor)
                    ?: throw ProfileException("You must specify mtsProfileDescriptionColor as color state list")

                startIcon = ta.getDrawable(R.styleable.MtsProfilePremiumButton_mtsProfileStartIcon)

                val sizeAttr = ta.getInt(R.styleable.MtsProfilePremiumButton_mtsProfileButtonSize, 0)
                // The first mapped size whose attribute value equals sizeAttr wins. With no match
                // the button stays small.
                val customSize = ButtonSizeMapper.values(2).firstOrNull { ButtonSizeMapper.attrValue(it) == sizeAttr }
                buttonSize = customSize ?: SIZE_SMALL

                buttonTitle = ta.getString(R.styleable.MtsProfilePremiumButton_mtsProfileButtonBtnTitle) ?: ""
                inverted = ta.getBoolean(R.styleable.MtsProfilePremiumButton_mtsProfileButtonInverted, false)

            } finally {
                // Recycling in finally returns the TypedArray even when a ProfileException
                // escapes.
                ta.recycle()
            }
        }

        // Runs after parsing so the views get the parsed values. refreshColors runs last, so the
        // new drawable state already includes the parsed state and inverted flag.
        setTitle(title)
        setDescription(description)
        setButtonTitle(buttonTitle)
        setStartIcon(startIcon)
        refreshColors()
    }

    /**
     * Builds a new background for the big button on each call. mutate gives the wrapper its own
     * state, so tinting it does not affect other users of the same drawable resource. A state with
     * no matching color resolves to 0.
     */
    private fun applyBigColors() {
        val bigColors = ContextCompat.getColorStateList(context, R.color.mts_profile_premium_button_big_color)
        val bigTitleColors = ContextCompat.getColorStateList(context, R.color.mts_profile_premium_button_big_title_color)

        if (bigColors != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.mts_profile_premium_button_big)
            if (drawable != null) {
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(wrappedDrawable, bigColors.getColorForState(drawableState, 0))
                binding.btnBig.background = wrappedDrawable
            }
        }
        if (bigTitleColors != null) {
            binding.btnBig.setTextColor(bigTitleColors.getColorForState(drawableState, 0))
        }
    }

    /**
     * The two checks are independent, so exactly one layout is visible only when buttonSize is 1
     * or 2.
     */
    private fun updateSizeVisibility() {
        binding.llBig.visibility = if (buttonSize == SIZE_BIG) View.VISIBLE else View.GONE
        binding.llSmall.visibility = if (buttonSize == SIZE_SMALL) View.VISIBLE else View.GONE
    }

    /**
     * refreshDrawableState must come first: otherwise drawableState would still hold the previous
     * state, extraState and inverted values. PorterDuff SRC replaces the background pixels with
     * the resolved color instead of blending with them.
     */
    fun refreshColors() {
        refreshDrawableState()

        binding.llSmall.background.setColorFilter(backgroundColorStateList.getColorForState(drawableState, 0), PorterDuff.Mode.SRC)
        binding.llBig.background.setColorFilter(backgroundColorStateList.getColorForState(drawableState, 0), PorterDuff.Mode.SRC)
        binding.tvTitle.setTextColor(titleColorStateList.getColorForState(drawableState, 0))
        binding.tvTitleBig.setTextColor(titleColorStateList.getColorForState(drawableState, 0))
        binding.tvDescription.setTextColor(descriptionColorStateList.getColorForState(drawableState, 0))
        binding.tvDescriptionBig.setTextColor(descriptionColorStateList.getColorForState(drawableState, 0))
        binding.ivIcon.setImageState(drawableState, true)
        binding.ivIconBig.setImageState(drawableState, true)
        updateSizeVisibility()
        applyBigColors()
    }

    fun setTitle(value: String) {
        binding.tvTitle.text = value
        binding.tvTitleBig.text = value
    }

    fun setDescription(value: String) {
        binding.tvDescription.text = value
        binding.tvDescriptionBig.text = value
    }

    fun setButtonTitle(value: String) {
        binding.btnBig.text = value
    }

    fun setStartIcon(icon: Drawable?) {
        binding.ivIcon.setImageDrawable(icon)
        binding.ivIconBig.setImageDrawable(icon)
    }

    fun setState(newState: PremiumButtonState) {
        this.state = newState
        refreshColors()
    }

    fun setExtraState(newState: PremiumButtonExtraState) {
        this.extraState = newState
        refreshColors()
    }

    /**
     * Refreshes only the drawable state and the big button colors. Container backgrounds, texts
     * and icons keep their old colors until refreshColors runs.
     */
    fun setIsInverted(value: Boolean) {
        this.inverted = value
        refreshDrawableState()
        applyBigColors()
    }

    /**
     * Affects only the big description. The small layout's description stays visible.
     */
    fun isDescriptionVisible(value: Boolean) {
        binding.tvDescriptionBig.visibility = if(value) View.VISIBLE else View.GONE
        refreshDrawableState()
    }

    /**
     * Reserves three extra slots: one for active or inactive, one for inverted and one for the
     * extra state. For example, ACTIVE, inverted and ERROR add state_active, state_inverted and
     * state_error after the inherited states. DEFAULT adds nothing in the first slot, while any
     * extraState other than ERROR or IN_PROGRESS adds state_default.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 3)

        when (state) {
            PremiumButtonState.ACTIVE -> View.mergeDrawableStates(drawableState, stateActiveSet)
            PremiumButtonState.INACTIVE -> View.mergeDrawableStates(drawableState, stateInactiveSet)
            else -> Unit
        }
        if (inverted) View.mergeDrawableStates(drawableState, stateInvertedSet)
        when (extraState) {
            PremiumButtonExtraState.ERROR -> View.mergeDrawableStates(drawableState, stateErrorSet)
            PremiumButtonExtraState.IN_PROGRESS -> View.mergeDrawableStates(drawableState, stateInProgressSet)
            else -> View.mergeDrawableStates(drawableState, stateDefaultSet)
        }

        return drawableState
    }

    companion object {
        private const val SIZE_SMALL = 1
        private const val SIZE_BIG = 2

        private val stateActiveSet = intArrayOf(R.attr.state_active)
        private val stateInactiveSet = intArrayOf(R.attr.state_inactive)

        private val stateDefaultSet = intArrayOf(R.attr.state_default)
        private val stateErrorSet = intArrayOf(R.attr.state_error)
        private val stateInProgressSet = intArrayOf(R.attr.state_inprogress)
        private val stateInvertedSet = intArrayOf(R.attr.state_inverted)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This replaces the attribute-derived size. On a 1080 px wide screen, a width of 540 picks
        // SIZE_SMALL and 541 picks SIZE_BIG. The visibility update is posted, so it runs after the
        // current layout pass instead of inside it.
        buttonSize = if (w <= context.screenMetrics.width/2) SIZE_SMALL else SIZE_BIG
        post {
            updateSizeVisibility()
        }
    }
}
