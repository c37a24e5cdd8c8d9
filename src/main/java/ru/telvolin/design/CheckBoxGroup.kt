/*
 * Builds a checkbox group as a vertical LinearLayout. On first attach it inserts a root CheckBox
 * at index 0 and an error row (icon plus text) after the last checkbox child. Check changes on
 * child checkboxes, both the library CheckBox and the platform android.widget.CheckBox, flow into
 * refreshRootCheckState, which sets the root to UNCHECKED, CHECKED or INDETERMINATE. A change on
 * the root flows the other way: every child is set to the same value while their listeners are
 * detached. The label, caption, align, errorState and descriptionError properties are stored at
 * once but only reach the root and error views after those views exist, so attributes read in a
 * constructor are applied later, in setRootCheckBox.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import ru.telvolin.design.CheckBoxState.ERROR
import ru.telvolin.design.CheckBoxState.NONE
import ru.telvolin.design.IndeterminateCheckBoxState.CHECKED
import ru.telvolin.design.IndeterminateCheckBoxState.INDETERMINATE
import ru.telvolin.design.IndeterminateCheckBoxState.UNCHECKED
import ru.telvolin.design.checkbox.R

/**
 * Checkbox group.
 */
public class CheckBoxGroup : LinearLayout {

    /**
     * Called from the root's checked-change listener after the children have been updated, with
     * the root's current tri-state.
     */
    public var rootCheckListener: RootCheckBoxCheckListener? = null

    /**
     * Label text for the group.
     */
    public var label: String = ""
        set(value) {
            // The value is always stored; if the root does not exist yet, setRootCheckBox copies
            // it when the root is created.
            field = value
            if (this::rootCheckBox.isInitialized) {
                rootCheckBox.label = value
            }
        }

    /**
     * Caption text for the group (optional).
     */
    public var caption: String = ""
        set(value) {
            field = value
            if (this::rootCheckBox.isInitialized) {
                rootCheckBox.caption = value
            }
        }

    /**
     * State of the group. By default it is [CheckBoxState.NONE].
     * @see [CheckBoxState.ERROR]
     */
    public var errorState: CheckBoxState = CheckBoxState.NONE
        set(value) {
            // Before the root exists, applyErrorState returns early, so onAttachedToWindow applies
            // the stored value again.
            field = value
            applyErrorState()
            updateDescription()
        }

    /**
     * Align of the group checkbox. By default it is [CheckBoxAlign.CENTER].
     *
     * @see [CheckBoxAlign]
     */
    public var align: CheckBoxAlign = CheckBoxAlign.CENTER
        set(value) {
            // Forwarded only while the root exists; otherwise only the field changes.
            field = value
            if (this::rootCheckBox.isInitialized) {
                rootCheckBox.align = value
            }
        }

    /**
     * Error text.
     */
    public var descriptionError: String = ""
        set(value) {
            // Takes effect only after initErrorContainer has created the error views; until then
            // it is only stored and later used as the initial error text.
            field = value
            updateErrorText()
        }

    /**
     * These three views and the root below are created on first attach, so code that may run
     * earlier checks isInitialized first.
     */
    private lateinit var errorContainer: LinearLayout
    private lateinit var errorText: TextView
    private lateinit var errorIcon: ImageView

    private lateinit var rootCheckBox: CheckBox

    /**
     * Reads no attributes, so label, caption and descriptionError stay empty until set in code.
     */
    public constructor(context: Context) : super(context)

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientation = VERTICAL

        // The guard builds the root and error row only once, so detaching and reattaching does not
        // add them twice.
        if (!this::rootCheckBox.isInitialized) {
            setRootCheckBox()
        }
        applyErrorState()
        updateDescription()
    }

    /**
     * Creates the root, the error row, child margins and listeners, in that order. Then it posts a
     * size adjustment that needs a measured root.
     */
    private fun setRootCheckBox() {
        rootCheckBox = CheckBox(context).apply {
            label = this@CheckBoxGroup.label
            caption = this@CheckBoxGroup.caption
            checkBoxState = UNCHECKED
            id = View.generateViewId()
            isEnabled = this@CheckBoxGroup.isEnabled
        }
        // This goes through the addView override below. rootCheckBox is already assigned, so the
        // override refreshes the root state, and its margin is 0 because the position is 0. Every
        // child loop in this class skips index 0 for this reason.
        addView(rootCheckBox, 0)

        // The error row must exist before refreshRootCheckState, which only posts a visibility
        // update when errorContainer is initialized.
        initErrorContainer()
        refreshRootCheckState()
        // A click from UNCHECKED goes to CHECKED. A click from CHECKED or INDETERMINATE goes to
        // UNCHECKED. For example, a group with 1 of 3 children checked shows INDETERMINATE, and
        // one click clears it.
        rootCheckBox.setOnClickListener {
            rootCheckBox.checkBoxState = if (rootCheckBox.checkBoxState == UNCHECKED) {
                CHECKED
            } else {
                UNCHECKED
            }
        }
        // Handles children that were already present before the root, such as those declared in
        // layout XML. Each checkbox child gets a start indent and a listener that recomputes the
        // root.
        children.toList().forEachIndexed { index, view ->
            if (index != 0) {
                if (view is CheckBox) {
                    val params = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    params.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.mts_check_box_text_padding_start),
                        0,
                        0,
                        0,
                    )
                    view.also {
                        it.layoutParams = params
                    }.setOnCheckedChangeListener { _, _ ->
                        refreshRootCheckState()
                    }
                    // Clicking a library CheckBox first clears its ERROR state, then forwards the
                    // click to its inner checkbox.
                    view.setOnClickListener {
                        if (view.state == ERROR) {
                            view.state = CheckBoxState.NONE
                        }
                        view.getCheckBox().performClick()
                    }
                } else if (view is android.widget.CheckBox) {
                    val params = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    params.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.mts_check_box_text_padding_start),
                        0,
                        0,
                        0,
                    )
                    view.also {
                        it.layoutParams = params
                    }.setOnCheckedChangeListener { _, _ ->
                        refreshRootCheckState()
                    }
                }
            }
        }
        rootCheckBox.contentDescription = null
        // Child listeners are detached first, so setting the children one by one does not
        // recompute the root after each child and overwrite the state being pushed down.
        // INDETERMINATE leaves the children untouched. The listeners are reattached afterwards.
        rootCheckBox.setOnCheckedChangeListener { _, _ ->
            setChildCheckListeners(null)
            when (rootCheckBox.checkBoxState) {
                UNCHECKED -> setChildChecked(false)
                CHECKED -> setChildChecked(true)
                INDETERMINATE -> {}
            }
            rootCheckListener?.onRootCheckBoxClicked(rootCheckBox.checkBoxState)
            setChildCheckListeners { _, _ ->
                refreshRootCheckState()
            }
            // The same rule is used in every place that sets the error row's visibility. The row
            // is shown only when either a child CheckBox or the group is in ERROR, and
            // descriptionError is not blank.
            errorContainer.visibility = if ((hasChildErrors() || errorState == ERROR) && descriptionError.isNotBlank()) {
                VISIBLE
            } else {
                GONE
            }
        }

        // Posted so that the root has been measured. For example, a measured height of 48 px with
        // an extra padding of 8 px gives a root 56 px tall. Its inner box is then shifted up by 8
        // px.
        post {
            rootCheckBox.layoutParams.apply {
                height = rootCheckBox.measuredHeight + resources.getDimensionPixelOffset(
                    R.dimen.mts_check_box_group_root_extra_padding,
                )
            }.also {
                rootCheckBox.layoutParams = it
            }
            rootCheckBox.setPadding(
                rootCheckBox.paddingStart,
                rootCheckBox.paddingTop,
                rootCheckBox.paddingRight,
                resources.getDimensionPixelOffset(R.dimen.mts_check_box_group_padding_bottom),
            )
            // Смещаем чекбокс вверх на величину дополнительного паддинга рут вьюхи
            rootCheckBox.getCheckBox().translationY = -resources.getDimensionPixelOffset(
                R.dimen.mts_check_box_group_root_extra_padding,
            ).toFloat()
        }
    }

    /**
     * Builds a horizontal row with the error icon followed by the error text. It adds the row
     * right after the last checkbox child, or at index 1 if no checkbox child is found.
     */
    private fun initErrorContainer() {
        errorContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            orientation = HORIZONTAL
            gravity = Gravity.TOP
            id = View.generateViewId()
        }
        errorIcon = ImageView(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            background = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_group_error)
            id = View.generateViewId()
        }
        errorText = TextView(ContextThemeWrapper(context, R.style.MTS_Typography2_P4_RegularCompact)).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setTextColor(ContextCompat.getColor(context, R.color.text_negative))
            id = View.generateViewId()
            text = descriptionError
            // The text view starts hidden when descriptionError is still empty at creation time.
            visibility = if (!text.isNullOrEmpty()) VISIBLE else GONE
            setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_top),
                0,
                resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_bottom),
            )
            setLineSpacing(
                0f,
                ResourcesCompat.getFloat(resources, R.dimen.mts_typography_p4_line_spacing_multiplier),
            )
        }

        errorContainer.apply {
            addView(errorIcon)
            addView(errorText)
        }

        // The text is indented by the same start offset as the child checkboxes, with equal top
        // and bottom margins.
        val errorTextVerticalMargin = resources.getDimensionPixelOffset(R.dimen.mts_check_box_error_text_vertical_margin)
        (errorText.layoutParams as LayoutParams).setMargins(
            resources.getDimensionPixelOffset(R.dimen.mts_check_box_text_padding_start),
            errorTextVerticalMargin,
            0,
            errorTextVerticalMargin,
        )

        val errorIconTopMargin = resources.getDimensionPixelOffset(R.dimen.mts_check_box_error_icon_top_margin)
        (errorIcon.layoutParams as LayoutParams).setMargins(
            0,
            errorIconTopMargin,
            0,
            0,
        )

        // Walking the children in reverse finds the last checkbox. The return leaves the whole
        // function, so the fallback at index 1 runs only when no checkbox child exists.
        children.toList().asReversed().forEach { view ->
            if (view is CheckBox || view is android.widget.CheckBox) {
                val indexOfLastChild = indexOfChild(view)
                addView(errorContainer, indexOfLastChild + 1)
                return
            }
        }

        addView(errorContainer, 1)
    }

    /**
     * Only library CheckBox views are checked, and index 0 is not skipped. The root, whose state
     * applyErrorState sets to ERROR, therefore counts as well.
     */
    private fun hasChildErrors(): Boolean {
        var hasError = false
        children.toList().forEach {
            if (it is CheckBox) {
                if (it.state == ERROR) {
                    hasError = true
                }
            }
        }

        return hasError
    }

    private fun updateDescription() {
        if (this::rootCheckBox.isInitialized) {
            rootCheckBox.caption = this.caption
        }
    }

    private fun updateErrorText() {
        if (this::errorText.isInitialized) {
            errorText.showIfNotBlank(descriptionError)
            // Uses the same visibility rule as the root listener, so a blank text keeps the row
            // hidden even in ERROR.
            errorContainer.visibility =
                if ((hasChildErrors() || errorState == ERROR) && descriptionError.isNotBlank()) {
                    VISIBLE
                } else {
                    GONE
                }
        }
    }

    /**
     * Each child's listener is removed around setChecked and then set back to the one that
     * refreshes the root. Changing checked state here therefore never triggers a recompute for
     * each child.
     */
    private fun setChildChecked(checked: Boolean) {
        children.toList().forEachIndexed { index, view ->
            if (index != 0) {
                if (view is CheckBox) {
                    view.also {
                        it.setOnCheckedChangeListener(null)
                        it.setChecked(checked)
                        it.setOnCheckedChangeListener { _, _ ->
                            refreshRootCheckState()
                        }
                    }
                } else if (view is android.widget.CheckBox) {
                    view.also {
                        it.setOnCheckedChangeListener(null)
                        it.setChecked(checked)
                        it.setOnCheckedChangeListener { _, _ ->
                            refreshRootCheckState()
                        }
                    }
                }
            }
        }
    }

    private fun setChildCheckListeners(listener: CompoundButton.OnCheckedChangeListener?) {
        children.toList().forEachIndexed { index, view ->
            if (index != 0) {
                if (view is CheckBox) {
                    view.setOnCheckedChangeListener(listener)
                } else if (view is android.widget.CheckBox) {
                    view.setOnCheckedChangeListener(listener)
                }
            }
        }
    }

    /**
     * Counts checkbox children after index 0 and how many of them are checked. For example, 2 of 3
     * checked gives INDETERMINATE, 3 of 3 gives CHECKED and 0 gives UNCHECKED. With no children
     * both counts are 0, and the first branch yields UNCHECKED.
     */
    private fun refreshRootCheckState() {
        var allChecked = 0
        var allChecks = 0
        children.toList().forEachIndexed { index, view ->
            if (index != 0) {
                if (view is CheckBox) {
                    allChecks += 1
                    if (view.isChecked()) {
                        allChecked += 1
                    }
                } else if (view is android.widget.CheckBox) {
                    allChecks += 1
                    if (view.isChecked) {
                        allChecked += 1
                    }
                }
            }
        }

        val rootState = when {
            allChecked == 0 -> UNCHECKED
            allChecked == allChecks -> CHECKED
            else -> INDETERMINATE
        }
        // Any change in the root's tri-state resets the group error to NONE. The errorState setter
        // then reapplies the error visibility and the root state.
        if (rootCheckBox.checkBoxState != rootState) {
            errorState = NONE
        }
        rootCheckBox.checkBoxState = rootState
        // The delegate is replaced on every refresh. It reads checkBoxState when the node info is
        // built, so the announced state description follows the current root state.
        ViewCompat.setAccessibilityDelegate(
            rootCheckBox,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.apply {
                        isAccessibilityFocused = true
                        isImportantForAccessibility = true
                        isCheckable = true
                        stateDescription = context.getString(rootCheckBox.checkBoxState.stringId)
                        roleDescription = context.getString(R.string.checkbox_group_name)
                        isAccessibilityFocused = true
                        liveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
                        isEnabled = isEnabled
                    }
                }
            },
        )
        // Posted, so the visibility is computed from child and group states as they are when the
        // queued task runs.
        if (this::errorContainer.isInitialized) {
            post {
                errorContainer.visibility = if ((hasChildErrors() || errorState == ERROR) && descriptionError.isNotBlank()) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        }
    }

    /**
     * Only this two-argument overload is overridden. Checkbox children added at a position other
     * than 0 get the start indent.
     */
    override fun addView(child: View, position: Int) {
        super.addView(child, position)
        val paddingStart = when {
            (child is CheckBox || child is android.widget.CheckBox) && position != 0 -> {
                resources.getDimensionPixelOffset(
                    R.dimen.mts_check_box_text_padding_start,
                )
            }
            else -> 0
        }
        val params = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        params.setMargins(
            paddingStart,
            0,
            0,
            0,
        )
        if (child is CheckBox) {
            // When a library CheckBox is added, the error row is moved to just after the last
            // CheckBox found from the end down to index 1. Re-adding the error row comes back
            // through this override, but it is not a CheckBox, so no further work happens.
            if (this::errorContainer.isInitialized) {
                removeView(errorContainer)
                val views = children.toList()
                for (index in views.size - 1 downTo 1) {
                    if (views[index] is CheckBox) {
                        addView(errorContainer, index + 1)
                        break
                    }
                }
            }
            // The layout params and refresh listener are applied here only to library CheckBox
            // children, not to platform checkboxes.
            child.layoutParams = params
            if (this::rootCheckBox.isInitialized) {
                // The root is excluded because its own checked-change listener drives the children
                // instead.
                if (child !== rootCheckBox) {
                    child.setOnCheckedChangeListener { _, _ ->
                        refreshRootCheckState()
                    }
                }
                refreshRootCheckState()
            }
        }
    }

    /**
     * Propagates the enabled flag to the root and to every child, including the error row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (this::rootCheckBox.isInitialized) {
            rootCheckBox.isEnabled = enabled
        }
        for (i in 0 until children.count()) {
            children.toList()[i].isEnabled = enabled
        }
    }

    /**
     * Does nothing until the root exists. After that it sets the error row visibility and mirrors
     * the group error onto the root as ERROR or NONE.
     */
    private fun applyErrorState() {
        val isError = errorState == ERROR
        if (!this::rootCheckBox.isInitialized) return

        if (this::errorContainer.isInitialized) {
            errorContainer.visibility = when {
                (hasChildErrors() || isError) && descriptionError.isNotBlank() -> VISIBLE
                else -> GONE
            }
        }

        rootCheckBox.state = if (isError) ERROR else NONE
    }

    override fun onSaveInstanceState(): Parcelable? {
        return CheckBoxGroupSavedState(super.onSaveInstanceState()).apply {
            // The root state is stored as its enum ordinal, together with the text properties and
            // the error state.
            state = rootCheckBox.checkBoxState.ordinal
            label = this@CheckBoxGroup.label
            caption = this@CheckBoxGroup.caption
            descriptionError = this@CheckBoxGroup.descriptionError
            errorState = this@CheckBoxGroup.errorState
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable) {
        if (savedState is CheckBoxGroupSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // Restoring is deferred with post, and the values go through the property setters, so
            // they are forwarded to the root and error views.
            post {
                rootCheckBox.checkBoxState = IndeterminateCheckBoxState.valueOf(savedState.state)
                label = savedState.label
                caption = savedState.caption
                descriptionError = savedState.descriptionError
                errorState = savedState.errorState
            }
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    public interface RootCheckBoxCheckListener {
        public fun onRootCheckBoxClicked(state: IndeterminateCheckBoxState)
    }

    /**
     * Runs from the constructors before the root exists, so the setters only store values. recycle
     * runs in finally even if reading an attribute throws.
     */
    private fun readAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxGroup)

        try {
            label = attributes.getString(R.styleable.CheckBoxGroup_rootCheckBoxLabel).orEmpty()
            caption = attributes.getString(R.styleable.CheckBoxGroup_rootCheckBoxCaption).orEmpty()
            descriptionError = attributes.getString(R.styleable.CheckBoxGroup_rootCheckBoxDescriptionError).orEmpty()
        } finally {
            attributes.recycle()
        }
    }

}
