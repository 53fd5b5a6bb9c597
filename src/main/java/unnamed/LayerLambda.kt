package unnamed

/** Layer blocks: each copies its node's property into the graphics layer it is run on. */
class LayerLambda(val kind: Int, val node: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val layer = input as GraphicsLayer
        when (kind) {
            10 -> layer.alpha = (node as LayerModifierNode).alpha
            else -> layer.scale = (node as LayerElementNode).scale
        }
        return Unit
    }
}
