/*
 * Static helpers that return the largest or smallest of one or more floats by folding Math.max or
 * Math.min over the extras. With no extras, the first value comes back unchanged.
 */
package ordering

internal open class FloatMath : OrderingBase() {

    companion object {
        @JvmStatic
        fun max(
            a: Float,
            vararg other: Float,
        ): Float {
            var max = a
            other.forEach { max = Math.max(max, it) }
            return max
        }

        @JvmStatic
        fun min(
            a: Float,
            vararg other: Float,
        ): Float {
            var min = a
            other.forEach { min = Math.min(min, it) }
            return min
        }
    }
}
