package unnamed

/** Kind 26 keys a list item by itself; kind 27 gives it no content type. */
class SelectorFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?) = if (kind == 26) input else null
}

/** Kinds 1 (key) and 2 (content type): the selector's value for the item at an index. */
class IndexedFunction(private val selector: SelectorFunction, private val items: List<*>, kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?) = selector.invoke(items[input as Int])
}

class SelectionState(@JvmField val selected: Set<*>)

/**
 * The row of a list item: its label from the map and whether it is selected. While some item is selected a
 * click toggles this one through the item action; else it opens the item (into the cell, then the callback).
 * A long click selects it and calls the action.
 */
class ItemContent(
    private val items: List<*>, private val labels: Map<*, *>, private val selection: SelectionState, private val cell: StateCell,
    private val itemAction: (Any?, Any?) -> Any?, private val callback: (Any?) -> Any?, private val action: () -> Any?,
) {
    class Row(val label: Any?, val selected: Boolean, val onClick: () -> Any?, val onLongClick: () -> Any?)

    fun row(index: Int): Row {
        val item = items[index]
        val selected = item in selection.selected
        return Row(labels[item] ?: item, selected, {
            if (selection.selected.isEmpty()) {
                cell.value = item
                callback.invoke(item)
            } else itemAction.invoke(item, !selected)
        }, {
            itemAction.invoke(item, true)
            action.invoke()
        })
    }
}
