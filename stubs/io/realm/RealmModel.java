// Stand-in for Realm Java's io.realm.RealmModel (see Realm.java): the marker interface of stored classes.
package io.realm;

public interface RealmModel {
}
