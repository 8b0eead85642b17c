// Stand-in for Minecraft 1.21.11's ServerCommandSource (class_2168): who runs a command, with what
// permissions; feedback and errors print.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final class_12096 permissions;

    public class_2168(MinecraftServer server, class_1297 entity, class_12096 permissions) {
        this.server = server;
        this.entity = entity;
        this.permissions = permissions;
    }

    public MinecraftServer method_9211() { return server; }
    public class_12096 method_75037() { return permissions; }
    public class_1297 method_9228() { return entity; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * This stub prints the feedback and ignores broadcastToOps, while the game can also relay the
     * feedback to operators when that flag is set.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println("[feedback] " + feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        System.out.println("[error] " + message.getString());
    }
}
