package net.ralvolix.strikes;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1687;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.config.OrbitalConfig;

/**
 * Wither strike: over the strike duration, wither skulls rain straight down from random points of a
 * rectangle centred on the target, {@code range} long along the player's facing and {@code width}
 * across it.
 */
public final class WitherStrike {

    private WitherStrike() {}

    private static final Random RNG = new Random();

    public static void execute(class_1937 world, class_243 target, class_1657 player) {
        if (!(world instanceof class_3218 sw)) return;
        OrbitalConfig.WitherCfg cfg = RalvoLixMod.CONFIG.wither;
        class_2350 facing = player.method_5735();

        // A count of zero or less fires no skulls; the rest are spread evenly over the duration.
        for (int i = 0; i < cfg.skulls; i++) {
            ScheduledTasks.schedule(cfg.durationTicks * i / cfg.skulls, () -> fireSkull(sw, target, player, facing, cfg));
        }
    }

    private static void fireSkull(class_3218 world, class_243 target, class_1657 player, class_2350 facing,
                                  OrbitalConfig.WitherCfg cfg) {
        double along = (RNG.nextDouble() - 0.5) * cfg.range;
        double across = (RNG.nextDouble() - 0.5) * cfg.width;
        // "Across" is the facing turned a quarter: (-z, x).
        double x = target.field_1352 + facing.method_10148() * along - facing.method_10165() * across;
        double z = target.field_1350 + facing.method_10165() * along + facing.method_10148() * across;

        class_1687 skull = new class_1687(world, player, new class_243(0, -cfg.speed, 0));
        skull.method_7502(cfg.charged);
        skull.method_5808(x, target.field_1351, z, 0, 0);
        world.method_8649(skull);
    }
}
