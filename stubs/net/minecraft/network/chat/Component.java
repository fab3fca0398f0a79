// Stand-in, not the real Minecraft.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A key category.NAMESPACE.name reads assets/NAMESPACE/lang/en_us.json. */
public final class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        String[] parts = key.split("\\.");
        // The second dot part alone picks the file to read, so a key with fewer than three parts
        // stays untranslated, while the real lookup reads one table for the whole language.
        Object pattern = parts.length < 3 ? null : language(parts[1]).get(key);
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return pattern == null ? key : String.format(pattern.toString(), values);
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<?, ?> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            try (InputStream in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the language file of " + ns, e);
            }
        });
    }
}
