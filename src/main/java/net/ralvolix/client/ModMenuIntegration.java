package net.ralvolix.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-only Mod Menu API entry point. Returns a config-screen factory so
 * the Mod Menu panel shows a "Config" button that opens our screen.
 *
 * Guarded by @Environment(EnvType.CLIENT): this class imports Mod Menu and
 * our client-side OrbitalConfigScreen.
 */
@Environment(EnvType.CLIENT)
public final class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory's single argument is the calling screen. It becomes parent, which Save &
        // Done returns to.
        return OrbitalConfigScreen::new;
    }
}
