/*
 * Extensions that fill an ImageView: a colored flat icon chosen from a hash of the flat id, or a
 * news picture loaded through Glide with a fallback when the news has no image.
 */
package com.ub.smartresident.utils.kotlin.extensions

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.utils.UrlHelper
import kotlin.math.abs

fun ImageView.setFlatIcon(flatId: String) {
    // hashCode can be negative, so the remainder runs from -9 to 9 and abs folds it to 0..9; for
    // example, -4 shows green and 8 shows pink.
    val idToDisplay = flatId.hashCode() % 10
    when (abs(idToDisplay)) {
        in 0..2 -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.flat_icon_blue))
        in 3..6 -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.flat_icon_green))
        else -> setImageDrawable(ContextCompat.getDrawable(context, R.drawable.flat_icon_pink))
    }
}

fun ImageView.setNewsImage(news: News) {
    // Inside let, news is the image object, so the URL is built from the image's id; the fallback
    // runs only when image is null.
    news.image?.let { news ->
        Glide.with(this)
            .load(UrlHelper.getFileUrl(news.id))
            .into(this)
    } ?: setImageResource(R.drawable.ic_news_placeholder)
}

fun ImageView.setNewsImageBackGround(news: News) {
    news.image?.let { news ->
        Glide.with(this)
            .load(UrlHelper.getFileUrl(news.id))
            .into(this)
    } ?: setBackgroundResource(R.color.white_space)
}
