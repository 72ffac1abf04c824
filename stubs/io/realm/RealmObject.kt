// Stand-in for Realm Java's io.realm.RealmObject (see Realm.java): the base of stored classes. An object is
// managed once the store keeps it.
package io.realm

abstract class RealmObject : RealmModel {
    @Transient
    internal var store: RealmStore? = null

    @Transient
    private var listeners: MutableList<RealmChangeListener<Any>>? = null

    @Transient
    private var seen: List<Any?>? = null

    @Transient
    private val observer = object : RealmStore.Observer {
        override fun changed() {
            val now = RealmStore.signature(listOf(this@RealmObject))
            if (now == seen) return
            seen = now
            if (store != null) listeners?.toList()?.forEach { it.onChange(this@RealmObject) }
        }
    }

    val realm: Realm
        get() = Realm(store ?: throw IllegalStateException("This object is not managed by a Realm"))

    /**
     * An object with no store is passed over without error here, unlike Realm, which throws
     * IllegalArgumentException for an unmanaged object.
     */
    fun deleteFromRealm() {
        store?.deleteAll(listOf(this))
    }

    fun <E : RealmModel> addChangeListener(listener: RealmChangeListener<E>) {
        if (seen == null) seen = RealmStore.signature(listOf(this))
        @Suppress("UNCHECKED_CAST")
        (listeners ?: mutableListOf<RealmChangeListener<Any>>().also { listeners = it }).add(listener as RealmChangeListener<Any>)
        store?.observe(observer, true)
    }

    fun <E : RealmModel> removeChangeListener(listener: RealmChangeListener<E>) {
        listeners?.remove(listener as RealmChangeListener<*>)
        if (listeners.isNullOrEmpty()) store?.observe(observer, false)
    }
}
