// Stand-in for Compose Material's widgets and resources (Text, the Button family, TextField, Image, AnimatedVisibility, the indicator, painter and string resources, states): each records its node and runs its content; nothing is drawn.
package unnamed

import android.graphics.Bitmap

class xt0(@JvmField val bitmap: Bitmap)
class hp2(value: Any?) : StateHolder(value)
class iv1 : ValueHolder()
class f0
class b0
class qh0
class r51
object tt1
object gx
class ug0 { fun a(other: ug0) = this }
class mh0 { fun a(other: mh0) = this }
class vh1(kind: Int) : (Any?) -> Any? { override fun invoke(value: Any?) = value }

object pg0 {
    @JvmStatic fun b(spec: Any?, mask: Int) = ug0()
    @JvmStatic fun m(offset: (Any?) -> Any?) = ug0()
    @JvmStatic fun i(spec: Any?, mask: Int) = mh0()
    @JvmStatic fun o(offset: (Any?) -> Any?) = mh0()
}

object b12 { @JvmStatic fun K(id: Int, c: ComposerImpl): String = c.context.getString(id) }
object sh0 { @JvmStatic fun X(id: Int, c: ComposerImpl): Any = id }
object pp {
    @JvmField val a = vt1()
    @JvmStatic fun d(container: Long, content: Long, c: ComposerImpl, mask: Int) = container to content
}

object n03 {
    @JvmStatic fun b(text: String, m: Modifier?, color: Long, size: Long, font: Any?, spacing: Long, align: iv2?, height: Long, overflow: Int,
                     softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: ComposerImpl, f1: Int, f2: Int, mask: Int) { c.emit("Text", text, align, style) }
}

object ah0 {
    @JvmStatic fun e(bitmap: xt0, description: String?, m: Modifier, c: ComposerImpl, flags: Int) { c.emit("Image", bitmap) }
    @JvmStatic fun d(painter: Any?, description: String?, m: Modifier?, alignment: Any?, scale: gj0, alpha: Float, filter: Any?, c: ComposerImpl, flags: Int, mask: Int) {
        c.emit("Image", painter, scale)
    }
}

object g7 {
    @JvmStatic fun a(a: f0?, b: b0?, scope: tt1, d: qh0?, e: r51?, progress: Float, onValue: (Any?) -> Any?, c: ComposerImpl, flags: Int) { c.emit("Indicator", progress, onValue) }
    @JvmStatic fun l(m: Modifier, color: Long, shape: Any?) = m
}

object j3 {
    @JvmStatic fun l(onClick: () -> Any?, m: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any?, c: ComposerImpl, flags: Int, mask: Int) =
        c.wrap(content, "Button", onClick)
    /** Its label was folded into the original and is not known here. */
    @JvmStatic fun i(onClick: () -> Any?, m: Modifier, enabled: Boolean, a: Any?, b: Any?, d: Any?, e: Any?, c: ComposerImpl, flags: Int) = c.wrap(null, "Button", onClick)
    @JvmStatic fun c(onClick: () -> Any?, m: Modifier, enabled: Boolean, a: Any?, b: Any?, d: Any?, e: Any?, g: Any?, content: Any?, c: ComposerImpl, flags: Int, mask: Int) =
        c.wrap(content, "Button", onClick)
}

object id1 {
    // Their labels are not in the calling file: each emits a marker text.
    @JvmField val A = label("id1.A")
    @JvmField val C = label("id1.C")
    @JvmField val D = label("id1.D")
    @JvmField val E = label("id1.E")
    private fun label(text: String) = ComposableBlock(0, true, { c: Any?, _: Any? -> (c as ComposerImpl).emit("Text", text) })
    @JvmStatic fun b(onClick: () -> Any?, m: Modifier, enabled: Boolean, a: Any?, b: Any?, content: Any?, c: ComposerImpl, flags: Int) = c.wrap(content, "Button", onClick)
}

object dg0 {
    @JvmStatic fun l(value: String, onValueChange: (Any?) -> Any?, m: Modifier, enabled: Boolean, a: Any?, label: Any?, b: Any?, d: Any?, error: Boolean, e: Any?, g: Any?,
                     h: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, j: Any?, k: Any?, c: ComposerImpl, f1: Int, f2: Int, mask: Int) =
        c.wrap(label, "TextField", value, onValueChange)
}

object i50 {
    @JvmStatic fun e(visible: Boolean, m: Modifier?, enter: ug0, exit: mh0, label: String?, content: Any?, c: ComposerImpl, flags: Int, mask: Int) {
        // Content runs only while visible is true, and enter, exit and label are ignored;
        // Compose's AnimatedVisibility instead keeps showing its content until the exit transition
        // has finished.
        if (visible) c.wrap(content, "AnimatedVisibility")
    }
}
