// Stand-in for Realm Java's io.realm.OrderedCollectionChangeSet (see Realm.java); nothing reads it.
package io.realm;

public class OrderedCollectionChangeSet {
}
