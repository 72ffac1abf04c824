// Stand-in for Realm Java's io.realm.OrderedRealmCollection (see Realm.java): what RealmList and
// RealmResults share.
package io.realm

interface OrderedRealmCollection<E> : List<E>
