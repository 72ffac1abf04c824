// Stand-in for realm-android-adapters' io.realm.RealmRecyclerViewAdapter, under the name its callers use:
// a RecyclerView adapter over a Realm collection that, with autoUpdate, redraws when the collection changes.
package adapters

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmResults

abstract class RealmRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    private val adapterData: OrderedRealmCollection<T>?,
    autoUpdate: Boolean,
    updateOnModification: Boolean,
) : RecyclerView.Adapter<VH>() {

    init {
        if (autoUpdate) {
            when (adapterData) {
                is RealmResults<T> -> adapterData.addChangeListener(RealmChangeListener { notifyDataSetChanged() })
                is RealmList<T> -> adapterData.addChangeListener(RealmChangeListener { notifyDataSetChanged() })
            }
        }
    }

    override fun getItemCount(): Int = adapterData?.size ?: 0

    fun getItem(index: Int): T? = adapterData?.getOrNull(index)
}
