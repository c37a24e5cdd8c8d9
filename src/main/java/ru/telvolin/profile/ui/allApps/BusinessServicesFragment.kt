/*
 * Builds the business services screen. Each RecyclerView inside services_ll gets a section adapter
 * for the catalog group at the same position, and a separate grid RecyclerView holds search
 * results. App taps and the main link open their targets through LinkOpener with the access token,
 * which is resolved lazily from ProfileServiceLocator. The more-services button passes no token.
 * The search field switches hints on focus, resets on cancel, and on each text change swaps the
 * two containers and refilters the result adapter, whose ServiceAppAdapter must already be
 * installed by onViewCreated.
 */
package ru.telvolin.profile.ui.allApps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.Search
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.model.services.ServiceAppItem
import ru.telvolin.profile.ui.allApps.adapters.ServiceAppAdapter
import ru.telvolin.profile.ui.allApps.adapters.GridAutofitLayoutManager
import ru.telvolin.profile.ui.allApps.adapters.ServicesSectionAdapter
import ru.telvolin.profile.ui.allApps.decor.GridSpacingDecoration
import ru.telvolin.profile.utils.DimensionUtils
import ru.telvolin.profile.utils.LinkOpener
import ru.telvolin.profile.utils.cloneInflater
import ru.telvolin.profile.utils.ViewClickUtils.setThrottledClickListener
import java.util.Locale

/**
 * Shows the app sections from ServiceAppCatalog.ecosystemGroups. A non-blank search replaces them with a flat grid
 * of matching apps.
 */
internal class BusinessServicesFragment : Fragment() {
    
    /**
     * This is resolved on the first tap that needs a token, not when the fragment is created; if
     * the locator has no source at that point, the tap throws IllegalStateException.
     */
    private val tokenSource: AccessTokenSource by lazy {
        ProfileServiceLocator.accessTokenSource
            ?: throw IllegalStateException("You must set access token source before")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val styledInflater = requireContext().cloneInflater(inflater)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return styledInflater.inflate(R.layout.mts_profile_fragment_business_services, container, false)
    }

    override fun onResume() {
        super.onResume()
        requireView().requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each RecyclerView child is paired with ServiceAppCatalog.ecosystemGroups by position. More RecyclerViews
        // than groups would throw IndexOutOfBoundsException. The lookup starts from the root view.
        val servicesLayout = view.rootView.findViewById<LinearLayout>(R.id.services_ll)
        // Children that are not RecyclerViews are filtered out first, so they do not shift the
        // index; for example, children [header, list, list] pair the two lists with groups 0 and
        // 1.
        servicesLayout.children
            .filterIsInstance<RecyclerView>()
            .forEachIndexed { index, layout ->
                val item = ServiceAppCatalog.ecosystemGroups[index]
                // Every section sends taps to onAppClick, the same handler the search grid uses.
                layout.adapter = ServicesSectionAdapter(
                    item.first,
                    item.second,
                    ::onAppClick,
                    itemWidth = ServiceItemDimens.smallIconSize
                )
                // With nested scrolling off, each section list does not send nested scroll events
                // to its parents.
                layout.isNestedScrollingEnabled = false
            }

        // The result adapter starts empty; onSearchTextChanged replaces its items later.
        val resultView = view.findViewById<RecyclerView>(R.id.searchResultRecyclerView)
        val size = ServiceItemDimens.smallIconSize
        resultView.adapter = ServiceAppAdapter(
            items = emptyList(),
            onClick = ::onAppClick,
            itemWidth = size,
        )
        // The layout manager gets the same size that the adapter uses as itemWidth, so both work
        // from one cell width.
        resultView.layoutManager = GridAutofitLayoutManager(resultView.context, size)
        // 16 dp is converted to pixels before it is handed to the decoration.
        val spacing = DimensionUtils.dpToPx(16)
        resultView.addItemDecoration(GridSpacingDecoration(spacing))

        // Both setup calls run after the adapters are installed, so the first text change already
        // finds a ServiceAppAdapter on the result view.
        setupClickListeners(view)
        setupSearch(view)
    }

    private fun onAppClick(item: ServiceAppItem) {
        // A detached fragment has no activity, so the tap is ignored instead of throwing.
        val activity = activity ?: return

        LinkOpener.openAppOrLink(activity, item.packageId, item.url, tokenSource.getToken())
    }
    
    private fun setupClickListeners(view: View) {
        view.findViewById<View>(R.id.main_link_business)
                .setThrottledClickListener { onMainLinkClick(it) }

        view.findViewById<View>(R.id.moreServicesButton).setOnSingleClickListener { onMoreServicesClick(it) }
    }
    
    private fun onMainLinkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val link = ServiceAppCatalog.businessLink
        val activity = activity ?: return

        // This opens the catalog's business link with the current token; tokenSource is resolved
        // here if no app tap has resolved it yet.
        LinkOpener.openLink(activity, link.url, tokenSource.getToken())
    }
    
    /**
     * Three listeners are registered on the Search widget: focus picks the hint, cancel resets the
     * field, and text changes drive the filtering.
     */
    private fun setupSearch(view: View) {
        val searchView = view.findViewById<Search>(R.id.searchView)
        searchView.setHint(view.context.getString(R.string.mts_profile_search_hint))

        searchView.setAdditionalFocusChangeAction {
            onSearchFocusChanged(searchView, it)
        }

        searchView.setCancelButtonClickListener {
            onSearchCancel(searchView)
        }

        searchView.doOnSearchTextChanged { text, start, before, count ->
            onSearchTextChanged(view, text, start, before, count)
        }
    }

    private fun onMoreServicesClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val link = ServiceAppCatalog.businessConnectionLink
        val activity = activity ?: return

        // Unlike the main link and app taps, this link is opened with a null token.
        LinkOpener.openLink(activity, link.url, null)
    }

    private fun onSearchFocusChanged(searchView: Search, hasFocus: Boolean) {
        // Without focus the normal hint is shown; with focus the focus variant replaces it.
        if (hasFocus.not()) {
            searchView.setHint(searchView.context.getString(R.string.mts_profile_search_hint))
        } else {
            searchView.setHint(searchView.context.getString(R.string.mts_profile_search_hint_focus))
        }
    }

    private fun onSearchCancel(searchView: Search) {
        // The safe call skips clearing when the text is null.
        searchView.editText.text?.clear()
        val imm = searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard for this window however it was shown.
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
        searchView.cancelButton.visibility = View.GONE
        searchView.clearFocus()
    }

    private fun onSearchTextChanged(view: View, text: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank covers null, empty and whitespace-only text, so a query of two spaces shows the
        // sections again rather than the result grid.
        if (text.isNullOrBlank()) {
            view.findViewById<View>(R.id.search_ll).isVisible = false
            view.findViewById<View>(R.id.services_ll).isVisible = true
        } else {
            view.findViewById<View>(R.id.services_ll).isVisible = false
            view.findViewById<View>(R.id.search_ll).isVisible = true
            // This cast depends on the ServiceAppAdapter that onViewCreated sets on this view.
            val adapter = view.findViewById<RecyclerView>(R.id.searchResultRecyclerView)
                .adapter as ServiceAppAdapter
            val context = view.context

            // An item matches when any word of its name starts with the query
            adapter.items = ServiceAppCatalog.ecosystemGroups
                .flatMap { it.second }
                .filter {
                    // Example: a name of "Cloud Storage" splits into ["cloud", "storage"]; the
                    // query "STO" lowercases to "sto" and matches "storage", but "orage" matches
                    // nothing. The query is not trimmed, so " sto" matches no word. Hyphenated
                    // words count as one word. An app listed in two groups appears twice, because
                    // flatMap does not remove duplicates.
                    context.getString(it.name)
                        .lowercase(Locale.ROOT)
                        .split(" ", "\n")
                        .any { word -> word.startsWith(text.toString().lowercase(Locale.ROOT)) }
                }
            // The whole grid is refreshed on every text change.
            adapter.notifyDataSetChanged()
        }
    }
}
