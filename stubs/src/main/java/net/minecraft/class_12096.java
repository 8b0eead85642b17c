// Stand-in for Minecraft 1.21.11's permission set (class_12096): what a command source may do.
package net.minecraft;

public interface class_12096 {
    boolean hasPermission(class_12087 permission);

    static class_12096 ofLevel(int level) {
        return permission -> permission.level() <= level;
    }
}
