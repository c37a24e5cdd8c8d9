/*
 * Shows a clickable box holding the image at a given Uri, loaded with Glide through Landscapist,
 * or a fixed drawable centred on the theme's secondary background when the Uri is null. The same
 * null check on uri runs twice, once to choose the background and once to choose the content, so
 * the two choices stay in step.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import ru.telvolin.design.compose.DesignSystemTheme

@Composable
fun ImageViewWithPlaceholder(
    uri: Uri?,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clickable(onClick = onItemClick)
            .then(
                if (uri != null) {
                    Modifier
                } else {
                    // Only the empty state adds a background here; with an image, the Box keeps
                    // whatever the caller's modifier sets.
                    Modifier
                        .background(DesignSystemTheme.colors.backgroundSecondary)
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (uri != null) {
            // Fills the whole Box and scales with Fit, so nothing is cropped. imageModifier is not
            // applied here, only to the drawable below.
            GlideImage(
                imageModel = uri,
                modifier = Modifier
                    .fillMaxSize(),
                imageOptions = ImageOptions(contentScale = ContentScale.Fit),
            )
        } else {
            Image(
                modifier = imageModifier.align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_vdome_white),
                contentDescription = null,
            )
        }
    }
}
