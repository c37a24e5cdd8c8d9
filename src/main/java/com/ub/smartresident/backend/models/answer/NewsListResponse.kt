/*
 * Wraps a list of news, the server's count plus the items, and makes it Parcelable. writeToParcel
 * writes count, then the list size, then each News in its own parcel layout. createFromParcel
 * reads them back in the same order by calling News.CREATOR directly.
 */
package com.ub.smartresident.backend.models.answer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Ответ списка новостей (для Parcel).
 */
data class NewsListResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<News>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsListResponse> {
            override fun createFromParcel(source: Parcel): NewsListResponse {
                // count is kept as given and is never checked against the list size read next.
                val count = source.readInt()
                val size = source.readInt()
                val items = ArrayList<News>(size)
                for (i in 0 until size) items.add(News.CREATOR.createFromParcel(source))
                return NewsListResponse(count, items)
            }

            override fun newArray(size: Int): Array<NewsListResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
