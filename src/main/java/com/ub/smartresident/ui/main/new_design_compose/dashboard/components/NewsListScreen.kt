/*
 * Renders a paginated news feed screen with a back toolbar, an optional pinned block above the
 * regular items, and scroll-driven loading of further pages. NewsListScreen reads the LazyColumn's
 * layout info to decide when the user is near the end. A LaunchedEffect then calls onLoadMore only
 * when the PaginatedData reports more pages, no page in flight and a finished first load. Each
 * entry is drawn by NewsListRow, which formats the creation timestamp, picks a border by read
 * state and shows either the remote image or a lettered placeholder. Data and loading flags come
 * from the caller, and user actions go back only through the callbacks.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ub.smartresident.R
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.PaginatedData
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared palette and inner shape for rows, toolbar and spinners; TextPrimary also tints the
 * progress indicators and the back icon.
 */
private val TextPrimary   = Color(0xFFFAFAFA)
private val TextSecondary = Color(0xFF969FA8)
private val CardBackground = Color.Black
private val PlaceholderFill = Color(0x40626C77)
private val InnerCardShape  = RoundedCornerShape(16.dp)

/**
 * Full-screen news feed.
 */
@Composable
fun NewsListScreen(
    news: PaginatedData<NewsItem>,
    pinnedNews: List<NewsItem> = emptyList(),
    onBackClick: () -> Unit,
    onNewsClick: (NewsItem) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition and the near-end check below reads
    // the same LazyColumn that is rendered.
    val listState  = rememberLazyListState()
    val allItems = news.allItems
    // derivedStateOf re-reads layout info on every scroll but recomposes only when the boolean
    // flips. With 10 laid-out items the value turns true once index 8 is visible. The total
    // includes pinned rows and the loading footer, since they share the LazyColumn. An empty
    // layout yields false, so nothing fires before the list is measured.
    val shouldLoadMore by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            val total = info.totalItemsCount
            if (total == 0) false
            else {
                // With no visible item, index 0 is used; for a total of 1 or 2 that already counts
                // as near the end (0 >= -1, 0 >= 0).
                val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: 0
                lastVisible >= total - 2
            }
        }
    }

    // The effect restarts whenever any key changes. After a page finishes and isLoadingMore
    // returns to false, the check runs again even if shouldLoadMore stayed true. So a page too
    // short to fill the screen leads to another request, until hasMore is false.
    LaunchedEffect(shouldLoadMore, news.hasMore, news.isLoadingMore, news.isLoaded) {
        // isLoaded keeps this from running alongside the initial load; !isLoadingMore stops a
        // second request while one is in progress.
        if (shouldLoadMore && news.hasMore && !news.isLoadingMore && news.isLoaded) {
            onLoadMore()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding(),
    ) {
        NewsListToolbar(onBackClick = onBackClick)

        Column(modifier = Modifier.fillMaxSize()) {
            // Branch order decides the screen: the spinner only while nothing is loaded and
            // nothing is pinned, the empty text only after loading with nothing to show, otherwise
            // the list. So pinned items appear even before the first page arrives.
            when {
                !news.isLoaded && allItems.isEmpty() && pinnedNews.isEmpty() -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = TextPrimary)
                    }
                }
                news.isLoaded && allItems.isEmpty() && pinnedNews.isEmpty() -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(R.string.dashboard_news_empty),
                            color    = TextSecondary,
                            fontSize = 14.sp,
                        )
                    }
                }
                else -> {
                    LazyColumn(
                        modifier            = Modifier.fillMaxSize().padding(bottom = 16.dp),
                        state               = listState,
                        contentPadding      = PaddingValues(top = 12.dp, bottom = 56.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        if (pinnedNews.isNotEmpty()) {
                            // The prefix keeps a news item that is both pinned and paged from
                            // producing the same key twice, which LazyColumn rejects.
                            items(pinnedNews, key = { "pinned_${it.id}" }) { item ->
                                NewsListRow(newsItem = item, onClick = { onNewsClick(item) })
                            }
                        }
                        // Keys by id keep each row's identity as pages are appended; ids within
                        // allItems must be unique for the same reason.
                        items(allItems, key = { it.id }) { item ->
                            NewsListRow(newsItem = item, onClick = { onNewsClick(item) })
                        }
                        // The footer spinner is the last item while a page loads, and it counts
                        // toward the total used by the near-end check.
                        if (news.isLoadingMore) {
                            item(key = "loading_more") {
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp),
                                        color = TextPrimary,
                                        strokeWidth = 2.dp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun NewsListToolbar(onBackClick: () -> Unit) {
    Row(
        modifier          = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(horizontal = 20.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        // A 32dp tap box around a 24dp icon, clickable without a ripple; its width matches the
        // trailing spacer.
        Box(
            modifier         = Modifier
                .size(32.dp)
                .noRippleClickable(onBackClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter            = painterResource(R.drawable.ic_chevron_left),
                contentDescription = stringResource(R.string.dashboard_cd_back),
                modifier           = Modifier.size(24.dp),
                tint               = TextPrimary,
            )
        }
        // weight(1f) gives the title all width left between the two 32dp boxes, and
        // TextAlign.Center centers it there.
        Text(
            text       = "Новости",
            modifier   = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color      = TextPrimary,
            fontSize   = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign  = TextAlign.Center,
            lineHeight = 24.sp,
        )
        // Spacer helps title stay centered
        Spacer(Modifier.width(32.dp))
    }
}

/**
 * One card per news item; the whole inner area, not just the title, calls onClick.
 */
@Composable
internal fun NewsListRow(newsItem: NewsItem, onClick: () -> Unit) {
    val read = newsItem.isRead

    // Formatted once per createdAt value, which is treated as epoch milliseconds by Date(long).
    // The pattern gives day, full month name in Russian, year and 24-hour time. Zero, negative or
    // failing input yields an empty string, which hides the date line.
    val dateText = remember(newsItem.createdAt) {
        if (newsItem.createdAt > 0) {
            try {
                SimpleDateFormat("d MMMM yyyy, HH:mm", Locale("ru"))
                    .format(Date(newsItem.createdAt))
            } catch (_: Exception) { "" }
        } else ""
    }

    // Unread items get a thicker accent border, read items a thin muted one.
    val shape = DashboardShapes.cardOuterRadius20
    // Modifier order matters. The outer clip and border use the 20-radius shape, then the black
    // background and 4dp padding. The inner 16dp clip and the click handler sit inside that ring,
    // so taps and content never overlap the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .then(
                if (!read) {
                    Modifier.border(2.dp, DashboardColors.StoryUnreadBorder, shape)
                } else {
                    Modifier.border(1.dp, Color(0x597F8C99), shape)
                }
            )
            .background(CardBackground)
            .padding(4.dp)
            .clip(InnerCardShape)
            .noRippleClickable(onClick),
    ) {
        // Title + date block
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
        ) {
            // Titles longer than three lines are cut with an ellipsis; the same theme text also
            // serves as the image description and the placeholder letter.
            Text(
                text          = newsItem.theme,
                color         = TextPrimary,
                fontSize      = 20.sp,
                fontWeight    = FontWeight.W500,
                fontFamily    = DashboardFonts.WideMedium,
                lineHeight    = 24.sp,
                overflow      = TextOverflow.Ellipsis,
                maxLines      = 3,
            )
            // The spacer goes with the date, so a missing date leaves no extra gap under the
            // title.
            if (dateText.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text       = dateText,
                    color      = TextSecondary,
                    fontSize   = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = DashboardFonts.CompactRegular,
                    lineHeight = 20.sp,
                )
            }
        }

        // Image — fixed aspect ratio across the full width.
        val imageUrl = newsItem.imageUrl
        // Null and empty URLs both fall to the placeholder. Both branches use the same width-based
        // aspect ratio, so a card keeps its height whether an image exists or not. Crop fills that
        // box, trimming whatever falls outside the ratio.
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model              = newsItem.imageUrl,
                contentDescription = newsItem.theme,
                modifier           = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.8028846f),
                contentScale       = ContentScale.Crop,
            )
        } else {
            Box(
                modifier         = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.8028846f)
                    .background(PlaceholderFill),
                contentAlignment = Alignment.Center
            ) {
                // The placeholder shows the uppercased first character of the theme, e.g. "news"
                // gives "N"; an empty theme shows nothing on the grey fill.
                val initial = newsItem.theme.firstOrNull()?.toString()?.uppercase() ?: ""
                Text(
                    text       = initial,
                    color      = TextPrimary.copy(alpha = 0.5f),
                    fontSize   = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
