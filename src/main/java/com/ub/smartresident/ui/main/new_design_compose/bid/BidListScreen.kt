/*
 * Draws the bid list screen from the state of BidListViewModel, which is collected through Orbit,
 * and sends every user action back to that view model. A modal bottom sheet shows either flat
 * selection or contacts, and its visibility is kept in step with state.activeSheet in both
 * directions by two effects. The area between the tabs and the bottom bar shows a skeleton, an
 * error, an empty placeholder or the bid list, depending on the screen state. The create and read
 * screens are drawn as full-screen layers after the sheet layout. Back presses close them one at a
 * time before the sheet is hidden and the screen is left.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.bid.components.BidEmptyState
import com.ub.smartresident.ui.main.new_design_compose.bid.components.BidListItem
import com.ub.smartresident.ui.main.new_design_compose.bid.components.BidTabRow
import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateScreen
import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadScreen
import com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.ContactsBottomSheet
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.FlatSelectionContent
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Экран списка заявок: тулбар с выбором квартиры и компанией, таб-бар, список заявок
 * с pull-to-refresh, bottom bar с кнопкой создания заявки и звонком в УК.
 *
 * Создание и просмотр заявки открываются полноэкранными оверлеями поверх экрана.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BidListScreen(
    viewModel: BidListViewModel,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    // VM-ы Create/Read/Edit получаем снаружи.
    bidCreateViewModel: BidCreateViewModel,
    bidReadViewModel: BidReadViewModel,
    bidEditViewModel: BidEditViewModel,
) {
    // Each new state emitted by the view model's container recomposes the screen. The `state`
    // delegate reads the current value each time it is accessed, including inside the effects
    // below.
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    // With skipHalfExpanded set, show() moves straight to the expanded position, so the sheet
    // never stops halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Keyed on activeSheet, so each change cancels the running effect and starts a new one.
    // Switching from FlatSelection to Contacts calls show() again on a sheet that is already
    // visible, and only the content inside it changes.
    androidx.compose.runtime.LaunchedEffect(state.activeSheet) {
        if (state.activeSheet != BidListState.SheetState.Hidden) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Синхронизация: свайп вниз → шторка уезжает сама → гасим состояние.
    androidx.compose.runtime.LaunchedEffect(sheetState.isVisible) {
        // The state check keeps hideSheet from being called again when the state is already
        // Hidden. This covers the first composition and the end of a hide that the state itself
        // started, so only a user swipe or a scrim tap reaches the view model.
        if (!sheetState.isVisible && state.activeSheet != BidListState.SheetState.Hidden) {
            viewModel.hideSheet()
        }
    }

    // BackHandler: закрываем оверлеи → шторку → выходим.
    BackHandler(enabled = true) {
        // The order of the checks decides what one back press closes: the create overlay first,
        // then details, then the sheet. Because the handler is always enabled, system back never
        // leaves the screen directly and always goes through onBackClick.
        when {
            state.showCreateBid -> viewModel.closeCreateBid()
            state.showBidDetails -> viewModel.closeBidDetails()
            state.activeSheet != BidListState.SheetState.Hidden -> viewModel.hideSheet()
            else -> onBackClick()
        }
    }

    // Collect side-effects.
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        // Collection restarts only when a different view model instance is passed in.
        // OpenBidDetails and NavigateToCreateBid are ignored here, because the overlays are shown
        // by the showBidDetails and showCreateBid flags in the state, not by effects.
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                // The toolbar arrow calls viewModel.onBackClick, not the screen callback, so
                // leaving through the toolbar happens only when this effect arrives.
                BidListSideEffect.NavigateBack -> onBackClick()
                is BidListSideEffect.ShowError -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                is BidListSideEffect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                is BidListSideEffect.OpenBidDetails, BidListSideEffect.NavigateToCreateBid -> Unit
            }
        }
    }

    // The main screen is passed as the content of this layout, and the sheet is drawn above it
    // with its own scrim. The overlays further down are outside this layout, so they cover the
    // sheet as well.
    ModalBottomSheetLayout(
        sheetContent = {
            // Шторка рисует только внутренний контент; анимацией, скримом и свайпом
            // управляет ModalBottomSheetLayout.
            when (state.activeSheet) {
                BidListState.SheetState.Hidden -> {
                    // Ничего не рисуем — шторка скрыта.
                }
                BidListState.SheetState.FlatSelection -> {
                    // The flats and the current flat come straight from the state, and a tap
                    // passes only the partId back to the view model.
                    FlatSelectionContent(
                        flats = state.allFlats,
                        currentFlat = state.selectedFlat,
                        onFlatSelected = { partId -> viewModel.selectFlat(partId) },
                        onCloseClick = { viewModel.hideSheet() },
                    )
                }
                BidListState.SheetState.Contacts -> {
                    // The contacts sheet shows companyInfo together with its own loading flag, so
                    // it can open before the company data has arrived.
                    ContactsBottomSheet(
                        companyInfo = state.companyInfo,
                        isLoading = state.isCompanyInfoLoading,
                        onCloseClick = { viewModel.hideSheet() },
                        onDialPhone = { phoneNumber ->
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call. startActivity throws if no app can
                                // handle the intent.
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // Any failure to start the dialer ends in a short toast instead of
                                // a crash.
                                Toast.makeText(context, "Не удалось позвонить", Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier.fillMaxHeight(0.92f),
                    )
                }
            }
        },
        modifier = modifier.background(ScreenBackground),
        sheetState = sheetState,
        sheetShape = DashboardShapes.sheetShape,
        sheetBackgroundColor = DashboardColors.SheetBackground,
    ) {
    // Основной контент (тулбар/табы/список...) находится внутри content-лямбды, чтобы
    // шторка (sheetContent) рисовалась отдельным слоем и покрывала весь экран.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        // The company area of the toolbar opens the flat selection sheet, not a company screen.
        BidToolbar(
            state = state,
            onBackClick = { viewModel.onBackClick() },
            onCompanyClick = { viewModel.showFlatSelectionSheet() },
        )

        Spacer(modifier = Modifier.height(12.dp))

        BidTabRow(
            selectedTab = state.selectedTab,
            onTabClick = { tab -> viewModel.selectTab(tab) },
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The spinner stays visible as long as state.isRefreshing is true. It goes away only when
        // the view model clears that flag, not when the gesture ends.
        val pullRefreshState = androidx.compose.material.pullrefresh.rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { viewModel.onRefresh() },
        )

        // weight(1f) gives this box all the height left between the tabs and the bottom bar, which
        // keeps the bottom bar pinned to the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .pullRefresh(pullRefreshState),
        ) {
            // The skeleton appears only when the screen is Loading and no bids are cached. For
            // example, a reload with three bids already loaded skips the first two branches and
            // keeps the list on screen. Error takes priority over a list that is already shown.
            // The empty check uses filteredBids, so a tab with no matching bids shows the
            // placeholder even when allBids is not empty.
            when {
                state.screenState == BidListState.ScreenState.Loading && state.allBids.isEmpty() -> {
                    BidListSkeleton()
                }
                state.screenState == BidListState.ScreenState.Error -> {
                    BidErrorState(
                        onRetry = { viewModel.retryLoad() },
                    )
                }
                state.filteredBids.isEmpty() -> {
                    BidEmptyState()
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        val filteredBids = state.filteredBids
                        // Items are keyed by bid id, so their state follows the bid when the list
                        // changes. LazyColumn throws if two items share a key, so the ids must be
                        // unique within filteredBids.
                        items(
                            items = filteredBids,
                            key = { it.id },
                        ) { bid ->
                            BidListItem(
                                bid = bid,
                                onClick = { viewModel.onBidClick(bid) },
                                modifier = Modifier.padding(horizontal = 24.dp),
                            )
                        }
                        // This trailing item adds a gap after the last card. Together with
                        // spacedBy, the gap is 12 + 12 dp.
                        item {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }

            // The indicator is drawn after the when, so it sits above whichever branch is showing,
            // including the skeleton and the error state.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // The create button goes through the view model, which sets showCreateBid. The call button
        // opens the contacts sheet instead of dialing right away.
        BidBottomBar(
            onCreateClick = { viewModel.onCreateBidClick() },
            onCallClick = { viewModel.showContactsSheet() },
        )
    }
    }

    // Create/Read — full-screen overlays поверх.
    if (state.showCreateBid) {
        // After a bid is created, the overlay is closed first and then the list is refreshed, so
        // the new bid shows up once loading finishes.
        BidCreateScreen(
            viewModel = bidCreateViewModel,
            onBackClick = { viewModel.closeCreateBid() },
            onBidCreated = {
                viewModel.closeCreateBid()
                viewModel.onRefresh() // список обновится после создания
            },
            modifier = Modifier.fillMaxSize(),
        )
    }

    if (state.showBidDetails) {
        // The id and number are read from the state at each composition. This overlay is drawn
        // after the create overlay, so it would appear on top of it if both flags were true.
        BidReadScreen(
            viewModel = bidReadViewModel,
            bidId = state.selectedBidId,
            bidNumber = state.selectedBidNumber,
            onBackClick = { viewModel.closeBidDetails() },
            onSaved = {
                viewModel.closeBidDetails()
                viewModel.onRefresh() // изменения могли повлиять на список
            },
            bidEditViewModel = bidEditViewModel,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * When selectedFlat is null, the text column stays empty, but the arrow, the dropdown icon and the
 * click area are still drawn.
 */
@Composable
private fun BidToolbar(
    state: BidListState,
    onBackClick: () -> Unit,
    onCompanyClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(DashboardShapes.buttonRadius12)
                .noRippleClickable(onBackClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = "Назад",
                modifier = Modifier.size(24.dp),
                tint = BackIconColor,
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // The whole remaining width, including the dropdown icon, is one click target for flat
        // selection.
        Row(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable(onCompanyClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) pushes the dropdown icon to the end, and single-line ellipsis keeps long
            // company names and addresses from wrapping the toolbar.
            Column(modifier = Modifier.weight(1f)) {
                state.selectedFlat?.let { selectedFlat ->
                    Text(
                        text = selectedFlat.company.name,
                        color = CompanyNameColor,
                        fontSize = 20.sp,
                        fontFamily = DashboardFonts.WideMedium,
                        fontWeight = FontWeight.W500,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = selectedFlat.building.address.shortAddress,
                        color = CompanyAddressColor,
                        fontSize = 13.sp,
                        fontFamily = DashboardFonts.CompactRegular,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_dropdown),
                contentDescription = "Выбрать квартиру",
                modifier = Modifier.size(24.dp),
                tint = CompanyNameColor,
            )
        }
    }
}

@Composable
private fun BidBottomBar(
    onCreateClick: () -> Unit,
    onCallClick: () -> Unit,
) {
    // navigationBarsPadding comes before shadow, clip and background, so the rounded black bar
    // sits above the system navigation bar and is not painted behind it. The last padding is inner
    // spacing inside the background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .shadow(
                elevation = 8.dp,
                shape = BottomBarShape,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000),
            )
            .clip(BottomBarShape)
            .background(ScreenBackground)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the create button take the width left over after the 48 dp call button
        // and the 10 dp gap.
        Button(
            onClick = onCreateClick,
            modifier = Modifier
                .weight(1f)
                .height(48.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrimaryButtonBackground,
            ),
            content = ComposableSingletonsBidListScreenKt.createBidButtonContent,
        )

        // The call button is 48 dp square with the same corner radius as the create button, so
        // both line up at the same height.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(IconButtonBackground)
                .noRippleClickable(onCallClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_phone),
                contentDescription = "Позвонить",
                modifier = Modifier.size(24.dp),
                tint = CallIconColor,
            )
        }
    }
}

/**
 * Five fixed placeholders are used, with the same 12 dp spacing as the real list, so the layout
 * does not jump when the bids arrive.
 */
@Composable
private fun BidListSkeleton() {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(5) {
            BidSkeletonItem()
        }
    }
}

/** Placeholder of one bid card while the list loads. */
@Composable
private fun BidSkeletonItem() {
    // The 24 dp padding comes before fillMaxWidth, which matches the horizontal inset of
    // BidListItem. The clip comes after the size, so the rounded shape covers the whole 96 dp
    // card.
    SkeletonBox(
        Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(96.dp)
            .clip(RoundedCornerShape(20.dp))
    )
}

/**
 * The error state has no message details, only a fixed text and a retry button that calls the
 * given callback, which is retryLoad on this screen.
 */
@Composable
private fun BidErrorState(onRetry: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Ошибка загрузки",
                color = CompanyNameColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onRetry,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DashboardColors.SheetSurface,
                ),
                content = ComposableSingletonsBidListScreenKt.retryButtonContent,
            )
        }
    }
}

// Локальные цвета и формы экрана списка заявок.
private val ScreenBackground = Color(0xFF000000)
private val PrimaryButtonBackground = Color(0xFFFF0032)
/**
 * Unlike the other colors here, this one is internal, so it can be read from elsewhere in the
 * module.
 */
internal val PrimaryButtonText = Color(0xFFFFFFFF)
private val IconButtonBackground = Color(0x597F8C99)
private val BackIconColor = Color(0xFFFAFAFA)
private val CompanyNameColor = Color(0xFFFAFAFA)
private val CompanyAddressColor = Color(0xCCFAFAFA)
private val CallIconColor = Color(0xFFFAFAFA)

/**
 * Only the top corners are rounded, so the bar rises from the bottom edge like a sheet.
 */
private val BottomBarShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
