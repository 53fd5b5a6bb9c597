/*
 * Drives StateUpdateCoroutine through CoroutineLaunch on the Unconfined dispatcher, so it runs in
 * the test thread and, as the assertions rely on, has finished when launch returns. Mode 0 copies
 * a holder's value into a MutableValue, and mode 1 publishes the ids of item groups that have more
 * than one member.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test

class StateUpdateCoroutineTest {
    /**
     * Mask 3 has bit 0 set, so the launch keeps the default context.
     */
    private fun launch(body: StateUpdateCoroutine) = CoroutineLaunch.launch(TaskScope(Dispatchers.Unconfined), null, body, 3)

    @Test fun mode0CopiesCurrentValueIntoFlow() {
        val flow = MutableValue()
        launch(StateUpdateCoroutine(StateSource(ValueHolder(42), emptyList()), flow, null))
        assertEquals(42, flow.value)
    }

    @Test fun mode1PublishesIdsOfGroupsWithSeveralMembersAndRethrowsFailure() {
        // Group 7 has three members, group 8 one and group 9 two, so only 7 and 9 qualify.
        val source = StateSource(ValueHolder(), listOf(ItemGroup(7, listOf(1, 2, 3)), ItemGroup(8, listOf(1)), ItemGroup(9, listOf(1, 2))))
        val flow = MutableValue()
        launch(StateUpdateCoroutine(flow, source, null))
        assertEquals(setOf(7, 9), flow.value)

        val failure = IllegalStateException("failed")
        val untouched = MutableValue()
        val thrown = assertThrows(IllegalStateException::class.java) {
            // Resuming directly with a failed Result rethrows that same exception before anything
            // is published.
            StateUpdateCoroutine(untouched, source, null).invokeSuspend(Result.failure<Any>(failure))
        }
        assertSame(failure, thrown)
        assertNull(untouched.value)
    }
}
