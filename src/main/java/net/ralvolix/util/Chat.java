/*
 * Sends one player a chat message, but does nothing at all while the config's disableAllMessages
 * flag is set.
 */
package net.ralvolix.util;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.ralvolix.RalvoLixMod;

public final class Chat {
    private Chat() {
    }

    public static void send(class_1657 player, String message) {
        if (RalvoLixMod.CONFIG.disableAllMessages) {
            return;
        }
        player.method_7353(class_2561.method_43470(message), false);
    }
}
