// Stand-in for Minecraft's Registries (class_7923): the item registry, read from the data file
// net/minecraft/items.txt (one vanilla item id a line, then its max stack size where not 64).
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class class_7923 {
    /**
     * This registry is filled once, when this class loads, from items.txt beside it; the game
     * instead registers its items in code at bootstrap.
     */
    public static final class_7922<class_1792> field_41178 = new ItemRegistry();

    private class_7923() {
    }

    private static final class ItemRegistry implements class_7922<class_1792> {
        private final Map<class_2960, class_1792> byId = new LinkedHashMap<>();
        private final Map<class_1792, class_2960> ids = new HashMap<>();
        private final class_1792 air;

        ItemRegistry() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    class_7923.class.getResourceAsStream("items.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] parts = line.trim().split("\\s+");
                    if (parts[0].isEmpty() || parts[0].startsWith("#")) continue;
                    class_1792 item = new class_1792(parts.length > 1 ? Integer.parseInt(parts[1]) : 64);
                    class_2960 id = class_2960.method_60655("minecraft", parts[0]);
                    byId.put(id, item);
                    ids.put(item, id);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            air = byId.get(class_2960.method_60655("minecraft", "air"));
        }

        public Stream<class_1792> method_10220() {
            return byId.values().stream();
        }

        public class_2960 method_10221(class_1792 value) {
            return ids.getOrDefault(value, ids.get(air));
        }

        public class_1792 method_63535(class_2960 id) {
            return byId.getOrDefault(id, air);
        }
    }
}
