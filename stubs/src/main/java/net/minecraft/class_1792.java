// Stand-in for Minecraft 1.21.11's Item (class_1792): id, max count and max damage; using it does nothing.
package net.minecraft;

public class class_1792 {
    private final String id;
    final int maxCount;
    final int maxDamage;

    public class_1792(String id, int maxCount, int maxDamage) {
        this.id = id;
        this.maxCount = maxCount;
        this.maxDamage = maxDamage;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        return id;
    }
}
