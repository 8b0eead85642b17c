// Stand-in for Minecraft's TextRenderer (class_327): the text client draws no glyphs, so it holds nothing.
package net.minecraft;

public class class_327 {
}
