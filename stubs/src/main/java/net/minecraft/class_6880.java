// Stand-in for Minecraft 1.21.11's RegistryEntry (class_6880): a holder of a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) {
        return () -> value;
    }
}
