// Stand-in for Compose's ComposableLambda: a keyed block of composable content.
package unnamed

open class ComposableBlock(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)
