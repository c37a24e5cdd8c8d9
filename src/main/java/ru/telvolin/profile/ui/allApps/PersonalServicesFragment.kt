/*
 * Builds a screen of service shortcuts from ServiceAppCatalog and opens the chosen app or link
 * through LinkOpener. onViewCreated fills one section RecyclerView per catalog group, prepares a
 * search-result grid, and wires up the loyalty view, the shop links, the main link, the
 * more-services button and the search field. Typing a query hides the sections layout, shows the
 * search layout and refills the grid with matching apps; a blank query swaps them back. Each click
 * runs only while the fragment has an activity, and every path except the more-services button
 * passes a token from the lazily resolved AccessTokenSource.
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
import ru.telvolin.profile.data.model.services.ServiceLink
import ru.telvolin.profile.ui.allApps.adapters.GridAutofitLayoutManager
import ru.telvolin.profile.ui.allApps.adapters.ServiceAppAdapter
import ru.telvolin.profile.ui.allApps.adapters.ServicesSectionAdapter
import ru.telvolin.profile.ui.allApps.decor.GridSpacingDecoration
import ru.telvolin.profile.utils.DimensionUtils
import ru.telvolin.profile.utils.LinkOpener
import ru.telvolin.profile.utils.ViewClickUtils
import ru.telvolin.profile.utils.cloneInflater
import ru.telvolin.profile.utils.ViewClickUtils.setThrottledClickListener
import ru.telvolin.profile.view.MtsProfileLinksView

class PersonalServicesFragment : Fragment(), View.OnClickListener {

    /**
     * The source is resolved on the first click that needs a token, not when the fragment is
     * created, so ProfileServiceLocator only has to be set up before then; if it is still missing,
     * that click throws IllegalStateException.
     */
    private val accessTokenLazy = lazy {
        obtainAccessTokenSource()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val clonedInflater = requireContext().cloneInflater(inflater)
        return clonedInflater.inflate(
            R.layout.mts_profile_fragment_personal_services,
            container, false
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-layout the whole fragment view
        requireView().requestLayout()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupServiceSections(view)
        // setupSearchResult installs the ServiceAppAdapter that onSearchTextChanged later casts
        // the grid's adapter to, so it must run before any search text can change.
        setupSearchResult(view)
        setupLoyaltyButton(view)
        setupLinks(view)
        setupSearch(view)
    }

    private fun setupSearchResult(view: View) {
        val searchResultRecyclerView = view.findViewById<RecyclerView>(R.id.searchResultRecyclerView)
        val iconSize = ServiceItemDimens.smallIconSize
        // The grid starts empty; each non-blank query replaces its items.
        searchResultRecyclerView.adapter = ServiceAppAdapter(emptyList(),
            ::onAppClick, iconSize)
        searchResultRecyclerView.layoutManager = GridAutofitLayoutManager(searchResultRecyclerView.context, iconSize)
        searchResultRecyclerView.addItemDecoration(
            GridSpacingDecoration(DimensionUtils.dpToPx(16)
            ))
    }

    private fun setupSearch(view: View) {
        val search = view.findViewById<Search>(R.id.searchView)

        val hint = view.context.getString(R.string.mts_profile_search_hint)

        search.setHint(hint)
        search.setAdditionalFocusChangeAction { hasFocus ->
            onSearchFocusChanged(search, hasFocus)
        }
        search.setCancelButtonClickListener {
            onSearchCancel(search)
        }
        search.doOnSearchTextChanged { text, start, before, count ->
            onSearchTextChanged(view, text, start, before, count)
        }
    }

    private fun onSearchTextChanged(
        view: View,
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A null or whitespace-only query restores the sections view and returns early, so the
        // grid keeps its old items until the next non-blank query.
        if (text.isNullOrBlank()) {
            view.findViewById<View>(R.id.search_ll).isVisible = false
            view.findViewById<View>(R.id.services_ll).isVisible = true
            return
        }
        view.findViewById<View>(R.id.services_ll).isVisible = false
        view.findViewById<View>(R.id.search_ll).isVisible = true

        val adapter = view.findViewById<RecyclerView>(R.id.searchResultRecyclerView)
            .adapter as ServiceAppAdapter
        val context = view.context
        val resultServices = mutableListOf<ServiceAppItem>()
        // Each app name is lowercased and split on spaces and newlines, and the app is added if
        // any word starts with the lowercased query; for example, the name "Music Box" with the
        // query "Bo" gives the words [music, box], and "box" starts with "bo", so it matches,
        // while "us" does not because only word prefixes count. Results keep the catalog's group
        // and item order.
        ServiceAppCatalog.appGroups.forEach { servicesGroup ->
            val appsInGroup = servicesGroup.second
            appsInGroup.forEach { app ->
                val appName = context.getString(app.name).lowercase()
                val wordSet = appName.split(" ", "\n")
                if (wordSet.isEmpty()) {
                    return@forEach
                }

                for (word in wordSet) {
                    val query = text.toString().lowercase()
                    if (word.startsWith(query)) {
                        resultServices.add(app)
                        // Stopping at the first matching word keeps an app from being added twice
                        // when several of its words match.
                        break
                    }
                }
            }
        }

        // The whole list is replaced, so the adapter is told that its full data set changed.
        adapter.items = resultServices
        adapter.notifyDataSetChanged()
    }

    /**
     * Empties the query, hides the soft keyboard using the field's window token, hides the cancel
     * button and drops focus.
     */
    private fun onSearchCancel(search: Search) {
        search.editText.text?.clear()
        val imm = search.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(search.windowToken, 0)
        search.cancelButton.isVisible = false
        search.clearFocus()
    }

    private fun onSearchFocusChanged(search: Search, hasFocus: Boolean) {
        if (!hasFocus) {
            val hint = search.context.getString(R.string.mts_profile_search_hint)
            search.setHint(hint)
        } else {
            val hint = search.context.getString(R.string.mts_profile_search_hint_focus)
            search.setHint(hint)
        }
    }

    private fun setupLoyaltyButton(view: View) {
        val loyaltyView = view.findViewById<View>(R.id.loyalty)
        // The fragment itself implements View.OnClickListener and is handed over here; onClick
        // tells the loyalty view apart by its id.
        ViewClickUtils.bindFragmentClick(this, loyaltyView)
    }

    private fun setupLinks(view: View) {
        val internetShopLinksContainer = view.findViewById<MtsProfileLinksView>(R.id.internetShopLinksView)
        internetShopLinksContainer.setOnClickListener(::onLinkClick)
        internetShopLinksContainer.setItems(ServiceAppCatalog.shopLinks)

        // Основная ссылка
        val mainLink = view.findViewById<View>(R.id.main_link)
        mainLink.setThrottledClickListener(::onMainLinkClick)

        val moreServicesButton = view.findViewById<View>(R.id.moreServicesButton)
        moreServicesButton.setOnSingleClickListener(::openMoreServices)
    }

    /**
     * Opens the catalog's entertainment link with a null token; the view parameter is there only
     * to fit the click-listener signature.
     */
    private fun openMoreServices(view: View) {
        activity?.let { activity ->
            LinkOpener.openLink(activity, ServiceAppCatalog.entertainmentLink.url, null)
        }
    }

    /**
     * Pairs the RecyclerView children of services_ll with ServiceAppCatalog.appGroups by position
     * and skips every other kind of child. Because counter only advances on a RecyclerView, the
     * third RecyclerView gets group index 2 however many other views sit between them. The layout
     * must not hold more RecyclerViews than there are groups, or the lookup throws.
     */
    private fun setupServiceSections(view: View) {
        val servicesLayout = view.findViewById<LinearLayout>(R.id.services_ll)
        var counter = 0
        servicesLayout.children.forEach { recyclerAndTitleView ->
            if (recyclerAndTitleView is RecyclerView) {
                val serviceInfo = ServiceAppCatalog.appGroups[counter]
                recyclerAndTitleView.adapter = ServicesSectionAdapter(
                    titleResId = serviceInfo.first,
                    items = serviceInfo.second,
                    onClick = ::onAppClick,
                    itemWidth = ServiceItemDimens.smallIconSize
                )
                recyclerAndTitleView.isNestedScrollingEnabled = false

                counter++
            }
        }
    }

    /**
     * Passes both the package id and the url to LinkOpener.openAppOrLink, with a token fetched at
     * click time.
     */
    private fun onAppClick(item: ServiceAppItem) {
        activity?.let { ctx ->
            LinkOpener.openAppOrLink(ctx,
                item.packageId,
                item.url,
                accessTokenLazy.value.getToken()
            )
        }
    }

    private fun onLinkClick(link: ServiceLink) {
        activity?.let { ctx ->
            val token = accessTokenLazy.value.getToken()
            LinkOpener.openLink(ctx, link.url, token)
        }
    }

    private fun onMainLinkClick(view: View) {
        val targetUrl = ServiceAppCatalog.personalAccountLink
        activity?.let { ctx ->
            val token = accessTokenLazy.value.getToken()
            LinkOpener.openLink(ctx, targetUrl.url, token)
        }
    }

    /**
     * Reached through the loyalty binding: the loyalty view opens the first address and any other
     * view id opens the second, each with a token fetched at click time.
     */
    override fun onClick(view: View) {
        val targetUrl = if (view.id == R.id.loyalty) {
            "https://premium.provider.example"
        } else {
            "https://provider.example"
        }
        activity?.let { ctx ->
            val token = accessTokenLazy.value.getToken()
            LinkOpener.openLink(ctx, targetUrl, token)
        }
    }

    /**
     * Throwing here instead of returning null makes a missing source fail at the first use of a
     * token.
     */
    private fun obtainAccessTokenSource(): AccessTokenSource {
        return ProfileServiceLocator.accessTokenSource
            ?: throw IllegalStateException("You must set access token source before")
    }

    companion object {
        @JvmStatic
        fun newInstance() = PersonalServicesFragment()
    }
}
