// Stand-in for Realm Java's io.realm.DynamicRealm (see Realm.java), its schema and the schema of one class, as
// the migration uses them.
package io.realm

class DynamicRealm internal constructor(private val store: RealmStore) {
    val schema get() = RealmSchema(store)
}

class RealmSchema internal constructor(private val store: RealmStore) {
    /** The schema of a stored class by its simple name, or null when no such class is stored. */
    fun get(className: String): RealmObjectSchema? = store.classNamed(className)?.let { RealmObjectSchema(store, it) }
}

class RealmObjectSchema internal constructor(private val store: RealmStore, private val clazz: Class<*>) {
    /** A new field starts at its type's default value in every stored object. */
    fun addField(fieldName: String, fieldType: Class<*>): RealmObjectSchema {
        val field = RealmStore.field(clazz, fieldName)
        val default: Any? = when (fieldType) {
            Int::class.java, Int::class.javaObjectType -> 0
            Long::class.java, Long::class.javaObjectType -> 0L
            Boolean::class.java, Boolean::class.javaObjectType -> false
            else -> null
        }
        for (row in store.table(clazz)) field.set(row, default)
        store.changedNow()
        return this
    }
}
