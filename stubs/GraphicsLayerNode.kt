// Stand-ins for Compose's graphics-layer modifier nodes: their layer blocks and the layer properties they hold.
package unnamed

open class GraphicsLayerNode(@JvmField val layerBlock: (Any?) -> Any?)

class LayerBlockNode(layerBlock: (Any?) -> Any?) : GraphicsLayerNode(layerBlock)

class LayerModifierNode(val alpha: Float)

class LayerElementNode(val scale: Float)
