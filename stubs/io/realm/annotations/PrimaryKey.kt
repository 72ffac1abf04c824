// Stand-in for Realm Java's io.realm.annotations.PrimaryKey (see io/realm/Realm.java): the store updates the
// stored object with the same key instead of adding another.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
