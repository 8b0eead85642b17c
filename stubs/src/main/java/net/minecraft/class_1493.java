// Stand-in for Minecraft 1.21.11's WolfEntity (class_1493): tamed, owner, sitting and body armour.
package net.minecraft;

public class class_1493 extends class_1309 {
    private boolean tamed;
    private class_1309 owner;
    private boolean sitting;

    public class_1493(class_1937 world) {
        super(world, "wolf", 0.85F, 8.0);
    }

    public boolean method_6181() { return tamed; }
    /**
     * updateAttributes is ignored; Minecraft raises a wolf's max health when taming with it set.
     */
    public void method_6173(boolean tamed, boolean updateAttributes) { this.tamed = tamed; }
    public class_1309 method_35057() { return owner; }
    public void method_6174(class_1309 owner) { this.owner = owner; }
    public boolean method_6172() { return sitting; }
    public void method_24346(boolean sitting) { this.sitting = sitting; }
}
