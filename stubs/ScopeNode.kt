// Stand-in for a Compose scope node: records its listeners, observers and children, and holds the task launched for it.
package unnamed

class ScopeNode(val task: (() -> Any?)? = null) {
    @JvmField val listeners = ArrayList<NodeListener>()
    @JvmField val observers = ArrayList<NodeObserver>()
    @JvmField val children = ArrayList<ScopeNode>()
}

class NodeListener

class NodeObserver
