/*
 * Shows a row of eleven chips scored 0 to 10 for a survey and reports the chosen score through
 * listener when the finger lifts. Construction inflates the layout, looks up the chips by ID into
 * a binding and into chips, and checks once whether the device is a tablet in landscape.
 * updateChips must be called before the chips respond, because it both styles them and attaches
 * their touch handlers. Touches keep a single chip ACTIVE, recorded in selectedIndex, and
 * updateChipState restyles a chip after its state changes; reset returns the view to no selection.
 */
package ru.telvolin.support_chat.ui.survey

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Chip
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.support_chat.ChipStyler
import ru.telvolin.support_chat.IntCallback
import ru.telvolin.support_chat.TenScoresBinding
import ru.telvolin.support_chat.dpToPx
import ru.telvolin.support_chat.isTablet
import ru.telvolin.support_chat.setChipDimensions
import ru_telvolin.chat_domain.R

/**
 * Every chip's title is parsed with toInt in the handlers below, so each title in the layout must
 * be a plain integer, or NumberFormatException is thrown.
 */
internal class TenScoresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback, который сработает при выборе одной из оценок нпс.
     */
    var listener: IntCallback? = null

    private val binding: TenScoresBinding
    /**
     * Read once at construction; this view does not check the orientation again later.
     */
    private val isLandscapeTablet: Boolean
    /**
     * Ordered 0 through 10 so that a chip's index equals its score, which the touch handler relies
     * on when it indexes with selectedIndex.
     */
    private val chips: List<Chip>

    /**
     * Score of the ACTIVE chip, or -1 when none is selected; because of the order of chips it is
     * also that chip's index.
     */
    private var selectedIndex = -1

    init {
        // Attaches the layout's children to this view; it must run before any findChip call, which
        // would otherwise throw.
        inflate(context, R.layout.chat_sdk_view_ten_scores, this)

        // Inside this block this is the btnTenRate0 chip, which becomes the binding's second
        // argument and the first entry of chips.
        with(findChip(R.id.btnTenRate0)) {
            findChip(R.id.btnTenRate1)
            findChip(R.id.btnTenRate10)
            findChip(R.id.btnTenRate2)
            findChip(R.id.btnTenRate3)
            findChip(R.id.btnTenRate4)
            findChip(R.id.btnTenRate5)
            findChip(R.id.btnTenRate6)
            findChip(R.id.btnTenRate7)
            findChip(R.id.btnTenRate8)
            findChip(R.id.btnTenRate9)

            binding = TenScoresBinding(
                this@TenScoresView,
                this,
                findChip(R.id.btnTenRate1),
                findChip(R.id.btnTenRate10),
                findChip(R.id.btnTenRate2),
                findChip(R.id.btnTenRate3),
                findChip(R.id.btnTenRate4),
                findChip(R.id.btnTenRate5),
                findChip(R.id.btnTenRate6),
                findChip(R.id.btnTenRate7),
                findChip(R.id.btnTenRate8),
                findChip(R.id.btnTenRate9),
            )

            chips = listOf(
                this, findChip(R.id.btnTenRate1),
                findChip(R.id.btnTenRate2),
                findChip(R.id.btnTenRate3),
                findChip(R.id.btnTenRate4),
                findChip(R.id.btnTenRate5),
                findChip(R.id.btnTenRate6),
                findChip(R.id.btnTenRate7),
                findChip(R.id.btnTenRate8),
                findChip(R.id.btnTenRate9),
                findChip(R.id.btnTenRate10),
            )

            isLandscapeTablet = context.isTablet() && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Находит тэг по идентификатору
     * @param id идентификатор view
     * @return Chip
     */
    private fun findChip(@IdRes id: Int): Chip =
        ViewBindings.findChildViewById<Chip>(this, id) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    /**
     * Применяет стили для ChipView в зависимости от размера экрана
     */
    internal fun updateChips() {
        // Landscape tablets get uniform 44 dp square MEDIUM chips; every other screen gets
        // per-chip styling from ChipStyler.
        if (isLandscapeTablet) {
            val widthPx = resources.dpToPx(44)
            chips.forEach { chip ->
                chip.size = ChipSize.MEDIUM
                chip.layoutParams.width = widthPx
                chip.layoutParams.height = widthPx

                // The two-digit 10 gets 16 in place of 18, while all other chips share the same
                // values.
                if (chip.title.toInt() == 10) {
                    setChipDimensions(chip, 16, 14)
                } else {
                    setChipDimensions(chip, 18, 14)
                }
            }
        } else {
            // The per-chip number is 11 for 1, 10 for 7, 7 for 10 and 9 for the rest;
            // updateChipState repeats these exact values, so a change here must also be made
            // there.
            ChipStyler.styleChip(binding.btnTenRate0, "btnTenRate0", 9, binding.btnTenRate0, 10)
            ChipStyler.styleChip(binding.btnTenRate1, "btnTenRate1", 11, binding.btnTenRate1, 10)
            ChipStyler.styleChip(binding.btnTenRate2, "btnTenRate2", 9, binding.btnTenRate2, 10)
            ChipStyler.styleChip(binding.btnTenRate3, "btnTenRate3", 9, binding.btnTenRate3, 10)
            ChipStyler.styleChip(binding.btnTenRate4, "btnTenRate4", 9, binding.btnTenRate4, 10)
            ChipStyler.styleChip(binding.btnTenRate5, "btnTenRate5", 9, binding.btnTenRate5, 10)
            ChipStyler.styleChip(binding.btnTenRate6, "btnTenRate6", 9, binding.btnTenRate6, 10)
            ChipStyler.styleChip(binding.btnTenRate7, "btnTenRate7", 10, binding.btnTenRate7, 10)
            ChipStyler.styleChip(binding.btnTenRate8, "btnTenRate8", 9, binding.btnTenRate8, 10)
            ChipStyler.styleChip(binding.btnTenRate9, "btnTenRate9", 9, binding.btnTenRate9, 10)
            ChipStyler.styleChip(binding.btnTenRate10, "btnTenRate10", 7, binding.btnTenRate10, 10)
        }

        // The handlers are attached here and not in init, so the chips ignore touches until
        // updateChips has run; calling it again replaces each chip's handler.
        chips.forEach { chip ->
            chip.setOnTouchListener { _, event ->
                val value = chip.title.toInt()
                // Example: with 3 selected, pressing 7 makes chip 3 INACTIVE and chip 7 ACTIVE and
                // sets selectedIndex to 7, and lifting then calls listener with 7. Pressing the
                // selected chip again changes nothing on press but still reports on release.
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_CANCEL,
                    -> {
                        if (value != selectedIndex) {
                            // The guard keeps -1, which means no selection, from being used as a
                            // list index.
                            if (selectedIndex > -1) {
                                val selectedChip = chips[selectedIndex].apply {
                                    state = ChipState.INACTIVE
                                }

                                updateChipState(selectedChip)
                            }

                            // With eleven chips this accepts 0 through 10; a title outside that
                            // range clears the selection instead of indexing past the end of the
                            // list.
                            if (value in 0 until chips.size) {
                                selectedIndex = value

                                val selectedChip = chips[selectedIndex].apply {
                                    state = ChipState.ACTIVE
                                }

                                updateChipState(selectedChip)
                            } else selectedIndex = -1
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (value in 0..10) {
                            listener?.invoke(value)
                        }
                    }

                    else -> {}
                }
                // Returning true consumes every event, so the chip's own touch handling never
                // receives it.
                true
            }
        }
    }

    /** Clears the selected score, so a recycled survey shows no earlier rating. */
    fun reset() {
        // The -1 check avoids indexing with the no-selection marker; the old chip is made INACTIVE
        // before it is restyled.
        if (selectedIndex > -1) {
            updateChipState(chips[selectedIndex].apply { state = ChipState.INACTIVE })
        }
        selectedIndex = -1
    }

    /**
     * Применят стили для UI Kit тэга в зависимости от размера экрана
     * @param chip UI Kit тэг
     */
    @SuppressLint("UseKtx")
    private fun updateChipState(chip: Chip) {
        // On landscape tablets only the dimension call is repeated, and the MEDIUM size and 44 dp
        // bounds set in updateChips stay as they are.
        if (isLandscapeTablet) {
            if (chip.title.toInt() == 10) {
                setChipDimensions(chip, 16, 14)
            } else {
                setChipDimensions(chip, 18, 14)
            }

            return
        }

        // Repeats the values from updateChips for the chip's score; a title outside 0..10 matches
        // no branch and leaves the chip unstyled.
        when (chip.title.toInt()) {
            0 -> ChipStyler.styleChip(binding.btnTenRate0, "btnTenRate0", 9, binding.btnTenRate0, 10)
            1 -> ChipStyler.styleChip(binding.btnTenRate1, "btnTenRate1", 11, binding.btnTenRate1, 10)
            2 -> ChipStyler.styleChip(binding.btnTenRate2, "btnTenRate2", 9, binding.btnTenRate2, 10)
            3 -> ChipStyler.styleChip(binding.btnTenRate3, "btnTenRate3", 9, binding.btnTenRate3, 10)
            4 -> ChipStyler.styleChip(binding.btnTenRate4, "btnTenRate4", 9, binding.btnTenRate4, 10)
            5 -> ChipStyler.styleChip(binding.btnTenRate5, "btnTenRate5", 9, binding.btnTenRate5, 10)
            6 -> ChipStyler.styleChip(binding.btnTenRate6, "btnTenRate6", 9, binding.btnTenRate6, 10)
            7 -> ChipStyler.styleChip(binding.btnTenRate7, "btnTenRate7", 10, binding.btnTenRate7, 10)
            8 -> ChipStyler.styleChip(binding.btnTenRate8, "btnTenRate8", 9, binding.btnTenRate8, 10)
            9 -> ChipStyler.styleChip(binding.btnTenRate9, "btnTenRate9", 9, binding.btnTenRate9, 10)
            10 -> ChipStyler.styleChip(binding.btnTenRate10, "btnTenRate10", 7, binding.btnTenRate10, 10)
        }
    }
}
