package app.empty

import core.callback.CallbackHost

/**
 * Stateless callback shared as a single instance.
 */
object EmptyCallback : CallbackHost.Callback<Any>
