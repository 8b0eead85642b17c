/*
 * Spawns TNT in concentric rings around a target, each ring four blocks wider than the last, at
 * least one block above it. execute picks animated or instant mode from config, and both modes
 * collect their TNT into a list and schedule detonateAll after the fallback delay. In animated
 * mode the TNT hovers over the centre with its ring position stored in ANIMATED_TARGETS, and
 * releaseRings reads and removes those positions to launch it outward. Every TNT gets a long fuse,
 * so the scheduler sets the timing.
 */
package net.ralvolix.strikes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.config.OrbitalConfig;

/**
 * Nuke strike: drop concentric rings of TNT from {@code height} blocks up.
 *
 * <p>In animated mode, all TNT hovers above ground zero and is released after
 * {@link #ANIMATION_DELAY_TICKS} ticks, flying outward toward its assigned
 * ring position while falling. The fuse fallback is scheduled at spawn time,
 * after which any TNT still present is detonated.
 */
public final class NukeStrike {

    private static final int ANIMATION_DELAY_TICKS = 30;
    /**
     * Keyed by TNT UUID; holds the xz point each hovering TNT flies toward, or the centre itself
     * for the centre TNT.
     */
    private static final Map<UUID, class_243> ANIMATED_TARGETS = new HashMap<>();

    private NukeStrike() {}

    public static void execute(class_1937 world, class_243 target) {
        if (!(world instanceof class_3218 sw)) return;
        OrbitalConfig.NukeCfg cfg = RalvoLixMod.CONFIG.nuke;
        double spawnY = target.field_1351 + Math.max(1, cfg.height);

        if (cfg.animatedRings) {
            spawnAnimated(sw, target, spawnY, cfg);
        } else {
            spawnInstant(sw, target, spawnY, cfg);
        }
    }

    private static void spawnAnimated(class_3218 world, class_243 center, double spawnY, OrbitalConfig.NukeCfg cfg) {
        List<class_1541> tntEntities = new ArrayList<>();

        if (cfg.centerTnt) {
            class_1541 centerTnt = spawnHovering(world, center.field_1352, spawnY, center.field_1350);
            ANIMATED_TARGETS.put(centerTnt.method_5667(), center);
            tntEntities.add(centerTnt);
        }

        // Negative ring counts are clamped to 0, leaving at most the centre TNT.
        for (int ring = 1; ring <= Math.max(0, cfg.rings); ring++) {
            spawnAnimatedRing(world, center, spawnY, cfg, ring, tntEntities);
        }

        // Release all rings at once after the animation delay.
        ScheduledTasks.schedule(ANIMATION_DELAY_TICKS, () -> releaseRings(tntEntities, center));

        // The fallback delay counts from spawn, not release, so one shorter than
        // ANIMATION_DELAY_TICKS detonates the TNT while it still hovers.
        ScheduledTasks.schedule(Math.max(1, cfg.fuseFallbackTicks), () -> detonateAll(tntEntities));
    }

    private static void spawnAnimatedRing(class_3218 world, class_243 center, double spawnY, OrbitalConfig.NukeCfg cfg,
                                          int ring, List<class_1541> tntEntities) {
        double radius = ring * 4.0;
        // With base 8 and increase 4, ring 2 holds 16 TNT at radius 8; a sum of 0 or less still
        // yields one.
        int originalCount = Math.max(1, cfg.tntPerRingBase + ring * cfg.tntPerRingIncrease);

        int count = originalCount;
        if (cfg.damagedRings && originalCount > 15) {
            double percentage = 0.2 + ThreadLocalRandom.current().nextDouble(0.15);
            // Removes 20 to 35 percent but keeps at least 10: from 20 TNT at 0.3, remove min(6,
            // 10) = 6, leaving 14.
            int remove = Math.min((int) (originalCount * percentage), originalCount - 10);
            count = originalCount - remove;
        }

        List<Integer> indices = new ArrayList<>(originalCount);
        for (int i = 0; i < originalCount; i++) indices.add(i);
        if (count < originalCount) {
            Collections.shuffle(indices, ThreadLocalRandom.current());
            indices = new ArrayList<>(indices.subList(0, count));
            // Sorting the kept random subset restores slot order, so the survivors sit at their
            // full-ring angles with gaps where TNT was removed.
            Collections.sort(indices);
        }

        double angleStep = 360.0 / originalCount;
        for (int i : indices) {
            // Angles keep the originalCount spacing, and each ring is rotated a further 10 degrees
            // so the rings do not line up.
            double angle = Math.toRadians((i * angleStep) + (ring * 10.0));
            double targetX = center.field_1352 + radius * Math.cos(angle);
            double targetZ = center.field_1350 + radius * Math.sin(angle);

            // Spawn at ground zero, hovering with zero velocity.
            class_1541 tnt = spawnHovering(world, center.field_1352, spawnY, center.field_1350);
            tnt.method_18799(class_243.field_1353);

            // Only x and z of the stored target are read later, so y is 0.
            ANIMATED_TARGETS.put(tnt.method_5667(), new class_243(targetX, 0, targetZ));
            tntEntities.add(tnt);
        }
    }

    /**
     * Re-enables gravity and applies a velocity toward each TNT's assigned
     * xz-target plus a downward push.
     */
    private static void releaseRings(List<class_1541> tntEntities, class_243 center) {
        for (class_1541 tnt : tntEntities) {
            if (tnt == null || tnt.method_31481()) continue;

            // Removing the entry means each TNT is launched at most once.
            class_243 target = ANIMATED_TARGETS.remove(tnt.method_5667());
            if (target == null) continue;

            double targetX = target.field_1352;
            double targetZ = target.field_1350;

            class_243 horizontal = new class_243(targetX - center.field_1352, 0, targetZ - center.field_1350);
            tnt.method_5875(false);
            // Only the centre TNT has a zero horizontal offset, since ring radii start at 4.
            if (horizontal.method_1027() < 0.001) {
                // Center TNT: already above its target, straight drop.
                tnt.method_18799(new class_243(0, -0.8, 0));
                continue;
            }

            // Horizontal speed scales with distance (capped at 1.2), plus a
            // constant downward component.
            class_243 horizontalVel = horizontal.method_1029()
                    .method_1021(Math.min(1.2, horizontal.method_1033() / 30.0));
            tnt.method_18799(horizontalVel.method_1031(0, -0.8, 0));
        }
    }

    private static void spawnInstant(class_3218 world, class_243 center, double spawnY, OrbitalConfig.NukeCfg cfg) {
        List<class_1541> tntEntities = new ArrayList<>();
        if (cfg.centerTnt) {
            tntEntities.add(spawnFalling(world, center.field_1352, spawnY, center.field_1350));
        }
        for (int ring = 1; ring <= Math.max(0, cfg.rings); ring++) {
            double radius = ring * 4.0;
            int count = Math.max(1, cfg.tntPerRingBase + ring * cfg.tntPerRingIncrease);
            double angleStep = 360.0 / count;
            for (int i = 0; i < count; i++) {
                // Instant rings are staggered by 13 degrees per ring and spawned directly above
                // their final positions.
                double angle = Math.toRadians((i * angleStep) + (ring * 13.0));
                double x = center.field_1352 + radius * Math.cos(angle);
                double z = center.field_1350 + radius * Math.sin(angle);
                tntEntities.add(spawnFalling(world, x, spawnY, z));
            }
        }
        ScheduledTasks.schedule(Math.max(1, cfg.fuseFallbackTicks), () -> detonateAll(tntEntities));
    }

    private static class_1541 spawnHovering(class_3218 world, double x, double y, double z) {
        class_1541 tnt = new class_1541(world, x, y, z, null);
        // A fuse of 10000 ticks keeps the TNT from exploding on its own; detonateAll sets the real
        // fuse.
        tnt.method_6967(10000);
        tnt.method_18799(class_243.field_1353);
        // Gravity is off so the TNT stays in place until releaseRings turns it back on.
        tnt.method_5875(true);
        StrikeTnt.tag(tnt, "nuke");
        world.method_8649(tnt);
        return tnt;
    }

    private static class_1541 spawnFalling(class_3218 world, double x, double y, double z) {
        class_1541 tnt = new class_1541(world, x, y, z, null);
        tnt.method_6967(10000);
        tnt.method_18799(new class_243(0, -0.8, 0));
        StrikeTnt.tag(tnt, "nuke");
        world.method_8649(tnt);
        return tnt;
    }

    private static void detonateAll(List<class_1541> tntEntities) {
        for (class_1541 tnt : tntEntities) {
            // A fuse of 1 makes each remaining TNT explode on the next tick; TNT already removed
            // is skipped.
            if (tnt != null && !tnt.method_31481()) tnt.method_6967(1);
        }
    }
}
