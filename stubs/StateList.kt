// Stand-in for Compose's snapshot state list, its records and snapshot access, over kotlinx-collections-immutable.
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList as Items

/** A mutable list whose every change replaces its record's list and bumps the record's modification. */
class StateList : AbstractMutableList<Any?>() {
    @JvmField var firstRecord = StateListRecord()
    private val items get() = Snapshots.current(firstRecord).list.items

    /**
     * Tries the update once and ignores a false result, unlike Compose's state list, which retries
     * until its expected modification matches.
     */
    private fun update(new: Items<Any?>) {
        StateListSupport.attemptUpdate(firstRecord, firstRecord.modification, PersistentList(new), true)
    }

    override val size get() = items.size
    override fun get(index: Int) = items[index]
    override fun set(index: Int, element: Any?) = items[index].also { update(items.set(index, element)) }
    override fun add(index: Int, element: Any?) = update(items.add(index, element))
    override fun removeAt(index: Int) = items[index].also { update(items.removeAt(index)) }
    public override fun removeRange(fromIndex: Int, toIndex: Int) = update(items.mutate { it.subList(fromIndex, toIndex).clear() })
}

class StateListRecord {
    @JvmField var modification = 0
    @JvmField var list = PersistentList(persistentListOf())
}

object StateListSupport {
    @JvmField val LOCK = Any()

    @JvmStatic fun modificationOf(list: StateList) = synchronized(LOCK) { Snapshots.current(list.firstRecord).modification }

    @JvmStatic fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Every change counts, structural or not. */
    @JvmStatic fun attemptUpdate(writable: StateListRecord, expectedMod: Int, newList: PersistentList, structural: Boolean) =
        synchronized(LOCK) {
            (writable.modification == expectedMod).also { if (it) { writable.list = newList; writable.modification++ } }
        }
}

/** A single global snapshot: records are read and written in place; no write observers are registered. */
object Snapshots {
    @JvmField val LOCK = Any()
    @JvmStatic fun current(record: StateListRecord) = record
    @JvmStatic fun currentSnapshot() = Snapshot
    @JvmStatic fun writableRecord(record: StateListRecord, state: StateList, snapshot: Snapshot) = record
    @JvmStatic fun notifyWrite(snapshot: Snapshot, state: StateList) {}
}

object Snapshot

data class PersistentList(val items: Items<Any?>) {
    fun builder() = PersistentListBuilder(items.builder())
}

class PersistentListBuilder(private val items: Items.Builder<Any?>) {
    fun subList(fromIndex: Int, toIndex: Int) = items.subList(fromIndex, toIndex)
    fun build() = PersistentList(items.build())
}

/** Read-only iterator of a [SubListView]; [position] is the index last returned. */
class SubListIterator(private val position: Ref.IntRef, private val view: SubListView) : ListIterator<Any?> {
    override fun hasNext() = position.element < view.size - 1
    override fun hasPrevious() = position.element >= 0
    override fun nextIndex() = position.element + 1
    override fun previousIndex() = position.element
    override fun next() = view[position.element + 1].also { position.element++ }
    override fun previous() = view[position.element].also { position.element-- }
}
