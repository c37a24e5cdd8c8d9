/*
 * Shows a page as a Material bottom-sheet dialog that hosts one child fragment under a navigation
 * bar with title or header texts, back and close buttons, an optional drag handle and optional
 * blurred buttons. onCreateDialog runs first: it builds the view model from the saved bundle,
 * routes the back key into the child back stack and, for single-state sheets, expands the sheet
 * once it is shown. onCreateView binds the views, then onViewCreated sizes the sheet, fills the
 * texts, adds the child fragment and wires buttons, colors and a lifecycle callback that swaps the
 * title and header blocks as the child back stack changes. Values in the view model win over
 * constructor arguments, so what onSaveInstanceState captured comes back after recreation.
 * Top-level extensions find or dismiss the page through MTSModalPage.TAG.
 */
package ru.telvolin.design

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.extensions.convertToBitmap
import ru.telvolin.design.extensions.createCorners
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.modalpage.databinding.FragmentLayoutMtsModalPageBinding
import androidx.appcompat.app.AppCompatActivity

/**
 * Configured only through constructor arguments. A heightRatio equal to the default 1F means no
 * custom height: the sheet's maximum height is left alone and the default peek ratio is used. The
 * fragment argument is the root page placed into the child container.
 */
open class MTSModalPageFragment(
    private val titleText: String = "",
    private val subtitleText: String = "",
    private val showCloseIcon: Boolean = false,
    @JvmField internal val forceTitle: Boolean = false,
    private val cancelable: Boolean = true,
    private val isMultiState: Boolean = false,
    private val keepHeightStable: Boolean = false,
    private val heightRatio: Float = MODAL_PAGE_DEFAULT_HEIGHT_RATIO,
    private val isHandleVisible: Boolean = false,
    private val isBlurButtonsAvailable: Boolean = true,
    @ColorRes private val backgroundColor: Int? = null,
    private val fragment: Fragment? = null,
    override var backgroundState: BackgroundState = BackgroundState.DIM,
    override var needStatusBarAnimation: Boolean = true,
    override var edgeToEdge: Boolean = false,
) : BaseMTSModalDialog() {

    /**
     * Null until onCreateDialog runs. onViewCreated and onSaveInstanceState return early while it
     * is null.
     */
    private var viewModel: MTSModalPageViewModel? = null
    /**
     * Assigned in onCreateView. setTitle, setBackground and the color setters read it, so they
     * must not be called before the view exists.
     */
    private lateinit var binding: FragmentLayoutMtsModalPageBinding

    /**
     * Set to the constructor fragment at the end of onViewCreated, even when that fragment was
     * already added before recreation.
     */
    var nestedFragment: Fragment? = null

    /**
     * Shown by the lifecycle callback only while the child back stack holds more than one entry.
     */
    lateinit var backIcon: IconButton

    lateinit var closeIcon: IconButton

    lateinit var navBar: FrameLayout

    /**
     * Visible when the dialog is not cancelable or when the handle flag is set. Its visibility
     * also moves the close and back icons down.
     */
    lateinit var handle: View

    lateinit var subtitle: TextView

    /**
     * header and subHeader form headersBlock, the large heading shown on the root page. titleView
     * and subtitle form titlesBlock, the compact title used on deeper pages or when forced.
     */
    lateinit var header: TextView

    lateinit var subHeader: TextView

    lateinit var content: View

    /**
     * Inflates without a parent and stores each bound view in the fields above and in the
     * inherited titleView and rootLayout. Everything in onViewCreated relies on these assignments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutMtsModalPageBinding.inflate(inflater)
        titleView = binding.titleView
        subtitle = binding.subtitleView

        header = binding.header
        subHeader = binding.subHeader

        closeIcon = binding.closeIconView
        backIcon = binding.backIcon
        navBar = binding.navBar
        handle = binding.handle
        rootLayout = binding.rootContainer
        content = binding.contentView

        return binding.root
    }

    /**
     * Runs before onCreateView in a DialogFragment, so viewModel is ready when onViewCreated reads
     * it. The factory receives savedInstanceState, which lets the view model come back with the
     * values written by saveStatesToBundle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(
            this,
            MTSModalPageViewModelFactory(savedInstanceState)
        )[MTSModalPageViewModel::class.java]
        this.viewModel = viewModel

        // backgroundState is restored only on recreation and before super.onCreateDialog, so it is
        // already set when the base dialog is built. A missing saved value falls back to DIM.
        if (savedInstanceState != null) {
            backgroundState = viewModel.backgroundState ?: BackgroundState.DIM
        }

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Back is consumed only on key-up and only while the child back stack is deeper than one
        // entry. For example, two entries pop to one. With a single entry, false is returned and
        // the dialog handles back itself.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStackImmediate()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // A multi-state sheet keeps its collapsed peek state. Every other sheet is forced fully
        // expanded each time it is shown.
        if (!isMultiState) {
            var lastSlideOffset = 0f
            dialog.setOnShowListener {
                // design_bottom_sheet is the container view that BottomSheetDialog creates around
                // the content.
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Called after the sheet is set to expanded, when the dialog becomes visible.
                startBlurAnimationIfNeed()
                bottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            lastSlideOffset = slideOffset
                        }
                    }
                )
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, none of the sizing, texts or child fragment set up below is
        // applied.
        val viewModel = this.viewModel ?: return
        // The constructor's cancelable flag is applied only on first creation. After recreation,
        // DialogFragment restores its own cancelable state.
        if (savedInstanceState == null) {
            isCancelable = this.cancelable
        }
        val isCancelable = isCancelable
        // Elvis binds tighter than `||`. A non-cancelable page always shows the handle. Otherwise
        // the saved flag is used, or the constructor flag when nothing was saved.
        val isHandleVisible = !isCancelable || viewModel.isHandleVisible ?: this.isHandleVisible
        binding.handle.visibility = if (isHandleVisible) View.VISIBLE else View.GONE

        (closeIcon.layoutParams as CoordinatorLayout.LayoutParams).topMargin =
            resources.getDimensionPixelOffset(
                if (isHandleVisible) {
                    ru.telvolin.design.modalpage.R.dimen.mts_modal_page_action_icons_with_handle_top_margin
                } else {
                    ru.telvolin.design.modalpage.R.dimen.mts_modal_page_side_margin
                }
            )
        (backIcon.layoutParams as CoordinatorLayout.LayoutParams).topMargin =
            resources.getDimensionPixelOffset(
                if (isHandleVisible) {
                    ru.telvolin.design.modalpage.R.dimen.mts_modal_page_action_icons_with_handle_top_margin
                } else {
                    ru.telvolin.design.modalpage.R.dimen.mts_modal_page_side_margin
                }
            )

        val keepHeightStable = viewModel.keepHeightStable ?: this.keepHeightStable
        if (keepHeightStable) {
            // One-shot listener that removes itself on the first layout, once navBar has a
            // measured height. The container is then pinned to the screen height minus the nav
            // bar, for example 2000 - 150 = 1850 px, so its height does not follow the child's
            // content.
            navBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    navBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val activity = activity
                    if (activity != null) {
                        val height = getScreenHeight(activity)
                        binding.container.layoutParams.height = height - navBar.height
                    }
                }
            })
        }
        // The dialog already exists because onCreateDialog ran before the view was created.
        val dialog = super.dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Non-cancelable page: setupRatio makes the sheet as tall as the display, and a zero peek
        // height keeps it from resting at a partial height. A custom ratio caps the height at
        // screen × (0.075 + ratio), for example 2000 × 0.675 = 1350 px for a ratio of 0.6.
        if (!isCancelable) {
            setupRatio(dialog)
            bottomSheetBehavior.peekHeight = 0
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if (heightRatio != MODAL_PAGE_DEFAULT_HEIGHT_RATIO) {
                bottomSheetBehavior.maxHeight =
                    (getScreenHeight(requireActivity()) * (MODAL_PAGE_RATIO_ADDITIONAL_SHIFT + heightRatio)).toInt()
            }
        } else {
            // Cancelable page: peek height = screen height × ratio. Multi-state uses 0.5, so a
            // 2000 px screen gives 1000 px. A custom ratio of 0.6 gives a 1200 px peek and, as a
            // side effect of this branch, a 1350 px maximum height.
            val peekHeightRatio = if (isMultiState) {
                MODAL_PAGE_MULTISTATE_HEIGHT_RATIO
            } else if (heightRatio != MODAL_PAGE_DEFAULT_HEIGHT_RATIO) {
                bottomSheetBehavior.maxHeight =
                    (getScreenHeight(requireActivity()) * (MODAL_PAGE_RATIO_ADDITIONAL_SHIFT + heightRatio)).toInt()
                heightRatio
            } else {
                MODAL_PAGE_DEFAULT_HEIGHT_RATIO
            }
            bottomSheetBehavior.peekHeight =
                (getScreenHeight(requireActivity()) * peekHeightRatio).toInt()
        }
        // Re-lays out the view so the new margins and sheet sizes take effect.
        view.requestLayout()

        binding.titleView.text = viewModel.title ?: titleText
        subtitle.text = viewModel.subtitle ?: subtitleText

        subtitle.visibility = if (subtitle.text.isNotEmpty()) View.VISIBLE else View.GONE

        // With nothing saved, the header reuses titleText and subtitleText, so both blocks start
        // with the same texts.
        binding.header.text = viewModel.header ?: titleText
        binding.subHeader.text = viewModel.subHeader ?: subtitleText

        binding.subHeader.visibility =
            if (binding.subHeader.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // By default the header block shows when there is a title. The titles block then defaults
        // to the opposite, so only one of the two is visible unless saved values say otherwise.
        binding.headersBlock.visibility =
            if (viewModel.headerVisible ?: titleText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.titlesBlock.visibility =
            if (viewModel.titleVisible ?: (binding.headersBlock.visibility != View.VISIBLE)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        closeIcon.visibility =
            if (viewModel.closeIconVisible ?: showCloseIcon) View.VISIBLE else View.GONE

        // Must run after both blocks' visibility is decided, because isNavBarVisible reads those
        // visibilities and texts.
        binding.navBar.visibility = if (isNavBarVisible) View.VISIBLE else View.GONE

        if (fragment != null) {
            // The check skips adding the fragment again when it is already in the child manager,
            // as after recreation. While the transaction settles, the container's subtree is
            // hidden from accessibility and is exposed again 1000 ms later.
            if (!childFragmentManager.isFragmentInBackstack(fragment) && !fragment.isAdded) {
                binding.container.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                childFragmentManager
                    .beginTransaction()
                    .add(ru.telvolin.design.modalpage.R.id.container, fragment)
                    .addToBackStack(MTSModalPage.TAG)
                    .commit()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.container.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }, 1000)
            }
        }
        nestedFragment = fragment
        closeIcon.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
        // Back goes through the child back stack first. At the root page it is handed to the
        // activity's back dispatcher.
        backIcon.setOnSingleClickListener {
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStackImmediate()
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // Runs after the texts are set, because blur is chosen only when both title and header are
        // empty.
        setupBlurableButtons()

        // setBackgroundColor later casts this background to GradientDrawable, so the resource must
        // inflate to one.
        content.setBackgroundResource(ru.telvolin.design.modalpage.R.drawable.bg_mts_modal_page)
        // A saved color resource wins over the constructor one. The resource id is resolved to a
        // color and applied to both the content and the nav bar.
        val backgroundColor = viewModel.pageBackgroundColor ?: backgroundColor

        backgroundColor?.let {
            val bgColor = ContextCompat.getColor(binding.root.context, backgroundColor)
            setBackgroundColor(bgColor)
            setNavBarColor(bgColor)
        }
        val isTitleForced = viewModel.forceTitle ?: forceTitle
        // Registered recursively, so resuming any descendant fragment re-evaluates the back icon
        // and which block is shown. Deeper than the root page, or when forced, the compact titles
        // block replaces the headers block.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                binding.backIcon.visibility =
                    if (fm.backStackEntryCount > 1) View.VISIBLE else View.GONE

                binding.titlesBlock.visibility =
                    if (fm.backStackEntryCount > 1 || isTitleForced) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.headersBlock.visibility =
                    if (fm.backStackEntryCount > 1 || isTitleForced) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }, true)

        // Reads the constructor flag, not the saved one used by the callback above.
        if (forceTitle) {
            setTitle(titleText)
        }

        updateNavBarMargin()
    }

    /**
     * A null drawable changes nothing. Otherwise the card and nav bar are made transparent and the
     * drawable is rendered into a bitmap of content's current size, which is zero before the first
     * layout. The corners are then rounded with the bottom-sheet radius.
     */
    override fun setBackground(background: Drawable?) {
        if (background != null) {
            val transparent = ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
            binding.contentCard.setCardBackgroundColor(transparent)
            binding.navBar.background = ColorDrawable(transparent)

            val bitmap = background.convertToBitmap(content.width, content.height)
            val radius = resources.getDimensionPixelOffset(
                ru.telvolin.design.modalpage.R.dimen.mts_bottom_sheet_corner_radius
            )
            content.background = BitmapDrawable(resources, bitmap.createCorners(radius))
        }
    }

    /**
     * The window's android.R.id.content view is passed as the blur source. Without a dialog or
     * window, the buttons keep their current types.
     */
    private fun setupBlurableButtons() {
        val dialog = dialog
        val decor = dialog
            ?.window
            ?.decorView
        val screen = decor ?.findViewById<ViewGroup>(android.R.id.content)

        screen?.let {
            setupBlurable(binding, this, closeIcon, IconButtonType.SECONDARY, screen)
            setupBlurable(binding, this, backIcon, IconButtonType.GHOST, screen)
        }
    }

    private fun setupBlurable(
        binding: FragmentLayoutMtsModalPageBinding,
        fragment: MTSModalPageFragment,
        iconButton: IconButton,
        defaultButton: IconButtonType,
        screen: ViewGroup
    ) {
        // Blur is used only when both the title and the header are empty and blur buttons are
        // allowed.
        if (binding.titleView.text.isEmpty() &&
            binding.header.text.isEmpty() &&
            (fragment.viewModel?.isBlurButtonsAvailable ?: fragment.isBlurButtonsAvailable)
        ) {
            // Clipping to the background outline keeps the blurred area inside the button's shape.
            iconButton.outlineProvider = ViewOutlineProvider.BACKGROUND
            iconButton.clipToOutline = true
            setupBlurView(iconButton, screen, MODAL_PAGE_TOOLBAR_BUTTONS_BLUR_STRENGTH)
            iconButton.type = IconButtonType.BLUR
        } else {
            iconButton.type = defaultButton
        }
    }

    /**
     * Hides the soft keyboard on every resume, before the superclass resumes.
     */
    override fun onResume() {
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onResume()
    }

    /**
     * True only when a visible block has at least one non-empty text, so a nav bar with only
     * buttons and no texts is hidden.
     */
    private val isNavBarVisible: Boolean
        get() {
            if (binding.titlesBlock.visibility == View.VISIBLE &&
                (binding.titleView.text.isNotEmpty() || subtitle.text.isNotEmpty())
            ) {
                return true
            }
            if (binding.headersBlock.visibility == View.VISIBLE &&
                (binding.header.text.isNotEmpty() || binding.subHeader.text.isNotEmpty())
            ) {
                return true
            }
            return false
        }

    /**
     * Snapshots what is on screen, not the constructor values, so later setTitle changes survive
     * recreation. Flags already saved keep their first value through the elvis. A null background
     * color leaves any earlier saved color in place.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val viewModel = this.viewModel ?: return
        viewModel.title = binding.titleView.text.toString()
        viewModel.subtitle = binding.subtitleView.text.toString()
        val isTitleVisible = binding.titlesBlock.visibility == View.VISIBLE
        viewModel.titleVisible = isTitleVisible
        viewModel.header = binding.header.text.toString()
        viewModel.subHeader = binding.subHeader.text.toString()
        val isHeaderVisible = binding.headersBlock.visibility == View.VISIBLE
        viewModel.headerVisible = isHeaderVisible
        val isCloseIconVisible = binding.closeIconView.visibility == View.VISIBLE
        viewModel.closeIconVisible = isCloseIconVisible
        if (backgroundColor != null) {
            viewModel.pageBackgroundColor = backgroundColor
        }
        viewModel.backgroundState = backgroundState
        viewModel.forceTitle = viewModel.forceTitle ?: forceTitle
        viewModel.isHandleVisible = viewModel.isHandleVisible ?: isHandleVisible
        viewModel.keepHeightStable = viewModel.keepHeightStable ?: keepHeightStable
        viewModel.isBlurButtonsAvailable = viewModel.isBlurButtonsAvailable ?: isBlurButtonsAvailable
        viewModel.saveStatesToBundle(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Any non-empty title switches to the compact titles block. This also re-evaluates blur,
     * because a title turns the buttons back to their default types, and then the nav bar's
     * visibility and margin.
     */
    fun setTitle(titleText: String) {
        binding.titleView.text = titleText
        setupBlurableButtons()
        if (titleText.isNotEmpty()) {
            binding.headersBlock.visibility = View.GONE
            binding.titlesBlock.visibility = View.VISIBLE
        } else {
            binding.headersBlock.visibility = View.VISIBLE
            binding.titlesBlock.visibility = View.GONE
        }
        binding.navBar.visibility = if (isNavBarVisible) View.VISIBLE else View.GONE
        updateNavBarMargin()
    }

    /**
     * Sets the sheet height to the full display height from the system metrics and expands it.
     */
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Recolors the same GradientDrawable instance and the card, so both surfaces of the page
     * match.
     */
    fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        val gradientDrawable = content.background as GradientDrawable
        gradientDrawable.setColor(ColorStateList.valueOf(backgroundColor))
        content.background = gradientDrawable
        binding.contentCard.setCardBackgroundColor(backgroundColor)
    }

    /**
     * Assumes the nav bar's background is a GradientDrawable; any other type fails the cast.
     */
    fun setNavBarColor(@ColorInt backgroundColor: Int) {
        val gradientDrawable = binding.navBar.background as GradientDrawable
        gradientDrawable.setColor(ColorStateList.valueOf(backgroundColor))
        binding.navBar.background = gradientDrawable
    }

    /**
     * Adds the toolbar bottom margin only when both title and header are empty, that is when the
     * nav bar holds just the buttons.
     */
    private fun updateNavBarMargin() {
        val layoutParams = binding.navBar.layoutParams as LinearLayout.LayoutParams
        val bottomMargin: Int =
            if (binding.titleView.text.isEmpty() && binding.header.text.isEmpty()) {
                resources.getDimensionPixelOffset(ru.telvolin.design.modalpage.R.dimen.mts_modal_page_toolbar_margin_bottom)
            } else {
                0
            }
        layoutParams.bottomMargin = bottomMargin
    }
}

private const val MODAL_PAGE_DEFAULT_HEIGHT_RATIO = 1F
private const val MODAL_PAGE_SHRINK_RATIO = -0.2F
private const val MODAL_PAGE_MULTISTATE_HEIGHT_RATIO = 0.5F
private const val MODAL_PAGE_TOOLBAR_BUTTONS_BLUR_STRENGTH = 25F
/**
 * Added to heightRatio when computing the sheet's maximum height, as in 0.6 + 0.075 = 0.675.
 */
private const val MODAL_PAGE_RATIO_ADDITIONAL_SHIFT = 0.075F
private const val MODAL_PAGE_LISTENER_DELAY = 1000L

/**
 * Looks only in the activity's own fragment manager. Returns null when nothing has the tag or when
 * the tagged fragment is of another type.
 */
public fun AppCompatActivity.findMTSModalPage(): MTSModalPageFragment? {
    return supportFragmentManager.findFragmentByTag(MTSModalPage.TAG) as? MTSModalPageFragment
}

public fun AppCompatActivity.dismissMTSModalPage() {
    findMTSModalPage()?.dismissAllowingStateLoss()
}

/**
 * Checks the child manager of this fragment first, then of each parent in turn, so the nearest
 * enclosing page is found before any page higher up.
 */
public fun Fragment.findMTSModalPage(): MTSModalPageFragment? {
    var currentFragment: Fragment? = this
    while (currentFragment != null) {
        val dialog = currentFragment.childFragmentManager.findFragmentByTag(MTSModalPage.TAG)

        if (dialog is MTSModalPageFragment) {
            return dialog
        }

        currentFragment = currentFragment.parentFragment
    }

    // Если среди дочерних фрагментов по цепочке родителей модальная страница не найдена,
    // ищем её в supportFragmentManager активити
    val dialog = activity?.supportFragmentManager?.findFragmentByTag(MTSModalPage.TAG)
    return dialog as? MTSModalPageFragment
}

public fun Fragment.dismissMTSModalPage() {
    findMTSModalPage()?.dismissAllowingStateLoss()
}

/**
 * Checks the manager's current fragments list by equality, not its back-stack entries.
 */
public fun FragmentManager.isFragmentInBackstack(fragment: Fragment): Boolean {
    return fragments.any { it == fragment }
}
