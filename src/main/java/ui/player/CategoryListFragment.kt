/*
 * Lists the enabled categories in sorted order as rows of the base song list, and keeps the rows
 * and a loading flag in step with the database. The category results and the Config2 record both
 * load lazily from the inherited realm. onViewCreated seeds the flag and registers a listener on
 * each, and onDestroyView removes both. The base list's delete action is reused to toggle shuffle
 * on a category.
 */
package ui.player

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.model2.CollectionType
import app.model2.Category
import app.model2.Config2
import app.model2.PlaylistGroupItem
import com.britenia.djlobo.R
import io.realm.RealmChangeListener
import io.realm.RealmResults

class CategoryListFragment : BaseSongListFragment()
{
    private val categories: RealmResults<Category> by lazy { Category.getEnabledSorted(realm) }
    /**
     * Built once from the first category results; after that only onResultsChanged updates it.
     */
    private val itemList: SnapshotStateList<PlaylistGroupItem> by lazy {
        categories.map { it.toListItem() }.toMutableStateList()
    }
    private val loading = mutableStateOf(false)
    private val repository: Config2? by lazy { Config2.load(realm) }
    private val resultsListener =
        RealmChangeListener<RealmResults<Category>> { onResultsChanged(it) }
    private val changeListener = RealmChangeListener<Config2> { onRepositoryChanged(it) }

    override val listType = CollectionType.Category
    override val items get() = itemList
    override val addIconRes = R.drawable.ic_library_music_white_24dp

    @get:DrawableRes
    override val deleteIconRes: Int
        get() = R.drawable.ic_shuffle_white_24dp
    override val enabledState get() = loading

    /**
     * The new shuffle flag arrives in the async callback and is written into the row's own state,
     * so the row shows it without the list being rebuilt.
     */
    override fun confirmDelete(item: PlaylistGroupItem) {
        Category.toggleShuffleAsync(item.id, realm) { shuffled ->
            item.shuffled.value = shuffled
        }
    }

    private fun setSubtitle(mode: String?) {
        // Only the exact text "2" sets the flag; null or any other text, such as "1", clears it.
        loading.value = mode == "2"
    }

    private fun onResultsChanged(results: RealmResults<Category>) {
        // Clearing first and then re-adding every category keeps the rows an exact copy of the
        // results, with no duplicates.
        itemList.clear()
        itemList.addAll(results.map { it.toListItem() })
    }

    private fun onRepositoryChanged(repo: Config2) {
        setSubtitle(repo.getValueText())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        repository?.removeChangeListener(changeListener)
        categories.removeChangeListener(resultsListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the state from the stored shuffle mode, so loading starts on only when the mode
        // is 2. Later changes come from valueText.
        setSubtitle(repository?.getValueText())
        repository?.addChangeListener(changeListener)
        categories.addChangeListener(resultsListener)
    }
}
