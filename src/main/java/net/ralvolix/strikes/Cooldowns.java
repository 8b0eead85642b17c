package net.ralvolix.strikes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.util.Chat;

/**
 * Per-player, per-strike cooldowns. In-memory only — they reset on server
 * restart.
 */
public final class Cooldowns {

    /**
     * Entries are keyed by player UUID, then by strike type. Nothing here removes entries. The map
     * is unsynchronised, so use it only from the server thread.
     */
    private static final Map<UUID, Map<String, Long>> LAST_USE = new HashMap<>();

    private Cooldowns() {}

    /**
     * Checks whether {@code type} is on cooldown for {@code player}. Returns
     * {@code true} (blocked) and notifies the player if so.
     */
    public static boolean blocked(class_1657 player, String type) {
        if (!RalvoLixMod.CONFIG.cooldowns.enabled) return false;
        int seconds = RalvoLixMod.CONFIG.cooldowns.get(type);
        // A zero or negative configured cooldown means this type has no cooldown.
        if (seconds <= 0) return false;

        Map<String, Long> map = LAST_USE.get(player.method_5667());
        if (map == null) return false;
        Long last = map.get(type);
        if (last == null) return false;

        // The 1000L forces long arithmetic, so large second counts do not overflow int.
        long remaining = (last + seconds * 1000L) - System.currentTimeMillis();
        if (remaining <= 0) return false;

        // The division truncates: 1999 ms shows as 1, and anything under a second shows as 0.
        Chat.send(player, RalvoLixMod.CONFIG.messages.cooldown
                .replace("{SECONDS}", String.valueOf(remaining / 1000))
                .replace("{TYPE}", type));
        return true;
    }

    /** Records a use of {@code type} by {@code player}. */
    public static void stamp(class_1657 player, String type) {
        if (!RalvoLixMod.CONFIG.cooldowns.enabled) return;
        // This mirrors blocked(): types without a cooldown are never recorded.
        if (RalvoLixMod.CONFIG.cooldowns.get(type) <= 0) return;
        LAST_USE.computeIfAbsent(player.method_5667(), k -> new HashMap<>()).put(type, System.currentTimeMillis());
    }
}
