/*
 * Shows a full-screen onboarding carousel of three slides, each an image with a title and a
 * description, that moves on by itself. OnboardingScreen puts a HorizontalPager over the list from
 * getItems and draws SegmentProgressBar and a close icon on top of it. The bar fills one segment
 * for the pager's current page. When that fill ends, the bar calls back so the screen scrolls to
 * the next page, or calls onBackClick after the last page. A swipe changes currentPage, which
 * restarts the fill for the new segment, and the close icon calls onBackClick at any time.
 */
package ru.telvolin.vdome.resident.onboarding.ui

import android.content.res.Configuration
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.onboarding.R

@Composable
public fun OnboardingScreen(
    onBackClick: () -> Unit
) {
    DesignSystemTheme {
        // The list is rebuilt on every recomposition, and both the pager count and the segment
        // count come from it, so they stay equal.
        val items = getItems()

        // The pager and the progress bar share this state, so the bar follows swipes as well as
        // automatic scrolls.
        val pagerState = rememberPagerState()
        // animateScrollToPage suspends, but onEndPage is called from the animation's plain
        // finished listener, so it needs a scope to launch into.
        val scope = rememberCoroutineScope()

        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart) {
            // The pager is drawn first in the Box, so the Column with the bar and the close icon
            // is drawn over the images.
            HorizontalPager(state = pagerState,
                count = items.size) {
                OnboardingScreenItem(item = items[it])
            }

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
                horizontalAlignment = Alignment.End
            ) {
                Spacer(Modifier.height(20.dp))
                // Each segment fills over 5000 ms. On page 0 the fill ends, onEndPage(0) runs and
                // the pager scrolls to page 1. On page 2 the fill ends and onBackClick runs
                // instead.
                SegmentProgressBar(items.size, pagerState, 5000, onEndPage = {
                    scope.launch {
                        if (it == items.lastIndex) {
                            onBackClick()
                        } else {
                            pagerState.animateScrollToPage(it + 1)
                        }
                    }
                })
                // Padding comes after clickable, so the padded area is part of the touch target.
                Image(painter = painterResource(id = R.drawable.ic_onboarding_close),
                    contentDescription = "close",
                    modifier = Modifier
                        .clickable {
                            onBackClick()
                        }
                        .padding(vertical = 25.dp, horizontal = 15.dp)
                )
            }

        }
    }
}

@Composable
fun OnboardingScreenItem(
    item: OnboardingItemData
) {
    // The configuration is read here so that an orientation change recomposes the image with the
    // matching scale.
    val configuration = LocalConfiguration.current
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.black)),
        contentAlignment = Alignment.TopStart) {

        Image(painter = painterResource(id = item.image),
            contentDescription = "image",
            contentScale = when (configuration.orientation) {
                // In portrait the image covers the whole screen and its edges are cut off. In any
                // other orientation it matches the screen height, so the black background may show
                // at the sides.
                Configuration.ORIENTATION_PORTRAIT -> {
                    ContentScale.Crop
                }
                else -> {
                    ContentScale.FillHeight
                }
            },
            modifier = Modifier
                .fillMaxSize()
        )
        // The text sits at the bottom over the image, and the 58.dp spacer keeps it clear of the
        // bottom edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = item.title),
                color = colorResource(id = R.color.title_color),
                style = DesignSystemTheme.typography.h2.black
            )

            Spacer(modifier = Modifier
                .height(12.dp))

            Text(
                text = stringResource(id = item.description),
                color = colorResource(id = R.color.description_color),
                style = DesignSystemTheme.typography.p1.bold
            )

            Spacer(modifier = Modifier
                .height(58.dp))

        }
    }
}

/**
 * Draws one thin segment per page. Segments before the current page are full, segments after it
 * are empty, and the current one shows the running animation.
 */
@Composable
fun SegmentProgressBar(
    count: Int,
    pagerState: PagerState,
    progressAnimDuration: Int,
    onEndPage: (currentPage: Int) -> Unit
) {
    Row(modifier = Modifier
        .height(4.dp)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top)
    {
        // Итерируем по индексам данных
        for (i in 0 until count) {
            // Reading currentPage here makes every segment recompose when the page changes.
            val currentPage = pagerState.currentPage
            // Отслеживаем запущена ли анимация
            var isAnimStarted by remember { mutableStateOf(false) }
            // Указывает куда анимировать
            var progressEndValue by remember { mutableStateOf(0f) }
            // Указывает скорость анимации
            var progressAnimDurationState by remember { mutableStateOf(0) }
            // Сам аниматор и возвращаемое значение
            val progressAnim by animateFloatAsState(
                targetValue = progressEndValue,
                animationSpec = tween(
                    durationMillis = progressAnimDurationState,
                    easing = FastOutSlowInEasing
                ), finishedListener = {
                    if (i == currentPage) {
                        // A reset also fires the listener. For example, when the page goes from 0
                        // to 1, segment 0 snaps to 0f, but i=0 is not currentPage=1, so only the
                        // active segment reports the end.
                        onEndPage(currentPage)
                    }
                }
            )
            LinearProgressIndicator(
                progress =
                when (i) {
                    // The currentPage branch must be checked first. With currentPage=1, segment 0
                    // shows 1f, segment 1 shows progressAnim and segment 2 shows 0f.
                    currentPage -> progressAnim
                    in 0 until currentPage -> {1f}
                    else -> {0f}
                },
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 0.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        colorResource(id = R.color.progress_color)
                            .copy(alpha = 0.2f)
                    ),
                color = colorResource(id = R.color.progress_color)
            )
            // This reruns in every segment on each page change. Resetting the other segments to 0
            // means a page reached by swiping back starts filling from empty again.
            LaunchedEffect(currentPage) {
                when (i) {
                    currentPage -> {
                        isAnimStarted = true
                        progressEndValue = 1f
                        progressAnimDurationState = progressAnimDuration
                    }
                    else -> {
                        isAnimStarted = false
                        progressEndValue = 0f
                        progressAnimDurationState = 0
                    }
                }
            }
        }
    }
}

/**
 * The second preview uses a 720x360 landscape size, which runs the FillHeight branch.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = Devices.AUTOMOTIVE_1024p, widthDp = 720, heightDp = 360)
@Composable
fun PreviewScreen() {
    // The close callback is empty, so the close icon and the end of the last segment do nothing in
    // the preview.
    OnboardingScreen {
    }
}

/**
 * List order is page order, and each entry names a drawable, a title string and a description
 * string.
 */
private fun getItems(): List<OnboardingItemData> {
    return listOf(
        OnboardingItemData(
            R.drawable.image_onboarding_1,
            R.string.onboarding_title_1, R.string.onboarding_description_1
        ),
        OnboardingItemData(
            R.drawable.image_onboarding_2,
            R.string.onboarding_title_2, R.string.onboarding_description_2
        ),
        OnboardingItemData(
            R.drawable.image_onboarding_3,
            R.string.onboarding_title_3, R.string.onboarding_description_3
        )
    )
}
