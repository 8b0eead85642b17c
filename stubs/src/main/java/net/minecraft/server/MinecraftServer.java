// Stand-in for Minecraft 1.21.11's MinecraftServer: its players, its one world, its command dispatcher
// (built when the server starts, firing the command registration callback) and ticking.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_12096;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3218 world = new class_3218();
    private final List<class_3222> players = new ArrayList<>();
    private final Map<class_3222, Integer> permissionLevels = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { },
                class_2170.class_5364.field_25420);
    }

    public class_3218 getWorld() {
        return world;
    }

    public class_3222 join(String name, boolean op) {
        class_3222 player = new class_3222(world, name);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        world.method_8649(player);
        players.add(player);
        permissionLevels.put(player, op ? 2 : 0);
        return player;
    }

    public class_3222 getPlayer(String name) {
        return players.stream().filter(p -> p.kind().equals(name)).findFirst().orElse(null);
    }

    /** The command source of a player, or of the console (every permission, no entity) for null. */
    public class_2168 commandSource(class_3222 player) {
        int level = player == null ? 4 : permissionLevels.get(player);
        return new class_2168(this, player, class_12096.ofLevel(level));
    }

    /** Runs a typed command line ("/orbital ..."), printing its error if it fails. */
    public int execute(class_2168 source, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /** One server tick: every entity's update, then the end-of-tick callbacks. */
    public void tick() {
        world.tickEntities();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
