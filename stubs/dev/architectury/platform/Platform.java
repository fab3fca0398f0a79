// Stand-in for Architectury API, not the real host.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    /** The system property platform.configFolder points it elsewhere; run/config by default. */
    public static Path getConfigFolder() {
        return Path.of(System.getProperty("platform.configFolder", "run/config"));
    }

    private Platform() {
    }
}
