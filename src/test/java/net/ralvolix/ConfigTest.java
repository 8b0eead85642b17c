/*
 * Checks how OrbitalConfig handles ralvolix.json in the loader's config folder. A missing file is
 * created with defaults, and reload() re-reads later edits into RalvoLixMod.CONFIG. Hyphenated and
 * camelCase keys are both read, and keys left out keep their defaults. A broken or empty file
 * gives defaults and is left as it was. The file is deleted after each test.
 */
package net.ralvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.ralvolix.config.OrbitalConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("ralvolix.json");

    @AfterEach
    void removeFile() throws Exception {
        Files.deleteIfExists(file);
    }

    @Test
    void firstStartWritesDefaultsAndReloadRereadsTheFile() throws Exception {
        // Also deleted first, since the save in ConfigScreenTest may have left the file behind.
        Files.deleteIfExists(file);
        OrbitalConfig.reload();
        String written = Files.readString(file);
        assertTrue(written.contains("\"throw-rod\": true") && written.contains("\"Animated-rings\": true"), written);
        assertEquals(10, RalvoLixMod.CONFIG.nuke.rings);

        // Only the rings value is changed in the written text, so reading 3 back shows that reload
        // used the file and not the defaults.
        Files.writeString(file, written.replace("\"rings\": 10", "\"rings\": 3"));
        OrbitalConfig.reload();
        assertEquals(3, RalvoLixMod.CONFIG.nuke.rings);
    }

    @Test
    void hyphenatedKeysAndCamelCaseAlternatesAreRead() throws Exception {
        // Mixes both key styles. fuse-ticks lands in nuke.fuseFallbackTicks and duration-ticks in
        // wither.durationTicks, while height is absent and must stay 15.
        Files.writeString(file, "{\"rod\": {\"throwRod\": false}, \"nuke\": {\"tnt-per-ring-base\": 3,"
                + " \"tntPerRingIncrease\": 7, \"fuse-ticks\": 9, \"animatedRings\": false},"
                + " \"wither\": {\"duration-ticks\": 11}, \"dogs\": {\"effectDuration\": 5}}");
        OrbitalConfig cfg = OrbitalConfig.loadOrCreate();
        assertFalse(cfg.rod.throwRod);
        assertEquals(3, cfg.nuke.tntPerRingBase);
        assertEquals(7, cfg.nuke.tntPerRingIncrease);
        assertEquals(9, cfg.nuke.fuseFallbackTicks);
        assertFalse(cfg.nuke.animatedRings);
        assertEquals(11, cfg.wither.durationTicks);
        assertEquals(5, cfg.dogs.effectDuration);
        assertEquals(15, cfg.nuke.height);
    }

    @Test
    void unreadableOrEmptyFilesGiveDefaults() throws Exception {
        // Truncated JSON: loadOrCreate returns defaults and does not rewrite the file.
        Files.writeString(file, "{\"nuke\": {\"rings\": [");
        assertEquals(10, OrbitalConfig.loadOrCreate().nuke.rings);
        assertEquals("{\"nuke\": {\"rings\": [", Files.readString(file));

        // An empty file is treated the same way: defaults are returned and nothing is written.
        Files.writeString(file, "");
        assertEquals(10, OrbitalConfig.loadOrCreate().nuke.rings);
        assertEquals("", Files.readString(file));
    }
}
