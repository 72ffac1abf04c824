// Stand-in for Realm Java's io.realm.RealmConfiguration (see Realm.java). The builder's a and b are two
// boolean options under minified names; which of Realm's options each one is can't be told from the app.
package io.realm

class RealmConfiguration private constructor(
    val name: String,
    val migration: RealmMigration?,
    val schemaVersion: Long,
) {
    class Builder {
        private var migration: RealmMigration? = null
        private var schemaVersion = 0L

        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }
        fun b(enabled: Boolean) = this
        fun a(enabled: Boolean) = this
        fun build() = RealmConfiguration("default.realm", migration, schemaVersion)
    }
}
