// Stand-in for realm-android-adapters' io.realm.RealmRecyclerViewAdapter: a RecyclerView adapter over a Realm
// collection that, with autoUpdate, redraws when the collection changes.
package io.realm

import androidx.recyclerview.widget.RecyclerView

abstract class RealmRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(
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
