/*
 * A toolbar view inflates a bound layout and exposes its title, subtitle, side labels, back
 * button, up to two menu icons, a search field and a profile header as properties. Each property
 * setter stores the value and pushes it into the bound views. Styled XML attributes run through
 * those same setters during construction, in an order that later setters depend on. Background and
 * alpha are rebuilt from a stored resource id when the view is attached. Most settable fields are
 * written to a ToolbarSavedState and replayed through the setters on restore. Every setter
 * dereferences binding, so it must not run before initView.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.iterator
import ru.telvolin.design.toolbar.R
import ru.telvolin.design.toolbar.databinding.LayoutMtsToolbarBinding

/**
 * The layout is inflated after the superclass constructor returns, so any overridden method that
 * the superclass constructor calls finds binding unassigned and must check it.
 */
open class Toolbar : FrameLayout {

    /**
     * Assigned in initView. Property setters and listeners read it without a check, while
     * setBackground and setAlpha guard against it still being unassigned.
     */
    private lateinit var binding: LayoutMtsToolbarBinding

    /**
     * Resource id from the rootBackground attribute, or 0 for none. It can name a color or a
     * drawable, and setAlpha branches on which one it is.
     */
    private var rootBackgroundId: Int = 0

    /**
     * Opacity on a 0..255 scale, kept clamped by setAlpha(Int). While it stays 255, initParams
     * leaves the background as it is.
     */
    private var rootAlpha: Int = 255

    var rightLabelColor: Int = ContextCompat.getColor(context, R.color.text_headline)
        set(value) {
            field = value
            binding.rightLabelTextView.setTextColor(value)
        }

    var leftLabelColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.leftLabelTextView.setTextColor(value)
        }

    var subtitleColor: Int = ContextCompat.getColor(context, R.color.text_secondary)
        set(value) {
            field = value
            binding.toolbarSubtitle.setTextColor(value)
        }

    var titleColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.toolbarTitle.setTextColor(value)
        }

    /**
     * Only ENABLED shows the search view. Every other state removes it from layout with GONE.
     */
    var searchViewState: ToolbarSearchViewState = ToolbarSearchViewState.DISABLED
        set(value) {
            field = value
            binding.searchView.visibility =
                when (value) {
                    ToolbarSearchViewState.ENABLED -> View.VISIBLE
                    else -> View.GONE
                }
        }

    var searchViewCancelText: String = ""
        set(value) {
            field = value
            binding.searchView.setCancelButtonText(value)
        }

    var searchViewHint: String = ""
        set(value) {
            field = value
            binding.searchView.setHint(value)
        }

    var searchViewText: String = ""
        set(value) {
            field = value
            binding.searchView.editText.setText(value)
        }

    open val searchView: Search
        get() = binding.searchView

    /**
     * A disabled label is drawn at half opacity, so it stays visible but looks inactive.
     */
    var rightLabelEnabled: Boolean = true
        set(value) {
            field = value
            binding.rightLabelTextView.apply {
                isEnabled = value
                alpha = if (value) 1f else .5f
            }
        }

    var leftLabelEnabled: Boolean = true
        set(value) {
            field = value
            binding.leftLabelTextView.apply {
                isEnabled = value
                alpha = if (value) 1f else .5f
            }
        }

    /**
     * A non-empty label puts the menu icons in INVISIBLE, which keeps their space. An empty label
     * brings the icons back. If menuId is set later, its setter hides the label.
     */
    var rightLabel: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                binding.rightLabelTextView.visibility = VISIBLE
                binding.rightItemsContainer.visibility = INVISIBLE
            } else {
                binding.rightLabelTextView.visibility = GONE
                binding.rightItemsContainer.visibility = VISIBLE
            }
            binding.rightLabelTextView.text = value
        }

    /**
     * The back button shows only when this flag is true and the left label is not VISIBLE. For
     * example, with leftLabel "Done" already set, setting true still leaves the button GONE.
     */
    var backIconEnabled: Boolean = true
        set(value) {
            field = value
            binding.backButton.visibility =
                if (value && binding.leftLabelTextView.visibility != VISIBLE) View.VISIBLE else View.GONE
        }

    /**
     * The label and the back button swap places. Clearing the label makes the back button VISIBLE
     * regardless of backIconEnabled, which is why initView sets backIconEnabled after this.
     */
    var leftLabel: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                binding.leftLabelTextView.visibility = VISIBLE
                binding.backButton.visibility = GONE
            } else {
                binding.leftLabelTextView.visibility = GONE
                binding.backButton.visibility = VISIBLE
            }
            binding.leftLabelTextView.text = value
        }

    /**
     * Reads the property after the assignment above, so the visibility check tests the new value.
     */
    var subtitle: String = ""
        set(value) {
            field = value
            if (subtitle.isNotEmpty()) {
                binding.toolbarSubtitle.visibility = VISIBLE
            } else {
                binding.toolbarSubtitle.visibility = GONE
            }
            binding.toolbarSubtitle.text = value
        }

    var title: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                binding.toolbarTitle.visibility = VISIBLE
            } else {
                binding.toolbarTitle.visibility = GONE
            }
            binding.toolbarTitle.text = value
        }

    /**
     * Rebuilds the title container's child order. Both text views are detached and re-added each
     * time, so switching states never leaves duplicate children.
     */
    var titlePositionState: ToolbarTitlePositionState =
        ToolbarTitlePositionState.TITLE_TOP
        set(value) {
            field = value
            binding.titleContainer.removeAllViews()
            when (value) {
                ToolbarTitlePositionState.SUBTITLE_TOP -> {
                    binding.titleContainer.addView(binding.toolbarSubtitle, 0)
                    binding.titleContainer.addView(binding.toolbarTitle, 1)
                }
                else -> {
                    (binding.toolbarTitle.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1F
                    }
                    (binding.toolbarSubtitle.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1F
                    }
                    // The weights assume titleContainer is a LinearLayout. The cast above throws
                    // if the params are of another type.
                    binding.titleContainer.addView(binding.toolbarTitle, 0)
                    binding.titleContainer.addView(binding.toolbarSubtitle, 1)
                }
            }
        }

    var profilePlaceholder: Drawable? = null
        set(value) {
            field = value
            binding.profileImageView.buttonDrawable = value
        }

    /**
     * Only PROFILE shows the profile block. setProfileData also reads this state, so it must be
     * set before profileName and profilePhone for them to take effect.
     */
    var headerState: ToolbarHeaderState = ToolbarHeaderState.TOOLBAR
        set(value) {
            field = value
            binding.profileContainer.visibility =
                when (value) {
                    ToolbarHeaderState.PROFILE -> View.VISIBLE
                    else -> View.GONE
                }
        }

    /**
     * A null drawable keeps the current image. Visibility here follows backIconEnabled only and
     * ignores the left label, so initView sets leftLabel after this to hide the button again when
     * a label exists.
     */
    var backIcon: Drawable? = null
        set(value) {
            field = value
            if (value != null && backIconEnabled) binding.backButton.setImageDrawable(value)
            binding.backButton.visibility = if (backIconEnabled) View.VISIBLE else View.GONE
        }

    /**
     * Null or a non-positive id only clears the icons already shown. It does not bring back the
     * right label. initView passes 0 when the menu attribute is absent.
     */
    var menuId: Int? = null
        set(value) {
            field = value
            binding.rightItemsContainer.removeAllViewsInLayout()
            if (value != null && value > 0) {
                // The PopupMenu is used only to get an empty Menu to inflate into. If no activity
                // is found in the context chain, nothing is inflated and the loop adds no icons.
                val menu = PopupMenu(context, this).menu
                context.activity()?.menuInflater?.inflate(value, menu)
                binding.rightLabelTextView.visibility = GONE
                for (item in menu) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        rightMargin = context.resources.getDimensionPixelOffset(R.dimen.default_margin)
                    }
                    // Each icon takes its menu item's id, so the click callback reports which item
                    // was tapped.
                    val view = ImageView(context).apply {
                        id = item.itemId
                        setImageDrawable(item.icon)
                        layoutParams = params
                        // onMenuItemClick is read at click time, so a listener registered after
                        // menuId still receives clicks. Before one is registered, clicks do
                        // nothing.
                        setOnClickListener { clicked ->
                            onMenuItemClick?.invoke(clicked.id)
                        }
                    }
                    binding.rightItemsContainer.addView(view)
                    // At most two menu icons are shown
                    if (binding.rightItemsContainer.childCount >= 2) break
                }
                binding.rightItemsContainer.visibility = VISIBLE
            }
        }

    /**
     * Both profile setters pass the other stored field to setProfileData, so the pair is
     * re-evaluated whichever one changes.
     */
    var profileName: String = ""
        set(value) {
            field = value
            binding.profileNameTextView.text = value
            setProfileData(value, profilePhone)
        }

    var profilePhone: String = ""
        set(value) {
            field = value
            binding.profilePhoneTextView.text = value
            setProfileData(profileName, value)
        }

    /**
     * Null until setOnMenuItemClickListener is called. The menu icon click handlers read it each
     * time they fire.
     */
    private var onMenuItemClick: ((id: Int) -> Unit)? = null

    /**
     * The default calls back handling on the hosting activity's dispatcher, and does nothing if no
     * AppCompatActivity is found. The back button is wired to this field in initParams.
     */
    private var onBackIconClick: () -> Unit = {
        context.activity()?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The code-only constructor applies no attributes, so every property keeps its initializer
     * value and no background or back drawable is loaded.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs)
    }

    open fun setOnMenuItemClickListener(onMenuItemClick: (id: Int) -> Unit) {
        this.onMenuItemClick = onMenuItemClick
    }

    open fun setOnBackIconClickListener(onBackIconClick: () -> Unit) {
        this.onBackIconClick = onBackIconClick
    }

    open fun setOnLeftLabelClickListener(onLeftLabelClick: () -> Unit) {
        binding.leftLabelTextView.setOnClickListener {
            onLeftLabelClick.invoke()
        }
    }

    open fun setOnRightLabelClickListener(onRightLabelClick: () -> Unit) {
        binding.rightLabelTextView.setOnClickListener {
            onRightLabelClick.invoke()
        }
    }

    open fun setOnTitleClickListener(onTitleClick: () -> Unit) {
        binding.toolbarTitle.setOnClickListener {
            onTitleClick.invoke()
        }
    }

    open fun setOnSubtitleClickListener(onSubtitleClick: () -> Unit) {
        binding.toolbarSubtitle.setOnClickListener {
            onSubtitleClick.invoke()
        }
    }

    open fun setOnProfileNameClickListener(onProfileNameClick: () -> Unit) {
        binding.profileNameTextView.setOnClickListener {
            onProfileNameClick.invoke()
        }
    }

    private fun initView() {
        // Inflated without a parent, then added with this FrameLayout's default layout params.
        binding = LayoutMtsToolbarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun initView(attrs: AttributeSet) {
        initView()
        // The try/finally recycles the TypedArray even if a setter or a valueOf call below throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar)
        try {
            with(typedArray) {
                // Only stored here. It is applied in initParams when the view is attached.
                rootBackgroundId =
                    getResourceId(R.styleable.Toolbar_rootBackground, 0)
                title = getString(R.styleable.Toolbar_title) ?: ""
                subtitle = getString(R.styleable.Toolbar_subtitle) ?: ""
                // Falls back to the library's back drawable when the attribute is absent.
                backIcon = ContextCompat.getDrawable(
                    context,
                    getResourceId(
                        R.styleable.Toolbar_backIcon,
                        R.drawable.ic_mts_toolbar_back
                    )
                )
                leftLabel =
                    getString(R.styleable.Toolbar_leftLabel) ?: ""
                rightLabel =
                    getString(R.styleable.Toolbar_rightLabel) ?: ""
                leftLabelEnabled = getBoolean(R.styleable.Toolbar_leftLabelEnabled, true)
                // Runs after leftLabel, so the button-versus-label rule in the backIconEnabled
                // setter decides the final visibility.
                backIconEnabled = getBoolean(R.styleable.Toolbar_backIconEnabled, true)
                rightLabelEnabled = getBoolean(R.styleable.Toolbar_rightLabelEnabled, true)
                // The integer attribute, defaulting to 0, is converted through the enum's own
                // valueOf(Int).
                searchViewState = ToolbarSearchViewState.valueOf(
                    getInteger(R.styleable.Toolbar_searchView, 0)
                )
                searchViewCancelText =
                    getString(R.styleable.Toolbar_searchViewCancelText) ?: "Отмена"
                searchViewHint = getString(R.styleable.Toolbar_searchViewHint) ?: "Поиск"
                searchViewText = getString(R.styleable.Toolbar_searchViewText) ?: ""
                titleColor = getColor(
                    R.styleable.Toolbar_titleColor,
                    ContextCompat.getColor(context, R.color.text_headline)
                )
                subtitleColor = getInteger(
                    R.styleable.Toolbar_subtitleColor,
                    ContextCompat.getColor(context, R.color.text_secondary)
                )
                leftLabelColor = getInteger(
                    R.styleable.Toolbar_leftLabelColor,
                    ContextCompat.getColor(context, R.color.text_primary)
                )
                rightLabelColor = getInteger(
                    R.styleable.Toolbar_rightLabelColor,
                    ContextCompat.getColor(context, R.color.text_primary)
                )
                titlePositionState = ToolbarTitlePositionState.valueOf(
                    getInteger(R.styleable.Toolbar_titlePosition, 0)
                )
                // Set before profileName and profilePhone so that setProfileData sees the PROFILE
                // state.
                headerState = ToolbarHeaderState.valueOf(
                    getInteger(R.styleable.Toolbar_headerType, 0)
                )

                profilePlaceholder = getDrawable(R.styleable.Toolbar_profilePlaceholder)

                profileName =
                    getString(R.styleable.Toolbar_profileName) ?: ""

                profilePhone =
                    getString(R.styleable.Toolbar_profilePhone) ?: ""

                // Runs after rightLabel, so a menu hides the label and shows the icons. A value of
                // 0 leaves the label setup as it was.
                menuId = getResourceId(R.styleable.Toolbar_menu, 0)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Back click wiring, background and alpha are reapplied on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initParams()
    }

    private fun initParams() {
        // The lambda reads onBackIconClick when the button is clicked, so a later
        // setOnBackIconClickListener call still takes effect.
        binding.backButton.setOnClickListener {
            onBackIconClick.invoke()
        }
        // Background is applied before alpha because setAlpha replaces the background with one
        // built from rootBackgroundId.
        if (rootBackgroundId != 0) {
            binding.rootContainer.background = ContextCompat.getDrawable(context, rootBackgroundId)
        }
        if (rootAlpha != 255) {
            setAlpha(rootAlpha)
        }
    }

    /**
     * Focus is switched off on the search field before saving. It comes back only when
     * onVisibilityChanged reports VISIBLE.
     */
    override fun onSaveInstanceState(): Parcelable {
        binding.searchView.editText.apply {
            isFocusableInTouchMode = false
            isFocusable = false
        }
        // Colors, hint, cancel text, search text and the profile placeholder are not written here.
        // After restore they keep the values set at construction.
        return ToolbarSavedState(super.onSaveInstanceState()).apply {
            alpha = this@Toolbar.rootAlpha
            backgroundId = this@Toolbar.rootBackgroundId
            searchViewState = this@Toolbar.searchViewState.ordinal
            rightLabelEnabled = this@Toolbar.rightLabelEnabled
            leftLabelEnabled = this@Toolbar.leftLabelEnabled
            backIconEnabled = this@Toolbar.backIconEnabled
            rightLabel = this@Toolbar.rightLabel
            leftLabel = this@Toolbar.leftLabel
            subtitle = this@Toolbar.subtitle
            title = this@Toolbar.title
            titlePositionState = this@Toolbar.titlePositionState.ordinal
            // menuId is copied only when it is non-null. Otherwise the saved state keeps its own
            // default.
            this@Toolbar.menuId?.let {
                menuId = it
            }
            headerState = this@Toolbar.headerState.ordinal
            profileName = this@Toolbar.profileName
            profilePhone = this@Toolbar.profilePhone
        }
    }

    /**
     * This is called for this view and for ancestors changing visibility. Only a change to VISIBLE
     * turns touch focus back on for the search field.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            binding.searchView.editText.apply {
                isFocusableInTouchMode = true
                isFocusable = true
            }
        }
    }

    /**
     * The order matters here. leftLabel comes before backIconEnabled so the back button ends up
     * hidden when a label exists, and headerState comes before the profile fields.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ToolbarSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Alpha and background id are only stored here. They are applied the next time
            // initParams or setAlpha runs.
            rootAlpha = state.alpha
            rootBackgroundId = state.backgroundId
            searchViewState =
                ToolbarSearchViewState.valueOf(state.searchViewState)
            rightLabelEnabled = state.rightLabelEnabled
            leftLabelEnabled = state.leftLabelEnabled
            rightLabel = state.rightLabel
            leftLabel = state.leftLabel
            backIconEnabled = state.backIconEnabled
            subtitle = state.subtitle
            title = state.title
            titlePositionState =
                ToolbarTitlePositionState.valueOf(state.titlePositionState)
            // Replays the menu setter, which rebuilds the icons or clears them.
            menuId = state.menuId
            headerState =
                ToolbarHeaderState.valueOf(state.headerState)
            profileName = state.profileName
            profilePhone = state.profilePhone
        } else {
            // Any other state type goes to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The background goes to the inner root container, not to this FrameLayout. Calls made before
     * binding exists are ignored.
     */
    override fun setBackground(background: Drawable?) {
        if (::binding.isInitialized) {
            binding.rootContainer.background = background
        }
    }

    /**
     * Maps 0..1 onto the 0..255 overload, truncating. For example, 0.5f becomes 127.
     */
    override fun setAlpha(alpha: Float) {
        setAlpha((alpha * 255).toInt())
    }

    /**
     * The value is clamped into 0..255, so -10 becomes 0 and 300 becomes 255. With no custom
     * background, the primary background color is used.
     */
    open fun setAlpha(alpha: Int) {
        if (::binding.isInitialized) {
            rootAlpha = when {
                alpha < 0 -> 0
                alpha > 255 -> 255
                else -> alpha
            }
            // A color resource in rootBackgroundId replaces whatever background was set with a
            // flat ColorDrawable of that color at rootAlpha; a drawable resource is used with
            // rootAlpha applied.
            var background = if (rootBackgroundId == 0) {
                R.color.background_primary
            } else {
                rootBackgroundId
            }
            // The resource type name decides the branch. Anything other than "color", such as a
            // drawable, gets its alpha set directly.
            if (context.resources.getResourceTypeName(background) != "color") {
                // mutate() keeps the alpha change on this drawable from reaching other users of
                // the same resource.
                binding.rootContainer.background =
                    ContextCompat.getDrawable(context, background)?.mutate()?.apply { this.alpha = rootAlpha }
                return
            }
            // Replaces the color's alpha channel with rootAlpha. For example, with rootAlpha 127,
            // an opaque color becomes half transparent.
            background =
                ColorUtils.setAlphaComponent(ContextCompat.getColor(context, background), rootAlpha)
            binding.rootContainer.background = ColorDrawable(background)
        }
    }

    /**
     * Returns the image view inside the profile control, so callers can load a photo into it.
     */
    open fun getProfileImage(): ImageView = binding.profileImageView.getImageView()

    /**
     * Holds the running hide animation so that showTitleContainer can cancel it. Show animations
     * are not stored.
     */
    private var hideTitleAnimator: Animator? = null

    /**
     * If the container is VISIBLE or INVISIBLE, this returns without animating.
     */
    open fun showTitleContainer() {
        // Only starts from GONE. A running hide is cancelled first, and its end sets GONE.
        hideTitleAnimator?.cancel()
        hideTitleAnimator = null
        if (binding.titleContainer.visibility != GONE) return

        // Fades alpha from 0 to 1 over 100 ms, matching the alpha of 0 that a finished hide leaves
        // behind.
        val showAnimation = ObjectAnimator.ofFloat(
            binding.titleContainer,
            View.ALPHA,
            0f,
            1f
        ).apply {
            duration = 100L
        }
        AnimatorSet().apply {
            play(showAnimation)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The container becomes VISIBLE as the fade starts, so the fade itself can be
                    // seen.
                    binding.titleContainer.visibility = VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            start()
        }
    }

    /**
     * This runs only from VISIBLE. The container is removed from layout after the fade, not
     * before.
     */
    open fun hideTitleContainer() {
        if (binding.titleContainer.visibility != VISIBLE) return

        val hideAnimation = ObjectAnimator.ofFloat(
            binding.titleContainer,
            View.ALPHA,
            1f,
            0f
        ).apply {
            duration = 100L
        }
        AnimatorSet().apply {
            play(hideAnimation)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // This also runs when showTitleContainer cancels the hide, because a cancelled
                    // Animator still reports its end.
                    binding.titleContainer.visibility = GONE
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            // Stored before start so that a show arriving mid-fade can cancel it.
            hideTitleAnimator = this
            start()
        }
    }

    /**
     * Its effect applies only in the PROFILE header state. It decides between showing the profile
     * texts and the plain title and subtitle.
     */
    private fun setProfileData(profileName: String?, profilePhone: String?) {
        if (headerState != ToolbarHeaderState.PROFILE) {
            return
        }

        // Both fields are required. For example, name "A" with an empty phone hides both profile
        // texts.
        if (profileName.isNullOrEmpty() || profilePhone.isNullOrEmpty()) {
            binding.profileNameTextView.visibility = GONE
            binding.profilePhoneTextView.visibility = GONE
        } else {
            // Title and subtitle are hidden only here. Clearing the profile later does not make
            // them visible again.
            binding.toolbarTitle.visibility = GONE
            binding.toolbarSubtitle.visibility = GONE

            binding.profileNameTextView.visibility = VISIBLE
            binding.profilePhoneTextView.visibility = VISIBLE
        }
    }

    // Walks the ContextWrapper chain to find the hosting activity
    fun Context.activity(): AppCompatActivity? {
        // Recurses through baseContext until it reaches an AppCompatActivity, and returns null for
        // any context that is neither an activity nor a wrapper.
        return when (this) {
            is AppCompatActivity -> this
            is ContextWrapper -> baseContext?.activity()
            else -> null
        }
    }
}
