/*
 * Declares a typed Callback<R> sub-interface that adds no members.
 */
package app.callback

interface ValueCallback<R> : Callback<R>
