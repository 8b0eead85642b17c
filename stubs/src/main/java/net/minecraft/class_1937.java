// Stand-in for Minecraft 1.21.11's World (class_1937): a flat world (bedrock at y -64, stone up to y 63,
// air above, 384 high) that keeps block changes, its entities, a block raycast, explosions and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
    private static final int BOTTOM_Y = -64;
    private static final class_2874 DIMENSION = new class_2874(384);
    private static final class_5362 DEFAULT_BEHAVIOR = new class_5362();

    private final Map<class_2338, class_2680> changed = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    public boolean method_8608() {
        return false;
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    public class_2874 method_8597() {
        return DIMENSION;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = changed.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        if (y == BOTTOM_Y) return class_2246.field_9987.method_9564();
        return (y > BOTTOM_Y && y <= 63 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    /**
     * The flags are ignored here, so no neighbour updates run. This stub also returns true when
     * the block already had that state, where the game returns false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= BOTTOM_Y + DIMENSION.comp_652()) return false;
        changed.put(new class_2338(pos.method_10263(), y, pos.method_10260()), state);
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> entities() {
        return entities;
    }

    /** Updates every entity once and forgets the removed ones. */
    public void tickEntities() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** Walks from start to end in small steps and reports the first solid block and the face entered. */
    public class_3965 method_17742(class_3959 context) {
        // This stub reads only the context's two ends and treats every non-air block as a full
        // cube, where the game traces exact block shapes and honours the context's fluid handling.
        // A miss here always reports up as its side, while the game reports the side the ray
        // faces.
        class_243 start = context.start();
        class_243 step = context.end().method_1019(start.method_1021(-1));
        int steps = (int) Math.ceil(step.method_1033() / 0.01);
        step = step.method_1021(1.0 / Math.max(1, steps));
        class_2338 previous = class_2338.method_49637(start.field_1352, start.field_1351, start.field_1350);
        for (int i = 1; i <= steps; i++) {
            class_243 point = start.method_1019(step.method_1021(i));
            class_2338 pos = class_2338.method_49637(point.field_1352, point.field_1351, point.field_1350);
            if (!method_22347(pos)) {
                class_2350 face = class_2350.field_11036;
                for (class_2350 direction : class_2350.values()) {
                    if (pos.method_10093(direction).equals(previous)) face = direction;
                }
                return new class_3965(point, face, pos, false);
            }
            previous = pos;
        }
        class_243 end = context.end();
        return new class_3965(end, class_2350.field_11036, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350), true);
    }

    /** Removes every non-air, non-bedrock block within the power's radius that the behaviour lets break. */
    public class_1927 method_55117(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y,
                                   double z, float power, boolean createFire, class_7867 sourceType) {
        // This stub removes blocks by distance alone and ignores createFire. The game's explosion
        // casts rays that are weakened by each block's blast resistance, damages entities and can
        // start fires.
        class_1927 explosion = new class_1927(this, entity, new class_243(x, y, z), power);
        class_5362 rules = behavior == null ? DEFAULT_BEHAVIOR : behavior;
        int reach = (int) Math.ceil(power);
        int removed = 0;
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    class_2338 pos = class_2338.method_49637(x + dx, y + dy, z + dz);
                    double distance = Math.sqrt(Math.pow(pos.method_10263() + 0.5 - x, 2)
                            + Math.pow(pos.method_10264() + 0.5 - y, 2) + Math.pow(pos.method_10260() + 0.5 - z, 2));
                    class_2680 state = method_8320(pos);
                    if (distance <= power && !state.method_26215() && !state.method_27852(class_2246.field_9987)
                            && rules.method_29554(explosion, this, pos, state, power)) {
                        method_8652(pos, class_2246.field_10124.method_9564(), class_2248.field_31036);
                        removed++;
                    }
                }
            }
        }
        System.out.printf(Locale.ROOT, "Explosion at %.2f %.2f %.2f power %.1f removed %d blocks%n", x, y, z, power, removed);
        return explosion;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        System.out.printf(Locale.ROOT, "Sound %s at %.2f %.2f %.2f%n", sound.id(), x, y, z);
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound,
                             class_3419 category, float volume, float pitch) {
        method_43128(null, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    /** Stand-in for the game's ExplosionSourceType (class_1937.class_7867). */
    public enum class_7867 {
        field_40890,
        field_40891
    }
}
