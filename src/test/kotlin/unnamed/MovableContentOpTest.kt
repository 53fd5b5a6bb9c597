/*
 * Runs MovableContentOp.execute on a slot-table writer and checks how it moves a movable-content
 * group from a separate table into a target group. args packs state, parent context, reference and
 * target, in that order, into the operation's argument array. The first test passes no state, so
 * it must be resolved through the parent's states map. The second covers the two failure paths.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import unnamed.SlotTable.Anchor
import unnamed.SlotTable.Group

class MovableContentOpTest {
    private fun args(state: MovableContentState?, parent: ParentContext, reference: MovableContentReference, target: MovableContentReference) =
        OperationArgs(arrayOf(state, parent, reference, target))

    @Test fun movesContentGroupIntoTargetGroupAndRelinksAnchors() {
        val targetGroup = Group("target")
        val target = MovableContentReference(Anchor(targetGroup))
        val slots = SlotTable(listOf(Group("root", 3), Group("a"), targetGroup)).openWriter()
        // The writer enters the root group first, so the target group lies inside the open group.
        slots.startGroup()
        val content = Group("content", 2)
        val inner = Group("inner").also { Anchor(it) }
        val source = SlotTable(listOf(Group("state", 4), Group("movable", 3), content, inner))
        val reference = MovableContentReference(Anchor(content))
        val parent = ParentContext().apply { states[reference] = MovableContentState(source) }

        MovableContentOp.INSTANCE.execute(args(null, parent, reference, target), Applier(null), slots, null, null)

        assertEquals(1, slots.currentGroup)
        // Root grows from 3 to 5 and the target from 1 to 3, because the 2 groups content and
        // inner are inserted after the target at indices 3 and 4.
        assertEquals(listOf(5, 1, 3, 2, 1), slots.groups.map { it.size })
        assertEquals(listOf(content, inner), slots.groups.subList(3, 5))
        assertEquals(listOf(2, 1), source.groups.map { it.size })
        // The anchors of both moved groups are expected to be owned by the target's anchor.
        assertSame(target.anchor, content.anchor!!.owner)
        assertSame(target.anchor, inner.anchor!!.owner)
        slots.endGroup() // the writer's own group is still the open one
        // Root sits at index 0 and spans 5 groups, so closing it leaves the writer at 5.
        assertEquals(5, slots.currentGroup)
    }

    @Test fun failsWithoutResolvableStateOrWhileInserting() {
        val reference = MovableContentReference(Anchor(Group("content")))
        val slots = SlotTable(listOf(Group("a"), Group("b"))).openWriter()
        val unresolved = assertThrows(IllegalStateException::class.java) {
            MovableContentOp.INSTANCE.execute(args(null, ParentContext(), reference, reference), Applier(null), slots, null, null)
        }
        assertEquals("Could not resolve state for movable content", unresolved.message)
        // Here the state is passed directly, but the writer is inserting, so execute fails its
        // check.
        slots.beginInsert()
        val state = MovableContentState(SlotTable(emptyList()))
        val inserting = assertThrows(IllegalStateException::class.java) {
            MovableContentOp.INSTANCE.execute(args(state, ParentContext(), reference, reference), Applier(null), slots, null, null)
        }
        assertEquals("Check failed", inserting.message)
    }
}
