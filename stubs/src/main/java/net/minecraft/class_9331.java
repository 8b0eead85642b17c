// Stand-in for Minecraft 1.21.11's ComponentType (class_9331): the key of one data component.
package net.minecraft;

public record class_9331<T>(String id) {
    @Override
    public String toString() {
        return id;
    }
}
