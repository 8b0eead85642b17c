package net.ralvolix.strikes;

import java.util.Random;

import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.ralvolix.RalvoLixMod;

/**
 * ChunkEater ultra: pelt the target's chunk with TNT dropped from 35 blocks
 * above the target, then clear every non-bedrock block in the chunk column to
 * air.
 */
public final class ChunkEaterStrike {

    private ChunkEaterStrike() {}

    public static void execute(class_1937 world, class_2338 target, class_1657 player) {
        // Only a server world is handled. Any other world returns before anything is spawned or
        // scheduled.
        if (!(world instanceof class_3218 sw)) return;

        class_1923 chunk = new class_1923(target);
        int minX = chunk.method_8326();
        int minZ = chunk.method_8328();
        int maxX = chunk.method_8327();
        int maxZ = chunk.method_8329();

        int minY = sw.method_31607();
        // maxY is an exclusive bound in the clearing loop below.
        int maxY = minY + sw.method_8597().comp_652();

        int spawnY = target.method_10264() + 35;
        // Config values below 1 are raised to 1, so a zero or negative setting still gives a
        // one-tick fuse or delay.
        int fuse = Math.max(1, RalvoLixMod.CONFIG.chunkEater.tnFuseTicks);
        int clearDelay = Math.max(1, RalvoLixMod.CONFIG.chunkEater.clearDelayTicks);

        Random rng = new Random();
        // Pelting pass: scatter TNT randomly over the whole chunk.
        for (int i = 0; i < 250; i++) {
            // Each TNT lands at a random point within the chunk's 16-block span from minX and
            // minZ.
            double x = minX + rng.nextDouble() * 16;
            double z = minZ + rng.nextDouble() * 16;
            class_1541 tnt = new class_1541(sw, x, spawnY, z, null);
            tnt.method_18799(new class_243(0.0, -0.15, 0.0));
            StrikeTnt.tag(tnt, "chunkeater");
            sw.method_8649(tnt);
            // After 40 ticks, any TNT that still exists is reset to the configured fuse. TNT
            // already removed is skipped.
            ScheduledTasks.schedule(40, () -> {
                if (!tnt.method_31481()) tnt.method_6967(fuse);
            });
        }

        // Clearing pass: set every non-bedrock block in the chunk column to air.
        ScheduledTasks.schedule(clearDelay, () -> {
            // This runs clearDelay ticks after the strike, independent of the TNT. A delay shorter
            // than 40 plus the fuse clears the chunk before the pelting TNT goes off.
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // The loop starts at minY + 1, so the lowest layer is never touched. Blocks
                    // matching field_9987 are also left in place.
                    for (int y = minY + 1; y < maxY; y++) {
                        class_2338 pos = new class_2338(x, y, z);
                        if (!sw.method_8320(pos).method_27852(class_2246.field_9987)) {
                            sw.method_8652(pos, class_2246.field_10124.method_9564(), class_2248.field_31036);
                        }
                    }
                }
            }
        });
    }
}
