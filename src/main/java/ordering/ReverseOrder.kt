package ordering

/**
 * Orders `Comparable` values in the reverse of their natural order.
 */
internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>
    ): Int {
        // Swapping the operands inverts the sign of every natural comparison.
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}
