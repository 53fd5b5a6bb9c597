package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test

class StateUpdateCoroutineTest {
    private val scope = object : CoroutineScopeHandle { override val coroutineContext = EmptyCoroutineContext }

    @Test fun mode0CopiesCurrentValueIntoFlow() {
        val flow = MutableValue()
        StateUpdateCoroutine(StateSource(ValueHolder("now"), emptyList()), flow, null).invoke(scope, null)
        assertEquals("now", flow.value)
    }

    @Test fun mode1PublishesIdsOfGroupsWithSeveralMembersAndRethrowsFailure() {
        val source = StateSource(ValueHolder(), listOf(ItemGroup(7, listOf(1, 2, 3)), ItemGroup(8, listOf(1)), ItemGroup(9, listOf(1, 2))))
        val flow = MutableValue()
        StateUpdateCoroutine(flow, source, null).invoke(scope, null)
        assertEquals(setOf(7, 9), flow.value)

        val failure = IllegalStateException("failed")
        val untouched = MutableValue()
        val thrown = assertThrows(IllegalStateException::class.java) {
            StateUpdateCoroutine(untouched, source, null).invokeSuspend(Result.failure<Any>(failure))
        }
        assertSame(failure, thrown)
        assertNull(untouched.value)
    }
}
