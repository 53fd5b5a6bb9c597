// Stand-in for Compose's slot table: groups in pre-order, each sized as itself plus all it nests, edited through a writer.
package unnamed

class SlotTable(@JvmField var groups: List<Group>) {
    class Group(@JvmField val key: Any?, @JvmField var size: Int = 1) {
        @JvmField var anchor: Anchor? = null
    }

    /** Follows its group through moves; owner is what it was relinked to. */
    class Anchor(@JvmField val group: Group) {
        @JvmField var owner: Any? = null

        init { group.anchor = this }
    }

    fun openWriter() = SlotWriter(this)
}

object SlotTables {
    @JvmStatic
    fun of(table: SlotTable) = table
}

/** Edits a copy of the table's groups: close(true) stores it, close(false) drops it. */
class SlotWriter(private val table: SlotTable) {
    @JvmField val groups = ArrayList(table.groups)
    @JvmField val parents = ArrayList<Int>()
    @JvmField var currentGroup = 0
    @JvmField var currentSlot = 0
    @JvmField var currentSlotEnd = 0
    @JvmField var insertCount = 0

    fun groupSize(index: Int) = groups[index].size

    fun advanceBy(amount: Int) {
        currentGroup += amount
    }

    fun startGroup() {
        parents += currentGroup++
    }

    fun endGroup() {
        val parent = parents.removeAt(parents.lastIndex)
        currentGroup = parent + groups[parent].size
    }

    fun beginInsert() {
        insertCount++
    }

    fun endInsert() {
        insertCount--
    }

    fun close(normalClose: Boolean) {
        if (normalClose) table.groups = groups
    }
}

object GroupMover {
    /** Moves the group at [index] of [from], with all it nests, to [to]'s cursor; returns the moved anchors. */
    @JvmStatic
    fun moveGroup(from: SlotWriter, index: Int, to: SlotWriter, updateFromCursor: Boolean, updateToCursor: Boolean, removeSourceGroup: Boolean): List<SlotTable.Anchor> {
        val moved = from.groups.subList(index, index + from.groupSize(index))
        val count = moved.size
        to.groups.addAll(to.currentGroup, moved)
        for (parent in to.parents) to.groups[parent].size += count
        if (updateToCursor) to.currentGroup += count
        val anchors = moved.mapNotNull { it.anchor }
        if (removeSourceGroup) {
            for (group in 0 until index) if (group + from.groupSize(group) > index) from.groups[group].size -= count
            moved.clear()
        }
        return anchors
    }
}

object AnchorRelinker {
    @JvmStatic
    fun relink(slots: SlotWriter, moved: List<SlotTable.Anchor>, target: SlotTable.Anchor) {
        for (anchor in moved) anchor.owner = target
    }
}
