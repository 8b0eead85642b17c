/*
 * Supplies an explosion behaviour whose block-destruction check returns false for every block,
 * leaving blocks intact.
 */
package net.ralvolix.strikes;

import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5362;

/**
 * Explosion behavior that never destroys blocks — only entity damage remains.
 */
public final class NoBlockExplosionBehavior extends class_5362 {

    /**
     * One shared instance serves every explosion because the class holds no state.
     */
    public static final NoBlockExplosionBehavior INSTANCE = new NoBlockExplosionBehavior();

    private NoBlockExplosionBehavior() {}

    @Override
    public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) {
        return false;
    }
}
