/*
 * Shows a child fragment inside a bottom sheet dialog stretched to screen height, with an optional
 * title row and close icon. The title comes from ARG_TITLE in the arguments. setFragment must be
 * called before the view is created, because onViewCreated commits that fragment once under
 * CONTENT_FRAGMENT_TAG, the tag findFragment looks up. View references in binding exist only
 * between onCreateView and onDestroyView.
 */
package ru.telvolin.profile.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.ItemBinding
import ru.telvolin.profile.utils.ContextUtils

internal class BottomSheetContainer : BottomSheetDialogFragment() {

    /**
     * Null outside the view lifetime; onViewCreated binds content only when it is set.
     */
    internal var binding: ItemBinding? = null

    /**
     * Held only in this field, not in arguments or saved state, so it is shown only if set before
     * this instance reaches onViewCreated.
     */
    private var contentFragment: Fragment? = null
    /**
     * Read once on first access; a later change to the arguments is not seen.
     */
    private val title: String? by lazy { arguments?.getString(ARG_TITLE) }

    /**
     * Фрагмент, показанный внутри контейнера
     */
    fun findFragment(): Fragment? =
        childFragmentManager.findFragmentByTag(CONTENT_FRAGMENT_TAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog runs, since the dialog is built with the
        // resulting theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ContainerBottomSheetDialog(this, requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val clonedInflater = ContextUtils.cloneInflater(requireContext(), inflater)
        val view = clonedInflater.inflate(R.layout.mts_profile_fragment_bottom_sheet_container, container, false)
        // missingId follows the lookup chain so the exception names the first required view not
        // found. The fragment container and indicator are only checked for presence and are not
        // kept.
        var missingId = R.id.bottomSheetContainer
        val bottomSheetContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (bottomSheetContainer != null) {
            missingId = R.id.fragment_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                missingId = R.id.ic_close
                val icClose = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (icClose != null) {
                    missingId = R.id.indicator
                    if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                        missingId = R.id.tv_page_title
                        val tvPageTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (tvPageTitle != null) {
                            // The layout root is expected to be a LinearLayout; any other root
                            // type fails this cast.
                            val root = view as LinearLayout
                            binding = ItemBinding(root, bottomSheetContainer, icClose, tvPageTitle)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding after super drops the view references so nothing holds them past the
        // view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { bindContent(it) }
    }

    fun setFragment(fragment: Fragment) {
        contentFragment = fragment
    }

    private fun bindContent(binding: ItemBinding) {
        with(binding) {
            dialog?.apply {
                val bottomSheetFrame = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetFrame.apply {
                    val params = layoutParams
                    // The sheet frame is set to the full screen height and opened expanded, so the
                    // sheet starts fully shown.
                    params.height = ContextUtils.getScreenSize(requireContext()).height
                    layoutParams = params
                    BottomSheetBehavior.from(this).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        addBottomSheetCallback(HideOnSlideCallback(this))
                    }
                }
            }

            val title = title
            // One visibility drives both the title text and the close icon, so without ARG_TITLE
            // the close icon is hidden too.
            val titleVisibility = if (title != null) View.VISIBLE else View.GONE
            textView.visibility = titleVisibility
            imageView.visibility = titleVisibility
            textView.text = title
            imageView.setOnClickListener { dismissAllowingStateLoss() }
            // A null contentFragment leaves fragment_container untouched. Otherwise replace swaps
            // in the fragment under the tag findFragment uses.
            contentFragment?.also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, it, CONTENT_FRAGMENT_TAG)
                    .commit()
            }
        }
    }

    companion object {
        const val TAG = "BottomSheetContainer"
        const val CONTENT_FRAGMENT_TAG = "content_tag"
        const val ARG_TITLE = "arg_title"
        const val SWIPE_THRESHOLD = 0.4
    }
}
