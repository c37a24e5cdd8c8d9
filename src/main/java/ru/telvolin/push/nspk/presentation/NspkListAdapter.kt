/*
 * Shows a RecyclerView list that mixes header rows and bank rows, where each bank row has a name
 * and a rounded logo loaded in the background. A row's view type is the hash code of its Item
 * subclass: onCreateViewHolder inflates a layout for each type, and onBindViewHolder picks the
 * bind call by holder class. Bank holders show a stub image, load the logo through imageLoader on
 * an IO coroutine, and then switch to the main thread to set the rounded bitmap. Clicking a bank
 * row passes its Item.Bank to onBankClicked.
 */
package ru.telvolin.push.nspk.presentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.push.R
import ru.telvolin.push.nspk.domain.BankAppInfo
import ru.telvolin.push.utils.extensions.asRoundedRect
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.image.ImageLoader

internal class NspkListAdapter(
    private val imageLoader: ImageLoader,
    private val onBankClicked: (Item.Bank) -> Unit
) : ListAdapter<NspkListAdapter.Item, RecyclerView.ViewHolder>(ItemDiffUtilCallback) {

    /**
     * This is a getter, so it builds a new scope on each access, each with its own SupervisorJob
     * on the IO dispatcher. Only the Job kept in logoJob lets a holder cancel its earlier load.
     */
    private val coroutineScope: CoroutineScope
        get() = CoroutineScope(SupervisorJob() + Dispatchers.IO + defaultExceptionHandler)

    /**
     * The value must match the hash codes tested in onCreateViewHolder. A new Item subclass needs
     * a branch there, or it reaches the error case.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)::class.hashCode()

    /**
     * The cast is valid only because onCreateViewHolder creates each holder class for exactly one
     * Item class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as Item.Header)
            is BankViewHolder -> holder.bind(getItem(position) as Item.Bank)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            Item.Header::class.hashCode() -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.pushsdk_layout_bank_header,
                    parent,
                    false
                )
            )

            Item.Bank::class.hashCode() -> BankViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.pushsdk_layout_bank_item,
                    parent,
                    false
                )
            )

            else -> error("Unexpected viewType: $viewType")
        }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.requireViewById(R.id.bank_header_title)

        fun bind(item: Item.Header) {
            title.text = item.value
        }
    }

    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.requireViewById(R.id.icon_image_view)
        private val name: TextView = itemView.requireViewById(R.id.name_text_view)
        /**
         * This holds the load started by the last bind, so a recycled holder can cancel it before
         * loading another logo.
         */
        private var logoJob: Job? = null

        private fun loadLogo(logoUri: String, imageView: ImageView) {
            // Stub is shown until the logo has been loaded
            setupStubLogo(imageView)

            // Cancelling first keeps a slower earlier load from putting an old bank's logo into a
            // reused row.
            logoJob?.cancel()
            logoJob = coroutineScope.launch {
                val logo = imageLoader.loadBitmap(logoUri)
                // A null bitmap leaves the stub in place.
                if (logo != null) {
                    // Views are only changed on the main thread, so the rounding and the
                    // setImageDrawable call run there.
                    withContext(Dispatchers.Main) {
                        val resources = itemView.context.resources
                        val cornerRadius =
                            resources.getDimensionPixelSize(R.dimen.nspk_bank_icon_corner_radius)
                                .toFloat()
                        val roundedLogo = logo.asRoundedRect(cornerRadius)

                        imageView.setImageDrawable(BitmapDrawable(resources, roundedLogo))
                    }
                }
            }
        }

        /**
         * runCatching catches and drops any exception from decoding or setting the stub, so
         * loading continues without it.
         */
        private fun setupStubLogo(imageView: ImageView) = runCatching {
            val resources = itemView.context.resources
            val stubBitmap: Bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.shape_nspk_bank_stub_background)
            imageView.setImageDrawable(BitmapDrawable(resources, stubBitmap))
        }

        fun bind(item: Item.Bank) {
            // The listener is replaced on every bind, so it always reports the item currently
            // shown.
            itemView.setOnClickListener {
                onBankClicked(item)
            }

            name.text = item.info.name

            loadLogo(item.info.logoUrl, icon)
        }
    }

    sealed interface Item {
        data class Header(val value: String) : Item

        data class Bank(val info: BankAppInfo) : Item
    }
}
