/*
 * Shows a section header with a title, a counter and a clickable action text, inflated into this
 * ConstraintLayout. Each text property stores its value and passes it to showIfNotBlank on its
 * view. Setting counterText also rebuilds the accessibility delegates for the counter and the
 * title. Constructor values come from styled attributes, padding follows useDefaultMargin, and the
 * four properties are written to TitleSavedState and read back from it when state is saved and
 * restored.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ru.telvolin.design.divider.R
import ru.telvolin.design.divider.databinding.MtsSecondaryTitleLayoutBinding
import ru.telvolin.design.extensions.setOnSingleClickListener

@Suppress("MagicNumber", "TooManyFunctions")
@SuppressLint("CustomViewStyleable")
open class SecondaryTitle : ConstraintLayout {

    var title: String? = null
        set(value) {
            field = value
            binding.titleView.showIfNotBlank(value)
        }

    var counterText: String? = null
        set(value) {
            field = value
            binding.textCounter.showIfNotBlank(value)
            setContentBadgeDescription()
        }

    var actionText: String? = null
        set(value) {
            field = value
            binding.actionLabel.showIfNotBlank(value)
        }

    /**
     * True applies the three default padding dimensions to the root; false sets all four paddings
     * to 0.
     */
    var useDefaultMargin: Boolean = true
        set(defaultMargin) {
            field = defaultMargin
            val horizontalPaddings = if (defaultMargin)
                resources.getDimensionPixelOffset(R.dimen.mts_divider_default_horizontal_padding)
            else 0
            val topPadding = if (defaultMargin)
                resources.getDimensionPixelOffset(R.dimen.mts_divider_default_top_padding)
            else 0
            val bottomPadding = if (defaultMargin)
                resources.getDimensionPixelOffset(R.dimen.mts_divider_default_bottom_padding)
            else 0
            binding.root.setPadding(horizontalPaddings, topPadding, horizontalPaddings, bottomPadding)
        }

    private lateinit var binding: MtsSecondaryTitleLayoutBinding

    /**
     * Both shorter constructors chain to the three-argument one, so every path inflates and then
     * reads attributes, using null attributes and style 0 when none are given.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun initView() {
        // The fields still hold their null defaults here, so these calls pass null to
        // showIfNotBlank before the attributes are applied.
        binding = MtsSecondaryTitleLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.titleView.showIfNotBlank(title)
        binding.textCounter.showIfNotBlank(counterText)
        binding.actionLabel.showIfNotBlank(actionText)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondaryTitle)
        try {
            // orEmpty turns missing attributes into empty strings. Assigning counterText always
            // runs its setter, so the title's role delegate is installed during construction even
            // when there is no counter.
            title = typedArray.getString(R.styleable.SecondaryTitle_dividerTitle).orEmpty()
            counterText = typedArray.getString(R.styleable.SecondaryTitle_dividerCounterText).orEmpty()
            actionText = typedArray.getString(R.styleable.SecondaryTitle_dividerActionText).orEmpty()
            useDefaultMargin = typedArray.getBoolean(R.styleable.SecondaryTitle_dividerSecondaryUseDefaultMargin, true)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setContentBadgeDescription() {
        // Only counter text that parses as an Int gets a spoken description; blank or non-numeric
        // text removes the counter's delegate.
        counterText.takeIf { !it.isNullOrBlank() }?.toIntOrNull()?.let { counter ->
            ViewCompat.setAccessibilityDelegate(binding.textCounter, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // For a counter of 5, the quantity 5 picks the plural form and 5 is also
                    // passed as the format argument.
                    info.contentDescription = context.resources.getQuantityString(
                        R.plurals.counter_items,
                        counter,
                        counter
                    )
                }
            })
        } ?: ViewCompat.setAccessibilityDelegate(binding.textCounter, null)

        // The title gets its role description only here, so that description is installed whenever
        // counterText is assigned.
        ViewCompat.setAccessibilityDelegate(binding.titleView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = context.getString(R.string.component_role)
            }
        })
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = TitleSavedState(super.onSaveInstanceState())
        // Null values are saved as empty strings, so after restore they come back as "" rather
        // than null.
        bundle.title = title.orEmpty()
        bundle.useDefaultMargin = useDefaultMargin
        bundle.counterText = counterText.orEmpty()
        bundle.actionText = actionText.orEmpty()
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is TitleSavedState) {
            state.let {
                // The superclass state is restored first. Reassigning counterText then reruns its
                // setter, which rebuilds both delegates.
                super.onRestoreInstanceState(it.superState)
                title = it.title
                useDefaultMargin = it.useDefaultMargin
                counterText = it.counterText
                actionText = it.actionText
            }
        } else {
            // Any other state type is passed to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Установить листнер для текста-действия
     *
     * @param listener Функция обратного вызова при клике
     */
    fun onLabelClick(listener: () -> Unit) {
        // Wraps the callback so that it runs with no arguments when the action label is clicked,
        // through setOnSingleClickListener.
        binding.actionLabel.setOnSingleClickListener {
            listener()
        }
    }
}
