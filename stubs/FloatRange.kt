// Stand-in for Kotlin's float range under its renamed name.
package unnamed

class FloatRange(@JvmField val start: Float, @JvmField val end: Float)
