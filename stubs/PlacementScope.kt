// Stand-in for Compose's Placeable.PlacementScope: records what was placed where, with which layer.
package unnamed

open class Placeable

typealias PlaceableItem = Placeable

class PlacementScope {
    @JvmField var directPlacement = false
    @JvmField val placed = ArrayList<List<Any?>>()

    /** The layer is a layer block, or a z-index where no block is given. */
    fun placeWithLayer(placeable: Placeable, x: Int, y: Int, layer: Any?) {
        placed.add(listOf(placeable, x, y, layer, directPlacement))
    }

    companion object {
        @JvmStatic
        fun placeWithLayerDefault(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layer: ((Any?) -> Any?)?, mask: Int) =
            scope.placeWithLayer(placeable, x, y, layer)
    }
}
