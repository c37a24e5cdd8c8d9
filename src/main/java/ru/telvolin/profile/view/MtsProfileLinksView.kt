/*
 * Shows an optional title and a vertical list of ServiceLink items drawn by LinkAdapter. The title
 * comes only from the mtsProfileLinksViewTitle XML attribute. The item click handler must be set
 * through setOnClickListener before setItems, since each adapter takes the handler value at
 * creation.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceLink
import ru.telvolin.profile.ui.allApps.adapters.LinkAdapter
import ru.telvolin.profile.utils.ThemedContext

class MtsProfileLinksView @JvmOverloads constructor(
    origContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ThemedContext(origContext), attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private var title: String? = null

    init {
        inflate(context, R.layout.mts_profile_view_links, this)

        recyclerView = findViewById(R.id.linksRecyclerView)
        val titleTextView: TextView = findViewById(R.id.linksTitleTextView)

        // Without attributes, as when built from code, title stays null and the title view is
        // hidden.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MtsProfileLinksView)
            title =
                typedArray.getString(R.styleable.MtsProfileLinksView_mtsProfileLinksViewTitle)
            typedArray.recycle()
        }

        if (title == null) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            titleTextView.setText(title)
        }
    }

    fun setItems(items: List<ServiceLink>) {
        // A new adapter and layout manager are made on every call. The adapter gets whatever
        // handler is set now, so a handler set later does not reach items already shown.
        recyclerView.adapter = LinkAdapter(items, itemClickListener)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Обработчик нажатий на ссылки
     * */
    private var itemClickListener: ((ServiceLink) -> Unit)? = null

    /**
     * This overload takes a ServiceLink handler and leaves the view's own click listener
     * untouched.
     */
    fun setOnClickListener(listener: ((ServiceLink) -> Unit)) {
        itemClickListener = listener
    }

}
