package net.ralvolix.strikes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1541;
import net.ralvolix.RalvoLixMod;

/**
 * Registry of TNT entities spawned by orbital strikes. Records which strike
 * produced each TNT and makes it glow.
 */
public final class StrikeTnt {

    /**
     * Maps TNT UUID to strike type. Entries are removed only by consume(), and the map is
     * unsynchronised.
     */
    private static final Map<UUID, String> TYPES = new HashMap<>();

    private StrikeTnt() {}

    public static void tag(class_1541 tnt, String type) {
        TYPES.put(tnt.method_5667(), type);
        // Every tagged TNT is also set to glow.
        tnt.method_5684(true);
    }

    /**
     * peek leaves the entry in place. Only consume() removes it and keeps the map from growing.
     */
    public static String peek(class_1541 tnt) {
        return TYPES.get(tnt.method_5667());
    }

    public static String consume(class_1541 tnt) {
        return TYPES.remove(tnt.method_5667());
    }

    /** TNT explosive power used when a strike detonates. */
    public static float power(String type, float fallback) {
        // Switching on a null type throws NullPointerException, and peek or consume return null
        // for untagged TNT.
        return switch (type) {
            case "nuke" -> RalvoLixMod.CONFIG.nuke.yield;
            case "stab" -> RalvoLixMod.CONFIG.stab.yield;
            default -> fallback;
        };
    }

    /** Whether a detonating strike is allowed to break blocks. */
    public static boolean breakBlocks(String type) {
        return switch (type) {
            case "nuke" -> RalvoLixMod.CONFIG.nuke.breakBlocks;
            case "stab" -> RalvoLixMod.CONFIG.stab.breakBlocks;
            // Unlisted types, such as "chunkeater", always break blocks.
            default -> true;
        };
    }
}
