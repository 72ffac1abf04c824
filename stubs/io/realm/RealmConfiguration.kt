// Stand-in for Realm Java's io.realm.RealmConfiguration (see Realm.java), its builder under the minified
// names: e = migration, f = schemaVersion, a and b = two boolean options, c = build.
package io.realm

class RealmConfiguration private constructor(
    val name: String,
    val migration: w0?,
    val schemaVersion: Long,
) {
    class Builder {
        private var migration: w0? = null
        private var schemaVersion = 0L

        fun e(migration: w0) = apply { this.migration = migration }
        fun f(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }
        fun b(enabled: Boolean) = this
        fun a(enabled: Boolean) = this
        fun c() = RealmConfiguration("default.realm", migration, schemaVersion)
    }
}
