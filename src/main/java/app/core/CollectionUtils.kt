/*
 * Small list helpers: a bounds check usable on any Iterable, and a shuffled copy that can be
 * reproduced from a seed.
 */
package app.core

import java.util.Calendar
import java.util.Collections
import java.util.Random

/**
 * count() walks the whole iterable when it is not a Collection, and this code does that twice.
 * With 3 elements, an index of 2 is valid and an index of 3 is not.
 */
fun <T> isValidIndex(list: Iterable<T>, i: Int): Boolean {
    if (list.count() == 0) {
        return false
    }

    if (i < 0) {
        return false
    }

    return list.count() > i
}

fun <T> isInvalidIndex(list: Iterable<T>, i: Int): Boolean =
    !isValidIndex(list, i)

fun <T> Iterable<T>.shuffleWithSeed(
    seed: Long = Calendar.getInstance().timeInMillis,
): List<T> {
    // The shuffle works on a copy, so the receiver is left unchanged. The same seed and the same
    // input always give the same order.
    val list = toMutableList()

    Collections.shuffle(list, Random(seed))

    return list
}
