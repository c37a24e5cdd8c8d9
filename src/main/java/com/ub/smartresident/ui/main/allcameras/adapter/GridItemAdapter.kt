/*
 * Fills a grid of camera cells, one per entry in cameras, with the camera name, a click handler
 * and a preview image. Each click sends CameraClicked with that camera to the delegate. The
 * preview comes from watch_token: it is Base64-decoded into TokenData JSON, and its host and
 * camera id build a preview request. That request runs on an IO coroutine. Its JSON reply gives an
 * ImgUrl, which Glide loads on the main thread.
 */
package com.ub.smartresident.ui.main.allcameras.adapter

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasUiEvent
import com.ub.smartresident.ui.main.dashboard.data.ImgUrl
import com.ub.smartresident.ui.main.dashboard.data.TokenData
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import java.lang.reflect.Type
import java.net.URL
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class GridItemAdapter(
    val cameras: List<IntercomArgumentData>,
    private val delegate: EventsDelegate<AllCamerasUiEvent>
) : RecyclerView.Adapter<GridItemAdapter.ViewHolder>() {
    /**
     * The field named layout is the ImageView that receives the preview.
     */
    class ViewHolder(itemVew: View) : RecyclerView.ViewHolder(itemVew) {
        val title: TextView = itemVew.findViewById(R.id.dashboard_doors_name)
        val layout = itemVew.findViewById<ImageView>(R.id.fl_camera)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cameras_new, parent, false)
        return ViewHolder(layout!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = cameras[position].cameraName

        holder.itemView.setOnClickListener {
            delegate.onEvent(AllCamerasUiEvent.CameraClicked(cameras[position]))
        }

        // Clearing the earlier Glide request on a recycled ImageView stops another camera's
        // preview from showing here.
        Glide.with(holder.layout.context).clear(holder.layout)
        // A camera with a null or empty token gets no preview, and its image stays cleared.
        if (!cameras[position].watch_token.isNullOrEmpty()) {
            val decode = Base64.decode(cameras[position].watch_token, Base64.DEFAULT)
            val text = String(decode, StandardCharsets.UTF_8)
            val tokenType: Type = object : TypeToken<TokenData>() {}.type
            val tokenData: TokenData = Gson().fromJson(text, tokenType)
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.IO) {
                    try {
                        val url =
                            URL("https://" + tokenData.api + "/api/v2/cameras/" + tokenData.camid + "/preview/")
                        val urlConnection: URLConnection = url.openConnection()
                        // The header carries the token still Base64-encoded, after the "Acc "
                        // prefix.
                        urlConnection.setRequestProperty(
                            "Authorization",
                            "Acc " + cameras[position].watch_token
                        )
                        val bytes = urlConnection.getInputStream().use { it.readBytes() }
                        // Glide and view access need the main thread.
                        withContext(Dispatchers.Main) {
                            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            val listType: Type = object : TypeToken<ImgUrl>() {
                            }.type
                            val migrateQrDTOS = Gson().fromJson<ImgUrl>(
                                String(bytes, Charsets.UTF_8),
                                listType
                            )
                            // If the holder was rebound to another position while the request ran,
                            // the stale preview is skipped.
                            if (holder.adapterPosition == position) {
                                Glide.with(holder.layout.context)
                                    .load(migrateQrDTOS.url)
                                    .apply(options)
                                    .into(holder.layout)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cameras.size
    }
}
