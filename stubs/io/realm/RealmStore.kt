// Stand-in for Realm Java's storage core (see Realm.java): an in-memory object store. It keeps the objects
// it is given (they become the managed objects), one table per class, reads their fields by reflection,
// updates the stored object that has the same @PrimaryKey, and after each commit notifies the change
// listeners whose results or objects changed.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class RealmStore private constructor(var schemaVersion: Long) {
    private val tables = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val observers = LinkedHashSet<Observer>()
    var version = 0L
        private set

    interface Observer {
        fun changed()
    }

    fun table(clazz: Class<*>): MutableList<RealmObject> = synchronized(this) { tables.getOrPut(clazz) { ArrayList() } }

    fun classNamed(name: String): Class<*>? = synchronized(this) { tables.keys.firstOrNull { it.simpleName == name } }

    fun <E : RealmModel> query(clazz: Class<E>): RealmQuery<E> =
        RealmQuery(this) { @Suppress("UNCHECKED_CAST") (table(clazz).toList() as List<E>) }

    fun begin() {}

    fun commit() {
        changedNow()
        synchronized(this) { observers.toList() }.forEach { it.changed() }
    }

    fun changedNow() {
        synchronized(this) { version++ }
    }

    fun observe(observer: Observer, on: Boolean) {
        synchronized(this) { if (on) observers.add(observer) else observers.remove(observer) }
    }

    /** Stores the object (and the objects it links to), or updates the stored one with the same primary key. */
    fun <E : RealmModel> manage(model: E): E = synchronized(this) {
        val obj = model as RealmObject
        if (obj.store === this) return model
        val key = primaryKey(obj.javaClass)
        val rows = table(obj.javaClass)
        val existing = key?.let { f -> rows.firstOrNull { f.get(it) == f.get(obj) } }
        changedNow()
        if (existing != null) {
            for (f in fields(obj.javaClass)) f.set(existing, adopt(f.get(obj)))
            @Suppress("UNCHECKED_CAST")
            return existing as E
        }
        obj.store = this
        rows.add(obj)
        for (f in fields(obj.javaClass)) f.set(obj, adopt(f.get(obj)))
        return model
    }

    private fun adopt(value: Any?): Any? = when (value) {
        is RealmObject -> manage(value)
        is RealmList<*> -> value.also { it.adoptInto(this) }
        else -> value
    }

    /** Deletes the objects and takes them out of every link and list that holds them. */
    fun deleteAll(objects: Collection<Any?>) = synchronized(this) {
        val doomed = objects.filterIsInstance<RealmObject>().filter { it.store === this }
        if (doomed.isEmpty()) return
        val gone = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>()).apply { addAll(doomed) }
        for (obj in doomed) { table(obj.javaClass).removeIf { it === obj }; obj.store = null }
        for ((clazz, rows) in tables) for (row in rows) for (f in fields(clazz)) {
            when (val v = f.get(row)) {
                is RealmList<*> -> v.removeAllIdentical(gone)
                is RealmObject -> if (v in gone) f.set(row, null)
            }
        }
        changedNow()
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private val fieldCache = HashMap<Class<*>, List<Field>>()

        @JvmStatic
        fun open(configuration: RealmConfiguration): RealmStore = synchronized(stores) {
            val store = stores.getOrPut(configuration.name) { RealmStore(configuration.schemaVersion) }
            if (store.schemaVersion < configuration.schemaVersion) {
                configuration.migration?.migrate(DynamicRealm(store), store.schemaVersion, configuration.schemaVersion)
                store.schemaVersion = configuration.schemaVersion
            }
            store
        }

        @JvmStatic
        fun delete(configuration: RealmConfiguration): Boolean = synchronized(stores) { stores.remove(configuration.name) != null }

        /** The stored fields of a model class: its own and its superclasses' below RealmObject. */
        fun fields(clazz: Class<*>): List<Field> = synchronized(fieldCache) {
            fieldCache.getOrPut(clazz) {
                generateSequence(clazz) { it.superclass }
                    .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                    .onEach { it.isAccessible = true }
                    .toList()
            }
        }

        fun field(clazz: Class<*>, name: String): Field =
            fields(clazz).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Invalid field name: '$name' in ${clazz.simpleName}")

        private fun primaryKey(clazz: Class<*>): Field? = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        /** What a listener compares before and after a commit: the objects and their field values. */
        fun signature(objects: List<Any?>): List<Any?> = objects.map { o ->
            if (o !is RealmObject) o else listOf(System.identityHashCode(o)) + fields(o.javaClass).map { f ->
                when (val v = f.get(o)) {
                    is RealmObject -> System.identityHashCode(v)
                    is RealmList<*> -> v.map { System.identityHashCode(it) }
                    else -> v
                }
            }
        }

        /** Reads a field or a dotted link path such as "song.id"; a null link gives null. */
        fun read(obj: Any?, path: String): Any? =
            path.split('.').fold(obj) { o, name -> o?.let { field(it.javaClass, name).get(it) } }
    }
}
