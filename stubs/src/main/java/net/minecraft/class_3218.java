// Stand-in for Minecraft 1.21.11's ServerWorld (class_3218): the one world of the stand-in server.
package net.minecraft;

public class class_3218 extends class_1937 {
}
