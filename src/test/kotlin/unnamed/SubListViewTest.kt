/*
 * Tests SubListView as a window on a StateList holding 0 to 9, from index 3 up to but not
 * including 7. Reads and writes pass through to the backing list, a direct change to that list
 * makes later view calls throw ConcurrentModificationException, and bad indexes throw
 * IndexOutOfBoundsException.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SubListViewTest {
    private val list = StateList().apply { addAll(0..9) }
    private val view = SubListView(list, 3, 7)

    @Test fun viewReadsAndWritesThroughTheBackingList() {
        assertEquals(listOf(3, 4, 5, 6), view.map { it })
        // set replaces the view's last element, 6, with 4 and returns 6, leaving the view as 3, 4,
        // 5, 4.
        assertEquals(6, view.set(3, 4))
        assertEquals(5, view[2])
        assertEquals(1, view.indexOf(4))
        assertEquals(3, view.lastIndexOf(4))
        assertTrue(view.contains(5) && view.containsAll(listOf(3, 5)))
        assertFalse(view.contains(0) || view.containsAll(listOf(3, 9)))
        // A nested view's offset is counted in the backing list: 3 + 1 = 4.
        val nested = view.subList(1, 4) as SubListView
        assertEquals(listOf(5, 4), nested.subList(1, 3).map { it })
        assertEquals(4, nested.offset)

        // add appends at the view's end, which is backing index 7, and add(0, …) inserts at
        // backing index 3; the view grows with each insert.
        view.add(100)
        view.add(0, 99)
        assertFalse(view.addAll(emptyList<Any>()))
        assertTrue(view.addAll(1, listOf(7, 8)))
        assertEquals(listOf(0, 1, 2, 99, 7, 8, 3, 4, 5, 4, 100, 7, 8, 9), list)
        assertEquals(99, view.removeAt(0))
        assertTrue(view.remove(4))
        assertFalse(view.remove(42))
        // Only the 7 and 8 inside the view are removed; the ones after it stay.
        assertTrue(view.removeAll(listOf(7, 8)))
        assertEquals(listOf(0, 1, 2, 3, 5, 4, 100, 7, 8, 9), list)
        assertTrue(view.retainAll(listOf(3)))
        assertEquals(listOf(0, 1, 2, 3, 7, 8, 9), list)
        assertEquals(1, view.size)
        view.clear()
        assertEquals(listOf(0, 1, 2, 7, 8, 9), list)
        assertTrue(view.isEmpty())
    }

    @Test fun writeMadeOnTheBackingListIsSeen() {
        // After this direct change, every view call tried below throws, even iterator().
        list.add(10)
        for (call in listOf({ view[0] }, { view.add(1) }, { view.clear() }, { view.retainAll(listOf(3)) }, { view.iterator() }))
            assertThrows(ConcurrentModificationException::class.java) { call() }
    }

    @Test fun badIndexesAreReported() {
        // The view holds 4 elements, so 4 and -1 are out of range, an end of 5 passes the size,
        // and a start of 3 exceeds an end of 2.
        for (call in listOf({ view[4] }, { view[-1] }, { view.set(4, 0) }, { view.subList(2, 5) }, { view.subList(3, 2) }))
            assertThrows(IndexOutOfBoundsException::class.java) { call() }
    }
}
