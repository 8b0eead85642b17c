/*
 * Builds stacks that carry a true marker and three stored doubles, gives one to a player,
 * recognizes such stacks later, reads the doubles back as a position and moves the player there
 * through a scheduled task. create writes the tags. isStasisTotem and readPos read them.
 * findPopping picks which held stack counts. teleport takes the position that readPos returns.
 */
package net.ralvolix.strikes;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.ralvolix.util.Chat;

public final class TotemStasis {
    /**
     * create and every reader must use these same keys; renaming one leaves existing stacks
     * unrecognized or read back as zero.
     */
    private static final String TAG_TOTEM = "os_totem";
    private static final String TAG_SX = "os_sx";
    private static final String TAG_SY = "os_sy";
    private static final String TAG_SZ = "os_sz";

    private TotemStasis() {
    }

    public static class_1799 create(double x, double y, double z) {
        class_1799 stack = new class_1799(class_1802.field_8288);
        stack.method_57379(class_9334.field_50239, class_2561.method_43470("Totem stasis"));

        class_2487 nbt = new class_2487();
        nbt.method_10556(TAG_TOTEM, true);
        nbt.method_10549(TAG_SX, x);
        nbt.method_10549(TAG_SY, y);
        nbt.method_10549(TAG_SZ, z);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    public static void give(class_3222 player, double x, double y, double z) {
        class_1799 totem = create(x, y, z);
        // An empty offhand gets the stack directly. Otherwise it goes through method_7270, and
        // only when that returns false is it passed to method_7328.
        if (player.method_6079().method_7960()) {
            player.method_6122(class_1268.field_5810, totem);
        } else if (!player.method_7270(totem)) {
            player.method_7328(totem, false);
        }
        // The casts truncate toward zero, so 12.7 shows as 12 and -3.5 as -3.
        Chat.send(player, "\u00a7aTotem stasis bound to \u00a7f"
                + (int) x + " " + (int) y + " " + (int) z);
    }

    public static boolean isStasisTotem(class_1799 stack) {
        // Null, empty or another item type all give false before any component is read.
        if (stack == null || stack.method_7960() || !stack.method_31574(class_1802.field_8288)) {
            return false;
        }
        class_9279 comp = stack.method_58694(class_9334.field_49628);
        if (comp == null) return false;
        return comp.method_57461().method_68566(TAG_TOTEM, false);
    }

    /** The stasis totem on this player that would be popped on death – null if none. */
    public static class_1799 findPopping(class_1657 player) {
        // The game tries the main hand first, so when it holds this item type only the main hand is
        // considered. An ordinary totem there hides a stasis totem in the offhand and yields null.
        class_1799 main = player.method_6047();
        if (main.method_31574(class_1802.field_8288)) {
            return isStasisTotem(main) ? main : null;
        }
        class_1799 off = player.method_6079();
        if (off.method_31574(class_1802.field_8288) && isStasisTotem(off)) {
            return off;
        }
        return null;
    }

    public static class_243 readPos(class_1799 stack) {
        class_9279 comp = stack.method_58694(class_9334.field_49628);
        if (comp == null) return null;
        class_2487 nbt = comp.method_57461();
        // This returns null unless the marker is true. Missing coordinate keys fall back to 0.0,
        // so a stack with only the marker reads as (0, 0, 0).
        if (!nbt.method_68566(TAG_TOTEM, false)) return null;
        return new class_243(nbt.method_68563(TAG_SX, 0.0), nbt.method_68563(TAG_SY, 0.0),
                nbt.method_68563(TAG_SZ, 0.0));
    }

    public static void teleport(class_3222 player, class_243 dest) {
        // The move is deferred through ScheduledTasks with a delay argument of 1, and the run-time
        // check below skips it when method_31481 reports true.
        ScheduledTasks.schedule(1, () -> {
            if (player.method_31481()) return;
            player.method_5859(dest.field_1352, dest.field_1351, dest.field_1350);
        });
    }
}
