/*
 * Shows an optional child fragment inside a modal page and drives the surrounding chrome: a
 * handle, a back button, two alternative heading blocks (titlesBlock and headersBlock) and a nav
 * bar strip. Each constructor argument is only a default, because a nullable value restored into
 * the ViewModel from the saved Bundle wins through `?:`. onViewCreated fills the views, then a
 * child-fragment lifecycle callback switches between the two blocks and shows the back button from
 * the child back stack depth. onSaveInstanceState copies the visible state back into the ViewModel
 * and writes it to the Bundle.
 */
package ru.telvolin.design

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.modalpage.R
import ru.telvolin.design.modalpage.databinding.FragmentLayoutMtsModalPageBinding

/**
 * backgroundColor is a color resource id, not a color value, since onViewCreated resolves it with
 * ContextCompat.getColor.
 */
class MTSModalPageBottomSheetFragment(
    private val titleText: String = "",
    private val subtitleText: String = "",
    internal val forceTitle: Boolean = false,
    private val isBlurButtonsAvailable: Boolean = true,
    private val isHandleVisible: Boolean = false,
    private val backgroundColor: Int? = null,
    private val fragment: Fragment? = null
) : Fragment() {
    /**
     * Set in onCreateView, so setTitle and setBackgroundColor throw
     * UninitializedPropertyAccessException if called before the view exists.
     */
    private lateinit var binding: FragmentLayoutMtsModalPageBinding
    private lateinit var viewModel: MTSModalPageViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutMtsModalPageBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root child is pushed with addToBackStack, so the back stack count is 1 while it is
        // on top; every later check uses > 1 to detect navigation past the root.
        fragment?.let {
            childFragmentManager
                .beginTransaction()
                .add(R.id.container, it)
                .addToBackStack(null)
                .commit()
        }

        // The factory receives savedInstanceState, and the ViewModel's nullable fields override
        // the constructor values below.
        viewModel = ViewModelProvider(
            this,
            MTSModalPageViewModelFactory(savedInstanceState)
        )[MTSModalPageViewModel::class.java]

        binding.handle.visibility = if (viewModel.isHandleVisible ?: isHandleVisible) View.VISIBLE else View.GONE

        binding.titleView.text = viewModel.title ?: titleText
        binding.subtitleView.text = viewModel.subtitle ?: subtitleText
        binding.subtitleView.visibility =
            if (binding.subtitleView.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.header.text = viewModel.header ?: titleText
        binding.subHeader.text = viewModel.subHeader ?: subtitleText
        binding.subHeader.visibility =
            if (binding.subHeader.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Without a restored value, the header block shows whenever titleText is non-empty, and
        // the title block shows only when the header block is hidden. For example, titleText
        // "Settings" with no saved state gives headers VISIBLE and titles GONE.
        binding.headersBlock.visibility = if (viewModel.headerVisible ?: titleText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.titlesBlock.visibility = if (viewModel.titleVisible ?: (binding.headersBlock.visibility != View.VISIBLE)) View.VISIBLE else View.GONE

        binding.navBar.visibility = if (isNavBarVisible()) View.VISIBLE else View.GONE
        updateNavBarMargin()

        binding.backIcon.setOnSingleClickListener {
            // Inside the child stack this pops one level; at the root it hands the press to the
            // activity's back dispatcher.
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStackImmediate()
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // With a handle, the back icon uses a different top margin from the default side margin.
        with((binding.backIcon.layoutParams as CoordinatorLayout.LayoutParams)) {
            this.topMargin = if (viewModel.isHandleVisible ?: isHandleVisible)
                binding.backIcon.resources.getDimensionPixelOffset(R.dimen.mts_modal_page_action_icons_with_handle_top_margin)
            else {
                binding.backIcon.resources.getDimensionPixelOffset(R.dimen.mts_modal_page_side_margin)
            }
        }
        setupBlurableButton()

        binding.contentView.setBackgroundResource(R.drawable.bg_mts_modal_page)

        // Read once here, so later changes to the ViewModel field do not reach the callback below.
        val isTitleForced = viewModel.forceTitle ?: forceTitle
        // The trailing true makes the callback also fire for fragments nested inside the children.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fragmentManager: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fragmentManager, f)

                    binding.backIcon.visibility =
                        if (fragmentManager.backStackEntryCount > 1) View.VISIBLE else View.GONE

                    // These assignments override the block visibility set above each time a child
                    // resumes. Count 1 and not forced gives titles GONE, headers VISIBLE and no
                    // back icon; count 2 shows titles and the back icon. The nav bar visibility is
                    // not recomputed here.
                    binding.titlesBlock.visibility =
                        if (fragmentManager.backStackEntryCount > 1 || isTitleForced) View.VISIBLE else View.GONE
                    binding.headersBlock.visibility =
                        if (fragmentManager.backStackEntryCount > 1 || isTitleForced) View.GONE else View.VISIBLE
                }
            },
            true
        )

        (viewModel.pageBackgroundColor ?: backgroundColor)?.let { color ->
            with(binding.root) {
                // Turns the resource id into an ARGB int, which the next block applies to both the
                // content background and the nav bar.
                ContextCompat.getColor(this.context, color)
            }.also { color ->
                setBackgroundColor(color)
                setNavBarColor(color)
            }
        }

        // setTitle also recomputes the back button style, the visible block, the nav bar
        // visibility and its margin.
        if (forceTitle) {
            setTitle(titleText)
        }
    }

    fun setBackgroundColor(backgroundColor: Int) {
        // The cast relies on the bg_mts_modal_page background set in onViewCreated being a
        // GradientDrawable; any other drawable throws ClassCastException.
        val background = binding.contentView.background as GradientDrawable
        background.setColor(ColorStateList.valueOf(backgroundColor))
    }

    private fun setNavBarColor(backgroundColor: Int) {
        binding.navBar.setBackgroundColor(backgroundColor)
    }

    private fun setupBlurableButton() {
        // The blur style is used only when the title text is empty and blur is allowed. Otherwise
        // the button is switched to the ghost type with blur off.
        if (binding.titleView.text.isEmpty() && (viewModel.isBlurButtonsAvailable ?: isBlurButtonsAvailable)) {
            binding.backIcon.apply {
                // Clipping to the background outline keeps the blurred area inside the button's
                // shape.
                outlineProvider =
                                    ViewOutlineProvider.BACKGROUND
                clipToOutline = true
            }.also { button ->
                button.setupBlurView(binding.rootContainer, 25f)
                button.type = IconButtonType.BLUR
            }
        } else {
            binding.backIcon.setBlurEnabled(false)
            binding.backIcon.type = IconButtonType.GHOST
        }
    }

    /**
     * View-derived fields are overwritten with what is on screen. Configuration fields keep an
     * already restored value and fall back to the constructor value only when null. This runs
     * before super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.apply {
            this.title = binding.titleView.text.toString()
            this.subtitle = binding.subtitleView.text.toString()
            this.titleVisible = binding.titlesBlock.visibility == View.VISIBLE
            this.header = binding.header.text.toString()
            this.subHeader = binding.subHeader.text.toString()
            this.headerVisible = binding.headersBlock.visibility == View.VISIBLE
            this.pageBackgroundColor = this.pageBackgroundColor ?: this@MTSModalPageBottomSheetFragment.backgroundColor
            this.forceTitle = this.forceTitle ?: this@MTSModalPageBottomSheetFragment.forceTitle
            this.isHandleVisible = this.isHandleVisible ?: this@MTSModalPageBottomSheetFragment.isHandleVisible
            this.isBlurButtonsAvailable = this.isBlurButtonsAvailable ?: this@MTSModalPageBottomSheetFragment.isBlurButtonsAvailable
            saveStatesToBundle(outState)
        }
        super.onSaveInstanceState(outState)
    }

    private fun isNavBarVisible(): Boolean {
        // Returns true if the visible block holds any non-empty text. A visible titles block with
        // an empty title and subtitle does not count.
        if (binding.titlesBlock.visibility == View.VISIBLE &&
            (binding.titleView.text.isNotEmpty() || binding.subtitleView.text.isNotEmpty())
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
     * A non-empty title shows the titles block and hides the headers block; an empty one does the
     * reverse. The blur check runs again because it depends on whether the title is empty.
     */
    fun setTitle(titleText: String) {
        binding.titleView.text = titleText
        setupBlurableButton()
        if (titleText.isNotEmpty()) {
            binding.headersBlock.visibility = View.GONE
            binding.titlesBlock.visibility = View.VISIBLE
        } else {
            binding.headersBlock.visibility = View.VISIBLE
            binding.titlesBlock.visibility = View.GONE
        }
        binding.navBar.visibility = if (isNavBarVisible()) View.VISIBLE else View.GONE
        updateNavBarMargin()
    }

    private fun updateNavBarMargin() {
        (binding.navBar.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            if (binding.titleView.text.isEmpty() && binding.header.text.isEmpty()) {
                0
            } else {
                resources.getDimensionPixelOffset(R.dimen.mts_modal_page_toolbar_margin_bottom)
            }
    }
}
