/*
 * Compares Comparable values in natural order, and reversed() returns the shared ReverseOrder
 * object.
 */
package ordering

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>
    ): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrder
    }
}
