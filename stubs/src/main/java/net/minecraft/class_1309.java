// Stand-in for Minecraft 1.21.11's LivingEntity (class_1309): health and max health, status effects,
// equipment and hands, and damage with the game's totem check at 0 health.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth;
    private float health;
    private final List<class_1293> effects = new ArrayList<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1309(class_1937 world, String kind, float height, double maxHealth) {
        super(world, kind, height);
        this.maxHealth = new class_1324(maxHealth);
        this.health = (float) maxHealth;
    }

    /**
     * Only max health is backed; every other attribute gives null, where Minecraft returns the
     * entity's instance.
     */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public float method_6032() { return health; }
    public float method_6063() { return (float) maxHealth.method_6194(); }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public List<class_1293> method_6026() { return effects; }

    public boolean method_6092(class_1293 effect) {
        effects.removeIf(e -> e.effect().equals(effect.effect()));
        return effects.add(effect);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    /** Hurts the entity; at 0 health the totem check decides whether it lives. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Armour, resistance and invulnerability frames are skipped, and the result is always
        // true, unlike Minecraft.
        method_6033(health - amount);
        if (health <= 0 && !method_6095(source)) {
            System.out.println(kind() + " died (" + source.name() + ")");
            method_31472();
        }
        return true;
    }

    /** A totem of undying in either hand is used up and keeps the entity alive at 1 health. */
    private boolean method_6095(class_1282 source) {
        // Only the health reset and using up one item happen; Minecraft also clears effects,
        // grants regeneration, absorption and fire resistance, and ignores totems against damage
        // that bypasses invulnerability.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = method_5998(hand);
            if (stack.method_31574(class_1802.field_8288)) {
                stack.method_7934(1);
                method_6033(1.0F);
                System.out.println(kind() + " was saved by a totem");
                return true;
            }
        }
        return false;
    }
}
