// Stand-in for Realm Java's io.realm.Sort (see Realm.java).
package io.realm

enum class Sort { ASCENDING, DESCENDING }
