// Stand-in for Minecraft 1.21.11's EntityType (class_1299): creates entities of one kind.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1493> field_6055 = new class_1299<>(class_1493::new);

    private final Function<class_1937, T> factory;

    private class_1299(Function<class_1937, T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.apply(world);
    }
}
