package app.model2

import androidx.compose.runtime.mutableStateOf
import app.core.HtmlFormatter
import com.britenia.djlobo.client.CategoryOuterClass
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.PrimaryKey

/**
 * Represents a music category/genre. Categories are synced from protobuf category data and
 * organize songs into logical groups.
 *
 * This is a Realm RealmObject that represents categories stored in the local database:
 * - id: Unique identifier
 * - title: Category name/genre
 * - order: Display order for UI
 * - enabled: Whether category should be shown in app
 * - shuffle: Whether songs should be included in shuffle playback
 * - songs: RealmList of songs in this category
 */
open class Category : RealmObject(), PlaylistModel {

    object Factory {
        fun fromRealm(realm: Realm) = getCategoryMap(realm)
    }

    /**
     * Sync only adds or updates categories. Categories missing from the incoming list are never
     * deleted here.
     */
    companion object CategoryQueries { // Sync categories from server
        // Supports creation of new categories and update of existing categories
        fun syncCategories(
                categoriesList: List<CategoryOuterClass.Category>,
                realm: Realm
        ): Map<Int, Category> {
            // An empty list skips the transaction and returns the stored categories unchanged.
            if (categoriesList.isEmpty()) {
                return getCategoryMap(realm)
            }

            // Fetch existing categories to identify which need to be created vs updated
            val existingCategoriesMap = getCategoryMap(realm)

            // Categories that need new database records (not previously in database)
            val categoriesToCreate =
                    categoriesList
                            .asSequence()
                            .filterNot { existingCategoriesMap.containsKey(it.id) }
                            .map { updateFromProto(it, Category()) }
                            .toList()

            // Categories that already exist and can be updated in place
            val categoriesToUpdate =
                    categoriesList.filter { category ->
                        !categoriesToCreate.any { it.getCategoryIdValue() == category.id }
                    }

            // Write all changes in a single transaction
            realm.executeTransaction { persistCategories(categoriesToCreate, categoriesToUpdate, existingCategoriesMap, it) }

            // The map is read again after the transaction, so newly inserted categories come back
            // as managed objects.
            return getCategoryMap(realm)
        }

        // Get categories as a map keyed by category ID
        fun getCategoryMap(realm: Realm): Map<Int, Category> {
            // Categories with a null id are left out because they cannot be keys. Since id is the
            // primary key, no two entries share a key.
            return realm.where(Category::class.java).findAll().filter { it.getCategoryIdValue() != null }
                    .associateBy { it.getCategoryIdValue()!! }
        }

        /**
         * The id is set only when empty, so an existing object's primary key is never reassigned.
         * The shuffle flag is not touched, so a user's shuffle choice survives sync.
         */
        fun updateFromProto(categoryProto: CategoryOuterClass.Category, category: Category): Category {
            category.apply {
                // Only set the ID if it's not already set
                if (getCategoryIdValue() == null) {
                    setCategoryIdValue(categoryProto.id)
                }
                setTitleValue(categoryProto.title)
                setOrderValue(categoryProto.order)
                setEnabledFlag(categoryProto.enabled)
            }
            return category
        }

        // Insert new categories and update existing ones
        private fun persistCategories(
                newCategoriesToPersist: List<Category>,
                categoriesToUpdate: List<CategoryOuterClass.Category>,
                categoriesMap: Map<Int, Category>,
                realm: Realm
        ) {
            // Insert new categories that don't exist in the database yet
            realm.insertOrUpdate(newCategoriesToPersist)

            // Every id here was found in the existing map, so these are managed objects. Changing
            // their fields inside the transaction is enough to persist them.
            for (category in categoriesToUpdate){
                val existingCategory = categoriesMap[category.id] ?: Category()
                updateFromProto(category, existingCategory)
            }
        }

        /**
         * A null id returns without calling the callback. No error handler is passed, so a failed
         * transaction never calls the callback either.
         */
        fun toggleShuffleAsync(id: Int?, realm: Realm, callback: (Boolean) -> Unit) {
            if (id == null) return
            realm.executeTransactionAsync(
                    { backgroundRealm ->  // runs in background thread
                        toggleShuffle(id, backgroundRealm)
                    },
                    {  // runs on the calling thread after success
                        // This reads through the caller's realm, so it sees the committed toggle
                        // only after the async transaction has finished.
                        queryShuffle(realm, id, callback)
                    }
            )
        }

        private fun queryShuffle(
                realm: Realm,
                id: Int,
                callback: (Boolean) -> Unit
        ) {
            // A category that no longer exists is reported as shuffle off.
            val isActive =
                    realm.where(Category::class.java)
                            .equalTo("id", id)
                            .findFirst()
                            ?.isShuffleValue()
                            ?: false
            callback(isActive)
        }

        /**
         * An unknown id makes this a no-op, and the follow-up query then reports false.
         */
        private fun toggleShuffle(id: Int, realm: Realm) {
            // Query database for category with matching ID
            val category = realm.where(Category::class.java).equalTo("id", id).findFirst()
                    ?: return

            // Toggle the shuffle flag by logical NOT on whether it is enabled or not
            category.setShuffleFlag(!category.isShuffleValue())

            // Persist updated category to database
            realm.insertOrUpdate(category)
        }

        // Returns all enabled songs from categories where shuffle was enabled
        fun getShuffledSongs(realm: Realm): List<RealmTrack> {
            // Find all enabled categories which have shuffle enabled
            val categories =
                    realm.where(Category::class.java)
                            .equalTo("enabled", true)
                            .equalTo("shuffle", true)
                            .findAll()

            // Collect all enabled songs
            return categories
                    .flatMap { it.getSongsValue() }
                    .filter { it.enabled }
        }

        // Query all enabled categories, sorted by their display order
        fun getEnabledSorted(realm: Realm): RealmResults<Category> {
            // The sort is ascending, so a lower order appears first.
            return realm.where(Category::class.java)
                    .equalTo("enabled", true)
                    .sort("order")
                    .findAll()
        }

        fun findById(id: Int?, realm: Realm): Category? {
            return realm.where(Category::class.java).equalTo("id", id).findFirst()
        }
    }

    /**
     * The id stays null until sync assigns it. Until then, the category is absent from
     * getCategoryMap.
     */
    @PrimaryKey var id: Int? = null

    // Category name/genre displayed in UI
    private var title: String? = null

    // Display order for UI presentation (lower numbers appear first)
    private var order: Int? = null

    // Owned list of songs in this category (one-to-many relationship)
    var songs: RealmList<Song> = RealmList()

    // Whether songs in this category should be included in shuffle playback
    private var shuffle: Boolean = false

    // Whether this category should be displayed and used in the app
    private var enabled: Boolean = false

    /**
     * This runs for every new instance and overrides the false defaults. A fresh Category() starts
     * enabled and in shuffle. Sync then sets enabled from the server, while shuffle stays true.
     */
    init {
        // Default to enabled
        shuffle = true
        enabled = true
    }

    override val subtitle: String? get() {
        return null
    }

    override val description: String? get() {
        return null
    }

    override fun id(): Int? {
        return getCategoryIdValue()
    }

    override val displayName: String get() {
        // A null title becomes an empty display name.
        return HtmlFormatter.toPlainText(getTitleValue() ?: "")
    }

    /**
     * Songs sort by categoryOrdinal ascending. Ties are broken by id, highest first.
     */
    override fun getEnabledSongs(): RealmResults<Song> {
        return songs.where()
            .equalTo("enabled", true)
            .findAll()
            .sort("categoryOrdinal", Sort.ASCENDING, "id", Sort.DESCENDING)
    }

    // Property accessors
    fun getCategoryIdValue(): Int? = id
    fun getTitleValue(): String? = title

    fun getOrderValue(): Int? = order
    fun isShuffleValue(): Boolean = shuffle
    fun getSongsValue(): RealmList<Song> = songs

    fun setCategoryIdValue(categoryId: Int?) {
        this.id = categoryId
    }

    fun setTitleValue(title: String?) {
        this.title = title
    }

    fun setOrderValue(order: Int?) {
        this.order = order
    }

    fun setShuffleFlag(shuffle: Boolean) {
        this.shuffle = shuffle
    }

    fun setEnabledFlag(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun toString(): String {
        return "categoryId=$id name=$title order=$order"
    }

    /**
     * A null id becomes 0 and a null title becomes "". The shuffleMode state is a snapshot of the
     * flag, so later database toggles do not update it.
     */
    fun toListItem(): PlaylistGroupItem {
        return PlaylistGroupItem(
            id = getCategoryIdValue()?:0,
            title = getTitleValue()?:"",
            count = getEnabledSongs().size,
            shuffled = mutableStateOf(isShuffleValue())
        )
    }
}
