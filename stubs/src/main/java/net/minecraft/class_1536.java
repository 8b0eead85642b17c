// Stand-in for Minecraft 1.21.11's FishingBobberEntity (class_1536): cast from the player's eyes.
package net.minecraft;

public class class_1536 extends class_1297 {
    public class_1536(class_1657 owner) {
        super(owner.method_73183(), "fishing_bobber", 0.25F);
        class_243 eye = owner.method_33571();
        method_5808(eye.field_1352, eye.field_1351, eye.field_1350, 0, 0);
        method_18799(owner.method_5828(1.0F).method_1021(0.6));
    }
}
