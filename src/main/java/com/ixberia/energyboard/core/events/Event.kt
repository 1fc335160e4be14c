/*
 * A registry of callbacks that each event class's companion object inherits, so every event type
 * shares one handler list. on registers a handler under its enclosing class name, remove drops the
 * handlers with that name, and emit calls the remaining handlers in registration order.
 */
package com.ixberia.energyboard.core.events

open class Event<T : Any> {
    /**
     * Replaced with a new list on each change, so an emit already running keeps the list it
     * started with, even if a handler registers or removes handlers during the call.
     */
    var handlers: List<(T) -> Unit> = emptyList()
    var handlerClasses: List<String> = emptyList()

    // Handlers are keyed by their enclosing class name (lambda suffix after "$" stripped),
    // so registering again from the same class replaces the earlier handler.
    fun on(handler: (T) -> Unit) {
        var handlerClass = handler::class.toString()
        val dollarIndex = handlerClass.indexOf("$")
        if (dollarIndex > 0) {
            handlerClass = handlerClass.substring(0, dollarIndex)
        }
        remove(handler)
        handlers = handlers + handler
        handlerClasses = handlerClasses + handlerClass
    }

    fun remove(handler: (T) -> Unit) {
        var handlerClass = handler::class.toString()
        val dollarIndex = handlerClass.indexOf("$")
        if (dollarIndex > 0) {
            handlerClass = handlerClass.substring(0, dollarIndex)
        }

        // Matches by class-name key, not lambda identity, so a different lambda from the same
        // class is also removed.
        handlers.filter {
            var h = it::class.toString()
            val dollarIndex = h.indexOf("$")
            if (dollarIndex > 0) {
                h = h.substring(0, dollarIndex)
            }
            handlerClass == h
        }.forEach { item ->
            handlers = handlers.filter { it != item }
            handlerClasses = handlerClasses.filter { it != handlerClass }
        }
    }

    fun emit(event: T) {
        handlers.forEach {
            it.invoke(event)
        }
    }
}
