// Stand-in for Realm Java's RealmMigration interface under its minified name io.realm.w0 (see Realm.java);
// a(..) is migrate(DynamicRealm, oldVersion, newVersion).
package io.realm;

public interface w0 {
    void a(n_2 realm, long oldVersion, long newVersion);
}
