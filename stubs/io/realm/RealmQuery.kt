// Stand-in for Realm Java's io.realm.RealmQuery (see Realm.java): conditions and sorting over a table or a
// list, evaluated anew each time its results are read.
package io.realm

class RealmQuery<E>(
    internal val store: RealmStore?,
    private val conditions: List<(Any?) -> Boolean> = emptyList(),
    private val sorts: List<Pair<String, Sort>> = emptyList(),
    internal val source: () -> List<E>,
) {
    /**
     * Each condition gives a new query and leaves this one as it was, unlike Realm, whose
     * RealmQuery adds the condition to itself and returns itself.
     */
    private fun with(condition: (Any?) -> Boolean) = RealmQuery(store, conditions + condition, sorts, source)

    fun equalTo(fieldName: String, value: Any?) = with { sameValue(RealmStore.read(it, fieldName), value) }

    fun lessThan(fieldName: String, value: Number) = with { compare(RealmStore.read(it, fieldName), value) < 0 && RealmStore.read(it, fieldName) != null }

    fun greaterThanOrEqualTo(fieldName: String, value: Number) = with { RealmStore.read(it, fieldName) != null && compare(RealmStore.read(it, fieldName), value) >= 0 }

    fun alwaysFalse() = with { false }

    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING) = sort(listOf(fieldName to sortOrder))

    internal fun sort(order: List<Pair<String, Sort>>) = RealmQuery(store, conditions, order, source)

    fun max(fieldName: String): Number? =
        evaluate().mapNotNull { RealmStore.read(it, fieldName) as Number? }.maxByOrNull { it.toDouble() }

    fun findAll(): RealmResults<E> = RealmResults(this)

    fun findFirst(): E? = evaluate().firstOrNull()

    internal fun evaluate(): List<E> {
        val found = source().filter { row -> conditions.all { it(row) } }
        if (sorts.isEmpty()) return found
        return found.sortedWith { a, b ->
            sorts.asSequence()
                .map { (f, order) -> compare(RealmStore.read(a, f), RealmStore.read(b, f)).let { if (order == Sort.DESCENDING) -it else it } }
                .firstOrNull { it != 0 } ?: 0
        }
    }

    companion object {
        private fun sameValue(a: Any?, b: Any?) =
            if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

        /** Nulls sort first; numbers by value; other values by their natural order. */
        @Suppress("UNCHECKED_CAST")
        internal fun compare(a: Any?, b: Any?): Int = when {
            a == null && b == null -> 0
            a == null -> -1
            b == null -> 1
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            else -> (a as Comparable<Any>).compareTo(b)
        }
    }
}
