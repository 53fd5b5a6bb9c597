// Stand-in for Compose's LazyListScope: records each item's key, content type and content.
package unnamed

class LazyListBuilder {
    /** Per item: key, content type, content (which takes the item's index). */
    @JvmField val recorded = ArrayList<List<Any?>>()

    fun items(count: Int, key: ((Any?) -> Any?)?, contentType: (Any?) -> Any?, content: ComposableBlock) {
        for (i in 0 until count) recorded.add(listOf(key?.invoke(i), contentType.invoke(i), content))
    }
}
