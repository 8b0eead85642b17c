package net.ralvolix.strikes;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Rod of Stasis: teleports the player to the given position, playing a
 * teleport sound at both the departure and arrival points.
 */
public final class StasisStrike {

    private StasisStrike() {}

    public static void execute(class_1657 player, double x, double y, double z) {
        // Only server players are handled; any other player does nothing.
        if (!(player instanceof class_3222 sp)) return;
        // The world is read before the move so the departure sound plays where the player was. The
        // arrival sound uses the world looked up again afterwards.
        class_3218 departureWorld = sp.method_51469();
        departureWorld.method_43128(null, sp.method_23317(), sp.method_23318(), sp.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.5f, 1.0f);
        sp.method_5859(x, y, z);
        sp.method_51469().method_43128(null, x, y, z,
                class_3417.field_14879, class_3419.field_15248, 1.5f, 1.0f);
    }
}
