package app.errors

/**
 * The list that a [HandlerState] holds.
 */
class HandlerList
