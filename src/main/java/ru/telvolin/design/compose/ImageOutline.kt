/*
 * Draws a picture clipped to a rounded, squircle-like shape and surrounds it with a
 * gradient-colored ring, both stacked in a square Box of the given size. The first Image layer
 * paints an opaque vector mask, then draws the caller's painter, rasterized by toBitmap, with
 * SrcIn so that only the masked area shows it. The second layer paints a stroked outline vector
 * and lays a diagonal gradient over it with SrcAtop, so only stroke pixels take the gradient. Both
 * layers use offscreen compositing so those blend modes act on the layer alone rather than on
 * whatever lies beneath.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The size parameter sets the Box, and each layer fills its height, so FillHeight scales the
 * square vector viewports to it. filter is applied only when image is a VectorPainter, so a bitmap
 * painter passed with a filter is drawn untinted.
 */
@Composable
@Suppress("MagicNumber", "EmptyFunctionBlock", "ComposableMissingModifiers")
fun ImageOutline(
    image: Painter,
    size: Dp = 256.dp,
    filter: ColorFilter? = null
) {
    // TopStart alignment puts both layers on the same origin, and the later Image is drawn over
    // the earlier one.
    Box(
        Modifier
            .size(size = size),
        contentAlignment = Alignment.TopStart
    ) {
        // Offscreen compositing matters here: without it, SrcIn would combine the image with
        // everything already drawn behind the component instead of only with the mask.
        Image(
            painter = rememberMaskPainter(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    // Wipes the layer to transparent so that the only alpha SrcIn can keep is the
                    // mask's.
                    drawRect(color = Color.Transparent, blendMode = BlendMode.Clear)
                    // Draws the opaque mask, whose alpha becomes the destination for the SrcIn
                    // step.
                    drawContent()
                    // this.size here is the draw scope's pixel size, not the Dp parameter, so the
                    // bitmap matches the layer; for example, 256.dp at density 2 gives a 512×512
                    // bitmap. The bitmap is built again on every draw pass.
                    drawImage(
                        image = image.toBitmap(Density(density), this.size),
                        colorFilter = filter.takeIf { image is VectorPainter },
                        blendMode = BlendMode.SrcIn
                    )
                },
            contentScale = ContentScale.FillHeight
        )

        // Like the mask, this layer's height follows size.
        Image(
            painter = rememberOutlinePainter(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithCache {
                    // onDrawWithContent fixes the order: stroke first, gradient second.
                    onDrawWithContent {
                        drawContent()
                        // SrcAtop keeps the stroke's alpha and replaces its color with the
                        // gradient, so transparent areas stay clear. Positive infinity in an
                        // Offset stands for the far edge of the drawing area, so the gradient runs
                        // from the bottom-left corner to the top-right corner. Positions before
                        // the first stop or after the last stop take that stop's color.
                        drawRect(
                            brush = Brush.linearGradient(
                                colorStops = arrayOf(
                                    0.0625f to Color(0xFF9BD5FF),
                                    0.442708f to Color(0xFF9B93FF),
                                    0.583333f to Color(0xFF9A8DFF),
                                    0.848958f to Color(0xFF7C86FE)
                                ),
                                start = Offset(0f, Float.POSITIVE_INFINITY),
                                end = Offset(Float.POSITIVE_INFINITY, 0f)
                            ),
                            blendMode = BlendMode.SrcAtop
                        )
                    }
                },
            contentScale = ContentScale.FillHeight
        )
    }
}

// Renders the painter into an offscreen bitmap of the given size.
private fun Painter.toBitmap(
    density: Density,
    size: Size
): ImageBitmap {
    // Width and height are truncated to whole pixels, so a width of 511.7 becomes 511 and the
    // bitmap can be a pixel smaller than size.
    val image = ImageBitmap(
        width = size.width.toInt(),
        height = size.height.toInt(),
        config = ImageBitmapConfig.Argb8888
    )
    // A standalone CanvasDrawScope draws outside composition, and its output goes to the Canvas
    // that wraps image.
    val scope = CanvasDrawScope()
    // The scope and the painter itself both use the requested size.
    scope.draw(
        density = density,
        layoutDirection = LayoutDirection.Ltr,
        size = size,
        block = {
            with(this@toBitmap) {
                // Inside with, draw resolves to the Painter's DrawScope extension, with the
                // CanvasDrawScope as receiver, so the output lands in image.
                draw(size)
            }
        },
        canvas = Canvas(image)
    )

    // scope.draw runs its block before returning, so image is fully painted at this point.
    return image
}

/**
 * Builds the opaque shape that decides where the caller's image is visible.
 */
@Composable
private fun rememberMaskPainter(): VectorPainter {
    return rememberVectorPainter(
        ImageVector.Builder(
            name = "Mask",
            defaultWidth = 23.998.dp,
            defaultHeight = 23.998.dp,
            viewportWidth = 23.998f,
            viewportHeight = 23.998f
        ).apply {
            // Only the fill's alpha matters for the mask, because the stroke is transparent and
            // zero-width and adds nothing.
            path(
                stroke = SolidColor(Color(0x00000000)),
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // The contour is symmetric and inset by 3 units on every side. Traced through the
                // relative segments, the right edge reaches x≈20.998 in the 23.998 viewport, which
                // matches the left edge at x=3.
                moveTo(3.081f, 9.9223f)
                curveTo(3.2757f, 7.3065f, 3.3731f, 5.9986f, 4.6858f, 4.6858f)
                curveTo(5.9986f, 3.3731f, 7.3065f, 3.2757f, 9.9223f, 3.081f)
                curveTo(10.6003f, 3.0306f, 11.2998f, 3.0f, 11.9993f, 3.0f)
                // From here the path uses relative offsets; this first one adds 2.077 to x,
                // reaching 14.0763.
                curveToRelative(0.6994f, 0.0f, 1.3989f, 0.0306f, 2.077f, 0.0811f)
                curveToRelative(2.6158f, 0.1947f, 3.9236f, 0.292f, 5.2364f, 1.6048f)
                curveToRelative(1.3128f, 1.3128f, 1.4101f, 2.6207f, 1.6048f, 5.2364f)
                curveToRelative(0.0505f, 0.678f, 0.081f, 1.3775f, 0.081f, 2.077f)
                curveToRelative(0.0f, 0.6994f, -0.0305f, 1.3989f, -0.081f, 2.077f)
                curveToRelative(-0.1947f, 2.6158f, -0.292f, 3.9236f, -1.6048f, 5.2364f)
                curveToRelative(-1.3128f, 1.3128f, -2.6206f, 1.4101f, -5.2364f, 1.6048f)
                curveToRelative(-0.6781f, 0.0505f, -1.3776f, 0.081f, -2.077f, 0.081f)
                curveToRelative(-0.6995f, 0.0f, -1.399f, -0.0305f, -2.077f, -0.081f)
                // Switches back to absolute coordinates for the bottom-left corner and the left
                // edge.
                curveTo(7.3065f, 20.7228f, 5.9986f, 20.6255f, 4.6858f, 19.3127f)
                curveTo(3.3731f, 17.9999f, 3.2757f, 16.6921f, 3.081f, 14.0763f)
                curveTo(3.0306f, 13.3982f, 3.0f, 12.6987f, 3.0f, 11.9993f)
                curveTo(3.0f, 11.2998f, 3.0306f, 10.6003f, 3.081f, 9.9223f)
                // The last point already equals the start, so close adds no visible segment.
                close()
            }
        }.build()
    )
}

/**
 * Builds the ring drawn over the mask layer, and all of its color comes from the gradient in
 * ImageOutline.
 */
@Composable
private fun rememberOutlinePainter(): VectorPainter {
    return rememberVectorPainter(
        ImageVector.Builder(
            name = "Outline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A stroke 2 units wide, centered on a contour that spans 1 to 22.998, covers about 0
            // to 24, the whole viewport edge. Its inner edge at 2 leaves a gap of about 1 unit
            // before the mask's edge at 3. At 256.dp one unit is about 10.7dp, so the ring is
            // about 21.3dp wide with a gap of about 10.7dp.
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                name = "",
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // The contour starts on the left edge and runs clockwise through four rounded
                // corners, touching each edge midpoint, such as (11.999, 1.0) at the top.
                moveTo(1.0199f, 10.8623f)
                curveTo(1.0909f, 8.7816f, 1.1439f, 7.3625f, 1.4286f, 6.1813f)
                curveTo(1.6979f, 5.0644f, 2.1785f, 4.1574f, 3.1679f, 3.1679f)
                curveTo(4.1574f, 2.1785f, 5.0644f, 1.6979f, 6.1813f, 1.4286f)
                curveTo(7.3625f, 1.1439f, 8.7816f, 1.0909f, 10.8623f, 1.0199f)
                curveTo(11.2407f, 1.0069f, 11.6202f, 1.0f, 11.999f, 1.0f)
                curveTo(12.3778f, 1.0f, 12.7574f, 1.0069f, 13.1357f, 1.0199f)
                curveTo(15.2164f, 1.0909f, 16.6355f, 1.1439f, 17.8168f, 1.4286f)
                curveTo(18.9337f, 1.6979f, 19.8407f, 2.1785f, 20.8301f, 3.1679f)
                curveTo(21.8196f, 4.1574f, 22.3002f, 5.0644f, 22.5694f, 6.1813f)
                curveTo(22.8542f, 7.3625f, 22.9071f, 8.7816f, 22.9782f, 10.8623f)
                curveTo(22.9911f, 11.2407f, 22.998f, 11.6202f, 22.998f, 11.999f)
                curveTo(22.998f, 12.3778f, 22.9911f, 12.7574f, 22.9782f, 13.1357f)
                curveTo(22.9071f, 15.2164f, 22.8542f, 16.6355f, 22.5694f, 17.8168f)
                curveTo(22.3002f, 18.9337f, 21.8196f, 19.8407f, 20.8301f, 20.8301f)
                curveTo(19.8407f, 21.8196f, 18.9337f, 22.3002f, 17.8168f, 22.5694f)
                curveTo(16.6355f, 22.8542f, 15.2164f, 22.9071f, 13.1357f, 22.9782f)
                curveTo(12.7574f, 22.9911f, 12.3778f, 22.998f, 11.999f, 22.998f)
                curveTo(11.6202f, 22.998f, 11.2407f, 22.9911f, 10.8623f, 22.9782f)
                curveTo(8.7816f, 22.9071f, 7.3625f, 22.8542f, 6.1813f, 22.5694f)
                curveTo(5.0644f, 22.3002f, 4.1574f, 21.8196f, 3.1679f, 20.8301f)
                curveTo(2.1785f, 19.8407f, 1.6979f, 18.9337f, 1.4286f, 17.8168f)
                curveTo(1.1439f, 16.6355f, 1.0909f, 15.2164f, 1.0199f, 13.1357f)
                curveTo(1.0069f, 12.7574f, 1.0f, 12.3778f, 1.0f, 11.999f)
                curveTo(1.0f, 11.6202f, 1.0069f, 11.2407f, 1.0199f, 10.8623f)
                close()
            }
        }.build()
    )
}
