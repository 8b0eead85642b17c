/*
 * Spawns cfg.count wolves at random points within cfg.radius of the target. Each wolf is placed,
 * tied to the player, given a raised health pool and the configured effects, then added to the
 * world. applyEffect parses each effect entry into an identifier and a level, and a malformed or
 * unknown entry is logged and skipped without stopping the spawn loop. A count of zero or less
 * spawns nothing.
 */
package net.ralvolix.strikes;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.config.OrbitalConfig;

/**
 * Dogs strike: spawns wolves scattered around the impact point. Each wolf is
 * tamed by the player, has boosted health, and starts with the configured
 * potion effects.
 */
public final class DogsStrike {

    private DogsStrike() {}

    private static final Random RNG = new Random();

    public static void execute(class_1937 world, class_243 target, class_1657 player) {
        if (!(world instanceof class_3218 sw)) return;
        OrbitalConfig.DogsCfg cfg = RalvoLixMod.CONFIG.dogs;

        for (int i = 0; i < cfg.count; i++) {
            double angle = RNG.nextDouble() * Math.PI * 2;
            // Distance is uniform along the radius rather than over the area, so wolves cluster
            // toward the centre; a radius of 0 puts every wolf on the target.
            double dist = RNG.nextDouble() * cfg.radius;
            double x = target.field_1352 + Math.cos(angle) * dist;
            double z = target.field_1350 + Math.sin(angle) * dist;

            class_1493 wolf = class_1299.field_6055.method_5883(sw, class_3730.field_16462);
            // The entity factory may return null; that wolf is skipped and the loop moves on to
            // the next one.
            if (wolf == null) continue;

            wolf.method_5808(x, target.field_1351, z, RNG.nextFloat() * 360f, 0);
            wolf.method_6173(true, false);
            wolf.method_6174(player);
            wolf.method_24346(false);

            var health = wolf.method_5996(class_5134.field_23716);
            if (health != null) {
                // The maximum-health base is raised first because health set above the current
                // maximum would be capped.
                health.method_6192(100.0);
            }
            wolf.method_6033(100.0f);

            for (String entry : cfg.effects) {
                applyEffect(wolf, entry, cfg.effectDuration);
            }

            // Fill the body slot before spawning.
            wolf.method_5673(class_1304.field_48824, new class_1799(class_1802.field_47831));
            sw.method_8649(wolf);
        }
    }

    private static void applyEffect(class_1493 wolf, String entry, int durationTicks) {
        // Accepts namespace:path:level or path:level, e.g. speed:2 becomes minecraft:speed at
        // level 2; any other part count, including an empty entry, is skipped.
        String[] parts = entry.trim().split(":");
        class_2960 id;
        int amplifier;
        try {
            if (parts.length == 3) {
                id = class_2960.method_43902(parts[0].toLowerCase(), parts[1].toLowerCase());
                amplifier = Integer.parseInt(parts[2]);
            } else if (parts.length == 2) {
                id = class_2960.method_43902("minecraft", parts[0].toLowerCase());
                amplifier = Integer.parseInt(parts[1]);
            } else {
                RalvoLixMod.LOGGER.warn("[RalvoLix] Bad effect '{}', skipping.", entry);
                return;
            }
        } catch (NumberFormatException e) {
            RalvoLixMod.LOGGER.warn("[RalvoLix] Bad amplifier in '{}', skipping.", entry);
            return;
        }
        // tryParse gives null for a namespace or path with a character identifiers don't allow.
        if (id == null) {
            RalvoLixMod.LOGGER.warn("[RalvoLix] Bad effect '{}', skipping.", entry);
            return;
        }

        var effect = class_7923.field_41174.method_10223(id);
        if (effect.isEmpty()) {
            RalvoLixMod.LOGGER.warn("[RalvoLix] Unknown effect '{}', skipping.", id);
            return;
        }

        // Config levels count from 1, so the amplifier is level minus one, floored at 0: speed:2
        // gives amplifier 1, and 0 or a negative level gives 0.
        wolf.method_6092(new class_1293(effect.get(), durationTicks, Math.max(0, amplifier - 1), false, true));
    }
}
