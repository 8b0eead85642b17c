package net.ralvolix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.ralvolix.config.OrbitalConfig;

/**
 * The mod started as the game starts it (once per JVM), a fresh stand-in server with default settings
 * and messages on, and the server console's typed lines.
 */
final class Game {
    final MinecraftServer server;
    private final Main console;

    Game() {
        FabricLoader.startGame(EnvType.SERVER);
        RalvoLixMod.CONFIG = new OrbitalConfig();
        RalvoLixMod.CONFIG.disableAllMessages = false;
        server = new MinecraftServer();
        console = new Main(server);
        run("join Alex op", "join Bob");
    }

    /** Runs the lines and returns what they printed. */
    String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) console.handle(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    class_3222 player(String name) {
        return server.getPlayer(name);
    }

    long count(String kind) {
        return server.getWorld().entities().stream().filter(e -> e.kind().equals(kind)).count();
    }

    <T extends class_1297> java.util.List<T> all(Class<T> type) {
        return server.getWorld().entities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
