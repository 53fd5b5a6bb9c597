// Stand-in for Compose UI's modifiers, measure policies, arrangements, alignments and node setters: a modifier factory hands back its modifier, the Updater records each node's measure policy.
package unnamed

interface Modifier {
    /**
     * This keeps only other and drops the receiver, whereas Compose's Modifier.then joins both
     * into a CombinedModifier unless other is the empty Modifier.
     */
    fun then(other: Modifier): Modifier = other

    companion object : Modifier
}

class ts0(alignment: vl) : Modifier
class p31(weight: Float, fill: Boolean) : Modifier
class z11
class dz
class vw
class xl
class vl
open class hh
class jh(space: Float, rtlMirror: Boolean, alignment: fh) : hh()
class fh(kind: Int) { companion object { @JvmStatic fun n(): Nothing = throw NoWhenBranchMatchedException() } }
class pd1
class fx
class j92
class vt1
class gj0(scale: Float)
class iv2(value: Int)
object wz { @JvmField val b = Any() }
object mu { @JvmField val d = 0xFFE0E0E0 }
object p71 { @JvmField val d = Any() }
object m71 { @JvmField val b = 0f }
object t82 { @JvmStatic fun a(radius: Float) = Any() }
object q3 { @JvmStatic fun G(c: ComposerImpl, m: Modifier) = m }
object dx { @JvmStatic fun a(arrangement: hh, alignment: vl, c: ComposerImpl, flags: Int) = fx() }
object i92 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, c: ComposerImpl, flags: Int) = j92() }

object q4 {
    @JvmField val A = dz()
    @JvmField val z = dz()
    @JvmField val B = dz()
    @JvmField val y = dz()
    @JvmField val C = vw()
    @JvmField val e = xl()
    @JvmField val i = xl()
    @JvmField val r = vl()
    @JvmField val o = Any()
    @JvmField val n = Any()
}

object e12 {
    @JvmStatic fun N(c: ComposerImpl, block: dz, value: Any?) { if (block === q4.A) c.node().policy = value }
    @JvmStatic fun K(c: ComposerImpl, block: vw) {}
    @JvmStatic fun i(c: ComposerImpl, m: Modifier) { c.emit("Spacer") }
}

object o4 { @JvmStatic fun x(hash: Int, c: ComposerImpl, block: dz, c2: ComposerImpl, apply: vw) { e12.N(c, block, hash); e12.K(c2, apply) } }

object ao {
    @JvmStatic fun c(alignment: xl, propagate: Boolean) = pd1()
    @JvmStatic fun a(m: Modifier, c: ComposerImpl, flags: Int) { c.emit("Box") }
}

object m53 {
    @JvmField val i = Any()
    @JvmField val e = Any()
    @JvmField val g = hh()
    @JvmStatic fun w(m: Modifier, target: z11) = m
}

object nz0 {
    @JvmField val Q = Any()
    @JvmStatic fun G(m: Modifier, all: Float) = m
    @JvmStatic fun I(m: Modifier, h: Float, v: Float, mask: Int) = m
    @JvmStatic fun K(m: Modifier, s: Float, t: Float, e: Float, b: Float, mask: Int) = m
    @JvmStatic fun L(c: ComposerImpl) = Any()
    @JvmStatic fun T(m: Modifier, state: Any?) = m
}

object pk2 {
    @JvmStatic fun c(m: Modifier, f: Float) = m
    @JvmStatic fun j(m: Modifier, f: Float) = m
    @JvmStatic fun d(m: Modifier, f: Float) = m
    @JvmStatic fun n(m: Modifier, f: Float) = m
}

object s1 {
    @JvmStatic fun x(m: Modifier, shape: Any?) = m
    @JvmStatic fun S(key: Int, block: Any?, c: ComposerImpl) = ComposableBlock(key, true, block)
}
