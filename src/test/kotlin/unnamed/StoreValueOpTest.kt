/*
 * StoreValueOp applies the two-argument function in its OperationArgs to the Applier's current
 * node and the stored value. ForwardingNode replays the operations pushed on its delegate, each
 * with its own value and function.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class StoreValueOpTest {
    private val slots = SlotTable(emptyList()).openWriter()
    private val node = ArrayList<Any?>()
    /**
     * Appends the value to the node, which the tests make a list.
     */
    private val add = { target: Any?, value: Any? -> (target as MutableList<Any?>).add(value) }

    @Test fun appliesValueToCurrentNode() {
        StoreValueOp.INSTANCE.execute(OperationArgs(arrayOf("stored", add)), Applier(node), slots, null, null)
        assertEquals(listOf("stored"), node)
    }

    @Test fun forwardingNodeRunsDelegateOperationsInOrder() {
        val forwarding = ForwardingNode()
        // The first function adds its value twice, so the expected list shows that operations
        // replay in push order, each with its own value.
        forwarding.delegate.push(StoreValueOp.INSTANCE, 1, { target: Any?, value: Any? -> add.invoke(target, value); add.invoke(target, value) })
        forwarding.delegate.push(StoreValueOp.INSTANCE, 2, add)
        forwarding.forward(Applier(node), slots, null, null)
        assertEquals(listOf(1, 1, 2), node)
    }
}
