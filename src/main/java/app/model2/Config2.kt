/*
 * Stores application settings as key-value string rows keyed by a primary key, with helpers built
 * around the shuffle_state entry. setShuffleState turns the int into text and passes it to
 * saveConfig, which builds a detached row and upserts it in its own transaction, so callers should
 * not already be inside a transaction. getShuffleState reads that row back and parses it as an
 * int.
 */
package app.model2

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.PrimaryKey

/**
 * Key-value configuration storage for application settings, persisted as string pairs.
 */
open class Config2 : RealmObject() {

    companion object ConfigQueries {
        fun getAllConfigs(realm: Realm): RealmResults<Config2> {
            return realm.where(Config2::class.java).findAll()
        }

        fun getShuffleState(realm: Realm): Int {
            // A missing row gives 0, while stored text that is not a valid integer makes toInt
            // throw NumberFormatException.
            return findShuffleState(realm)?.getValueText()?.toInt() ?:0
        }

        fun setShuffleState(value: Int, realm: Realm) {
            saveConfig("shuffle_state", value.toString(), realm)
        }

        private fun saveConfig(key: String, value: String, realm: Realm) {
            // Because key is the primary key, the upsert replaces any existing row with the same
            // key, so each key keeps exactly one value.
            val config = Config2().apply {
                setKeyText(key)
                setValueText(value)
            }
            realm.executeTransaction {
                insertConfig(config, it)
            }
        }

        private fun insertConfig(config: Config2, realm: Realm){
            realm.insertOrUpdate(config)
        }

        // The shuffle-state entry, stored first with the default mode 0 when absent, so there is
        // always one to listen to.
        fun load(realm: Realm): Config2 =
            findShuffleState(realm) ?: run { setShuffleState(0, realm); findShuffleState(realm)!! }

        fun findShuffleState(realm: Realm): Config2? = findByKey("shuffle_state", realm)

        // Find a config entry by its key
        private fun findByKey(key: String, realm: Realm): Config2? {
            return realm.where(Config2::class.java)
                .equalTo("key", key)
                .findFirst()
        }
    }

    @PrimaryKey private var key: String? = null
    private var value: String? = null

    fun getValueText() = value

    fun setKeyText(key: String?) {
        this.key = key
    }

    fun setValueText(value: String?) {
        this.value = value
    }
}
