package app.callback

/**
 * The common type of the app's callbacks; ValueCallback names it for a value of type R.
 */
interface Callback<R>
