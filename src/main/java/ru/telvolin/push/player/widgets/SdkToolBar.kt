/*
 * Shows the SDK player's top toolbar: an exit button with an icon, a title and a message line,
 * styled per Mode. Each public setupX call passes a Mode, icon and texts to setup, which
 * re-inflates the layout only when the Mode's layout id changes, then fills or hides the views and
 * starts an animated icon. Visibility is kept in showing and animating, which the WidgetAnimator
 * callbacks set. show and hide do nothing while animating is true. slideIn and slideOut move the
 * bar up by its height and fade it in step with the slide fraction.
 */
package ru.telvolin.push.player.widgets

import android.animation.FloatEvaluator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewPropertyAnimator
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.telvolin.push.R
import ru.telvolin.push.player.utils.WidgetAnimator

/**
 * Имплементация верхнего тулбара сдк.
 */
internal class SdkToolBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), WidgetAnimator.SlidingWidget {

    /**
     * The three view fields are rebound by makeToolbarView after each inflation, so they always
     * point into the layout inflated last.
     */
    private lateinit var buttonExit: ImageButton
    private lateinit var viewTitle: SdkToolbarTitle
    private lateinit var viewText: TextView

    /**
     * The last Mode passed to setup, setupInit or setupPaused; setup compares against it to decide
     * whether to re-inflate.
     */
    private var currentMode = Mode.Init

    /**
     * Created once and reused: Playing shows closeToBack and Failed shows backToClose, and setup
     * starts whichever it is given.
     */
    private var closeToBack: AnimatedVectorDrawableCompat? = null
    private var backToClose: AnimatedVectorDrawableCompat? = null

    private var animating = false
    private var animator: ViewPropertyAnimator? = null
    private var showing = false

    /**
     * The drawables are created before the first inflation, and the Init layout is inflated so the
     * view fields are set before any setup call.
     */
    init {
        closeToBack = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_close_to_back)
        backToClose = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_back_to_close)

        setBackgroundResource(R.drawable.shape_player_toolbar_normal)
        makeToolbarView(R.layout.pushsdk_layout_toolbar)
    }

    private fun setup(
            mode: Mode,
            iconRes: Int,
            heading: String?,
            toastText: String?,
            onClickListener: OnClickListener?
    ) {
        setup(mode, ContextCompat.getDrawable(context, iconRes), heading, toastText, onClickListener)
    }

    private fun setup(
            mode: Mode,
            iconDrawable: Drawable?,
            heading: String?,
            toastText: String?,
            onClickListener: OnClickListener?
    ) {
        // Modes with the same layout id keep the current views. For example, Loading to Playing
        // only swaps the icon and text, while Playing to Toast inflates the toast layout. Paused's
        // layout id matches no other Mode, so leaving Paused always re-inflates.
        if (mode != currentMode && mode.layoutId != currentMode.layoutId) {
            this.makeToolbarView(mode.layoutId)
        }

        setBackgroundResource(mode.backgroundRes)
        buttonExit.setImageDrawable(iconDrawable)
        buttonExit.setOnClickListener(onClickListener)

        // A null or empty heading hides the title, and any other heading goes through
        // SdkToolbarTitle.applyText.
        heading?.let {
            if (it.isNotEmpty()) {
                viewTitle.applyText(it)
                viewTitle.setTextColor(mode.textColor)
                viewTitle.visibility = VISIBLE
            } else {
                viewTitle.visibility = GONE
            }
        } ?: kotlin.run { viewTitle.visibility = GONE }

        toastText?.let {
            if (it.isNotEmpty()) {
                viewText.text = it
                viewText.setTextColor(mode.textColor)
                viewText.visibility = VISIBLE
            } else {
                viewText.visibility = GONE
            }
        } ?: kotlin.run { viewText.visibility = GONE }

        // While hidden, starting the icon and showing the bar wait for a layout change, which
        // requestLayout triggers. When already showing, only the icon animation restarts.
        if (!isShowing()) {
            val showOnce = FlowWidgetLayoutChangeListener {
                if (iconDrawable != null && iconDrawable is AnimatedVectorDrawableCompat) {
                    iconDrawable.start()
                }

                this.show(false)
            }

            addOnLayoutChangeListener(showOnce)

            requestLayout()
        } else {
            if (iconDrawable != null && iconDrawable is AnimatedVectorDrawableCompat) {
                iconDrawable.start()
            }
        }

        currentMode = mode
    }

    /**
     * Clears the old children before inflating into this view. requireViewById fails if the new
     * layout lacks any of the three ids.
     */
    private fun makeToolbarView(@LayoutRes layoutId: Int) {
        removeAllViews()

        inflate(context, layoutId, this)

        buttonExit = requireViewById(R.id.button_exit)
        viewTitle = requireViewById(R.id.view_title)
        viewText = requireViewById(R.id.view_text)
    }

    private fun restore() {
        show(false)
    }

    /**
     * The bar is moved up by its full height and made transparent. For a height of 120,
     * translationY becomes -120. It is also disabled so it takes no clicks.
     */
    override fun hide(animated: Boolean) {
        if (isAnimating()) {
            return
        }

        setShowing(false)

        isEnabled = false

        translationY = -height.toFloat()
        alpha = 0f
    }

    override fun isAnimating(): Boolean {
        return animating
    }

    override fun isShowing(): Boolean {
        return showing
    }

    /**
     * Only when no animator is held, the bar is put back in its shown position.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        animator?.cancel() ?: kotlin.run { restore() }
    }

    override fun onSlideCancel() {
    }

    override fun onSlideEnd() {
        setAnimating(false)
    }

    /**
     * showing is set from the slide type as the slide starts, and animating blocks show and hide
     * until onSlideEnd.
     */
    override fun onSlideStart(type: WidgetAnimator.Type) {
        setShowing(type == WidgetAnimator.Type.SlideIn)
        setAnimating(true)
    }

    override fun setAnimating(isAnimating: Boolean) {
        animating = isAnimating
    }

    override fun setShowing(isShowing: Boolean) {
        showing = isShowing
    }

    /**
     * Only records the mode and leaves the views untouched. The next setup compares against this
     * mode when deciding whether to inflate.
     */
    fun setupInit() {
        currentMode = Mode.Init
    }

    fun setupLoading(
            heading: String?,
            toastText: String?,
            onClickListener: OnClickListener
    ) {
        setup(Mode.Loading, R.drawable.ic_mm_close, heading, toastText, onClickListener)
    }

    fun setupNetworkFailed(
            message: String,
            onClickListener: OnClickListener
    ) {
        setup(Mode.Toast, R.drawable.ic_mm_close_rounded, null, message, onClickListener)
    }

    fun setupPaused() {
        currentMode = Mode.Paused
    }

    fun setupPlaying(
            heading: String?,
            toastText: String?,
            onClickListener: OnClickListener
    ) {
        setup(Mode.Playing, closeToBack, heading, toastText, onClickListener)
    }

    fun setupServiceFailed(
            heading: String?,
            toastText: String?,
            onClickListener: OnClickListener
    ) {
        setup(Mode.Failed, backToClose, heading, toastText, onClickListener)
    }

    fun setupUpdating(
            heading: String?,
            toastText: String?,
            onClickListener: OnClickListener
    ) {
        setup(Mode.Updating, R.drawable.ic_mm_close, heading, toastText, onClickListener)
    }

    override fun show(animated: Boolean) {
        if (isAnimating()) {
            return
        }

        setShowing(true)

        isEnabled = true
        translationY = 0f
        alpha = 1f
    }

    override fun slideIn(fraction: Float) {
        // FloatEvaluator goes from height to 0 and copySign keeps the offset above the rest
        // position. For height 120 and fraction 0.25, 120 + 0.25 × (0 − 120) = 90, so translationY
        // is -90 and alpha is 0.25.
        translationY = Math.copySign(FloatEvaluator().evaluate(fraction, height.toFloat(), 0f), -1f)
        alpha = fraction
    }

    override fun slideOut(fraction: Float) {
        // This mirrors slideIn. For height 120 and fraction 0.25, the offset is 30, so
        // translationY is -30 and alpha is 0.75.
        translationY = Math.copySign(FloatEvaluator().evaluate(fraction, 0, height.toFloat()), -1f)
        alpha = 1 - fraction
    }

    /**
     * Each entry bundles the layout to inflate, the colour for the title and message text, and the
     * background drawable that setup applies.
     */
    enum class Mode(
            @LayoutRes
            val layoutId: Int,
            @ColorInt
            val textColor: Int,
            @DrawableRes
            val backgroundRes: Int
    ) {
        Init(
                R.layout.pushsdk_layout_toolbar,
                Color.WHITE,
                R.drawable.shape_player_toolbar_normal
        ),
        Loading(
                R.layout.pushsdk_layout_toolbar,
                Color.WHITE,
                R.drawable.shape_player_toolbar_normal
        ),
        Playing(
                R.layout.pushsdk_layout_toolbar,
                Color.WHITE,
                R.drawable.shape_player_toolbar_normal
        ),
        Updating(
                R.layout.pushsdk_layout_toolbar,
                Color.WHITE,
                R.drawable.shape_player_toolbar_normal
        ),
        Paused(
                0,
                0,
                0
        ),
        Failed(
                R.layout.pushsdk_layout_toolbar,
                Color.WHITE,
                R.drawable.shape_player_toolbar_normal
        ),
        Toast(
                R.layout.pushsdk_layout_toolbar_toast,
                Color.BLACK,
                R.drawable.shape_player_toolbar_toast
        )
    }
}
