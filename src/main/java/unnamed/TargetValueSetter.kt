package unnamed

/** Hands the indicator's value on to its target. */
class TargetValueSetter(private val target: iv1, kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        target.value = value
        return Unit
    }
}
