// Stand-in for Fabric Loader: once per process, reads each fabric.mod.json on the classpath, has the
// mixin configs it names woven in, then runs its "main" and "client" entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static boolean loaded;

    private Loader() {
    }

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new Gson().fromJson(in, JsonObject.class));
            }
        }
        for (JsonObject mod : mods) {
            for (String config : strings(mod, "mixins")) MixinWeaver.register(config);
        }
        for (JsonObject mod : mods) {
            for (String main : strings(mod.getAsJsonObject("entrypoints"), "main")) {
                ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        // Client entrypoints run here whatever the environment, while Fabric Loader runs them only
        // on a physical client.
        for (JsonObject mod : mods) {
            for (String client : strings(mod.getAsJsonObject("entrypoints"), "client")) {
                ((ClientModInitializer) Class.forName(client).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    static List<String> strings(JsonObject json, String key) {
        List<String> out = new ArrayList<>();
        if (json != null && json.has(key)) {
            // Only plain string entries are read, while Fabric also allows objects such as
            // {config, environment} or {adapter, value}.
            for (JsonElement e : json.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }
}
