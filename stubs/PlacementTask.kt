// Stand-in for Compose's deferred placement of a child at its position.
package unnamed

class PlacementTask(private val placeable: Placeable, private val x: Int, private val y: Int) {
    fun place(scope: PlacementScope) = scope.placeWithLayer(placeable, x, y, 0f)
}
