package unnamed

/** Draws the content, then the graphics layer through the path for the shape and content states. */
class DrawBlockLambda(val shapeState: ShapeState, val contentState: ContentState, val layer: GraphicsLayer, val path: DrawPath, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val scope = input as DrawScope
        scope.drawContent()
        scope.drawn.add(listOf(shapeState, contentState, layer, path))
        return Unit
    }
}

/** Runs the action on each draw, behind the content. */
class DrawContentLambda(val action: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        action.invoke(input)
        (input as DrawScope).drawContent()
        return Unit
    }
}
