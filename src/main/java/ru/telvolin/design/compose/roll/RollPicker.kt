/*
 * Renders a vertically draggable wheel that shows seven entries of a looping array around a
 * selected one, and reports the centred entry. A drag adds pixels to offset. On each
 * recomposition, offset and the starting index are turned into position. AnimatedContent is keyed
 * on position and slides the visible column by one row's share of its height whenever position
 * changes. Content stacks a fixed rounded highlight behind that column, and getItem maps every
 * row's position, including negative and past-the-end ones, back into the array so the list never
 * runs out.
 */
package ru.telvolin.design.compose.roll

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import kotlin.math.abs

/**
 * Parameter index is only the starting point. The shown entry is index shifted by whole drag
 * steps, and the caller learns of it through onValueChange rather than by a change to index. The
 * label lambda turns each item into the text drawn in every row, and shape is applied only to the
 * highlight surface.
 */
@Composable
public fun <T> RollPicker(
    items: Array<T>,
    index: Int,
    onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    label: (T) -> String = { it.toString() },
    shape: Shape = RoundedCornerShape(6.dp),
) {

    // Derived value kept in state so AnimatedContent can compare old and new positions; it is
    // overwritten from offset on every recomposition and is set nowhere else.
    var position by remember {
        mutableStateOf(0)
    }
    // Total drag distance in pixels since this composable entered composition; dragging downward
    // gives positive values, which lower the position.
    var offset by remember {
        mutableStateOf(0f)
    }

    // One step of position equals 28dp of drag, the height of the centre text row, converted with
    // the current density, e.g. 84px at density 3.
    val itemHeight = with(LocalDensity.current) { 28.dp.toPx() }
    // Alpha that entering and leaving columns fade from and to, so they never vanish fully during
    // a slide.
    val itemsMinAlpha = 0.025f
    val fadeInAnim = fadeIn(
        animationSpec =
            spring(stiffness = Spring.StiffnessHigh),
        initialAlpha = itemsMinAlpha
    )
    val fadeOutAnim = fadeOut(
        animationSpec =
            spring(stiffness = Spring.StiffnessHigh),
        targetAlpha = itemsMinAlpha
    )

    // Truncation toward zero turns the fractional step count into an index. Example with
    // itemHeight 84px and index 5: dragging up 168px gives offset -168, so 168/84 + 5 = 7;
    // dragging down 42px gives -0.5 + 5 = 4.5, which becomes 4. The result can be negative or
    // exceed lastIndex; getItem wraps it.
    position = (-offset / itemHeight + index).toInt()

    // The fixed height bounds the seven rows, and draggable only feeds deltas into offset, with no
    // fling or snapping, so the wheel stays at whatever whole step the finger leaves it on.
    Column(
        modifier = modifier
            .height(ITEMS_COUNT_SIZE)
            .draggable(
                state = rememberDraggableState { delta -> offset += delta },
                orientation = Orientation.Vertical
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content draws topContent first, so the 40dp highlight sits underneath the text rows.
        Content(
            topContent = {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    shape = shape,
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    content = {}
                )
            },
            bottomContent = {
                AnimatedContent(
                    targetState = position,
                    transitionSpec = {
                        val animationSpec = if (targetState > initialState) {
                            // Moving to a higher position: the new column enters from one seventh
                            // of its height below and the old one leaves upward by the same
                            // amount, about one row, since the column holds seven rows.
                            slideInVertically(
                                initialOffsetY = {
                                    it / ITEMS_VERTICAL_COUNT
                                }
                            ) +
                                    fadeInAnim togetherWith
                                    slideOutVertically(
                                        targetOffsetY = {
                                            -it / ITEMS_VERTICAL_COUNT
                                        }
                                    ) +
                                    fadeOutAnim
                        } else {
                            // Moving to a lower or equal position mirrors the direction: new
                            // content drops in from above and old content leaves downward.
                            slideInVertically(
                                initialOffsetY = {
                                    -it / ITEMS_VERTICAL_COUNT
                                }
                            ) +
                                    fadeInAnim togetherWith
                                    slideOutVertically(
                                        targetOffsetY = {
                                            it / ITEMS_VERTICAL_COUNT
                                        }
                                    ) +
                                    fadeOutAnim
                        }

                        animationSpec.using(SizeTransform(clip = true))
                    }
                ) { pos ->
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Rows run top to bottom from pos - 3 to pos + 3; the outer rows are
                        // shorter, use smaller styles and are more transparent, which gives the
                        // wheel its depth.
                        Text(
                            text = label(items.getItem(pos - INDEX_DELTA_3)),
                            modifier = Modifier
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 16.dp
                                )
                                .alpha(0.5f),
                            color = DesignSystemTheme.colors.textTertiary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.c1.regularCompact
                        )
                        Text(
                            text = label(items.getItem(pos - INDEX_DELTA_2)),
                            modifier = Modifier
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 20.dp
                                )
                                .padding(vertical = 2.dp)
                                .alpha(0.7f),
                            color = DesignSystemTheme.colors.textTertiary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p4.regularCompact
                        )
                        Text(
                            text = label(items.getItem(pos - INDEX_DELTA_1)),
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 24.dp
                                ),
                            color = DesignSystemTheme.colors.textTertiary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p3.regularCompact
                        )

                        // Centre row for pos itself, in the primary text colour; its 10dp vertical
                        // padding makes it 48dp tall, taller than the 40dp highlight drawn behind
                        // it.
                        Text(
                            text = label(items.getItem(pos)),
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 28.dp
                                ),
                            color = DesignSystemTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p2.regularCompact
                        )

                        Text(
                            text = label(items.getItem(pos + INDEX_DELTA_1)),
                            modifier = Modifier
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 24.dp
                                ),
                            color = DesignSystemTheme.colors.textTertiary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p3.regularCompact
                        )
                        Text(
                            text = label(items.getItem(pos + INDEX_DELTA_2)),
                            modifier = Modifier
                                .alpha(0.7f)
                                .padding(bottom = 2.dp)
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 20.dp
                                ),
                            color = DesignSystemTheme.colors.textTertiary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p4.regularCompact
                        )
                        Text(
                            text = label(items.getItem(pos + INDEX_DELTA_3)),
                            modifier = Modifier
                                .alpha(0.5f)
                                .size(
                                    width = ITEM_TEXT_WIDTH,
                                    height = 16.dp
                                ),
                            color = DesignSystemTheme.colors.textTertiary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.c1.regularCompact
                        )
                    }

                    // Runs each time this content composes, not only when position changes, so the
                    // callback may receive the same item repeatedly. While a transition runs, the
                    // outgoing content can compose too and report its older item.
                    onValueChange(items.getItem(pos))
                }
            }
        )
    }
}

/**
 * Overlays its two slots in a centred Box, with bottomContent drawn last and therefore on top.
 */
@Composable
private fun Content(
    bottomContent: @Composable () -> Unit,
    topContent: @Composable () -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        topContent()
        bottomContent()

    }
}

// Wraps the position around the array bounds in both directions.
internal fun <T> Array<T>.getItem(position: Int): T {
    // Positions past the end are reduced modulo size, e.g. size 5 and position 7 give 2. Negative
    // positions count back from the end: -1 gives 4, -7 gives 5 - 2 = 3, and exact multiples such
    // as -5 give 0. On an empty array every branch reached takes a modulo by zero and throws
    // ArithmeticException.
    return if (position > lastIndex) {
        get(position % size)
    } else if (position < 0) {
        get(if (abs(position) % size == 0) 0 else size - abs(position) % size)
    } else get(position)
}

private val ITEM_TEXT_WIDTH = 160.dp
/**
 * Fixed height of the draggable column that holds all seven rows.
 */
private val ITEMS_COUNT_SIZE = 172.dp
/**
 * Row offsets from the centre position; three on each side give the seven rows counted by
 * ITEMS_VERTICAL_COUNT.
 */
private val INDEX_DELTA_3 = 3
private val INDEX_DELTA_2 = 2
private val INDEX_DELTA_1 = 1
/**
 * Divisor for slide distances, so each slide moves content by the animated height over seven.
 */
private val ITEMS_VERTICAL_COUNT = 7
