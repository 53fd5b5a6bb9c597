// Stand-in for Compose's movable content: a reference by anchor, a state with its own slot table, the parent that resolves it.
package unnamed

class MovableContentReference(@JvmField val anchor: SlotTable.Anchor)

class MovableContentState(@JvmField val slotTable: SlotTable)

/** Holds the states released for references; a state is handed out once. */
class ParentContext {
    @JvmField val states = HashMap<MovableContentReference, MovableContentState>()

    fun resolveState(reference: MovableContentReference): MovableContentState? = states.remove(reference)
}
