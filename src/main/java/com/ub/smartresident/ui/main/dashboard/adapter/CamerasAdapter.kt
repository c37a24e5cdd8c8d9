/*
 * Binds a list of camera entries to RecyclerView cards. Some entries appear as shimmer
 * placeholders; the rest get a title, a click handler and a preview image. setList replaces the
 * backing list and redraws every row, and onBindViewHolder fills each inflated card. For entries
 * with a watch token, the token gives the host and camera id for a preview request run on the IO
 * dispatcher. Its JSON reply holds an image URL that Glide loads on the main thread.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardCamerasData
import com.ub.smartresident.ui.main.dashboard.data.ImgUrl
import com.ub.smartresident.ui.main.dashboard.data.TokenData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent

import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class CamerasAdapter(
    val delegate: EventsDelegate<DashboardUiEvent>
):
    RecyclerView.Adapter<CamerasAdapter.CameraViewHolder>()
{

    /**
     * Looks up the card's views once per inflated item, so binding only sets their content.
     */
    class CameraViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val title: TextView = v.findViewById(R.id.dashboard_doors_name)
        val layout: ImageView = v.findViewById(R.id.fl_camera)
        val flayout: FrameLayout = v.findViewById(R.id.f_camera)
        val image = v.findViewById<View>(R.id.dashboard_doors_image)
        val shimmer = v.findViewById<ShimmerView>(R.id.shimmer)
    }

    /**
     * Holds its own references, so later changes to the caller's list do not show until setList is
     * called again.
     */
    private val cameras: MutableList<DashboardCamerasData.Camera> = mutableListOf()

    /**
     * Clears, copies, then redraws all rows; an empty list leaves zero rows.
     */
    fun setList(list: List<DashboardCamerasData.Camera>) {
        cameras.clear()
        cameras.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder =
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_cameras_new,
            parent,
            false
        ).run(::CameraViewHolder)

    override fun getItemCount(): Int = cameras.size

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        val card = cameras[position]
        // The tag records which camera the holder currently shows. The async preview checks it
        // later, so a recycled holder never receives another camera's image.
        holder.itemView.tag = card
        // Entries whose id contains "sk" show only the shimmer with an empty title. The empty
        // click listener replaces any listener left from a previous bind.
        if (card.id.contains("sk")) {
            holder.title.text = ""
            holder.itemView.setOnClickListener {
            }
            holder.shimmer.isVisible = true
            holder.image.isGone = true
        } else {
            // Visibility is set both ways because recycled holders may arrive in the placeholder
            // state.
            holder.shimmer.isGone = true
            holder.image.isGone = false
            holder.title.text = card.name
            holder.itemView.setOnClickListener {
                delegate.onEvent(DashboardUiEvent.CameraClicked(card))
            }

            // Only one image source is used, checked in this order: watch token, then
            // invideonCameraId, then imageUrl.
            if (card.watch_token != null) {
                val jwtString = card.watch_token
                // The token is Base64-decoded and parsed as JSON into TokenData, whose api and
                // camid fields build the preview URL.
                val decodedBytes = Base64.decode(jwtString, Base64.DEFAULT)
                val decodedString = String(decodedBytes, StandardCharsets.UTF_8)
                val gson = Gson()
                val tokenData = gson.fromJson(
                    decodedString,
                    object : TypeToken<TokenData>() {}.type
                ) as TokenData
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val url =
                                URL("https://${tokenData.api}/api/v2/cameras/${tokenData.camid}/preview/")
                            val connection = url.openConnection();
                            // The whole token, still encoded, is sent in the Authorization header.
                            connection.setRequestProperty("Authorization", "Acc ${card.watch_token}")
                            val data = try {
                                // Reads the full body; the finally block disconnects even when
                                // reading throws.
                                connection.getInputStream().use { it.readBytes() }
                            } finally {
                                (connection as? HttpURLConnection)?.disconnect()
                            }
                            withContext(Dispatchers.Main) {
                                // An identity check: if the holder was rebound to a different
                                // Camera object while the request ran, the result is dropped.
                                if (holder.itemView.tag !== card) return@withContext
                                val options =
                                    RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                // The reply body is parsed as JSON, and its url field is what
                                // Glide loads.
                                val imgUrl = gson.fromJson(
                                    String(data),
                                    object : TypeToken<ImgUrl>() {}.type
                                ) as ImgUrl
                                Glide.with(holder.layout.context)
                                    .load(imgUrl.url)
                                    .apply(options)
                                    .into(holder.layout)
                            }
                        } catch (e: Exception) {
                            // a failed preview request leaves the image unchanged
                        }
                    }
                }
            } else if (card.invideonCameraId?.isNotEmpty() == true) {
                // Clears any image left from a previous bind; no preview is loaded for these
                // entries.
                holder.layout.setImageBitmap(null)
            } else if (card.imageUrl?.isNotEmpty() == true) {
                val options =
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                Glide.with(holder.layout.context).load(card.imageUrl).apply(options).into(holder.layout)
            }

        }
    }
}
