// Stand-in for Realm Java's DynamicRealm under its minified name io.realm.n_2 (see Realm.java), as the
// migration uses it: M() = getSchema, RealmSchema.d(name) = get, RealmObjectSchema.a(field, type) = addField.
package io.realm

class n_2 internal constructor(private val store: RealmStore) {
    fun M() = RealmSchema(store)
}

class RealmSchema internal constructor(private val store: RealmStore) {
    /** The schema of a stored class by its simple name, or null when no such class is stored. */
    fun d(className: String): RealmObjectSchema? = store.classNamed(className)?.let { RealmObjectSchema(store, it) }
}

class RealmObjectSchema internal constructor(private val store: RealmStore, private val clazz: Class<*>) {
    /** A new field starts at its type's default value in every stored object. */
    fun a(fieldName: String, fieldType: Class<*>): RealmObjectSchema {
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
