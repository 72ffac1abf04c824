package app.controller;

public final class ConfigDefaults {
    // Mask 15: all four arguments take their default values
    public static final SdkConfig defaultConfig = new SdkConfig(
            null,
            null,
            null,
            null,
            15
    );

    /**
     * Every call returns the same shared instance.
     */
    public static final SdkConfig getDefaultConfig() {
        return defaultConfig;
    }
}
