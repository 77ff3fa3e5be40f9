/*
 * Immutable wrapper holding one ConfigData given at construction.
 */
package settings;

import config.ConfigData;

public final class SettingsHolder {
    public final ConfigData config;
    
    public SettingsHolder(final ConfigData config) {
        this.config = config;
    }
}
