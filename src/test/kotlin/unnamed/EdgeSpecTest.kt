/*
 * Checks EdgeSpec's index validation and its constructor requirement through the exception types
 * and messages they raise.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EdgeSpecTest {
    @Test fun endIndexIsCheckedAgainstSize() {
        // For size 5, end indices 0 and 5 pass. 6 exceeds the size and -1 falls below start 0, and
        // each raises a different exception type.
        EdgeSpec.checkEndIndex(5, 0)
        EdgeSpec.checkEndIndex(5, 5)
        assertEquals("startIndex: 0, endIndex: 6, size: 5",
            assertThrows(IndexOutOfBoundsException::class.java) { EdgeSpec.checkEndIndex(5, 6) }.message)
        assertEquals("startIndex: 0 > endIndex: -1",
            assertThrows(IllegalArgumentException::class.java) { EdgeSpec.checkEndIndex(5, -1) }.message)
    }

    @Test fun specAtBothEndsIsRejected() {
        // true for both flags fails a require that carries no message of its own.
        assertEquals("Failed requirement.",
            assertThrows(IllegalArgumentException::class.java) { EdgeSpec(0, true, true) }.message)
    }
}
