// Stand-in for Realm Java's io.realm.RealmResults (see Realm.java): live results that re-run their query
// whenever the store has changed.
package io.realm

class RealmResults<E> internal constructor(private val query: RealmQuery<E>) : AbstractList<E>(), OrderedRealmCollection<E> {
    private var rows: List<E> = emptyList()
    private var seenVersion = -1L
    private val listeners = mutableListOf<RealmChangeListener<RealmResults<E>>>()
    private val orderedListeners = mutableListOf<OrderedRealmCollectionChangeListener<RealmResults<E>>>()
    private var seen: List<Any?>? = null
    private val observer = object : RealmStore.Observer {
        override fun changed() {
            val now = RealmStore.signature(current())
            if (now == seen) return
            seen = now
            // Listeners run at once inside commitTransaction on the committing thread, unlike
            // Realm, which delivers them later through the Looper of each listener's thread.
            listeners.toList().forEach { it.onChange(this@RealmResults) }
            orderedListeners.toList().forEach { it.onChange(this@RealmResults, OrderedCollectionChangeSet()) }
        }
    }

    private fun current(): List<E> {
        val version = query.store?.version ?: -2L
        if (version != seenVersion || version == -2L) {
            rows = query.evaluate()
            seenVersion = version
        }
        return rows
    }

    override val size: Int get() = current().size

    override fun get(index: Int): E = current()[index]

    override fun iterator(): Iterator<E> = current().toList().iterator()

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort): RealmResults<E> =
        RealmResults(query.sort(listOf(fieldName1 to sortOrder1, fieldName2 to sortOrder2)))

    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING): RealmResults<E> = RealmResults(query.sort(fieldName, sortOrder))

    fun deleteAllFromRealm(): Boolean {
        val all = current().toList()
        query.store?.deleteAll(all)
        return all.isNotEmpty()
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        if (seen == null) seen = RealmStore.signature(current())
        listeners.add(listener)
        query.store?.observe(observer, true)
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.remove(listener)
        if (listeners.isEmpty() && orderedListeners.isEmpty()) query.store?.observe(observer, false)
    }

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) {
        if (seen == null) seen = RealmStore.signature(current())
        orderedListeners.add(listener)
        query.store?.observe(observer, true)
    }

    fun removeAllChangeListeners() {
        listeners.clear()
        orderedListeners.clear()
        query.store?.observe(observer, false)
    }
}
