package net.ralvolix.strikes;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.config.OrbitalConfig;

/**
 * Stab strike: a column of instantly detonating TNT pairs from the ground
 * below the impact point down to the bottom of the world.
 */
public final class StabStrike {

    private StabStrike() {}

    public static void execute(class_1937 world, class_243 target) {
        if (!(world instanceof class_3218 sw)) return;
        OrbitalConfig.StabCfg cfg = RalvoLixMod.CONFIG.stab;

        class_2338 ground = findGround(sw, target);

        // Column of TNT pairs every two blocks, going straight down.
        for (int y = ground.method_10264(); y >= sw.method_31607(); y -= 2) {
            // The two TNT sit 0.3 each way along the x=z diagonal from the block corner, 0.6 apart
            // on each axis.
            spawnTntPair(sw, ground.method_10263(), y, ground.method_10260(), 0.3);
        }
    }

    private static class_2338 findGround(class_3218 world, class_243 start) {
        class_2338.class_2339 pos = new class_2338.class_2339((int) Math.floor(start.field_1352),
                (int) Math.floor(start.field_1351), (int) Math.floor(start.field_1350));
        while (pos.method_10264() > world.method_31607() && world.method_22347(pos)) pos.method_10100(0, -1, 0);
        return pos.method_10084();
    }

    private static void spawnTntPair(class_3218 world, int x, int y, int z, double offset) {
        spawnTnt(world, x + offset, y, z + offset);
        spawnTnt(world, x - offset, y, z - offset);
    }

    private static void spawnTnt(class_3218 world, double x, double y, double z) {
        // A TNT whose block matches field_9987 is skipped. The other TNT of its pair may still
        // spawn.
        if (world.method_8320(class_2338.method_49637(x, y, z)).method_27852(class_2246.field_9987)) return;

        class_1541 tnt = new class_1541(world, x, y, z, null);
        StrikeTnt.tag(tnt, "stab");
        tnt.method_6967(1); // pop them quickly
        world.method_8649(tnt);
    }
}
