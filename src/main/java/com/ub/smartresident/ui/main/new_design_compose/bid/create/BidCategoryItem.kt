package com.ub.smartresident.ui.main.new_design_compose.bid.create

import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem

/** A category offered on the first step of bid creation: the server's issue category. */
typealias BidCategoryItem = IssueOldCategoryItem
