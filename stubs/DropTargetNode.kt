// Stand-ins for Compose's drag-and-drop target nodes, their owner and its manager, and the node helpers.
package unnamed

class DropEvent

class DropTarget

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal }

class DragDropManager {
    val interestedTargets = ArrayList<DropTargetNode>()
}

class ComposeOwner {
    private val manager = DragDropManager()

    fun getDragAndDropManager(): Any? = manager
}

class DropTargetNode(val owner: ComposeOwner, val isAttached: Boolean, val onStart: ((Any?) -> Any?)?) {
    var activeTarget: DropTarget? = null
}

object Nodes {
    fun requireOwner(node: DropTargetNode): Any? = node.owner

    /** The stand-in anchors node carries its layout node's direction itself. */
    fun requireLayoutNode(node: AnchorsNode) = node
}
