/*
 * A bottom sheet dialog fragment base that opens fully expanded, hides itself when dragged down
 * into the lower part of its range, and covers what lies behind it with either a blur view or a
 * dim. The blur view is set up in onCreateDialog, faded in when the dialog shows, and faded out
 * and detached in onDestroyView. The dim is either a view added next to rootLayout after its first
 * layout or an activity-level dim used when the window's own dim is off. When nested as a child
 * fragment of another such dialog, it dims the parent or an earlier sibling instead, and undoes
 * that on destroy. A ViewModel keeps the status bar color to restore and whether the internal dim
 * is shown, so both survive recreation.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.extensions.convertToBitmap
import ru.telvolin.design.extensions.createCorners
import ru.telvolin.design.extensions.hideDim
import ru.telvolin.design.extensions.isDarkTheme
import ru.telvolin.design.extensions.setupBlur
import ru.telvolin.design.extensions.showDim
import ru.telvolin.design.modaldialog.R

/**
 * Усовершенствованное решение [BottomSheetDialogFragment]
 *
 * Особенности:
 * - может открываться поверх других модалок
 */
@Suppress("TooManyFunctions", "StringLiteralDuplication")
open class BaseMTSModalDialog : BottomSheetDialogFragment() {

    /**
     * Действие отмены модалки.
     */
    val cancelActionLiveData = MutableLiveData<() -> Unit>()

    /**
     * Статус фона модалки.
     */
    open var backgroundState = BackgroundState.DIM

    /**
     * Отображение модалки в режиме edge-to-edge.
     */
    open var edgeToEdge = false

    /**
     * Анимируем ли статус бар при открытии модалки.
     */
    open var needStatusBarAnimation = true

    /**
     * Set only when backgroundState is BLUR at dialog creation; while null, the blur animations do
     * nothing and the activity-level dim may be used instead.
     */
    var rootBlur: BlurView? = null

    /**
     * Created at most once, on the first layout of rootLayout, and added to rootLayout's parent;
     * showing or hiding it before then only records the state in the ViewModel.
     */
    var internalDim: View? = null

    /**
     * Must be assigned by the subclass before onViewCreated runs; while null, no internal dim is
     * created and setBackground has no effect.
     */
    var rootLayout: LinearLayout? = null

    var titleView: TextView? = null

    var message: TextView? = null

    private lateinit var viewModel: BaseMTSModalDialogViewModel

    /**
     * Edge-to-edge mode turns off status bar animation even when needStatusBarAnimation is true.
     */
    private val applyStatusBarAnimation get() = needStatusBarAnimation && !edgeToEdge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen from edgeToEdge at creation, so changing edgeToEdge after onCreate
        // does not switch the style.
        setStyle(
            STYLE_NO_TITLE,
            if (edgeToEdge) R.style.MTS_ModalDialog_Dialog_EdgeToEdge
            else R.style.MTS_ModalDialog_Dialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The callback captures this value to compare each slide offset with the previous one and
        // tell the drag direction.
        var lastSlideOffset = 0f

        if (backgroundState == BackgroundState.BLUR) {
            rootBlur = activity?.setupBlur()
        }

        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Forces the sheet fully open on every show instead of leaving it partly collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            startBlurAnimationIfNeed()

            behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {}

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        val isOpened = slideOffset > lastSlideOffset
                        val maxYPartOpening = 0.35f
                        // A downward drag that reaches the bottom 35% of the range hides the
                        // sheet: going from 0.5 to 0.3 hides it, while going up from 0.2 to 0.3
                        // does not.
                        if (!isOpened && slideOffset in 0f..maxYPartOpening) {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                        lastSlideOffset = slideOffset
                    }
                }
            )
        }
        return dialog
    }

    fun startBlurAnimationIfNeed() {
        // Returns silently when the fragment is detached or no blur view exists.
        val window = activity?.window ?: return
        val rootBlur = rootBlur ?: return

        // Blur is switched on even when the status bar animation is skipped, and in that case its
        // alpha is left unchanged.
        rootBlur.setBlurEnabled(true)
        if (applyStatusBarAnimation) {
            // Animates from 0 to 255 over 400 ms, and each value is divided by 255 for alpha, so
            // 128 gives about 0.5.
            val animator = ObjectAnimator.ofInt(0, 255).apply {
                addUpdateListener { animation ->
                    rootBlur.alpha = (animation.animatedValue as Int).toFloat() / 0xFF
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // At the start of the fade, status bar icons switch to their light
                        // variant, the bar turns transparent and the blur starts fully
                        // transparent.
                        WindowInsetsControllerCompat(
                            /* window = */ window,
                            /* view = */ window.decorView
                        ).isAppearanceLightStatusBars = false
                        window.statusBarColor = ContextCompat
                            .getColor(
                                /* context = */ rootBlur.context,
                                /* id = */ R.color.transparent
                            )
                        rootBlur.alpha = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = 400L
            }
            animator.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet is expanded again once the view exists, in addition to the expand done on
        // show.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog?.window?.setWindowAnimations(R.style.MTS_ModalDialog_Animation)

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BaseMTSModalDialogViewModel::class.java)

        // Takes the activity's current status bar color on first creation and again after
        // recreation; otherwise it keeps the stored value, including one set through
        // setExitStatusBarColor.
        if (viewModel.statusBarColor == null || savedInstanceState != null) {
            viewModel.statusBarColor = activity?.window?.statusBarColor
        }
        if (backgroundState == BackgroundState.DIM) {
            initInternalDim()
        }
    }

    override fun onDestroyView() {
        // Dim cleanup runs before the blur fade-out, and both run before the base class tears down
        // the view.
        removeInternalDim()
        disableBlurIfNeed()

        super.onDestroyView()
    }

    /**
     * Анимация выключения blur
     */
    private fun disableBlurIfNeed() {
        rootBlur?.let { blurView ->
            val animator = ObjectAnimator.ofInt(0xFF, 0).apply {
                addUpdateListener { animation ->
                    blurView.alpha = (animation.animatedValue as Int).toFloat() / 0xFF
                }
                if (applyStatusBarAnimation) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Status bar icons are dark on a light theme and light on a dark
                            // theme.
                            activity?.window?.let { window ->
                                WindowInsetsControllerCompat(
                                    /* window = */ window,
                                    /* view = */ window.decorView
                                ).isAppearanceLightStatusBars = !blurView.context.isDarkTheme()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The blur is disabled and detached only once the fade has ended.
                        blurView.setBlurEnabled(false)

                        (blurView.parent as? ViewGroup?)?.removeView(blurView)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = 400L
            }
            animator.start()
        }
    }

    private fun initInternalDim() {
        // Waits for the first layout so that rootLayout's height is known, and removes itself so
        // the dim view is built only once.
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                if (internalDim == null) {
                    internalDim = View(context).apply {
                        visibility = View.GONE
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            rootLayout?.height ?: 0
                        )
                        background =
                            ContextCompat.getDrawable(context, R.drawable.bg_mts_modal_dialog_dim)
                        alpha = 0f
                    }
                    val parent = rootLayout?.parent as ViewGroup
                    parent.addView(internalDim)
                    // Restores a dim that the ViewModel recorded as shown, for example after
                    // recreation.
                    if (viewModel.isInternalDimEnabled) {
                        showDimForModalDialog()
                    }
                }
            }
        })

        val parent = parentFragment
        when {
            // Inside a parent modal, if the parent is already dimmed, the second-to-last child
            // fragment is dimmed: with children [A, B, this], index 1 selects B. Otherwise the
            // parent itself is dimmed.
            parent is BaseMTSModalDialog -> {
                if (parent.isInternalDimEnabled()) {
                    val fragments = parent.childFragmentManager.fragments
                    if (fragments.size > 1) {
                        val index = fragments.size - 2
                        val parentOfParent = fragments[index] as? BaseMTSModalDialog
                        parentOfParent?.showDimForModalDialog()
                    }
                } else {
                    parent.showDimForModalDialog()
                }
            }
            // Top-level dialogs use the activity dim only when the window dim amount is 0 or 1, or
            // there is no window, and no blur view exists.
            isSystemDimDisabled() && rootBlur == null -> activity?.showDim(applyStatusBarAnimation)
        }
    }

    private fun removeInternalDim() {
        val parent = parentFragment
        when {
            parent is BaseMTSModalDialog -> {
                // Hides the dim of the last other child dialog of the parent, or the parent's own
                // dim if there is none or that child is not a modal dialog.
                val childOfChild = parent.childFragmentManager.fragments.lastOrNull { it !== this }
                if (childOfChild is BaseMTSModalDialog) {
                    childOfChild.hideDimForModalDialog()
                } else {
                    parent.hideDimForModalDialog()
                }
            }
            // A top-level dialog without blur restores the stored status bar color, falling back
            // to background_primary when no color was stored.
            backgroundState != BackgroundState.BLUR && isSystemDimDisabled() -> {
                activity?.let { activity ->
                    val color = viewModel.statusBarColor
                        ?: ContextCompat.getColor(requireContext(), R.color.background_primary)
                    activity.hideDim(color, applyStatusBarAnimation)
                }
            }
        }
    }

    /**
     * Проверяем не выключено ли стандартное отображение dim у окна диалога
     */
    private fun isSystemDimDisabled() = (dialog?.window?.attributes?.dimAmount ?: 0f).let { dimAmount ->
        dimAmount == 0f || dimAmount == 1f
    }

    /**
     * Устанавливаем фон для [rootLayout] со скруглёнными углами
     */
    open fun setBackground(background: Drawable?) {
        // The listener is never removed, so the bitmap is rebuilt at rootLayout's current size on
        // every global layout and given rounded corners with a radius of 32.toDp.
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener {
            background?.let { background ->
                val bitmap = convertToBitmap(
                    background = background,
                    width = rootLayout?.width ?: 0,
                    height = rootLayout?.height ?: 0
                )
                rootLayout?.background = BitmapDrawable(resources, bitmap.createCorners(corners = 32.toDp))
            }
        }
    }

    /**
     * Добавляем [title]
     */
    open fun <T : BaseMTSModalDialogViewModel> setTitle(viewModel: T, text: String) {
        // A title stored in the ViewModel takes precedence over text, and the view is hidden when
        // the resulting text is empty.
        titleView?.text = viewModel.title ?: text
        titleView?.visibility = if (titleView?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Добавляем [message]
     */
    open fun <T : BaseMTSModalDialogViewModel> setMessage(viewModel: T, text: String) {
        // A message stored in the ViewModel takes precedence over text, and the view is hidden
        // when the resulting text is empty.
        message?.text = viewModel.message ?: text
        message?.visibility = if (message?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Отобразить dim для модульной диалоговой модалки не влияя на статус бар
     */
    open fun showDimForModalDialog() {
        // The flag is stored even when internalDim does not exist yet, so initInternalDim shows
        // the dim once it creates the view.
        internalDim?.showDim()
        viewModel.isInternalDimEnabled = true
    }

    /**
     * Скрыть dim для модульной диалоговой модалки не влияя на статус бар
     */
    open fun hideDimForModalDialog() {
        // Clears the flag so that a recreated dialog does not show the dim again.
        internalDim?.hideDim()
        viewModel.isInternalDimEnabled = false
    }

    /**
     * Отображается ли dim для модульной диалоговой модалки
     */
    open fun isInternalDimEnabled(): Boolean = viewModel.isInternalDimEnabled

    fun setExitStatusBarColor(color: Int) {
        // Requires viewModel, which is set in onViewCreated; this is the color a top-level dialog
        // without blur passes to hideDim in removeInternalDim.
        viewModel.statusBarColor = color
    }
}
