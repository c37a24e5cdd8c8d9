/*
 * A FrameLayout toolbar that inflates its layout binding in every constructor and drives all child
 * views through property setters, each storing a backing field and then updating visibility, text,
 * color or layout of the matching children. XML attributes reach the view through readAttributes,
 * which runs those setters in an order that matters, because several setters read state set by
 * others: left label against back icon, header state against profile data, and title position
 * against title visibility. The right side shows either a text label or up to two icons inflated
 * from a menu resource. How much is there, together with the title's length and line count,
 * decides the margins of both title containers. A blur view sits behind the content while the
 * background type is NEUTRAL, and saved instance state carries most properties back through the
 * same setters.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity

import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.enums.NavBarBackgroundType
import ru.telvolin.design.enums.NavBarHeaderState
import ru.telvolin.design.enums.NavBarSearchViewState
import ru.telvolin.design.enums.NavBarTitlePositionState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.navbar.R
import ru.telvolin.design.navbar.databinding.LayoutMtsToolBarBinding
import ru.telvolin.design.navbar.databinding.LayoutNavBarIconButtonBinding

private const val NAV_BAR_SEARCH_DEFAULT_CANCEL_TEXT = "Отмена"
private const val NAV_BAR_SEARCH_DEFAULT_HINT = "Поиск"
private const val NAV_BAR_DEFAULT_ANIMATION_DURATION = 100L
/**
 * Upper bound on menu icons added to the right side; reaching it also switches the title margins
 * to their two-item values.
 */
private const val NAV_BAR_MAX_MENU_ITEM_SIZE = 2
/**
 * A right label text longer than this counts as a big right part; for example a 4-character label
 * is big and a 3-character one is not.
 */
private const val NAV_BAR_RIGHT_LABEL_BIG_THRESHOLD = NAV_BAR_MAX_MENU_ITEM_SIZE + 1
/**
 * Title length at which, together with a big right part, the title container takes the
 * two-menu-item margins; for example a 20-character title on one line already qualifies.
 */
private const val NAV_BAR_TITLE_MAX_SYMBOLS_IN_LINE = 20
/**
 * Title line count with the same effect as the length threshold; lineCount is 0 before the first
 * layout, so this test only matters after layout.
 */
private const val NAV_BAR_TITLE_SUBTITLE_MAX_LINES = 2
/**
 * Alpha of a disabled left or right label; enabled labels use full alpha.
 */
private const val NAV_BAR_HALF_ALPHA = 0.5f
private const val NAV_BAR_MAX_ALPHA = 1f

internal const val NAV_BAR_MAX_ALPHA_INT = 255

/**
 * Length of the title container fades in showTitleContainer and hideTitleContainer.
 */
private const val TITLE_DURATION_MILLIS = 100L

/**
 * Its children are the inflated toolbar layout plus, while the background type is NEUTRAL, a blur
 * view at index 0.
 */
class NavBar : FrameLayout {

    /**
     * Default back action: finds a FragmentActivity from context and dispatches a back press
     * through it, doing nothing when none is found; setOnBackIconClickListener replaces it.
     */
    private var onBackIconClick: () -> Unit = {
        activity(context)?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Assigned in initView before any setter runs; every property setter writes to it, so a setter
     * running earlier would throw.
     */
    private lateinit var binding: LayoutMtsToolBarBinding

    /**
     * Right pattern search view
     */
    val searchView: Search
        get() = binding.searchView


    /**
     * Read when a menu icon is clicked, not when the icons are created, so it can be set before or
     * after menuId.
     */
    private var onMenuItemClick: ((Int) -> Unit)? = null
    /**
     * Set click listener to menu item
     */
    fun setOnMenuItemClickListener(onMenuItemClick: (Int) -> Unit) {
        this.onMenuItemClick = onMenuItemClick
    }

    /**
     * Set click listener on left back icon
     */
    fun setOnBackIconClickListener(onBackIconClick: () -> Unit) {
        // The back button's handler, installed in onAttachedToWindow, reads this property at click
        // time, so a later replacement still takes effect.
        this.onBackIconClick = onBackIconClick
    }

    /**
     * Set click listener on left label
     */
    fun setOnLeftLabelClickListener(onLeftLabelClick: () -> Unit) {
        // Unlike the back and menu handlers, this one is bound to the view immediately.
        return binding.leftLabel.setOnSingleClickListener { onLeftLabelClick() }
    }

    /**
     * Set click listener on right label
     */
    fun setOnRightLabelClickListener(onRightLabelClick: () -> Unit) {
        return binding.rightLabel.setOnSingleClickListener { onRightLabelClick() }
    }

    /**
     * Set click listener on title text view
     */
    fun setOnTitleClickListener(onTitleClick: () -> Unit) {
        // Bound to both the plain title and the action title, so the handler works in every title
        // position state.
        binding.titleView.setOnSingleClickListener {
            onTitleClick.invoke()
        }
        binding.titleAction.setOnSingleClickListener {
            onTitleClick.invoke()
        }
    }

    /**
     * Set click listener on subtitle text view
     */
    fun setOnSubtitleClickListener(onSubtitleClick: () -> Unit) {
        binding.subtitleView.setOnSingleClickListener {
            onSubtitleClick.invoke()
        }
    }

    /**
     * Set click listener on profile name text view
     */
    fun setOnProfileNameClickListener(onProfileNameClick: () -> Unit) {
        binding.profileName.setOnSingleClickListener {
            onProfileNameClick.invoke()
        }
    }

    /**
     * Set click listener on profile container
     */
    fun setOnProfileClickListener(onProfileClickListener: () -> Unit) {
        binding.profileContainer.setOnSingleClickListener {
            onProfileClickListener.invoke()
        }
    }


    /**
     * Get profile image image view
     */
    val profileImage: ImageView
        get() = binding.profileImage.getImageView()

    /**
     * The last started hide animation, kept so showTitleContainer can cancel it; show animations
     * are not stored.
     */
    private var hideTitleAnimator: Animator? = null

    /**
     * Animation to show title container
     */
    fun showTitleContainer() {
        // Cancelling a running hide fires its end callback, which sets the container GONE, so the
        // check below passes and a fade-in starts from alpha 0 instead of leaving a half-faded
        // container.
        hideTitleAnimator?.cancel()
        hideTitleAnimator = null
        // An already visible container is left alone, so repeated calls do not restart the fade.
        if (binding.titleContainer.visibility != VISIBLE) {

            val alphaAnimator = ObjectAnimator.ofFloat(binding.titleContainer, View.ALPHA, 0F, 1F)
            alphaAnimator.duration = TITLE_DURATION_MILLIS

            val animatorSet = AnimatorSet()

            animatorSet.play(alphaAnimator)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // VISIBLE is set as the fade begins at alpha 0, so the container appears
                    // without a jump.
                    binding.titleContainer.visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.start()
        }
    }

    /**
     * Animation to hide title container
     */
    fun hideTitleContainer() {
        // A container that is already GONE is not animated, so repeated calls start no new hide.
        if (binding.titleContainer.visibility == VISIBLE) {
            val alphaAnimator = ObjectAnimator.ofFloat(binding.titleContainer, View.ALPHA, 1F, 0F)
            alphaAnimator.duration = TITLE_DURATION_MILLIS

            val animatorSet = AnimatorSet()

            animatorSet.play(alphaAnimator)
            animatorSet.addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {}
                // GONE is applied only after the fade-out completes, so the fade stays visible. A
                // cancelled animation ends too, so it also leaves the container GONE.
                override fun onAnimationEnd(animation: Animator) {
                    binding.titleContainer.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Stored so that a following showTitleContainer can cancel it.
            hideTitleAnimator = animatorSet
            animatorSet.start()
        }

    }

    /**
     * Non-null only while backgroundType is NEUTRAL.
     */
    private var blurView: BlurView? = null

    var backgroundType: NavBarBackgroundType = NavBarBackgroundType.TRANSPARENT
        set(value) {
            field = value
            // Only the neutral background is blurred
            if (value == NavBarBackgroundType.NEUTRAL) {
                // The null check keeps repeated NEUTRAL assignments from adding a second blur
                // view.
                if (blurView == null) {
                    addBlurViewAndStartBlur()
                }
            } else {
                // Any other type removes the blur view and clears the reference, so switching back
                // to NEUTRAL adds a new one.
                blurView?.let {
                    removeView(it)
                    blurView = null
                }
            }
        }

    /**
     * The initial values of these color properties go straight into the backing field, bypassing
     * the setter, so the views keep their layout colors until a setter runs, as readAttributes
     * does.
     */
    @ColorInt
    var rightLabelColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.rightLabel.setTextColor(value)
        }

    @ColorInt
    var leftLabelColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.leftLabel.setTextColor(value)
        }

    @ColorInt
    var subtitleColor: Int = ContextCompat.getColor(context, R.color.text_secondary)
        set(value) {
            field = value
            binding.subtitleView.setTextColor(value)
        }

    /**
     * Also recolors the action title and tints its compound drawables with the same color.
     */
    @ColorInt
    var titleColor: Int = ContextCompat.getColor(context, R.color.text_primary)
        set(value) {
            field = value
            binding.titleView.setTextColor(value)

            binding.titleAction.setTextColor(value)
            binding.titleAction.setTextViewDrawableColor(value)
        }

    /**
     * Only ENABLED shows the search view; every other state hides it.
     */
    var searchViewState: NavBarSearchViewState = NavBarSearchViewState.DISABLED
        set(value) {
            field = value
            binding.searchView.visibility = if (value == NavBarSearchViewState.ENABLED) VISIBLE else GONE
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

    /**
     * Disabling also dims the label to half alpha and refreshes its accessibility delegate, so the
     * reported enabled state matches.
     */
    var rightLabelEnabled: Boolean = true
        set(value) {
            field = value
            binding.rightLabel.isEnabled = value
            binding.rightLabel.alpha = if (value) NAV_BAR_MAX_ALPHA else NAV_BAR_HALF_ALPHA
            binding.rightLabel.updateLabelContentDescription(value)
        }

    var leftLabelEnabled: Boolean = true
        set(value) {
            field = value
            binding.leftLabel.isEnabled = value
            binding.leftLabel.alpha = if (value) NAV_BAR_MAX_ALPHA else NAV_BAR_HALF_ALPHA
            binding.leftLabel.updateLabelContentDescription(value)
        }

    /**
     * A non-blank label hides the icon container, which shows again only when the label is blank
     * and menuId is non-null; for example " " hides the label and shows icons if a menu id was
     * set. The text is stored even when hidden, and isBigRightPartMenu still counts its length.
     */
    var rightLabel: String = ""
        set(value) {
            field = value
            binding.rightLabel.visibility = if (value.isNotBlank()) VISIBLE else GONE
            binding.rightItemsContainer.visibility =
                if (binding.rightLabel.visibility == VISIBLE || menuId == null) GONE else VISIBLE
            binding.rightLabel.text = value
            binding.rightLabel.updateLabelContentDescription(rightLabelEnabled)
        }

    /**
     * The back button shows only while enabled and while the left label is not visible; the
     * leftLabel setter applies the same rule from the other side.
     */
    var backIconEnabled: Boolean = true
        set(value) {
            field = value
            binding.backButton.visibility = if (value && binding.leftLabel.visibility != VISIBLE) {
                VISIBLE
            } else {
                GONE
            }
        }

    /**
     * A non-blank left label takes the back button's place; a blank one brings the back button
     * back only if backIconEnabled is true.
     */
    var leftLabel: String = ""
        set(value) {
            field = value
            binding.leftLabel.visibility = if (value.isNotBlank()) VISIBLE else GONE
            binding.backButton.visibility =
                if (binding.leftLabel.visibility == VISIBLE || !backIconEnabled) GONE else VISIBLE
            binding.leftLabel.text = value
            binding.leftLabel.updateLabelContentDescription(leftLabelEnabled)
        }

    var subtitle: String = ""
        set(value) {
            field = value
            binding.subtitleView.visibility = if (value.isNotBlank()) VISIBLE else GONE
            binding.subtitleView.text = value
        }

    /**
     * titleView.lineCount is only known after layout, so the margin recompute waits for the next
     * global layout; the listener removes itself, so each assignment triggers a single recompute.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.titleView.visibility = if (value.isNotBlank()) VISIBLE else GONE
            binding.titleView.text = value

            binding.titleView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setMarginsForTitleContainer(binding)
                    }
                }
            )
            // The action title mirrors the text for TITLE_ACTION mode, where titleView is hidden.
            binding.titleAction.text = value
        }

    var titlePositionState: NavBarTitlePositionState = NavBarTitlePositionState.TITLE_TOP
        set(value) {
            // Read before the field changes, to detect leaving TITLE_ACTION.
            val wasTitleAction = field == NavBarTitlePositionState.TITLE_ACTION
            field = value
            // Leaving TITLE_ACTION restores the back button and sets title and subtitle visibility
            // from their text; this also resets any earlier backIconEnabled = false.
            if (wasTitleAction && value != NavBarTitlePositionState.TITLE_ACTION) {
                backIconEnabled = true
                binding.titleView.visibility = if (title.isNotBlank()) VISIBLE else GONE
                binding.subtitleView.visibility = if (subtitle.isNotBlank()) VISIBLE else GONE
            }
            when (value) {
                NavBarTitlePositionState.SUBTITLE_TOP -> {
                    binding.titleAction.visibility = GONE
                    // Both views are removed before being re-added, because addView throws for a
                    // child that already has a parent; re-adding at 0 and 1 puts the subtitle
                    // above the title.
                    binding.titleContainer.removeView(binding.subtitleView)
                    binding.titleContainer.removeView(binding.titleView)
                    binding.titleContainer.addView(binding.subtitleView, 0)
                    binding.titleContainer.addView(binding.titleView, 1)
                }
                NavBarTitlePositionState.TITLE_TOP -> {
                    binding.titleAction.visibility = GONE
                    binding.titleContainer.removeView(binding.subtitleView)
                    binding.titleContainer.removeView(binding.titleView)
                    (binding.titleView.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                    (binding.subtitleView.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                    // After both weights are set to 1, the views return in title-first order.
                    binding.titleContainer.addView(binding.titleView, 0)
                    binding.titleContainer.addView(binding.subtitleView, 1)
                }
                NavBarTitlePositionState.TITLE_ACTION -> {
                    // Goes through the setter, so the back button is hidden as well.
                    backIconEnabled = false

                    binding.titleView.visibility = GONE
                    binding.subtitleView.visibility = GONE

                    binding.titleAction.visibility = VISIBLE
                }
            }
        }

    /**
     * Rebuilds the right-side icons. Null hides the container, and a positive id inflates up to
     * two icons. Any other non-null id, 0 included, clears the icons but leaves the container
     * VISIBLE.
     */
    var menuId: Int? = null
        set(value) {
            field = value
            // Old icons are removed first, so reassigning the id does not append to them.
            binding.rightItemsContainer.removeAllViewsInLayout()
            if (value != null && value > 0) {
                // The PopupMenu only supplies an empty Menu to inflate into; without a
                // FragmentActivity nothing is inflated and the loop adds no icons.
                val menu = PopupMenu(context, this).menu
                with(activity(context)) {
                    this?.menuInflater?.inflate(value, menu)
                }
                // A positive id always hides the right label, even when rightLabel is non-blank.
                binding.rightLabel.visibility = GONE
                for (item in menu) {
                    // This local binding shadows the NavBar's own, which the loop reaches as
                    // this.binding.
                    val binding = LayoutNavBarIconButtonBinding
                        .inflate(LayoutInflater.from(context))
                    binding.iconView.apply {
                        // The view id is the menu item id, so the click handler passes that item
                        // id to onMenuItemClick.
                        id = item.itemId
                        imageView.setImageDrawable(item.icon)
                        setOnSingleClickListener {
                            onMenuItemClick?.invoke(it.id)
                        }
                    }
                    // A checked menu item shows the notification marker on its icon.
                    binding.notification.visibility =
                        if (item.isChecked) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    this.binding.rightItemsContainer.addView(binding.root)
                    // At most two menu items are shown
                    if (this.binding.rightItemsContainer.childCount < NAV_BAR_MAX_MENU_ITEM_SIZE) {
                        continue
                    } else {
                        break
                    }
                }
            }
            binding.rightItemsContainer.visibility = if (value != null) VISIBLE else GONE

            // With exactly two icons, the first one gets a right margin that spaces it from the
            // second.
            if (binding.rightItemsContainer.childCount == NAV_BAR_MAX_MENU_ITEM_SIZE) {
                val margin = resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_menu_item_margin)
                val childView = binding.rightItemsContainer.children.toList()[0]
                (childView.layoutParams as LinearLayout.LayoutParams)
                    .setMargins(
                        0,
                        0,
                        margin,
                        0
                    )
            }
            // Both margin sets depend on how many icons were added, so they are recomputed after
            // the rebuild.
            setMarginsForTitleContainer(binding)
            setupActionTitleMargins()
        }

    /**
     * The drawable is applied only while backIconEnabled is true, and visibility here follows
     * backIconEnabled alone; readAttributes sets leftLabel afterwards, so the left label rule wins
     * there.
     */
    var backIcon: Drawable? = null
        set(value) {
            field = value
            if (value != null && backIconEnabled) {
                binding.backButton.imageView.setImageDrawable(value)
            }
            binding.backButton.visibility = if (backIconEnabled) VISIBLE else GONE
        }

    /**
     * Only PROFILE shows the profile container; profileName and profilePhone check this state
     * before touching other views.
     */
    var headerState: NavBarHeaderState = NavBarHeaderState.NAVBAR
        set(value) {
            field = value
            binding.profileContainer.visibility =
                if (value == NavBarHeaderState.PROFILE) {
                    VISIBLE
                } else {
                    GONE
                }
        }

    var profilePlaceholder: Drawable? = null
        set(value) {
            field = value
            binding.profileImage.buttonDrawable = value
        }

    var profileName: String = ""
        set(value) {
            field = value
            binding.profileName.text = value
            // Passes the current phone so that both values are checked together.
            setProfileData(value, profilePhone)
        }

    var profilePhone: String = ""
        set(value) {
            field = value
            binding.profilePhone.text = value
            setProfileData(profileName, value)
        }

    private fun setProfileData(name: String, phone: String) {
        // Outside PROFILE only the texts change, and visibility stays as it is.
        if (headerState == NavBarHeaderState.PROFILE) {
            // Name and phone must both be non-empty; whitespace counts as present here, unlike the
            // isNotBlank checks in the title setters. With both present, the profile texts take
            // the place of the title, subtitle and action title.
            if (name.isNullOrEmpty() || phone.isNullOrEmpty()) {
                binding.profileName.visibility = GONE
                binding.profilePhone.visibility = GONE
            } else {
                binding.profileName.visibility = VISIBLE
                binding.profilePhone.visibility = VISIBLE
                binding.titleView.visibility = GONE
                binding.subtitleView.visibility = GONE
                binding.titleAction.visibility = GONE
            }
        }
    }

    /**
     * Each call installs a new delegate in place of the previous one, so the enabled value
     * captured here is what accessibility services see; the node is reported as a clickable Button
     * in a polite live region.
     */
    private fun View.updateLabelContentDescription(isEnabled: Boolean) = ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isImportantForAccessibility = true
                info.isClickable = true
                info.className = android.widget.Button::class.java.name
                info.liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                info.isEnabled = isEnabled
            }
        }
    )

    /**
     * The start margin is always the horizontal margin. The end margin depends on the right part:
     * the horizontal margin when it is empty, the big-menu value with two icons or a label over 3
     * characters, and the default otherwise. Float dimensions are truncated by toInt.
     */
    private fun setupActionTitleMargins() {
        val layoutParams =
            binding.titleActionContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            resources.getDimension(R.dimen.mts_nav_bar_horizontal_margin).toInt(),
            0,
            (if (isEmptyRightPartMenu()) {
                resources.getDimension(R.dimen.mts_nav_bar_horizontal_margin)
            } else if (isBigRightPartMenu()) {
                resources.getDimension(R.dimen.mts_nav_bar_action_title_margin_end_big_menu)
            } else {
                resources.getDimension(R.dimen.mts_nav_bar_action_title_margin_end_default)
            }).toInt(),
            0
        )
        binding.titleActionContainer.layoutParams = layoutParams
    }

    @Suppress("MagicNumber")
    private fun setMarginsForTitleContainer(binding: LayoutMtsToolBarBinding) {
        val titleTextContainerMarginLeft = if (isBigTitleWithBigMenu()) {
            resources
                .getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_two_menu_items_left_margin)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_default_margin)
        }
        val titleTextContainerMarginRight = if (isBigTitleWithBigMenu()) {
            resources.getDimensionPixelOffset(
                R.dimen.mts_nav_bar_text_container_two_menu_items_margin
            )
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_nav_bar_text_container_default_margin)
        }

        val layoutParams = binding.titleContainer.layoutParams as MarginLayoutParams

        // The layout params are reassigned only on a change, because assigning them requests a new
        // layout and this method runs from a global layout callback.
        if (titleTextContainerMarginLeft != layoutParams.leftMargin ||
            layoutParams.rightMargin != titleTextContainerMarginRight
        ) {
            layoutParams.setMargins(
                titleTextContainerMarginLeft,
                0,
                titleTextContainerMarginRight,
                0
            )
            binding.titleContainer.layoutParams = layoutParams
        }

    }

    /**
     * True for a big right part combined with a title of at least 2 lines or at least 20
     * characters; for example two icons and an 8-character single-line title give false.
     */
    private fun isBigTitleWithBigMenu() =
        isBigRightPartMenu() && (binding.titleView.lineCount >= NAV_BAR_TITLE_SUBTITLE_MAX_LINES ||
            binding.titleView.length() >= NAV_BAR_TITLE_MAX_SYMBOLS_IN_LINE)

    /**
     * True with at least 2 icons or a right label text over 3 characters; the label text counts
     * even while the label is hidden.
     */
    private fun isBigRightPartMenu(): Boolean =
        binding.rightItemsContainer.childCount >= NAV_BAR_MAX_MENU_ITEM_SIZE ||
            binding.rightLabel.text.length > NAV_BAR_RIGHT_LABEL_BIG_THRESHOLD


    /**
     * True only with no icons and no right label text; a hidden label that still has text makes it
     * false.
     */
    private fun isEmptyRightPartMenu(): Boolean =
        binding.rightItemsContainer.childCount == 0 && binding.rightLabel.text.isEmpty()

    // Find the associated Activity for the current Context by traversing the context hierarchy
    private fun activity(context: Context?): FragmentActivity? {
        var currentContext = context

        // Stops at the first FragmentActivity; a plain Activity or a context that is not a wrapper
        // gives null.
        while (currentContext !is FragmentActivity) {
            currentContext = if (currentContext is ContextWrapper) {
                currentContext.baseContext ?: return null
            } else {
                return null
            }
        }

        return currentContext
    }

    // Set color to compound drawables of text view
    private fun TextView.setTextViewDrawableColor(color: Int) {
        // SRC_IN paints each drawable in the given color through its own alpha; null slots are
        // skipped.
        for (drawable in this.compoundDrawablesRelative) {
            drawable?.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * This constructor reads no attributes, so every property keeps its default and no setter
     * runs; there is no blur view and no menu.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * initView must come first, because readAttributes assigns properties whose setters write to
     * binding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(attrs)
    }

    // Initialize binding view
    private fun initView() {
        // Inflated without a parent and attached with addView, so the root takes FrameLayout's
        // default layout params.
        binding = LayoutMtsToolBarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun addBlurViewAndStartBlur() {
        // Inflated with this view as parent for its layout params but not attached; it is added at
        // index 0 so it draws behind the toolbar content.
        blurView = LayoutInflater.from(context)
            .inflate(R.layout.mts_nav_bar_blur_view, this, false) as BlurView
        addView(blurView, 0)
        // Blur is set up only when getActivity returns an activity; otherwise the view stays added
        // without setup.
        context.getActivity()?.let { activity ->
            blurView?.let { blurView ->
                setupBlurView(
                    blurView,
                    activity,
                    blurView.resources.getInteger(R.integer.mts_nav_bar_blur_strength)
                )
                blurView.setBlurEnabled(true)
            }
        }
    }

    // Get attributes from xml
    private fun readAttributes(attrs: AttributeSet) {
        // Setters run in an order some of them rely on: backIcon before leftLabel, title and
        // subtitle before titlePositionState, headerState before the profile data, and menuId last
        // so its margin recompute sees the final title and label.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.NavBar
        )
        // The finally block recycles the TypedArray even if a lookup throws.
        try {
            title = typedArray.getString(R.styleable.NavBar_navBarTitle) ?: ""
            subtitle = typedArray.getString(R.styleable.NavBar_navBarSubtitle) ?: ""
            // Falls back to the library's back drawable when no icon attribute is set.
            backIcon = ContextCompat.getDrawable(
                context,
                typedArray.getResourceId(
                    R.styleable.NavBar_navBarBackIcon, R.drawable.ic_mts_nav_bar_back
                )
            )
            backgroundType = NavBarBackgroundType.valueOf(
                typedArray.getInteger(
                    R.styleable.NavBar_navBarBackgroundType,
                    NavBarBackgroundType.TRANSPARENT.ordinal
                )
            )
            leftLabel = typedArray.getString(R.styleable.NavBar_navBarLeftLabel) ?: ""
            rightLabel = typedArray.getString(R.styleable.NavBar_navBarRightLabel) ?: ""
            leftLabelEnabled = typedArray.getBoolean(R.styleable.NavBar_navBarLeftLabelEnabled, true)
            backIconEnabled = typedArray.getBoolean(R.styleable.NavBar_navBarBackIconEnabled, true)
            rightLabelEnabled = typedArray.getBoolean(R.styleable.NavBar_navBarRightLabelEnabled, true)
            searchViewState =
                NavBarSearchViewState.valueOf(typedArray.getInteger(R.styleable.NavBar_navBarSearchView, 0))

            searchViewCancelText =
                typedArray.getString(R.styleable.NavBar_navBarSearchViewCancelText) ?: "Отмена"
            searchViewHint =
                typedArray.getString(R.styleable.NavBar_navBarSearchViewHint) ?: "Поиск"
            searchViewText =
                typedArray.getString(R.styleable.NavBar_navBarSearchViewText) ?: ""

            titleColor = typedArray.getColor(
                R.styleable.NavBar_navBarTitleColor,
                ContextCompat.getColor(context, R.color.text_primary)
            )

            subtitleColor = typedArray.getInteger(
                R.styleable.NavBar_navBarSubtitleColor,
                ContextCompat.getColor(context, R.color.text_secondary)
            )
            leftLabelColor = typedArray.getInteger(
                R.styleable.NavBar_navBarLeftLabelColor,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            rightLabelColor = typedArray.getInteger(
                R.styleable.NavBar_navBarRightLabelColor,
                ContextCompat.getColor(context, R.color.text_primary)
            )
            titlePositionState = NavBarTitlePositionState.valueOf(
                typedArray.getInteger(
                    R.styleable.NavBar_navBarTitlePosition,
                    0
                )
            )

            headerState = NavBarHeaderState.valueOf(
                typedArray.getInteger(
                    R.styleable.NavBar_navBarHeaderType,
                    0
                )
            )

            profilePlaceholder = typedArray.getDrawable(
                R.styleable.NavBar_navBarProfilePlaceholder
            )
            profileName = typedArray.getString(R.styleable.NavBar_navBarProfileName) ?: ""
            profilePhone = typedArray.getString(R.styleable.NavBar_navBarProfilePhone) ?: ""
            // A missing attribute gives 0, which the menuId setter treats as clearing icons
            // without inflating a menu.
            menuId = typedArray.getResourceId(
                R.styleable.NavBar_navBarMenu, 0
            )
        } finally {
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach; the installed handler calls onBackIconClick at click time.
        initParams()
    }

    // Set listener to back icon
    private fun initParams() {
        binding.backButton.setOnSingleClickListener { onBackIconClick.invoke() }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Search field focusability is switched off while state is saved, and onVisibilityChanged
        // switches it back on when the bar becomes VISIBLE.
        binding.searchView.editText.isFocusableInTouchMode = false
        binding.searchView.editText.isFocusable = false

        // Enums are stored as ordinals, and menuId only when non-null; colors, search texts,
        // backIcon and profilePlaceholder are not saved and keep their construction values after a
        // restore.
        return NavBarSavedState(super.onSaveInstanceState()).also { state ->
            state.searchViewState = searchViewState.ordinal
            state.rightLabelEnabled = rightLabelEnabled
            state.leftLabelEnabled = leftLabelEnabled
            state.backIconEnabled = backIconEnabled
            state.rightLabel = rightLabel
            state.leftLabel = leftLabel
            state.subtitle = subtitle
            state.title = title
            state.titlePositionState = titlePositionState.ordinal
            menuId?.let { state.menuId = it }
            state.headerState = headerState.ordinal
            state.profileName = profileName
            state.profilePhone = profilePhone
            state.backgroundType = backgroundType
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Runs for visibility changes of this view or any ancestor; only a change to VISIBLE
        // restores focusability.
        if (visibility == VISIBLE) {
            binding.searchView.editText.isFocusableInTouchMode = true
            binding.searchView.editText.isFocusable = true
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Other state types go straight to the superclass. Values are reapplied through the
        // setters in the order they were saved, so titlePositionState follows title and subtitle,
        // menuId follows the labels, and the profile data follows headerState.
        if (savedState is NavBarSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            searchViewState = NavBarSearchViewState.valueOf(savedState.searchViewState)
            rightLabelEnabled = savedState.rightLabelEnabled
            leftLabelEnabled = savedState.leftLabelEnabled
            backIconEnabled = savedState.backIconEnabled
            rightLabel = savedState.rightLabel
            leftLabel = savedState.leftLabel
            subtitle = savedState.subtitle
            title = savedState.title
            titlePositionState = NavBarTitlePositionState.valueOf(savedState.titlePositionState)
            menuId = savedState.menuId
            headerState = NavBarHeaderState.valueOf(savedState.headerState)
            profileName = savedState.profileName
            profilePhone = savedState.profilePhone
            backgroundType = savedState.backgroundType
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Clicks go to the root container through the single-click wrapper; NavBar itself gets no
        // listener, and a null argument installs a handler that does nothing.
        binding.rootContainer.setOnSingleClickListener { onClickListener?.onClick(it) }
    }
}
