/*
 * Runs remote song searches and lists the results. Tabs built from searchTypes choose the search
 * type. Each text change or submit, and each tab selection, sends a request built from the text
 * and the selected tab. The reply replaces the contents of the shared results list, and the
 * adapter is then notified. query keeps the last text so that a tab switch can run it again.
 */
package ui.player

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import adapters.SearchResultAdapter
import app.api.ApiClient
import app.core.Analytics
import app.setup.getRealmConfig
import app.ui.binding.SearchLayoutBinding
import com.britenia.djlobo.activities.MainActivity
import com.britenia.djlobo.client.Search
import com.google.android.material.tabs.TabLayout

class SearchFragment : Fragment() {
    private lateinit var binding: SearchLayoutBinding
    private var adapter: SearchResultAdapter? = null
    private var searchClient: ApiClient? = null
    /**
     * Same list instance the adapter receives, so it is always changed in place and never
     * reassigned.
     */
    private val results = ArrayList<Search.SongSearchResult>()
    /**
     * Keys are both tab labels and lookup keys. The selected tab's text is mapped back through
     * this map, so labels must match exactly. Tabs follow mapOf's insertion order.
     */
    private val searchTypes: Map<String, Search.SearchRequest.SearchType> = mapOf(
            "Artist" to Search.SearchRequest.SearchType.ARTIST,
            "Song Title" to Search.SearchRequest.SearchType.SONG_TITLE,
            "Mix Name" to Search.SearchRequest.SearchType.FILE_NAME,
    )

    /**
     * Last text passed to buildSearchRequest, rerun when a tab is selected.
     */
    private var query: String = ""

    private fun bindSearchView(searchView: SearchView?) {
        // When the fragment is not attached, the search view is left unbound.
        val act = activity ?: return
        val searchManager = act.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(act.componentName))
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                // Drops focus from the search field on submit.
                searchView.clearFocus()
                // Submit and change both go through onQueryChanged, so a submit resends the
                // request for text already searched on change.
                return onQueryChanged(text)
            }

            override fun onQueryTextChange(text: String?): Boolean {
                return onQueryChanged(text)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A preference flag picks the client; with no activity it is false.
        searchClient = ApiClient.Factory.create(activity?.let { PreferenceManager.getDefaultSharedPreferences(it).getBoolean("POINT_TO_TEST", false) } ?: false)
        for (name: String in searchTypes.keys) {
            binding.searchTabs.addTab(binding.searchTabs.newTab().setText(name))
        }
        // Throws if the host activity is not a MainActivity.
        val activity = activity as MainActivity
        // With no Realm config it returns early, leaving the adapter, tab listener and search view
        // unset.
        val config = activity.application?.let { it.getRealmConfig() } ?: return
        adapter = SearchResultAdapter(results, activity, config)
        binding.searchResults.adapter = adapter
        binding.searchResults.setEmptyView(binding.searchEmptyResultsView)

        binding.searchTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reruns the stored query with the newly selected tab's type.
                searchClient?.search(buildSearchRequest(query)) {
                    showResults(it?.resultsList)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        bindSearchView(activity.searchViewProperty)
    }


    fun buildSearchRequest(query: String?): Search.SearchRequest {
        // Reads the selected tab's label, which is null when no tab is selected.
        val tabName = binding.searchTabs.getTabAt(binding.searchTabs.selectedTabPosition)?.text
        // Side effect: stores the text, with null becoming "", for later tab switches.
        this.query = query ?: ""
        return Search.SearchRequest.newBuilder().setQuery(query).setSearchType(searchTypes[tabName]).build()
    }

    fun onQueryChanged(text: String?): Boolean {
        // Null text sends no request but is still logged.
        if (text != null) {
            searchClient?.search(buildSearchRequest(text)) {
                showResults(it?.resultsList)
            }
        }
        // Looks up the selected tab again to log the search type.
        val searchType = binding.searchTabs.getTabAt(binding.searchTabs.selectedTabPosition)?.text
        Analytics.instance.logSearch(text, searchTypes[searchType])
        // Always reports the event as handled.
        return true
    }

    fun showResults(resultsList: List<Search.SongSearchResult>?) {
        results.clear()
        // A null reply leaves the results empty.
        if (resultsList != null) {
            results.addAll(resultsList)
        }
        // Full refresh, because the list was replaced in place.
        adapter?.notifyDataSetChanged()
    }
}
