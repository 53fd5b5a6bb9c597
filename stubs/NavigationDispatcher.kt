// Stand-ins for the navigation-event dispatcher, its handlers and a handler's state.
package unnamed

class NavigationHandler {
    var dispatcher: NavigationDispatcher? = null

    fun remove() {
        dispatcher?.handlers?.remove(this)
        dispatcher = null
    }
}

class NavigationState {
    var handler: NavigationHandler? = null
}

class NavigationDispatcher {
    val handlers = ArrayList<NavigationHandler>()

    companion object {
        fun register(dispatcher: NavigationDispatcher, handler: NavigationHandler) {
            dispatcher.handlers.add(handler)
            handler.dispatcher = dispatcher
        }
    }
}
