/*
 * Fires each strike from Alex at the ground east of spawn, each test in a new Game. It checks the
 * spawned entities and the explosions printed over console ticks: nuke rings, stab columns, wolves
 * with effects, the wither strike's falling class_1687 entities and the chunk eater. Explosions
 * are counted as occurrences of 'power <yield>' in the printed output, and throwRod is switched
 * off so a single use fires at once.
 */
package net.ralvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1493;
import net.minecraft.class_1541;
import net.minecraft.class_1687;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.ralvolix.config.OrbitalConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StrikesTest {
    private final Game game = new Game();
    private final class_3218 world = game.server.getWorld();

    @BeforeEach
    void fireAtOnce() {
        RalvoLixMod.CONFIG.rod.throwRod = false;
    }

    /** Alex fires the strike at the ground 10 blocks east (the hit lands near x 6.7, y 64). */
    private String fire(String type) {
        return game.run("Alex /orbital " + type, "Alex look 10.5 63 0.5", "Alex use");
    }

    @Test
    void nukeRingsHoverThenFlyOutAndExplodeWithTheNukeYield() {
        OrbitalConfig.NukeCfg nuke = RalvoLixMod.CONFIG.nuke;
        nuke.rings = 1;
        nuke.tntPerRingBase = 6;
        nuke.tntPerRingIncrease = 0;
        // One ring of 6 plus the centre TNT (centerTnt is on by default) gives the 7 counted
        // below.
        nuke.fuseFallbackTicks = 40;
        fire("nuke");
        List<class_1541> tnt = game.all(class_1541.class);
        assertEquals(7, tnt.size());
        // All start held, with method_5740 and method_5851 true, at 64 + 60 + 15 within 0.05,
        // where 15 is the default nuke.height.
        assertTrue(tnt.stream().allMatch(t -> t.method_5740() && t.method_5851() && Math.abs(t.method_23318() - (64 + 60 + 15)) < 0.05));
        game.run("tick 29");
        // After 29 ticks all of them still hover.
        assertTrue(tnt.stream().allMatch(t -> t.method_5740()));
        game.run("tick");
        // On tick 30 the 6 ring TNT are released with a non-zero x in their method_18798 vector.
        // The centre one, straight above, is not counted.
        assertEquals(6, tnt.stream().filter(t -> !t.method_5740() && t.method_18798().field_1352 != 0).count());
        String out = game.run("tick 11");
        // Eleven more ticks make 41 since firing, past fuseFallbackTicks 40, so all 7 explode at
        // the default yield of 6.0.
        assertEquals(7, out.split("power 6.0", -1).length - 1, out);

        nuke.animatedRings = false;
        fire("nuke");
        // With animatedRings off, a second nuke skips the hover: every class_1541 is released at
        // once with a negative y in its method_18798 vector.
        assertTrue(game.all(class_1541.class).stream().allMatch(t -> !t.method_5740() && t.method_18798().field_1351 < 0));
    }

    @Test
    void damagedRingsKeepTheirCountsWithinBounds() {
        OrbitalConfig.NukeCfg nuke = RalvoLixMod.CONFIG.nuke;
        nuke.rings = 1;
        nuke.tntPerRingIncrease = 0;
        nuke.centerTnt = false;
        RalvoLixMod.CONFIG.rod.throwRod = false;
        for (int base : new int[]{40, 15}) {
            nuke.tntPerRingBase = base;
            for (int i = 0; i < 5; i++) {
                game.run("tick");
                long before = game.count("tnt");
                fire("nuke");
                long kept = game.count("tnt") - before;
                if (base == 15) assertEquals(15, kept);
                else assertTrue(kept >= 26 && kept <= 32, "kept " + kept);
            }
        }
    }

    @Test
    void stabStacksTntPairsDownToTheBottomWithTheStabYield() {
        RalvoLixMod.CONFIG.stab.yield = 2.5F;
        fire("stab");
        List<class_1541> tnt = game.all(class_1541.class);
        // Pairs every two blocks from 64 down to -62 give (64 + 62) / 2 + 1 = 64 levels, so 2 × 64
        // = 128 TNT.
        assertEquals(128, tnt.size());
        assertEquals(64.0, tnt.stream().mapToDouble(class_1541::method_23318).max().getAsDouble());
        assertEquals(-62.0, tnt.stream().mapToDouble(class_1541::method_23318).min().getAsDouble());
        // method_6969 is 1 on every TNT, so all 128 go off on the next tick at the configured 2.5.
        assertTrue(tnt.stream().allMatch(t -> t.method_6969() == 1));
        String out = game.run("tick");
        assertEquals(128, out.split("power 2.5", -1).length - 1);
    }

    @Test
    void breakBlocksOffLeavesBlocksStanding() {
        RalvoLixMod.CONFIG.stab.breakBlocks = false;
        RalvoLixMod.CONFIG.nuke.breakBlocks = false;
        RalvoLixMod.CONFIG.nuke.fuseFallbackTicks = 40;
        fire("stab");
        game.run("Alex select 1");
        fire("nuke");
        String out = game.run("tick 45");
        // With breakBlocks off for both, stab and nuke still explode within 45 ticks (the nuke
        // fuse is 40). No explosion may report a non-zero removed count.
        assertTrue(out.contains("Explosion") && !out.matches("(?s).*removed [1-9].*"), out);
        // method_22347 must stay false at 6 63 0, just under the hit point.
        assertFalse(world.method_22347(new class_2338(6, 63, 0)));
    }

    @Test
    void dogsAreTamedArmouredWolvesWithTheConfiguredEffects() {
        RalvoLixMod.CONFIG.dogs.count = 3;
        fire("dogs");
        List<class_1493> wolves = game.all(class_1493.class);
        // The configured count of 3 replaces the default of 50.
        assertEquals(3, wolves.size());
        for (class_1493 wolf : wolves) {
            assertTrue(wolf.method_6181());
            assertEquals(game.player("Alex"), wolf.method_35057());
            assertEquals(100.0F, wolf.method_6032());
            assertTrue(wolf.method_6118(class_1304.field_48824).method_31574(class_1802.field_47831));
            // The default effect list holds speed at amplifier 0 and strength at amplifier 1, each
            // for 2400 ticks.
            assertEquals("[minecraft:speed amplifier 0 for 2400 ticks, minecraft:strength amplifier 1 for 2400 ticks]",
                    wolf.method_6026().toString());
        }
    }

    @Test
    void effectEntriesTakeTwoOrThreePartsAndSkipBadOnes() {
        RalvoLixMod.CONFIG.dogs.count = 1;
        // haste:3 becomes amplifier 2. 'bad' has one part, 'SPEED:x' has no number, 'nope' is
        // unknown and ' speed' contains a space, so all four are skipped. Upper-case JUMP_BOOST:0
        // is accepted and gives amplifier 0.
        RalvoLixMod.CONFIG.dogs.effects = List.of("minecraft:haste:3", "bad", "SPEED:x", "nope:1", "minecraft: speed:2", "JUMP_BOOST:0");
        fire("dogs");
        List<class_1293> effects = game.all(class_1493.class).get(0).method_6026();
        assertEquals("[minecraft:haste amplifier 2 for 2400 ticks, minecraft:jump_boost amplifier 0 for 2400 ticks]",
                effects.toString());
    }

    @Test
    void witherSkullsRainOverTheDurationInTheFacingRectangle() {
        OrbitalConfig.WitherCfg wither = RalvoLixMod.CONFIG.wither;
        // Delays are 8 × i / 4 = 0, 2, 4, 6 ticks, so right after firing only the delay-0 skull
        // exists.
        wither.skulls = 4;
        wither.durationTicks = 8;
        wither.range = 10;
        wither.width = 2;
        fire("wither");
        List<class_1687> skulls = game.all(class_1687.class);
        assertEquals(1, skulls.size());
        class_1687 skull = skulls.get(0);
        assertTrue(skull.method_7503());
        assertEquals(game.player("Alex"), skull.owner());
        // Alex faces east, so 'along' moves x by up to 10 / 2 = 5 around the hit near 6.7 (a 0.1
        // margin is allowed), and 'across' moves z by up to 2 / 2 = 1 around 0.5.
        assertTrue(Math.abs(skull.method_23317() - 6.7) <= 5.1 && Math.abs(skull.method_23321() - 0.5) <= 1.0);
        // -3.0 comes from the downward vector that WitherStrike builds from -cfg.speed, which is
        // left at its default here.
        assertEquals(-3.0, skull.method_18798().field_1351);
        String out = game.run("tick 40");
        // Within 40 ticks all four skulls, including the three scheduled later, have spawned and
        // exploded at power 1.0, and none is left.
        assertEquals(4, out.split("power 1.0", -1).length - 1, out);
        assertEquals(0, game.count("wither_skull"));
    }

    @Test
    void chunkEaterPeltsTheChunkThenClearsItDownToBedrock() {
        RalvoLixMod.CONFIG.chunkEater.clearDelayTicks = 100;
        // The block at 40 63 40 lies in the chunk spanning x and z 32 to 47, since 40 / 16 × 16 =
        // 32.
        String out = game.run("Alex select 3", "Alex /orbital chunkeater", "Alex useblock 40 63 40 up");
        assertTrue(out.contains("useblock: SUCCESS"));
        List<class_1541> tnt = game.all(class_1541.class);
        assertEquals(250, tnt.size());
        // All 250 TNT are held at 64 + 35 = 99, each inside that chunk.
        assertTrue(tnt.stream().allMatch(t -> t.method_5851() && t.method_23318() == 64 + 35
                && t.method_23317() >= 32 && t.method_23317() < 48 && t.method_23321() >= 32 && t.method_23321() < 48));
        game.run("tick 40");
        // After 40 ticks every TNT reports 60 from method_6969.
        assertTrue(tnt.stream().allMatch(t -> t.method_6969() == 60));
        game.run("tick 60");
        // After 100 ticks in all (clearDelayTicks), the column at 35 44 is field_10124 from -63 up
        // to 319, and the bottom layer at -64 is field_9987.
        for (int y = -64; y < 320; y++) {
            assertEquals(y == -64 ? class_2246.field_9987 : class_2246.field_10124,
                    world.method_8320(new class_2338(35, y, 44)).method_26204());
        }
        // The chunk eater item is used up.
        assertTrue(game.player("Alex").method_6047().method_7960());
    }
}
