/*
 * Renders the dashboard's services tab: a fixed toolbar above a pull-to-refresh, vertically
 * scrolling column of cards. ServicesContent turns the availableServices keys into visibility
 * flags. It shows a pulsing placeholder grid until isServicesLoaded is true, then lays out the
 * service cards two per row, an optional BLE key card and an optional marketplace block. The only
 * state kept here is remembered scroll, pull and animation state: counts, toggles and refresh
 * status arrive as parameters, and every tap is reported back through the callback lambdas. The
 * private color, shape and height values declared at the top are shared by the card composables
 * below.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Semi-transparent fill shared by SmallVerticalCard and TinyCard, and, with its alpha replaced, by
 * the skeleton placeholders.
 */
private val CardBackground = Color(0x40626C77)
private val TitleColor = Color(0xFFFAFAFA)
private val SubtitleColor = Color(0xFF969FA8)
private val BadgeBackground = Color(0xFFFF0032)
private val BadgeTextColor = Color.White
/**
 * Corner shape used by the service cards, tiny cards and skeleton boxes, so the placeholders match
 * the real cards' outline.
 */
private val CardShape24 = RoundedCornerShape(24.dp)
private val BadgeShape = RoundedCornerShape(10.dp)
/**
 * Default height for SmallVerticalCard. SkeletonCard repeats the same 168dp as a literal, so both
 * must change together to keep the loading grid the same size as the loaded one.
 */
private val ServiceCardHeight = 168.dp

/**
 * Visibility comes from the availableServices keys and loading state from isServicesLoaded, and
 * all user actions leave through the callbacks. With the default empty set, only the guest-pass
 * card appears once loaded, and the BLE and marketplace sections stay hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServicesContent(
    selectedFlat: SelectedFlat,
    availableServices: Set<String> = emptySet(),
    isServicesLoaded: Boolean = false,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onCompanyClick: () -> Unit,
    onCallClick: () -> Unit,
    onNotificationsClick: () -> Unit = {},
    onBidClick: () -> Unit = {},
    onGuestClick: (Boolean) -> Unit = {},
    onCountersClick: () -> Unit = {},
    onBillPayClick: () -> Unit = {},
    onBasketClick: () -> Unit = {},
    onOrdersClick: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
    isBleKeyEnabled: Boolean = false,
    isBleKeyHandsFree: Boolean = true,
    onBleKeyEnabledChange: (Boolean) -> Unit = {},
    onBleKeyCardClick: () -> Unit = {},
    onGenerateBleKey: (String) -> Unit = {},
    bidCount: Int = 0,
    billCount: Int = 0,
    basketCount: Int = 0,
    ordersCount: Int = 0,
    modifier: Modifier = Modifier
) {
    // Used only to resolve plural strings for the basket and orders subtitles.
    val context = LocalContext.current
    // Each flag is a plain membership test on the service keys, so a key that is missing or
    // spelled differently simply hides its section rather than failing.
    val showIssue = "issue" in availableServices
    val showInvoice = "invoice" in availableServices
    val showKeysAccs = "keys_accs" in availableServices
    val isPinAvailable = "pin_service" in availableServices
    val showMarketplace = "marketplace" in availableServices
    val showMeters = "meters" in availableServices
    // Ties the pull gesture to the caller's refresh state: pulling calls onRefresh, and the
    // indicator stays shown until the caller passes isRefreshing as false again.
    val pullState = rememberPullRefreshState(isRefreshing, onRefresh)

    // Generate BLE key for the selected flat when keys_accs is available
    LaunchedEffect(selectedFlat.part.id, showKeysAccs) {
        // Because the effect is keyed on the flat id and the flag, it reruns only when the user
        // switches flats, when keys_accs is added or removed, or when the screen re-enters
        // composition. It does not rerun on ordinary recompositions.
        if (showKeysAccs) {
            onGenerateBleKey(selectedFlat.part.id)
        }
    }

    // The outer column keeps the toolbar fixed at the top, while only the content below it
    // scrolls.
    Column(modifier = modifier.fillMaxSize()) {
        DashboardToolbar(
            selectedFlat = selectedFlat,
            onCompanyClick = onCompanyClick,
            onNotificationsClick = onNotificationsClick,
            onCallClick = onCallClick,
            false
        )

        // weight(1f) gives this box all the height left under the toolbar, so the scroll area and
        // the pull gesture are bounded to it.
        Box(
            modifier = Modifier
                .weight(1f)
                .pullRefresh(pullState)
        ) {
            // The top padding comes after verticalScroll, so it sits inside the scroll container
            // and scrolls away with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 20.dp)
            ) {
                // ── Service cards (2 per row), skeleton while loading ──
                if (!isServicesLoaded) {
                    // Always draws four placeholders, however many service cards will follow once
                    // loading completes.
                    ServiceCardsSkeleton()
                } else {
                // Local holder type that exists only inside this branch; its title also serves as
                // the key for choosing the badge and click handler below.
                data class ServiceItem(val title: String, val subtitle: String, val imageRes: Int)
                val serviceItems = buildList {
                    /**
                     * The order of these add calls sets the grid order. Only the guest-pass card
                     * is unconditional, so the list always holds between one and four items.
                     */
                    if (showIssue) add(ServiceItem("Заявки", "Решим любую бытовую проблему", R.drawable.img_services_requests))
                    if (showInvoice) add(ServiceItem("Квитанции", "Оплата ЖКУ без комиссии", R.drawable.img_services_payments))
                    add(ServiceItem("Пропуск", "Доступ для гостей и курьеров", R.drawable.img_services_guests))
                    if (showMeters) add(ServiceItem("Счётчики", "Автоматический учёт и статистика", R.drawable.img_services_meters))
                }
                // chunked(2) pairs items into rows. With issue, invoice and the pass present, the
                // rows are [issue, invoice] and [pass]; with all four present, the second row also
                // holds the meters card.
                serviceItems.chunked(2).forEachIndexed { rowIndex, row ->
                    if (rowIndex > 0) Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        row.forEachIndexed { colIndex, item ->
                            if (colIndex > 0) Spacer(Modifier.width(12.dp))
                            // The badge and click target are chosen by matching the title literal.
                            // Any title edit in buildList must be mirrored in both when blocks, or
                            // the card silently gets no badge and a no-op click.
                            val badge = when (item.title) {
                                "Заявки" -> bidCount
                                "Квитанции" -> billCount
                                else -> 0
                            }
                            // The pass entry wraps onGuestClick in a lambda so it can pass whether
                            // pin_service is available, because the card expects a callback with
                            // no arguments.
                            val onClick: () -> Unit = when (item.title) {
                                "Заявки" -> onBidClick
                                "Квитанции" -> onBillPayClick
                                "Пропуск" -> ({ onGuestClick(isPinAvailable) })
                                "Счётчики" -> onCountersClick
                                else -> ({})
                            }
                            // Each card takes weight(1f), so two cards split the row width evenly
                            // after the 12dp gap.
                            SmallVerticalCard(
                                title = item.title,
                                subtitle = item.subtitle,
                                imageRes = item.imageRes,
                                modifier = Modifier.weight(1f),
                                badgeCount = badge,
                                onClick = onClick
                            )
                        }
                        // Fill empty slot if odd count
                        if (row.size == 1) {
                            // Fills the empty second slot so a lone card stays half width instead
                            // of stretching across the row.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }

                // ── Separator ──
                if (showKeysAccs || showMarketplace) {
                    // Gap between the service grid and whichever of the BLE or marketplace
                    // sections follows; it is skipped when neither is shown, so no trailing space
                    // is left.
                    Spacer(Modifier.height(20.dp))
                }

                // ── BLE Key card ──
                if (showKeysAccs) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weighted spacer after this card limits it to half the row, like a
                        // grid card.
                        BleKeyCard(
                            isEnabled = isBleKeyEnabled,
                            isHandsFreeMode = isBleKeyHandsFree,
                            onEnabledChange = onBleKeyEnabledChange,
                            onCardClick = onBleKeyCardClick,
                            modifier = Modifier.weight(1f)
                        )
                        Spacer(Modifier.weight(1f))
                    }
                    // Separates the BLE card from the marketplace only when both are shown.
                    if (showMarketplace) Spacer(Modifier.height(20.dp))
                }

                // ── Marketplace section ──
                if (showMarketplace) {
                SectionHeader(title = "Услуги и товары")

                Spacer(Modifier.height(8.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The catalog card overrides the height to 144dp, which equals the two 66dp
                    // tiny cards plus the 12dp gap stacked beside it (66 + 12 + 66).
                    SmallVerticalCard(
                        title = "Каталог",
                        subtitle = "Товары и услуги",
                        imageRes = R.drawable.ic_cart,
                        modifier = Modifier.weight(1f),
                        cardHeight = 144.dp,
                        onClick = onCatalogClick
                    )

                    Spacer(Modifier.width(12.dp))

                    Column(modifier = Modifier.weight(1f)) {
                        // getQuantityString picks the plural form for the count and formats the
                        // count into it. A count of zero or below leaves the subtitle empty.
                        val basketSubtitle = if (basketCount > 0) {
                            context.resources.getQuantityString(R.plurals.basket_items_count, basketCount, basketCount)
                        } else ""
                        TinyCard(
                            title = "Корзина",
                            subtitle = basketSubtitle,
                            iconRes = R.drawable.ic_services_orders,
                            onClick = onBasketClick
                        )
                        Spacer(Modifier.height(12.dp))
                        val ordersSubtitle = if (ordersCount > 0) {
                            context.resources.getQuantityString(R.plurals.orders_count, ordersCount, ordersCount)
                        } else ""
                        TinyCard(
                            title = "Мои заказы",
                            subtitle = ordersSubtitle,
                            iconRes = R.drawable.ic_services_orders,
                            onClick = onOrdersClick
                        )
                    }
                }
                } // showMarketplace
                } // isServicesLoaded
            }

            // Declared after the scroll column, so it draws on top of the content, centered at the
            // top of the box.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Placeholder grid of two rows of two cards, whose opacity pulses while the services load.
 */
@Composable
private fun ServiceCardsSkeleton() {
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Alpha runs linearly from 0.3 to 0.7 over 800ms and then reverses, giving a 1.6s cycle that
    // repeats for as long as the skeleton stays composed.
    val alpha by transition.animateFloat(
        initialValue = 0.3f, targetValue = 0.7f,
        animationSpec = infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Reverse),
        label = "skeletonAlpha"
    )
    // copy replaces CardBackground's own alpha, so the placeholders pulse between 30% and 70%
    // opacity of the card color instead of keeping its fixed translucency.
    val shimmerColor = CardBackground.copy(alpha = alpha)

    // 2 rows of 2
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Uses the same weights and 12dp gaps as the real grid, so the placeholders occupy the
        // layout the loaded cards will.
        SkeletonCard(Modifier.weight(1f), shimmerColor)
        Spacer(Modifier.width(12.dp))
        SkeletonCard(Modifier.weight(1f), shimmerColor)
    }
    Spacer(Modifier.height(12.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SkeletonCard(Modifier.weight(1f), shimmerColor)
        Spacer(Modifier.width(12.dp))
        SkeletonCard(Modifier.weight(1f), shimmerColor)
    }
}

/**
 * A single placeholder box with the service-card height and corner shape, filled with the current
 * pulse color passed in by the caller.
 */
@Composable
private fun SkeletonCard(modifier: Modifier = Modifier, shimmerColor: Color) {
    Box(
        modifier = modifier
            .height(168.dp)
            .clip(CardShape24)
            .background(shimmerColor)
    )
}

/**
 * Small vertical card: rounded background, title + description on top,
 * illustration below and an optional badge in the top-right corner.
 */
@Composable
private fun SmallVerticalCard(
    title: String,
    subtitle: String,
    imageRes: Int,
    modifier: Modifier = Modifier,
    cardHeight: Dp = ServiceCardHeight,
    badgeCount: Int = 0,
    onClick: () -> Unit
) {
    // clip comes before background so the fill follows the rounded shape, and the click modifier
    // covers the whole card.
    Box(
        modifier = modifier
            .height(cardHeight)
            .clip(CardShape24)
            .background(CardBackground)
            .noRippleClickable(onClick)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Text content
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
            ) {
                Text(
                    text = title,
                    color = TitleColor,
                    fontSize = 17.sp,
                    fontFamily = DashboardFonts.CompactMedium,
                    fontWeight = FontWeight.W500,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    color = SubtitleColor,
                    fontSize = 14.sp,
                    fontFamily = DashboardFonts.CompactRegular,
                    fontWeight = FontWeight.W400,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // Illustration fills the remaining height below the text
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // FillHeight scales the image, keeping its aspect ratio, until its height matches
                // the space left under the text. A shorter cardHeight, such as the 144dp catalog
                // card, therefore yields a smaller illustration.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
        // The badge is omitted for zero or negative counts. It is drawn after the content column,
        // so it overlaps the card's top-right corner.
        if (badgeCount > 0) {
            // The background is set before the horizontal padding, so the pill extends 5dp past
            // the number on each side.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(0.dp)
                    .background(BadgeBackground, BadgeShape)
                    .padding(horizontal = 5.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = badgeCount.toString(),
                    color = BadgeTextColor,
                    fontSize = 12.sp,
                    fontFamily = DashboardFonts.CompactMedium,
                    fontWeight = FontWeight.W500,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

/**
 * Tiny horizontal card: 24dp radius background, 66dp height,
 * icon left + title/subtitle.
 */
@Composable
private fun TinyCard(
    title: String,
    subtitle: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // shadow is applied before clip, so the shadow is drawn around the rounded shape instead of
    // being cut off. padding comes after the click modifier, so the whole 66dp card, including its
    // padded edges, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .shadow(4.dp, CardShape24, spotColor = Color(0x14000000), ambientColor = Color(0x14000000))
            .clip(CardShape24)
            .background(CardBackground)
            .noRippleClickable(onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = title,
                color = TitleColor,
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactMedium,
                fontWeight = FontWeight.W500,
                lineHeight = 20.sp
            )
            // An empty subtitle still takes up a line here, so the title keeps the same position
            // whether or not a count is shown.
            Text(
                text = subtitle,
                color = SubtitleColor,
                fontSize = 12.sp,
                fontFamily = DashboardFonts.CompactRegular,
                fontWeight = FontWeight.W400,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * Section header: uppercase text, subtitle color, 14sp medium,
 * horizontal padding 20dp.
 */
@Composable
private fun SectionHeader(title: String) {
    // Uppercasing happens here, so callers pass titles in normal case.
    Text(
        text = title.uppercase(),
        modifier = Modifier.padding(horizontal = 20.dp),
        color = SubtitleColor,
        fontSize = 14.sp,
        fontFamily = DashboardFonts.CompactMedium,
        fontWeight = FontWeight.W500,
        lineHeight = 20.sp
    )
}
