/*
 * Iterates over an array in index order.
 */
package lanvoro

import java.util.NoSuchElementException

class ArrayIterator<T> (val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at array.size after a failed next. The error is
            // then rethrown as the NoSuchElementException that Iterator requires.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
