// Stand-ins for Compose's state boxes (MutableState and its Java-facing holder).
package unnamed

open class ValueHolder(@JvmField var value: Any? = null)

open class StateHolder(value: Any? = null) : ValueHolder(value) {
    fun getValue(): Any? = value
}
