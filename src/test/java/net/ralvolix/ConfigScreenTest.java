/*
 * Drives the client config screen from start to end. It opens the screen from the mod-list
 * screen's Config button and checks for the nine tab labels, then flips a toggle and types into
 * fields by widget index. It checks that a toggle changes RalvoLixMod.CONFIG at once, while typed
 * text reaches it only when the tab changes or Save & Done is pressed. Saving must write
 * ralvolix.json and return to the same mod-list screen.
 */
package net.ralvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import com.terraformersmc.modmenu.gui.ModsScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.ralvolix.client.OrbitalConfigScreen;
import net.ralvolix.config.OrbitalConfig;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    /**
     * field_1755 on this client is read as the screen now open, both by widgets() and by the
     * screen asserts below.
     */
    private final class_310 client = new class_310(854, 480);

    /**
     * Returns the widgets of whichever screen is open now, so one index means a different control
     * on each tab. Index 20 edits rod.distance on the first tab and nuke.rings on the Nuke tab.
     */
    private List<class_339> widgets() {
        return client.field_1755.method_25396();
    }

    /**
     * Clicks the first button whose label equals the text exactly, and orElseThrow fails the test
     * if there is none. A label drawn with the '● ' prefix that the count below allows would not
     * match.
     */
    private void press(String message) {
        widgets().stream().filter(w -> w instanceof class_4185 && w.method_25369().getString().equals(message))
                .map(class_4185.class::cast).findFirst().orElseThrow().method_25306();
    }

    /**
     * Clears the text field at that index before typing, so the typed text replaces the old value
     * instead of adding to it.
     */
    private void type(int index, String text) {
        class_342 field = (class_342) widgets().get(index);
        field.method_1852("");
        field.method_1867(text);
    }

    @Test
    void modMenuOpensTheScreenWhoseTabsTogglesAndFieldsSaveTheConfig() throws Exception {
        FabricLoader.startGame(EnvType.CLIENT);
        RalvoLixMod.CONFIG = new OrbitalConfig();
        ModsScreen mods = new ModsScreen();
        client.method_1507(mods);
        press("Config");
        assertTrue(client.field_1755 instanceof OrbitalConfigScreen);
        // Nine tab labels must be present, each allowed an optional '● ' prefix.
        assertEquals(9, widgets().stream().filter(w -> w.method_25369().getString()
                .matches("(● )?(General|Nuke|Stab|Dogs|Chunk Eater|Wither|Stasis|Totem|Messages)")).count());

        ((class_4185) widgets().get(14)).method_25306();
        // Button 14 on the first tab flips rod.throwRod, which ConfigTest shows is written as true
        // by default, and the change applies at once.
        assertFalse(RalvoLixMod.CONFIG.rod.throwRod);
        type(20, "55");
        // The typed 55 stays in the field only, so rod.distance still holds 100.0.
        assertEquals(100.0, RalvoLixMod.CONFIG.rod.distance);
        press("Nuke");
        // Leaving the tab commits the field, and distance becomes 55.0.
        assertEquals(55.0, RalvoLixMod.CONFIG.rod.distance);

        type(20, "7");
        // Neither '-' nor '1.2.3' parses, so nuke.height and nuke.yield keep their defaults of 15
        // and 6.0, while rings takes the 7.
        type(23, "-");
        type(35, "1.2.3");
        press("Save & Done");
        assertEquals(7, RalvoLixMod.CONFIG.nuke.rings);
        assertEquals(15, RalvoLixMod.CONFIG.nuke.height);
        assertEquals(6.0F, RalvoLixMod.CONFIG.nuke.yield);
        // Save & Done writes the file, and the '"rings": 7' text proves the edited value was
        // saved.
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("ralvolix.json")).contains("\"rings\": 7"));
        assertSame(mods, client.field_1755);
    }
}
