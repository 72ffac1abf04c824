/*
 * Checks CategoryDB.updateCategories with a reply in which one category is malformed. It must
 * return no removed ids and leave both stored rows in place.
 */
package com.britenia.djlobo.db

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The category sync of the older version's category table.
@RunWith(RobolectricTestRunner::class)
class CategoryDBTest {

    /**
     * Builds a category object with every field as a string. The test drops cat_order from one
     * object to make parsing fail.
     */
    private fun category(id: Int, order: Int) =
        """{"id_cat":"$id","title":"Category $id","description":"","total_songs":"3","cat_order":"$order"}"""

    @Test
    fun aReplyThatFailsToParseDeletesNoStoredCategory() {
        val categoryDB = CategoryDB(RuntimeEnvironment.getApplication())
        categoryDB.open()
        categoryDB.insertCategories("""{"Categories":[${category(1, 1)},${category(2, 2)}]}""")

        // The second category lacks its cat_order.
        val removed = categoryDB.updateCategories(
            """{"Categories":[${category(1, 1)},{"id_cat":"2","title":"Category 2","description":"","total_songs":"4"}]}""")

        assertEquals(emptyList<String>(), removed)
        // use closes the cursor after it is counted.
        categoryDB.categories.use { assertEquals(2, it.count) }
        categoryDB.close()
    }
}
