/*
 * Builds the Brigadier tree for the orbital literal and sends each leaf to a give helper. register
 * puts a requires predicate on the root, then attaches the self branches and a give branch whose
 * player argument is read by every target leaf. Rod leaves ask their Supplier for a stack each
 * time they run and pass it, with the literal as type name, to giveTo. Stasis and totem leaves
 * need x, y and z doubles and go through giveStasis or giveTotem. Each path checks
 * RalvoLixMod.CONFIG.isStrikeEnabled first, returning 0 when the type is off and 1 otherwise.
 */
package net.ralvolix.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.class_12099;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.items.OrbitalItems;
import net.ralvolix.strikes.TotemStasis;

/**
 * Public command facade for {@code /orbital}.
 *
 * <p>Self-give commands and other-player give commands are built separately;
 * stasis and totem take x, y, z coordinates.
 */
public final class RalvoLixCommand {

    /**
     * These names are used both where the tree declares arguments and where executors read them
     * back, so the two can never drift apart; a mismatch would make Brigadier's lookup throw at
     * run time.
     */
    private static final String PLAYER_ARGUMENT = "player";
    private static final String X_ARGUMENT = "x";
    private static final String Y_ARGUMENT = "y";
    private static final String Z_ARGUMENT = "z";

    private RalvoLixCommand() {}

    /**
     * The branches are attached before dispatcher.register because Brigadier builds the node from
     * the builder at that call, so children added afterwards would not be part of the registered
     * command.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {

        // The predicate sits on the root literal, so every subcommand, the give branch included,
        // is unreachable for a source that fails it.
        LiteralArgumentBuilder<class_2168> rootCommand = class_2170.method_9247("orbital")
                .requires(src -> src.method_75037().hasPermission(class_12099.field_63210));

        addSelfCommands(rootCommand);
        addGiveCommands(rootCommand);

        dispatcher.register(rootCommand);

        RalvoLixMod.LOGGER.info("[RalvoLix] /orbital command registered.");
    }

    /**
     * For rod leaves the literal text is also the key passed to isStrikeEnabled, so a name that
     * matches no case there falls to the default and counts as enabled.
     */
    private static void addSelfCommands(LiteralArgumentBuilder<class_2168> rootCommand) {
        rootCommand
                .then(selfRod("nuke", OrbitalItems::nukeRod))
                .then(selfRod("stab", OrbitalItems::stabRod))
                .then(selfRod("dogs", OrbitalItems::dogsRod))
                .then(selfRod("wither", OrbitalItems::witherRod))
                .then(coordinateCommand("stasis", RalvoLixCommand::giveStasisSelf))
                .then(coordinateCommand("totem", RalvoLixCommand::giveTotemSelf))
                .then(selfRod("chunkeater", OrbitalItems::chunkEater));
    }

    /**
     * The player node is one argument whose children are the type literals, so the target is
     * parsed before the type, and each leaf below can read PLAYER_ARGUMENT.
     */
    private static void addGiveCommands(LiteralArgumentBuilder<class_2168> rootCommand) {
        rootCommand.then(class_2170.method_9247("give")
                // player -> type: every strike branch reads the same player argument.
                .then(class_2170.method_9244(PLAYER_ARGUMENT, class_2186.method_9305())
                .then(targetRod("nuke", OrbitalItems::nukeRod))
                .then(targetRod("stab", OrbitalItems::stabRod))
                .then(targetRod("dogs", OrbitalItems::dogsRod))
                .then(targetRod("wither", OrbitalItems::witherRod))
                .then(targetRod("chunkeater", OrbitalItems::chunkEater))
                .then(coordinateCommand("stasis", RalvoLixCommand::giveStasisOther))
                .then(coordinateCommand("totem", RalvoLixCommand::giveTotemOther))));
    }

    /**
     * The supplier is called inside the executor, not here, so a stack is obtained each time the
     * command runs rather than once at registration.
     */
    private static LiteralArgumentBuilder<class_2168> selfRod(String type, Supplier<class_1799> stackSupplier) {
        return class_2170.method_9247(type).executes(ctx -> giveSelf(ctx, type, stackSupplier.get()));
    }

    /**
     * Only valid beneath the player node built in addGiveCommands, since giveOther reads that
     * argument.
     */
    private static LiteralArgumentBuilder<class_2168> targetRod(String type, Supplier<class_1799> stackSupplier) {
        return class_2170.method_9247(type).executes(ctx -> giveOther(ctx, type, stackSupplier.get()));
    }

    /**
     * The executor is attached only to z, so the command runs only when all three values are
     * given. doubleArg sets no bounds of its own, so negative values are accepted. The same
     * builder serves the self and give branches.
     */
    private static LiteralArgumentBuilder<class_2168> coordinateCommand(
            String name,
            Command<class_2168> command) {
        return class_2170.method_9247(name).then(
                class_2170.method_9244(X_ARGUMENT, DoubleArgumentType.doubleArg()).then(
                class_2170.method_9244(Y_ARGUMENT, DoubleArgumentType.doubleArg()).then(
                class_2170.method_9244(Z_ARGUMENT, DoubleArgumentType.doubleArg()).executes(command))));
    }

    /**
     * method_9207 declares CommandSyntaxException; if it throws, the exception goes to Brigadier
     * and giveTo is never reached.
     */
    private static int giveSelf(
            CommandContext<class_2168> ctx,
            String type,
            class_1799 stack) throws CommandSyntaxException {
        var src = ctx.getSource();
        return giveTo(src, src.method_9207(), type, stack);
    }

    private static int giveOther(
            CommandContext<class_2168> ctx,
            String type,
            class_1799 stack) throws CommandSyntaxException {
        var src = ctx.getSource();
        // A failed player lookup throws here, before any config check or give.
        class_3222 target = class_2186.method_9315(ctx, PLAYER_ARGUMENT);
        return giveTo(src, target, type, stack);
    }

    /**
     * The config is checked before the inventory is touched, so a disabled type sends
     * messages.disabled through method_9213 and returns 0 with nothing given.
     */
    private static int giveTo(class_2168 src, class_3222 target,
                               String type, class_1799 stack) {
        if (!RalvoLixMod.CONFIG.isStrikeEnabled(type)) {
            src.method_9213(class_2561.method_43470(RalvoLixMod.CONFIG.messages.disabled));
            return 0;
        }
        // A full inventory drops the item at the target's feet instead of losing it.
        if (!target.method_7270(stack)) target.method_7328(stack, false);
        // This is a reference comparison, so the confirmation is skipped when the method_9228
        // result is the target object itself.
        if (src.method_9228() != target) {
            src.method_9226(() -> class_2561.method_43470("§aGave " + type + " to "
                    + target.method_5477().getString()), false);
        }
        return 1;
    }

    /**
     * The self and other variants differ only in how the target is resolved; both sit under the
     * same x, y, z nodes, so giveStasis can read the coordinates from ctx either way.
     */
    private static int giveStasisSelf(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        return giveStasis(ctx, ctx.getSource().method_9207());
    }

    private static int giveStasisOther(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 target = class_2186.method_9315(ctx, PLAYER_ARGUMENT);
        return giveStasis(ctx, target);
    }

    /**
     * Unlike giveTo, this path sends no confirmation even for another player, and its type key is
     * fixed rather than taken from the literal.
     */
    private static int giveStasis(
            CommandContext<class_2168> ctx,
            class_3222 target) {
        if (!isStrikeEnabled(ctx, "stasis")) {
            return 0;
        }
        // The coordinates are read only after the enabled check passes.
        class_1799 rod = createStasisRod(ctx);
        // This is the same fallback as giveTo: when method_7270 returns false, the stack is handed
        // to method_7328.
        if (!target.method_7270(rod)) target.method_7328(rod, false);
        return 1;
    }

    private static int giveTotemSelf(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        return giveTotem(ctx, ctx.getSource().method_9207());
    }

    private static int giveTotemOther(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 target = class_2186.method_9315(ctx, PLAYER_ARGUMENT);
        return giveTotem(ctx, target);
    }

    /**
     * The target and raw coordinates go to TotemStasis.give; no stack, inventory fallback or
     * confirmation is handled in this method.
     */
    private static int giveTotem(
            CommandContext<class_2168> ctx,
            class_3222 target) {
        if (!isStrikeEnabled(ctx, "totem")) {
            return 0;
        }

        double x = DoubleArgumentType.getDouble(ctx, X_ARGUMENT);
        double y = DoubleArgumentType.getDouble(ctx, Y_ARGUMENT);
        double z = DoubleArgumentType.getDouble(ctx, Z_ARGUMENT);
        TotemStasis.give(target, x, y, z);
        return 1;
    }

    /**
     * This is the guard for the coordinate paths. When it returns false it has already told the
     * source, so callers just return 0.
     */
    private static boolean isStrikeEnabled(CommandContext<class_2168> ctx, String type) {
        if (RalvoLixMod.CONFIG.isStrikeEnabled(type)) {
            return true;
        }
        ctx.getSource().method_9213(class_2561.method_43470(RalvoLixMod.CONFIG.messages.disabled));
        return false;
    }

    /**
     * For example, orbital stasis 10 64 -5 yields x=10.0, y=64.0, z=-5.0, which are passed to
     * OrbitalItems.stasisRod.
     */
    private static class_1799 createStasisRod(CommandContext<class_2168> ctx) {
        double x = DoubleArgumentType.getDouble(ctx, X_ARGUMENT);
        double y = DoubleArgumentType.getDouble(ctx, Y_ARGUMENT);
        double z = DoubleArgumentType.getDouble(ctx, Z_ARGUMENT);
        return OrbitalItems.stasisRod(x, y, z);
    }
}
