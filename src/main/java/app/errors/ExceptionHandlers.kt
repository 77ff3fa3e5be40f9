/*
 * Sends an uncaught coroutine exception to every CoroutineExceptionHandler registered through
 * ServiceLoader, then to the current thread's uncaught-exception handler.
 */
package app.errors

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal object ExceptionHandlers {
    /**
     * Providers are loaded once, on the first access to this object, and kept as a fixed list.
     */
    val handlers = ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).iterator()
        .asSequence()
        .toList()

    fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ){
        handlers.forEach { handler ->
            try {
                handler.handleException(context, exception)
            } catch (e2: Throwable) {
                // When a handler throws, the failure goes to the thread's handler right away and
                // the loop moves on to the next handler, so one exception can be reported more
                // than once.
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(
                    currentThread,
                    if (exception === e2) exception else RuntimeException(
                        "Exception while trying to handle coroutine exception",
                        e2
                    ).apply { this.addSuppressed(exception) }
                )
            }
        }

        val currentThread = Thread.currentThread()
        // attach the coroutine context to the exception as a suppressed diagnostic
        runCatching {
            // runCatching swallows any failure from addSuppressed, so the final uncaughtException
            // report at the end still runs.
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        }
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }
}
