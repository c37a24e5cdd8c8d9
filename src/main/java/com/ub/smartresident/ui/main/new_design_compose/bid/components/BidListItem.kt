/*
 * Renders one bid as a tappable dark card for a Compose list, with a status badge on top and,
 * below it, the bid number and an optional content preview beside a right arrow. BidListItem reads
 * status, number and content from a BidItem. The status goes through toBadgeStyle into a
 * BadgeStyle, which BidStatusBadge draws as a rounded pill. The card holds no state, and taps go
 * straight to the caller's onClick. Colors and shapes are file-level constants shared by every
 * item.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.bid.BidItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Card fill and corner radius, used together in BidListItem so the clipped shape and the painted
 * background match.
 */
private val CardBackground = Color(0xFF1D2023)
private val CardShape = RoundedCornerShape(16.dp)

/**
 * Every style chosen in toBadgeStyle uses this background and BadgeTextPrimary, so badges differ
 * only in their label text.
 */
private val BadgeBackgroundDefault = Color(0x40626C77)
private val BadgeTextPrimary = Color(0xFFFAFAFA)
private val BadgeTextWhite = Color(0xFFFFFFFF)
private val BadgeBackgroundRed = Color(0xFFFF0032)

/**
 * Number text and the arrow icon tint share this color value; content text uses the dimmer
 * ContentTextColor.
 */
private val NumberTextColor = Color(0xFFFAFAFA)
private val ContentTextColor = Color(0xFF969FA8)

@Composable
fun BidListItem(
    bid: BidItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. clip comes before background so the fill gets rounded corners.
    // noRippleClickable comes before padding, so the padded margin is part of the tap area.
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(CardBackground)
            .noRippleClickable(onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        BidStatusBadge(status = bid.status)
        // Row holding the text column and the trailing arrow, centered vertically so the arrow
        // sits midway between one and three text lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width left after the 12dp spacer and the 24dp icon. A
            // long number then ellipsizes on its single line instead of pushing the arrow off the
            // card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = bid.number,
                    color = NumberTextColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = DashboardFonts.CompactRegular,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This 2dp gap is always added, even when the content line below is skipped.
                Spacer(modifier = Modifier.height(2.dp))
                // Blank or whitespace-only content is not drawn, so such cards show only the
                // number line. Otherwise the preview is cut to two lines with an ellipsis.
                if (bid.content.isNotBlank()) {
                    Text(
                        text = bid.content,
                        color = ContentTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = DashboardFonts.CompactRegular,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Decorative arrow hinting that the card opens; with no content description, screen
            // readers skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_bid_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFAFAFA)
            )
        }
    }
}

/**
 * Draws the status pill at its content width; the parent Column's default start alignment places
 * it at the left edge.
 */
@Composable
private fun BidStatusBadge(
    status: com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum?
) {
    // The style is derived again on each recomposition; the lookup is a plain when with no
    // allocation beyond the small data class.
    val style = status.toBadgeStyle()
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(style.bgColor)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = style.text,
            color = style.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = DashboardFonts.CompactMedium,
            lineHeight = 20.sp
        )
    }
}

/**
 * Groups a badge's label with its background and text colors so one mapping call supplies
 * everything BidStatusBadge needs.
 */
private data class BadgeStyle(
    val text: String,
    val bgColor: Color,
    val textColor: Color
)

// A missing status is shown as a new bid.
private fun com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum?.toBadgeStyle(): BadgeStyle {
    /**
     * As a when expression over a nullable enum, this must handle every constant plus null to
     * compile. Several statuses share one label: TO_POST and POSTED both show the sent label, and
     * IN_PROGRESS, TO_APPROVE and CLARIFY all show the in-work label.
     */
    return when (this) {
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.NEW -> {
            BadgeStyle("Новая", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.TO_POST,
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.POSTED -> {
            BadgeStyle("Отправлена", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.IN_MODERATION -> {
            BadgeStyle("На модерации", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        // TO_APPROVE and CLARIFY are not shown separately; residents see them as in progress.
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.IN_PROGRESS,
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.TO_APPROVE,
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.CLARIFY -> {
            BadgeStyle("В работе", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.ON_CONTROL -> {
            BadgeStyle("На контроле", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.SOLVED -> {
            BadgeStyle("Решена", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.REJECTED -> {
            BadgeStyle("Отклонена", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum.CANCELED -> {
            BadgeStyle("Отменена", BadgeBackgroundDefault, BadgeTextPrimary)
        }
        null -> BadgeStyle("Новая", BadgeBackgroundDefault, BadgeTextPrimary)
    }
}
