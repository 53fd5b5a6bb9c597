// Stand-ins for Compose's State, AnimationState and MutableState under the names MultiCaseLambda casts to.
package unnamed

class StateValue(value: Any? = null) : ValueHolder(value)

class AnimationState(value: Any? = null) : ValueHolder(value)

class StateCell(value: Any? = null) : ValueHolder(value)
