package settings;

/**
 * How a window is shown; ModeOptions always uses STANDALONE.
 */
public enum Mode {
    STANDALONE
}
