/*
 * Parcelable holder that passes a news item and push data together, either of which may be null.
 */
package com.ub.smartresident.ui.chains.news.newsInfo

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.models.push.PushData

/**
 * Data для с информацией о новостях
 */

data class NewsInfoData(val news: News?, val pushData: PushData?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, news first and then pushData;
     * changing the order on one side only breaks restoring.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(News::class.java.classLoader),
            parcel.readParcelable(PushData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(news, flags)
        parcel.writeParcelable(pushData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NewsInfoData> {
        override fun createFromParcel(parcel: Parcel): NewsInfoData {
            return NewsInfoData(parcel)
        }

        override fun newArray(size: Int): Array<NewsInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
