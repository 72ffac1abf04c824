// Stand-in for realm-android-adapters' io.realm.RealmBaseAdapter: a ListView adapter over a Realm collection
// that redraws when the collection changes.
package io.realm

import android.widget.BaseAdapter

abstract class RealmBaseAdapter<T>(private val adapterData: OrderedRealmCollection<T>?) : BaseAdapter() {

    init {
        when (adapterData) {
            is RealmResults<T> -> adapterData.addChangeListener(RealmChangeListener { notifyDataSetChanged() })
            is RealmList<T> -> adapterData.addChangeListener(RealmChangeListener { notifyDataSetChanged() })
        }
    }

    override fun getCount(): Int = adapterData?.size ?: 0

    override fun getItem(position: Int): T? = adapterData?.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()
}
