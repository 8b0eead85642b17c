package net.ralvolix.mixin;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_5362;
import net.ralvolix.strikes.NoBlockExplosionBehavior;
import net.ralvolix.strikes.StrikeTnt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Strike TNT explodes with the power chosen by {@link StrikeTnt} and, for
 * types that must not break blocks, with {@link NoBlockExplosionBehavior}.
 * This mixin creates the blast itself, then cancels the vanilla explosion so
 * nothing happens twice.
 */
@Mixin(class_1541.class)
public abstract class TntEntityMixin {

	@Shadow
	private float field_52496;

	@Inject(method = "method_6971", at = @At("HEAD"), cancellable = true)
	private void orbital$explode(CallbackInfo ci) {
		class_1541 tnt = (class_1541) (Object) this;
		String type = StrikeTnt.consume(tnt);
		if (type == null) return; // not a strike TNT — vanilla runs

		// The strike power is written into the shadowed field first, so the field and the blast
		// agree.
		this.field_52496 = StrikeTnt.power(type, this.field_52496);
		// null behavior -> vanilla block breaking; our behavior -> no blocks broken
		class_5362 behavior = StrikeTnt.breakBlocks(type) ? null : NoBlockExplosionBehavior.INSTANCE;
		class_1937 world = tnt.method_73183();
		world.method_55117(tnt, null, behavior,
			tnt.method_23317(), tnt.method_23323(0.0625D), tnt.method_23321(),
			this.field_52496, false, class_1937.class_7867.field_40891);
		// The explosion was created above, so cancelling here stops the vanilla explosion from
		// running as well.
		ci.cancel();
	}
}
