/*
 * Runs server behaviour through Game's console lines. It covers /orbital handing typed items to
 * the operator Alex but not to Bob, the console give command, casting a rod and firing on reel-in,
 * and the stasis rod and totem teleports. It also covers cooldowns and the switch that silences
 * messages. Each test builds a new Game, which replaces RalvoLixMod.CONFIG, so config edits made
 * in one test do not carry into the next.
 */
package net.ralvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import net.ralvolix.items.OrbitalItems;
import net.ralvolix.strikes.ScheduledTasks;
import net.ralvolix.strikes.TotemStasis;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final Game game = new Game();
    private final class_3222 alex = game.player("Alex");

    /**
     * Gets the rod, aims at the ground point, then uses it twice: the first use casts and the
     * second reels in and fires.
     */
    private String fire(String type) {
        return game.run("Alex /orbital " + type, "Alex look 10.5 63 0.5", "Alex use", "Alex use");
    }

    @Test
    void startLoadsConfigAppliesMixinsAndSchedulesTicks() {
        assertNotNull(RalvoLixMod.CONFIG);
        // Mixins count as applied when class_1541 declares a method whose name contains
        // orbital$explode.
        assertTrue(Arrays.stream(class_1541.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("orbital$explode")));
        boolean[] ran = {false};
        // A task scheduled one tick ahead must have run after a single console tick.
        ScheduledTasks.schedule(1, () -> ran[0] = true);
        game.run("tick");
        assertTrue(ran[0]);
    }

    @Test
    void orbitalHandsOutMarkedItemsToGamemastersUnlessDisabled() {
        // Selecting slot 1 between the two commands puts the chunkeater item in slot 1, while the
        // nuke item stays in slot 0.
        game.run("Alex /orbital nuke", "Alex select 1", "Alex /orbital chunkeater");
        class_1799 rod = alex.inventory()[0];
        assertTrue(rod.method_31574(class_1802.field_8378));
        assertEquals("Nuke shot", rod.method_58694(class_9334.field_50239).getString());
        assertEquals(4, rod.method_7936() - rod.method_7919());
        assertEquals("nuke", OrbitalItems.getType(rod));
        assertEquals("chunkeater", OrbitalItems.getType(alex.inventory()[1]));

        // Bob is not an op, so the node's requirement hides /orbital from him. The dispatcher then
        // reports an unknown command, not a permission error.
        assertTrue(game.run("Bob /orbital nuke").contains("[error] Unknown or incomplete command"));
        RalvoLixMod.CONFIG.strikes.stab = false;
        // With strikes.stab off, the command still parses but gives no item, so slot 2 stays
        // empty, as does Bob's slot 0.
        assertTrue(game.run("Alex select 2", "Alex /orbital stab").contains("This strike is disabled."));
        assertTrue(game.player("Bob").inventory()[0].method_7960() && alex.inventory()[2].method_7960());
    }

    @Test
    void stasisRodAndTotemAreBoundToThePoint() {
        String chat = game.run("Alex /orbital stasis 10 65 -3", "Alex /orbital totem 5 64 5");
        assertEquals("stasis", OrbitalItems.getType(alex.inventory()[0]));
        // The first totem is found through method_6079, not in an inventory slot; slot 0 already
        // holds the stasis rod.
        assertTrue(TotemStasis.isStasisTotem(alex.method_6079()));
        assertTrue(chat.contains("Totem stasis bound to §f5 64 5"));

        game.run("Alex /orbital totem 1 2 3");
        // The second totem goes to inventory slot 1.
        assertTrue(TotemStasis.isStasisTotem(alex.inventory()[1]));
        Arrays.fill(alex.inventory(), new class_1799(class_1802.field_8694));
        game.run("Alex /orbital totem 1 2 3");
        // With every slot filled, the next totem ends up as the single class_1542 entity in the
        // world.
        assertEquals(1, game.all(class_1542.class).size());
    }

    @Test
    void giveHandsToAnotherPlayerAndRejectsUnknownOnes() {
        // give runs from the console line with no player name in front. An unknown target prints
        // the error, and the lines after it still run.
        String out = game.run("/orbital give Bob dogs", "/orbital give Bob stasis 1 2 3", "/orbital give Zed dogs");
        assertEquals("dogs", OrbitalItems.getType(game.player("Bob").inventory()[0]));
        assertEquals("stasis", OrbitalItems.getType(game.player("Bob").inventory()[1]));
        assertTrue(out.contains("Gave dogs to Bob"));
        assertTrue(out.contains("[error] No player was found"));
    }

    @Test
    void rodCastsThenFiresOnReelInAndIsUsedUpNextTick() {
        game.run("Alex /orbital stab", "Alex look 10.5 63 0.5", "Alex use");
        // throwRod is on by default, so the first use only casts: field_7513 is set and no TNT
        // exists yet.
        assertNotNull(alex.field_7513);
        assertEquals(0, game.count("tnt"));
        // The second use reels in and fires. The rod stays in hand until the next tick, which
        // plays the break sound and empties the hand.
        String out = game.run("Alex use");
        assertNull(alex.field_7513);
        assertTrue(game.count("tnt") > 0);
        assertFalse(alex.method_6047().method_7960());
        assertTrue(game.run("tick").contains("Sound minecraft:entity.item.break"));
        assertTrue(alex.method_6047().method_7960());
        assertTrue(out.contains("reels in"));

        RalvoLixMod.CONFIG.rod.throwRod = false;
        // With throwRod off, one use fires at once without a cast, and the dogs strike spawns its
        // default 50 wolves.
        game.run("Alex /orbital dogs", "Alex use");
        assertNull(alex.field_7513);
        assertEquals(50, game.count("wolf"));
    }

    @Test
    void reelInWithAnotherRodTypeOrHandDoesNotFire() {
        // Alex casts with the stab rod in slot 0 and then reels in while holding the nuke rod in
        // slot 1. Later the reel-in comes from the off hand after a swap. Both cases must fire
        // nothing.
        game.run("Alex /orbital stab", "Alex select 1", "Alex /orbital nuke", "Alex look 10.5 63 0.5",
                "Alex select 0", "Alex use", "Alex select 1", "Alex use");
        game.run("Alex select 0", "Alex use", "Alex swap", "Alex use off");
        assertEquals(0, game.count("tnt"));
    }

    @Test
    void creativeKeepsTheRodAndNoTargetKeepsItToo() {
        RalvoLixMod.CONFIG.rod.throwRod = false;
        // In creative mode, the tick after firing leaves the rod in hand.
        game.run("Alex /orbital stab", "Alex creative on", "Alex look 10.5 63 0.5", "Alex use", "tick");
        assertEquals("stab", OrbitalItems.getType(alex.method_6047()));
        game.run("Alex creative off");
        // Aiming at y 300 finds no target, so the message is shown and the rod is kept.
        String out = game.run("Alex look 0.5 300 0.5", "Alex use", "tick");
        assertTrue(out.contains("No valid target found!"));
        assertEquals("stab", OrbitalItems.getType(alex.method_6047()));
    }

    @Test
    void stasisRodTeleportsWithSoundAtBothEnds() {
        // fire() casts and then reels in. The teleport sound plays at the start point 0.50 64.00
        // 0.50 and at the bound point 100 70 -20.
        String out = fire("stasis 100 70 -20");
        assertEquals(100.0, alex.method_23317());
        assertEquals(70.0, alex.method_23318());
        assertTrue(out.contains("entity.enderman.teleport at 0.50 64.00 0.50"));
        assertTrue(out.contains("entity.enderman.teleport at 100.00 70.00 -20.00"));
    }

    @Test
    void stasisTotemSavesThePlayerAndMovesThemNextTick() {
        // The same 50 damage that removes Bob below leaves Alex alive because of the stasis totem,
        // but x stays 0.5 until the next tick moves him to 5 80 5.
        game.run("Alex /orbital totem 5 80 5", "Alex damage 50");
        assertFalse(alex.method_31481());
        assertEquals(0.5, alex.method_23317());
        game.run("tick");
        assertEquals(5.0, alex.method_23317());
        // With two totems bound to 1 70 1 and 9 70 9, the save takes Alex to 9 70 9.
        game.run("Alex /orbital totem 1 70 1", "Alex /orbital totem 9 70 9", "Alex damage 50", "tick");
        assertEquals(9.0, alex.method_23317());
        game.run("Bob damage 50");
        // Bob holds no stasis totem, so the same damage removes him.
        assertTrue(game.player("Bob").method_31481());
    }

    @Test
    void cooldownRefusesASecondStrikeAndMessagesCanBeSilenced() {
        // Two stab rods are handed out and one is fired. After two ticks a further use must be
        // refused with the time left and add no TNT.
        RalvoLixMod.CONFIG.rod.throwRod = false;
        RalvoLixMod.CONFIG.cooldowns.enabled = true;
        game.run("Alex /orbital stab", "Alex select 1", "Alex /orbital stab", "Alex look 10.5 63 0.5", "Alex use",
                "tick 2");
        long tnt = game.count("tnt");
        String out = game.run("Alex use");
        // About 120 seconds remain. The test accepts 119 or 120 because two ticks have passed and
        // the shown value may round either way.
        assertTrue(out.contains("Cooldown: §f119s") || out.contains("Cooldown: §f120s"), out);
        assertEquals(tnt, game.count("tnt"));

        RalvoLixMod.CONFIG.disableAllMessages = true;
        // With disableAllMessages set, the refused use prints no chat line.
        assertFalse(game.run("Alex use").contains("[chat"));
    }
}
