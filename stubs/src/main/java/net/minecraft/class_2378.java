// Stand-in for Minecraft 1.21.11's Registry (class_2378): entries looked up by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final Map<class_2960, class_6880<T>> entries = new HashMap<>();

    void register(class_2960 id, T value) {
        entries.put(id, class_6880.method_40223(value));
    }

    public Optional<class_6880<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }
}
