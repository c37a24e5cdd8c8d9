/*
 * Orders Distribution spans by their from value alone, using that value's natural order, so spans
 * sharing a start compare as equal whatever their end.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import com.ub.smartresident.backend.models.domofon.intercom.Distribution

import java.util.Comparator

import kotlin.comparisons.compareValues

class VideoArchiveFeatureTimePieceComparator: Comparator<Distribution>{
    override fun compare(timePiece1: Distribution, timePiece2: Distribution): Int {
        return compareValues(timePiece1.from, timePiece2.from)
    }
}
