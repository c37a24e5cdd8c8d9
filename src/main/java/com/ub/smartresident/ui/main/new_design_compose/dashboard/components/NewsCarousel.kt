package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ub.smartresident.R
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardDimensions
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Row of news story cards, in the size of NewsStoriesSkeleton; unread ones get a blue border, and a last card opens all news.
 */
@Composable
fun NewsCarousel(
    newsItems: List<NewsItem>,
    onNewsClick: (NewsItem) -> Unit,
    onAllNewsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(DashboardDimensions.StoryCardGap.dp)
    ) {
        items(newsItems, key = { it.id }) { news ->
            NewsStoryCard(
                text = news.theme,
                borderColor = if (news.isRead) DashboardColors.SkeletonBorder else DashboardColors.StoryUnreadBorder,
                onClick = { onNewsClick(news) }
            ) {
                AsyncImage(
                    model = news.imageUrl,
                    contentDescription = news.theme,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        item {
            NewsStoryCard(
                text = stringResource(R.string.news_all),
                borderColor = DashboardColors.SkeletonBorder,
                onClick = onAllNewsClick
            ) {}
        }
    }
}

@Composable
private fun NewsStoryCard(
    text: String,
    borderColor: Color,
    onClick: () -> Unit,
    image: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .size(DashboardDimensions.NewsCardSize.dp)
            .clip(DashboardShapes.storyCardRadius)
            .border(1.dp, borderColor, DashboardShapes.storyCardRadius)
            .noRippleClickable { onClick() }
            .padding(DashboardDimensions.StoryCardPadding.dp)
            .clip(DashboardShapes.cardInnerRadius16)
            .background(DashboardColors.StoryInnerFill)
    ) {
        image()
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp),
            color = Color.White,
            fontFamily = DashboardFonts.CompactRegular,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}
