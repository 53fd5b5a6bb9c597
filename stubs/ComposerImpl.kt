// Stand-in for Compose's runtime (ComposerImpl, Composer.Empty, CompositionLocal, the theme): it keeps remembered values in call order and records the emitted tree; it draws nothing.
package unnamed

import android.content.Context

interface vo0
interface Composer
class j1
class bt0
class zw1
object c00 { @JvmField val a = j1() }
object y21 { @JvmField val S = bt0() }
class he0(@JvmField val value: Any?)
object hd1 { @JvmField val b = he0(dd1()) }

class dd1 {
    @JvmField val a = Colors()
    @JvmField val b = Typography()
    class Colors { @JvmField val G = 0xFF6750A4; @JvmField val w = 0xFFFFFFFF }
    class Typography { @JvmField val g = Any() }
}

class ComposerImpl(@JvmField val context: Context) : Composer {
    class Node(@JvmField val kind: String, @JvmField val args: List<Any?>) {
        @JvmField val children = ArrayList<Node>()
        @JvmField var policy: Any? = null
    }
    @JvmField var T = 0L
    @JvmField var S = true
    @JvmField val root = Node("Root", listOf())
    private val slots = ArrayList<Any?>()
    private var cursor = 0
    private val open = arrayListOf(root)

    fun node() = open.last()
    /** Starts the next pass over the same slots, as a recomposition does. */
    fun recompose() { cursor = 0; S = false; root.children.clear() }
    fun T(flags: Int, changed: Boolean) = changed || S
    fun O(): Any? { if (cursor == slots.size) slots.add(c00.a); return slots[cursor++] }
    fun l0(value: Any?) { slots[cursor - 1] = value }
    fun g(value: Any?) = (O() != value).also { l0(value) }
    fun i(value: Any?) = (O() !== value).also { l0(value) }
    fun m() = zw1()
    fun k(local: he0) = local.value
    fun f0() {}
    fun l(factory: bt0) = o0()
    fun o0() { open.add(emit("Layout")) }
    fun r(isNode: Boolean) { if (isNode) open.removeAt(open.size - 1) }
    fun c0(key: Int) {}
    fun W() { emit("Skipped") }
    fun emit(kind: String, vararg args: Any?) = Node(kind, args.asList()).also { node().children.add(it) }
    /** Emits a node and runs the content inside it. */
    fun wrap(content: Any?, kind: String, vararg args: Any?) { open.add(emit(kind, *args)); run(content); r(true) }
    @Suppress("UNCHECKED_CAST")
    fun run(content: Any?) {
        when (content) {
            is ComposableBlock -> run(content.block)
            is Function3<*, *, *, *> -> (content as (Any?, Any?, Any?) -> Any?).invoke(null, this, 0)
            is Function2<*, *, *> -> (content as (Any?, Any?) -> Any?).invoke(this, 0)
        }
    }
}
