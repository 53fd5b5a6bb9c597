// Stand-ins for the navigator (a back stack of routes) and the values the navigation and entry lambdas capture.
package unnamed

class Navigator {
    val backStack = ArrayList<Any?>()

    fun navigate(route: Any?) {
        backStack.add(route)
    }

    fun navigateUp() {
        backStack.removeLastOrNull()
    }
}

class Trigger

class UiHost

class EntryFactory

class EntryScope
