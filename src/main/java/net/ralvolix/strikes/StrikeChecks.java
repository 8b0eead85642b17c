package net.ralvolix.strikes;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.util.Chat;

/**
 * Shared pre-flight checks every strike action runs before it does anything:
 * the strike-enabled toggle and the per-player cooldown.
 */
public final class StrikeChecks {

    private StrikeChecks() {}

    /**
     * {@code true} when {@code type} is enabled and off cooldown for
     * {@code player}. On failure the player has already been notified — the
     * caller only needs to bail out. No dimension check is made.
     */
    public static boolean canUse(class_1657 player, class_1937 world, String type) {
        // The enabled check runs first, so a disabled type shows the disabled message even while
        // on cooldown.
        if (!RalvoLixMod.CONFIG.isStrikeEnabled(type)) {
            Chat.send(player, RalvoLixMod.CONFIG.messages.disabled);
            return false;
        }
        // This check does not start a cooldown. Callers must call used() after activating, or no
        // cooldown is ever recorded.
        return !Cooldowns.blocked(player, type);
    }

    /** Stamps the cooldown after a successful activation. */
    public static void used(class_1657 player, String type) {
        Cooldowns.stamp(player, type);
    }
}
