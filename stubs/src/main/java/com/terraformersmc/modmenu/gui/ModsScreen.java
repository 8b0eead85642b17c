// Stand-in for Mod Menu's mods list: one row per `modmenu` entrypoint, with a Config button.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4185;
import net.minecraft.class_7842;

public class ModsScreen extends class_437 {
    public ModsScreen() {
        super(class_2561.method_43470("Mods"));
    }

    @Override
    protected void method_25426() {
        int y = 40;
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            // The loader stand-in gives only the entrypoint, so the row names its class.
            method_37063(new class_7842(20, y, 500, 20, class_2561.method_43470(api.getClass().getName()), field_22793));
            method_37063(class_4185.method_46430(class_2561.method_43470("Config"), button -> {
                class_437 screen = api.getModConfigScreenFactory().create(this);
                if (screen != null) {
                    field_22787.method_1507(screen);
                }
            }).method_46434(field_22789 - 120, y, 100, 20).method_46431());
            // Rows sit 24 pixels apart with no scrolling, so rows below the window's bottom edge
            // can't be reached, unlike Mod Menu's scrollable list.
            y += 24;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
    }
}
