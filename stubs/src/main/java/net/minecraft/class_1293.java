// Stand-in for Minecraft 1.21.11's StatusEffectInstance (class_1293).
package net.minecraft;

/**
 * Holds values only; unlike Minecraft, nothing ever counts duration down.
 */
public record class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient,
                         boolean showParticles) {
    @Override
    public String toString() {
        return effect.comp_349().id() + " amplifier " + amplifier + " for " + duration + " ticks";
    }
}
