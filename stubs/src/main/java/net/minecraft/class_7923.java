// Stand-in for Minecraft 1.21.11's Registries (class_7923): the status effect registry with the game's effect ids.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>();

    static {
        String ids = "speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea "
                + "regeneration resistance fire_resistance water_breathing invisibility blindness night_vision "
                + "hunger weakness poison wither health_boost absorption saturation glowing levitation luck "
                + "unluck slow_falling conduit_power dolphins_grace bad_omen hero_of_the_village darkness "
                + "trial_omen raid_omen wind_charged weaving oozing infested breath_of_the_nautilus";
        for (String path : ids.split(" ")) {
            class_2960 id = class_2960.method_60655("minecraft", path);
            // Each effect here is built from its id alone, unlike Minecraft's effects, which also
            // carry a category and a colour.
            field_41174.register(id, new class_1291(id));
        }
    }

    private class_7923() {
    }
}
