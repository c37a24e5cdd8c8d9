package com.ub.smartresident.ui.main.favoriteSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

import com.ub.smartresident.R

@AndroidEntryPoint
class FavoriteSettingsFragment : BaseComposeFragment() {

    override val viewModel: FavoriteSettingsVM by viewModels()

    @Composable
    override fun ScreenContent() {
        val uiState by viewModel.uiState.collectAsState()
        // A tab with no entry in byType becomes an empty list, so it shows the empty state instead
        // of failing.
        val favorites = uiState.byType[uiState.selectedTab].orEmpty()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(horizontal = 20.dp)
        ) {
            Spacer(Modifier.height(24.dp))
            Header(
                title = stringResource(R.string.favorites_and_shortcuts_title),
                onClose = {
                    closeScreen()
                },
            )
            Spacer(Modifier.height(30.dp))
            FavoriteSegmentedTabs(
                selected = uiState.selectedTab,
                onSelected = viewModel::onTabSelected,
            )
            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This weighted spacer takes all free width, which pushes the sort label and icon
                // to the right edge.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.sort_by_last_access),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                )
                Spacer(Modifier.width(4.dp))
                Image(
                    painter = painterResource(R.drawable.im_sort_ascending),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
            Spacer(Modifier.height(20.dp))
            if (favorites.isEmpty()) {
                // This opens the same destination with the same argument as the add row and the
                // Cameras button: the selected tab's key under Const.FavoriteTypeKey.
                FavoriteListEmptyState(
                    onAddClick = {
                        findNavController().navigate(
                            R.id.favoriteSearchFragment,
                            bundleOf(Const.FavoriteTypeKey to uiState.selectedTab.key)
                        )
                    },
                )
            } else {
                // Only the Drive Points tab is editable. Every other tab passes isEditMode as
                // false, so a leftover edit flag from Drive Points never reaches their rows.
                val canBeEdited = uiState.selectedTab == FavoriteTab.DRIVE_POINTS
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black, RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Each row also receives the whole list and its own index, not just its item.
                    itemsIndexed(favorites) { index, item ->
                        Column {
                            FavoriteSettingListItem(
                                favorite = item,
                                index = index,
                                items = favorites,
                                selectedTab = uiState.selectedTab,
                                isEditMode = if (canBeEdited) uiState.isEditMode else false,
                                onRemove = viewModel::removeFavorite,
                                disabledItemPositionFix = viewModel.disabledItemPositionFix,
                            )
                            // A divider is drawn after every row, including the last one.
                            FavoritesDivider()
                        }
                    }

                    // The add row is the last lazy item, so it scrolls with the list and appears
                    // only on the editable tab.
                    if (canBeEdited) {
                        item {
                            FavoritesDivider(Modifier.padding(start = 8.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        findNavController().navigate(
                                            R.id.favoriteSearchFragment,
                                            bundleOf(Const.FavoriteTypeKey to uiState.selectedTab.key)
                                        )
                                    }.padding(vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_search_new),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    text = stringResource(R.string.add_to_favorites),
                                    modifier = Modifier.weight(1f),
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                )
                            }
                        }
                    }
                }
            }

            // The bottom button is hidden when the list is empty, because the empty state has its
            // own add button. It is also hidden on the Access Points tab.
            if (favorites.isNotEmpty() && uiState.selectedTab != FavoriteTab.ACCESS_POINTS) {
                Spacer(Modifier.weight(1.0f))
                val canBeEdited = uiState.selectedTab == FavoriteTab.DRIVE_POINTS
                // The action depends on the tab. Drive Points toggles edit mode and Cameras opens
                // the search screen. Any other tab gets a no-op with a blank label.
                Button(
                    onClick = if (canBeEdited) {
                        viewModel::onEditClick
                    } else if (uiState.selectedTab == FavoriteTab.CAMERAS) {
                        {
                            findNavController().navigate(
                                R.id.favoriteSearchFragment,
                                bundleOf(Const.FavoriteTypeKey to uiState.selectedTab.key)
                            )
                        }
                    } else {
                        {}
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFFFF0272),
                        contentColor = Color.White
                    ),
                    shape = RoundedCornerShape(28.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                ) {
                    Text(
                        text = if (canBeEdited) {
                            // While editing, the same button reads "done" and pressing it calls
                            // onEditClick again.
                            if (uiState.isEditMode) {
                                stringResource(R.string.done)
                            } else {
                                stringResource(R.string.edit_button)
                            }
                        } else if (uiState.selectedTab == FavoriteTab.CAMERAS) {
                            stringResource(R.string.add)
                        } else {
                            ""
                        },
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                    )
                }
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

// Shown when the selected tab has no favorites yet.
@Composable
private fun FavoriteListEmptyState(onAddClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The leftover height is split 1.3 to 1 between the two weighted spacers, so the content
        // sits slightly below centre. For example, 230dp of free height gives 130dp above and
        // 100dp below.
        Spacer(Modifier.weight(1.3f))
        Image(
            painter = painterResource(R.drawable.ic_search_new),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.favorites_empty_title),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.favorites_settings_empty_subtitle),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onAddClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFFF0032),
                contentColor = Color.White,
            ),
        ) {
            Text(
                text = stringResource(R.string.add_to_favorites),
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
