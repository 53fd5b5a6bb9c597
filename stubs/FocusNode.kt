// Stand-ins for Compose's focus target node and focus owner.
package unnamed

class FocusNode

class FocusOwnerImpl(val root: FocusNode)
