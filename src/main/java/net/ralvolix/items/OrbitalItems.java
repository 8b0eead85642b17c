package net.ralvolix.items;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.strikes.ChunkEaterStrike;
import net.ralvolix.strikes.DogsStrike;
import net.ralvolix.strikes.NukeStrike;
import net.ralvolix.strikes.ScheduledTasks;
import net.ralvolix.strikes.StabStrike;
import net.ralvolix.strikes.StasisStrike;
import net.ralvolix.strikes.StrikeChecks;
import net.ralvolix.strikes.WitherStrike;
import net.ralvolix.util.Chat;

/**
 * All custom orbital items and the strike dispatch.
 *
 * <p>When rod throwing is enabled, the rod strikes (nuke, stab, dogs, wither,
 * stasis) fire on reel-in rather than on the first right-click:
 * <ol>
 *   <li>Right-click casts the rod; the cast is remembered in {@link #PENDING_CASTS}.</li>
 *   <li>Right-click again while the bob is out reels it in and fires the strike,
 *       provided the same rod type is used from the same hand.</li>
 * </ol>
 * With rod throwing disabled the strike fires immediately on right-click.
 */
public final class OrbitalItems {

	/**
	 * These keys are stored on the item stack, so renaming one makes stacks already built under
	 * the old key unreadable by getType and the stasis lookup.
	 */
	private static final String TAG_TYPE = "os_type";
	private static final String TAG_SX = "os_sx";
	private static final String TAG_SY = "os_sy";
	private static final String TAG_SZ = "os_sz";

	/**
	 * These values are written into each stack's custom data and passed to StrikeChecks, so
	 * changing one orphans existing items.
	 */
	public static final String NUKE = "nuke";
	public static final String STAB = "stab";
	public static final String DOGS = "dogs";
	public static final String STASIS = "stasis";
	public static final String CHUNKEATER = "chunkeater";
	public static final String WITHER = "wither";

	/** Durability left on a freshly built rod. */
	private static final int ROD_DURABILITY_LEFT = 4;

	/**
	 * player UUID -> pending cast (rod type + hand). An entry means the player
	 * has cast a rod and the strike fires on the next reel-in. Keyed by player
	 * so a newer cast replaces an older one.
	 */
	private static final Map<UUID, PendingCast> PENDING_CASTS = new HashMap<>();

	/** A rod cast awaiting its reel-in. */
	private record PendingCast(String type, class_1268 hand) {}

	private OrbitalItems() {}

	/** Hook vanilla item/block use callbacks. */
	public static void register() {
		UseItemCallback.EVENT.register(OrbitalItems::onUse);
		UseBlockCallback.EVENT.register(OrbitalItems::onUseBlock);
	}

	// --------------------------------------------------------------------------------
	// Item factories
	// --------------------------------------------------------------------------------

	public static class_1799 nukeRod() { return buildRod(NUKE, "Nuke shot"); }
	public static class_1799 stabRod() { return buildRod(STAB, "Stab shot"); }
	public static class_1799 dogsRod() { return buildRod(DOGS, "Dogs"); }
	public static class_1799 witherRod() { return buildRod(WITHER, "Wither shot"); }

	public static class_1799 stasisRod(double x, double y, double z) {
		class_2487 extra = new class_2487();
		extra.method_10549(TAG_SX, x);
		extra.method_10549(TAG_SY, y);
		extra.method_10549(TAG_SZ, z);
		return buildItem(class_1802.field_8378, STASIS, "Stasis", extra);
	}

	public static class_1799 chunkEater() {
		return buildItem(class_1802.field_8694, CHUNKEATER, "Chunk Eater", null);
	}

	/**
	 * The Orbital-Strike item type stored on a stack ({@link #NUKE}, {@link #STAB},
	 * {@link #DOGS}, {@link #WITHER}, {@link #STASIS} or {@link #CHUNKEATER}),
	 * or {@code null} if the stack is not an orbital item.
	 */
	public static String getType(class_1799 stack) {
		class_9279 data = stack.method_58694(class_9334.field_49628);
		if (data == null) return null;
		class_2487 nbt = data.method_57461();
		// A stack with custom data but no type key reads as the empty default and is treated as
		// not an orbital item.
		String type = nbt.method_68564(TAG_TYPE, "");
		return type.isEmpty() ? null : type;
	}

	private static class_1799 buildRod(String type, String name) {
		return buildItem(class_1802.field_8378, type, name, null);
	}

	private static class_1799 buildItem(class_1792 baseItem, String type, String name, class_2487 extra) {
		class_1799 stack = new class_1799(baseItem);
		stack.method_57379(class_9334.field_50239, class_2561.method_43470(name));

		if (baseItem == class_1802.field_8378) {
			// leave only ROD_DURABILITY_LEFT uses on the rod
			final int maxDamage = stack.method_7936();
			// The Math.max keeps damage at zero if max damage is below ROD_DURABILITY_LEFT. For
			// example, max damage 64 gives damage 60, which leaves 4 uses.
			stack.method_7974(Math.max(0, maxDamage - ROD_DURABILITY_LEFT));
		}

		class_2487 tag = new class_2487();
		tag.method_10582(TAG_TYPE, type);
		// Extra keys are copied after the type, so an extra entry under TAG_TYPE would overwrite
		// it. Null elements are skipped.
		if (extra != null) {
			for (String key : extra.method_10541()) {
				class_2520 element = extra.method_10580(key);
				if (element != null) tag.method_10566(key, element);
			}
		}
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		return stack;
	}

	// --------------------------------------------------------------------------------
	// Use handling
	// --------------------------------------------------------------------------------

	private static class_1269 onUse(class_1657 player, class_1937 world, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		String type = getType(stack);
		// Chunk Eater gets the same result as a non-orbital stack here, because it only acts
		// through onUseBlock.
		if (type == null || CHUNKEATER.equals(type)) return class_1269.field_5811;

		// Pending casts and strikes exist only on the server. Client-side uses are left alone.
		if (world.method_8608() || !(player instanceof class_3222 serverPlayer)) {
			return class_1269.field_5811;
		}

		// Rod throwing disabled: fire immediately on right-click.
		if (!RalvoLixMod.CONFIG.rod.throwRod) {
			executeRodStrike(player, world, hand, stack, type);
			return class_1269.field_5812;
		}

		UUID uuid = player.method_5667();
		PendingCast pending = PENDING_CASTS.get(uuid);
		// An entry alone is not a reel-in. If the bob is gone, the click falls through as a fresh
		// cast and replaces the old entry.
		if (pending != null && serverPlayer.field_7513 != null) {
			// reel in -> fire the pending strike if the same rod and hand cast it
			PENDING_CASTS.remove(uuid);
			if (pending.type().equals(type) && pending.hand() == hand) {
				executeRodStrike(player, world, hand, stack, type);
			}
			// This returns the same result as for non-orbital stacks, so the rod's own cast and
			// reel handling still runs.
			return class_1269.field_5811;
		}

		// cast -> remember, strike fires on reel-in
		PENDING_CASTS.put(uuid, new PendingCast(type, hand));
		return class_1269.field_5811;
	}

	/**
	 * Chunk Eater uses the block hit: the strike is centred on the block next
	 * to the clicked face.
	 */
	private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
		class_1799 stack = player.method_5998(hand);
		if (!CHUNKEATER.equals(getType(stack))) return class_1269.field_5811;
		if (world.method_8608()) return class_1269.field_5812;
		// Usage is recorded only after the check passes and before the strike runs.
		if (!StrikeChecks.canUse(player, world, CHUNKEATER)) return class_1269.field_5814;
		StrikeChecks.used(player, CHUNKEATER);

		ChunkEaterStrike.execute(world,
			hitResult.method_17777().method_10093(hitResult.method_17780()), player);
		consume(player, hand);
		return class_1269.field_5812;
	}

	// --------------------------------------------------------------------------------
	// Strike dispatch
	// --------------------------------------------------------------------------------

	private static void executeRodStrike(class_1657 player, class_1937 world, class_1268 hand, class_1799 stack, String type) {
		// Only the permission check happens here. Usage is recorded by each strike path, so a
		// targeted strike that finds no target is not counted.
		if (!StrikeChecks.canUse(player, world, type)) return;

		switch (type) {
			case STASIS -> executeStasisStrike(player, hand, stack);
			case NUKE, STAB, DOGS, WITHER -> executeTargetedStrike(player, world, hand, type);
			default -> { /* chunk eater is handled separately */ }
		}
	}

	private static void executeTargetedStrike(class_1657 player, class_1937 world, class_1268 hand, String type) {
		class_243 target = rayTrace(player, world);
		if (target == null) {
			Chat.send(player, RalvoLixMod.CONFIG.messages.noTarget);
			return;
		}

		StrikeChecks.used(player, type);
		switch (type) {
			case NUKE -> NukeStrike.execute(world, target);
			case STAB -> StabStrike.execute(world, target);
			case DOGS -> DogsStrike.execute(world, target, player);
			case WITHER -> WitherStrike.execute(world, target, player);
			// An unknown type returns before consumeAfterReel, so the rod is kept.
			default -> { return; }
		}
		consumeAfterReel(player, hand);
	}

	private static void executeStasisStrike(class_1657 player, class_1268 hand, class_1799 stack) {
		class_2487 nbt = getCustomNbt(stack);
		// A stasis stack without the coordinate keys reads 0 for each axis.
		double x = nbt.method_68563(TAG_SX, 0D);
		double y = nbt.method_68563(TAG_SY, 0D);
		double z = nbt.method_68563(TAG_SZ, 0D);

		StrikeChecks.used(player, STASIS);
		StasisStrike.execute(player, x, y, z);
		consumeAfterReel(player, hand);
	}

	/**
	 * Block raycast from the player's eyes up to the configured rod distance.
	 * The strike is placed 60 blocks above the hit position.
	 */
	private static class_243 rayTrace(class_1657 player, class_1937 world) {
		final double distance = RalvoLixMod.CONFIG.rod.distance;
		class_243 start = player.method_33571();
		class_243 direction = player.method_5828(1.0F);
		class_243 end = start.method_1019(direction.method_1021(distance));

		class_239 hit = world.method_17742(new class_3959(
			start, end,
			class_3959.class_3960.field_17559,
			class_3959.class_242.field_1348,
			player));

		// A miss within the configured distance yields null, which the caller reports as no
		// target.
		if (hit.method_17783() == class_239.class_240.field_1333) return null;

		class_243 hitPos = hit.method_17784();
		// For example, a hit at y = 64 places the strike at y = 124.
		return new class_243(hitPos.field_1352, hitPos.field_1351 + 60D, hitPos.field_1350);
	}

	// --------------------------------------------------------------------------------
	// Item bookkeeping
	// --------------------------------------------------------------------------------

	private static class_2487 getCustomNbt(class_1799 stack) {
		class_9279 data = stack.method_58694(class_9334.field_49628);
		return data == null ? new class_2487() : data.method_57461();
	}

	/**
	 * Use up the item in the given hand (not in creative mode). When the last
	 * rod of the stack is used up, a break sound is played at the player.
	 */
	private static void consume(class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// This is computed before shrinking, because afterwards the count is already 0 and the
		// break sound would never play.
		boolean breakingRod = !player.method_68878()
			&& stack.method_7909() == class_1802.field_8378
			&& stack.method_7947() == 1;
		if (!player.method_68878()) {
			stack.method_7934(1);
		}
		if (breakingRod) {
			player.method_73183().method_60511(
				null,
				player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15075,
				class_3419.field_15248,
				1.0F, 1.0F);
		}
	}

	private static void consumeAfterReel(class_1657 player, class_1268 hand) {
		// small delay so the reel animation reads before the item disappears
		ScheduledTasks.schedule(1, () -> consume(player, hand));
	}
}
