// Stand-in for the dedicated server's start (net.minecraft.server.Main): the loader runs the mods' main
// entrypoints, the server builds its command dispatcher, then typed lines from standard input drive it.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public final class Main {
    private static final String USAGE = "Lines: join NAME [op] | NAME /orbital ... | /orbital ... | NAME look X Y Z | "
            + "NAME select SLOT | NAME swap | NAME creative on|off | NAME use [main|off] | "
            + "NAME useblock X Y Z FACE [main|off] | NAME damage AMOUNT | tick [N] | info NAME | entities | "
            + "block X Y Z | chunk X Z (block coordinates)";

    private final MinecraftServer server;

    public Main(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Unlike Minecraft's server entry point, which reads its options, the EULA and
     * server.properties and loads a world before running the server on its own thread, this main
     * ignores args and advances time only when a tick line is typed.
     */
    public static void main(String[] args) throws Exception {
        FabricLoader.startGame(EnvType.SERVER);
        Main console = new Main(new MinecraftServer());
        System.out.println("Server started. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) console.handle(line.trim());
        }
    }

    /** Carries out one typed line; an unknown line prints the usage. */
    public void handle(String line) {
        String[] w = line.split("\\s+");
        try {
            if (w[0].startsWith("/")) {
                server.execute(server.commandSource(null), line);
            } else if (w[0].equals("join")) {
                server.join(w[1], w.length > 2 && w[2].equals("op"));
                System.out.println(w[1] + " joined");
            } else if (w[0].equals("tick")) {
                int count = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < count; i++) server.tick();
            } else if (w[0].equals("info")) {
                info(player(w[1]));
            } else if (w[0].equals("entities")) {
                entities();
            } else if (w[0].equals("block")) {
                System.out.println(server.getWorld().method_8320(pos(w, 1)));
            } else if (w[0].equals("chunk")) {
                chunk(new class_1923(new class_2338(Integer.parseInt(w[1]), 0, Integer.parseInt(w[2]))));
            } else {
                playerLine(player(w[0]), w, line);
            }
        } catch (RuntimeException e) {
            System.out.println("? " + e.getMessage() + "\n" + USAGE);
        }
    }

    private void playerLine(class_3222 player, String[] w, String line) {
        switch (w[1].startsWith("/") ? "/" : w[1]) {
            case "/" -> server.execute(server.commandSource(player), line.substring(line.indexOf('/')));
            case "look" -> look(player, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            case "select" -> player.selectSlot(Integer.parseInt(w[2]));
            case "swap" -> {
                class_1799 main = player.method_6047();
                player.method_6122(class_1268.field_5808, player.method_6079());
                player.method_6122(class_1268.field_5810, main);
            }
            case "creative" -> player.setCreative(w[2].equals("on"));
            case "use" -> {
                class_1268 hand = hand(w, 2);
                class_1269 result = UseItemCallback.EVENT.invoker().interact(player, player.method_51469(), hand);
                if (result == class_1269.field_5811) {
                    class_1799 stack = player.method_5998(hand);
                    if (!stack.method_7960()) result = stack.method_7909().method_7836(player.method_51469(), player, hand);
                }
                System.out.println("use: " + result);
            }
            case "useblock" -> {
                class_2338 pos = pos(w, 2);
                class_2350 face = class_2350.valueOf(faceField(w[5]));
                class_243 point = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
                class_3965 hit = new class_3965(point, face, pos, false);
                // Only the Fabric callback runs here; when it passes, Minecraft would go on to the
                // block's own use and the held item's use on the block, which this line skips.
                System.out.println("useblock: " + UseBlockCallback.EVENT.invoker().interact(player, player.method_51469(), hand(w, 6), hit));
            }
            case "damage" -> player.method_64397(player.method_51469(), new class_1282("generic"), Float.parseFloat(w[2]));
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    private class_3222 player(String name) {
        class_3222 player = server.getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private static class_1268 hand(String[] w, int index) {
        return w.length > index && w[index].equals("off") ? class_1268.field_5810 : class_1268.field_5808;
    }

    private static class_2338 pos(String[] w, int index) {
        return new class_2338(Integer.parseInt(w[index]), Integer.parseInt(w[index + 1]), Integer.parseInt(w[index + 2]));
    }

    private static String faceField(String name) {
        for (class_2350 direction : class_2350.values()) {
            if (direction.method_10151().equals(name)) return direction.name();
        }
        throw new IllegalArgumentException("unknown face " + name);
    }

    /** Turns the player to face the point from its eyes. */
    private static void look(class_3222 player, double x, double y, double z) {
        class_243 eye = player.method_33571();
        double dx = x - eye.field_1352, dy = y - eye.field_1351, dz = z - eye.field_1350;
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        player.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), yaw, pitch);
    }

    private static void info(class_3222 p) {
        System.out.printf("%s at %s health %.1f/%.1f slot %d bobber %s%n", p.kind(), p.method_19538(), p.method_6032(),
                p.method_6063(), p.selectedSlot(), p.field_7513 != null ? "out" : "none");
        System.out.println("  main hand: " + p.method_6047());
        System.out.println("  off hand: " + p.method_6079());
        class_1799[] inventory = p.inventory();
        for (int i = 0; i < inventory.length; i++) {
            if (!inventory[i].method_7960()) System.out.println("  slot " + i + ": " + inventory[i]);
        }
    }

    private void entities() {
        Map<String, Integer> counts = new TreeMap<>();
        for (class_1297 entity : server.getWorld().entities()) {
            counts.merge(entity.kind() + (entity.method_5851() ? " (glowing)" : ""), 1, Integer::sum);
            if (entity instanceof class_1493 wolf) {
                System.out.printf("wolf owner %s tamed %s sitting %s health %.1f effects %s armour %s%n",
                        wolf.method_35057() == null ? "none" : wolf.method_35057().kind(), wolf.method_6181(),
                        wolf.method_6172(), wolf.method_6032(), wolf.method_6026(), wolf.method_6118(net.minecraft.class_1304.field_48824));
            }
        }
        System.out.println("entities: " + counts);
    }

    private void chunk(class_1923 chunk) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = chunk.method_8326(); x <= chunk.method_8327(); x++) {
            for (int z = chunk.method_8328(); z <= chunk.method_8329(); z++) {
                for (int y = -64; y < 320; y++) {
                    class_2680 state = server.getWorld().method_8320(new class_2338(x, y, z));
                    if (!state.method_26215()) counts.merge(state.toString(), 1, Integer::sum);
                }
            }
        }
        System.out.println("chunk blocks: " + counts);
    }
}
