// Stand-in for Realm Java's classes that the app names by their minified names (see Realm.java):
// k0_2 is Realm, d1_2 is RealmResults.
package io.realm

typealias k0_2 = Realm
typealias d1_2<E> = RealmResults<E>
