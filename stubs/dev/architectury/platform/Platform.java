// Stand-in, not the real Architectury API.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    /** run/config, or the system property platform.configFolder. */
    public static Path getConfigFolder() {
        return Path.of(System.getProperty("platform.configFolder", "run/config"));
    }

    private Platform() {
    }
}
