package net.ralvolix.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.ralvolix.strikes.TotemStasis;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Totem Stasis: when a player's totem pops, capture its stored position
 * before vanilla's death protection runs, then, once the totem has saved
 * the player, teleport them to that position.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

	/** The position the current death-save should teleport to, or null. */
	@Unique
	private class_243 orbital$totemDest;

	/**
	 * HEAD: before vanilla's death protection runs (and possibly consumes the
	 * totem), find the popping totem and stash its position.
	 */
	@Inject(method = "method_6095", at = @At("HEAD"))
	private void orbital$captureTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
		// This is reset on every call, so a destination captured on a call that did not return
		// true cannot leak into a later save.
		orbital$totemDest = null;
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_3222 player)) return;
		class_1799 totem = TotemStasis.findPopping(player);
		if (totem != null) {
			// The position is read at HEAD because the totem may already be consumed by RETURN.
			orbital$totemDest = TotemStasis.readPos(totem);
		}
	}

	/**
	 * RETURN: if a totem saved the player (return true) and a destination
	 * was captured, teleport them there.
	 */
	@Inject(method = "method_6095", at = @At("RETURN"))
	private void orbital$teleportTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
		// This only teleports when the method returned true. For non-player entities the
		// destination is never set.
		if (!cir.getReturnValueZ() || orbital$totemDest == null) return;
		class_1309 self = (class_1309) (Object) this;
		if (self instanceof class_3222 player) {
			TotemStasis.teleport(player, orbital$totemDest);
			orbital$totemDest = null;
		}
	}
}
