/*
 * Shows a horizontally swipeable strip of news banners. Each page shows the item's image, or a
 * letter placeholder when there is none, with a darkened bottom band that carries the theme text.
 * BannerCarousel owns the pager state and hands each item to BannerCard, and taps come back
 * through onBannerClick with that page's item. The read flag changes only the border's width and
 * color.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

@Composable
fun BannerCarousel(
    banners: List<NewsItem>,
    modifier: Modifier = Modifier,
    onBannerClick: (NewsItem) -> Unit = {}
) {
    // An empty list draws nothing at all, so callers get no placeholder or reserved height, and
    // the pager is never asked to index into an empty list.
    if (banners.isEmpty()) return

    val pagerState = rememberPagerState(pageCount = { banners.size })

    // The 20dp horizontal content padding lets the neighbouring banners peek in at both edges, and
    // the 5dp spacing keeps them apart.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        pageSpacing = 5.dp
    ) { page ->
        BannerCard(
            newsItem = banners[page],
            onClick = { onBannerClick(banners[page]) }
        )
    }
}

@Composable
private fun BannerCard(
    newsItem: NewsItem,
    onClick: () -> Unit
) {
    val isUnread = !newsItem.isRead
    // Modifier order matters here. The outer clip and border draw the frame, then padding insets
    // the content by 4dp. The inner clip rounds that content with its own radius, and because the
    // click modifier comes after the padding, taps on the 4dp frame do nothing.
    Box(
        modifier = Modifier
            .height(140.dp)
            .fillMaxWidth()
            .clip(DashboardShapes.storyCardRadius)
            .border(
                width = if (isUnread) 2.dp else 1.dp,
                color = if (isUnread) DashboardColors.StoryUnreadBorder else DashboardColors.SkeletonBorder,
                shape = DashboardShapes.storyCardRadius
            )
            .padding(4.dp)
            .clip(DashboardShapes.cardInnerRadius16)
            .noRippleClickable(onClick)
    ) {
        // Both a null URL and an empty URL fall back to the letter placeholder. A non-empty URL
        // that fails to load still goes through AsyncImage.
        if (!newsItem.imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = newsItem.imageUrl,
                contentDescription = newsItem.theme,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Fallback: initial letter of the theme in a circle
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DashboardColors.StoryInnerFill),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = newsItem.theme.firstOrNull()?.toString()?.uppercase() ?: "",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Gradient overlay + theme text
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(BannerGradientBrush)
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // The text is capped at two lines of 13sp each, so the band is at most about 26sp of
            // text plus 16dp of vertical padding. Longer themes end with an ellipsis.
            Text(
                text = newsItem.theme,
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * The brush is defined once at top level and shared by every card. It fades from transparent at
 * the top of the overlay box to 70% black at its bottom, which darkens the image behind the white
 * text.
 */
private val BannerGradientBrush = Brush.verticalGradient(
    colors = listOf(
        Color.Transparent,
        Color.Black.copy(alpha = 0.7f)
    )
)
