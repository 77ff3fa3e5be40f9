package app.errors

import kotlin.coroutines.CoroutineContext

/**
 * Carries the coroutine context as a suppressed exception; its message is the context and it has
 * no stack trace of its own.
 */
class DiagnosticCoroutineContextException(private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
