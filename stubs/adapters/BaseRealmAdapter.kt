// Stand-in for realm-android-adapters' io.realm.RealmBaseAdapter, under the name its callers use: a
// ListView adapter over a Realm collection that redraws when the collection changes.
package adapters

import android.widget.BaseAdapter
import io.realm.OrderedRealmCollection
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmResults

abstract class BaseRealmAdapter<T>(private val adapterData: OrderedRealmCollection<T>?) : BaseAdapter() {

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
