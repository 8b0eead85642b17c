// Stand-in for Fabric Loader's FabricLoader: game/config folders, side, and entrypoints from fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.ModJson;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static boolean started;
    /**
     * Reports SERVER until startGame sets a side, so code run before then sees SERVER even on a
     * client.
     */
    private EnvType envType = EnvType.SERVER;

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        String dir = System.getProperty("stub.gameDir");
        return Path.of(dir != null ? dir : "").toAbsolutePath();
    }

    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public EnvType getEnvironmentType() {
        return envType;
    }

    /**
     * Each call builds fresh instances through no-arg constructors; Fabric Loader keeps one
     * instance per entrypoint and also accepts object entries and field or method references,
     * which getAsString and this lookup can't handle here.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : ModJson.readAll()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) {
                continue;
            }
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    Class<?> c = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
                    entrypoints.add(type.cast(c.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create entrypoint " + name.getAsString(), e);
                }
            }
        }
        return entrypoints;
    }

    // The game's own start: runs the `main` entrypoints, once per JVM.
    public static synchronized void startGame(EnvType env) {
        if (started) {
            return;
        }
        started = true;
        INSTANCE.envType = env;
        for (ModInitializer mod : INSTANCE.getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
    }
}
