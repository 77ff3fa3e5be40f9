/*
 * Immutable options that pair an enabled flag with an optional ratio. Every instance is resizable
 * and in STANDALONE mode.
 */
package settings;

public final class ModeOptions {
    public final boolean enabled;
    public final Mode mode;
    public final Float ratio;
    public final boolean resizable;
    
    public ModeOptions(final boolean enabled, final Float ratio) {
        this.enabled = enabled;
        this.ratio = ratio;
        this.resizable = true;
        this.mode = Mode.STANDALONE;
    }
}
