// Stand-in for Realm Java's io.realm.RealmList (see Realm.java): a list field of a stored class. Once its
// owner is stored, objects added to it are stored too.
package io.realm

class RealmList<E>(vararg items: E) : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    private val items = items.toMutableList()
    private var store: RealmStore? = null
    private var listeners: MutableList<RealmChangeListener<RealmList<E>>>? = null
    private var seen: List<Any?>? = null
    private val observer = object : RealmStore.Observer {
        override fun changed() {
            val now = RealmStore.signature(items.toList())
            if (now == seen) return
            seen = now
            listeners?.toList()?.forEach { it.onChange(this@RealmList) }
        }
    }

    internal fun adoptInto(store: RealmStore) {
        if (this.store === store) return
        this.store = store
        for (i in items.indices) items[i] = store.manage(items[i] as RealmModel) as E
    }

    internal fun removeAllIdentical(gone: Set<Any>) {
        items.removeIf { (gone as Set<Any?>).contains(it) }
    }

    private fun managed(element: E): E = store?.let { s -> s.manage(element as RealmModel).also { s.changedNow() } as E } ?: element

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    override fun add(index: Int, element: E) = items.add(index, managed(element))

    override fun set(index: Int, element: E): E = items.set(index, managed(element))

    override fun removeAt(index: Int): E = items.removeAt(index).also { store?.changedNow() }

    /**
     * A list with no store queries its own items here, unlike Realm, where where() on an unmanaged
     * RealmList throws UnsupportedOperationException.
     */
    fun where(): RealmQuery<E> = RealmQuery(store) { items.toList() }

    fun addChangeListener(listener: RealmChangeListener<RealmList<E>>) {
        if (seen == null) seen = RealmStore.signature(items.toList())
        (listeners ?: mutableListOf<RealmChangeListener<RealmList<E>>>().also { listeners = it }).add(listener)
        store?.observe(observer, true)
    }
}
