package app.errors

/**
 * State that tells whether it is still active and exposes its [HandlerList].
 */
public interface HandlerState {

    /**
     * Whether this state is active.
     */
    public val isActive: Boolean

    /**
     * The handler list held by this state.
     */
    public val list: HandlerList
}
