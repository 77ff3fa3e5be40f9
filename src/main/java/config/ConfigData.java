package config;

/**
 * The configuration that SettingsHolder keeps.
 */
public final class ConfigData {
}
