// Stand-in for Minecraft's client start: a text client. It opens Mod Menu's mods list, presses
// the first Config button, then prints the screen and reads commands from stdin until EOF.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.gui.ModsScreen;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;

public final class Main {
    private static final String USAGE = "commands: screen | click N | type N TEXT (empties field N, then types TEXT"
            + " char by char) | scroll X Y AMOUNT";

    private Main() {
    }

    /**
     * Unlike Minecraft's client entry point, which parses its arguments and opens a game window,
     * this main ignores args, opens no window and drives a fixed 854 by 480 screen from lines on
     * standard input.
     */
    public static void main(String[] args) throws IOException {
        FabricLoader.startGame(EnvType.CLIENT);
        class_310 client = new class_310(854, 480);
        client.method_1507(new ModsScreen());
        for (class_339 widget : client.field_1755.method_25396()) {
            if (widget instanceof class_4185 button && button.method_25369().getString().equals("Config")) {
                button.method_25306();
                break;
            }
        }
        print(client.field_1755);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.strip().split("\\s+");
            try {
                String error = run(client.field_1755, words, line);
                if (error != null) {
                    System.out.println(error);
                    continue;
                }
            } catch (RuntimeException e) {
                System.out.println(USAGE);
                continue;
            }
            print(client.field_1755);
        }
    }

    // Runs one command; returns a message when it does nothing.
    private static String run(class_437 screen, String[] words, String line) {
        switch (words[0]) {
            case "screen":
                return null;
            case "click":
                if (!(widget(screen, words[1]) instanceof class_4185 button)) return "not a button: " + words[1];
                if (!button.field_22764) return "not visible: " + words[1];
                button.method_25306();
                return null;
            case "type":
                if (!(widget(screen, words[1]) instanceof class_342 field)) return "not a text field: " + words[1];
                if (!field.field_22764) return "not visible: " + words[1];
                // TEXT is the rest of the line after N, spaces kept
                String[] parts = line.stripLeading().split("\\s+", 3);
                field.method_1852("");
                for (char c : (parts.length > 2 ? parts[2] : "").toCharArray()) {
                    field.method_1867(String.valueOf(c));
                }
                return null;
            case "scroll":
                screen.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0,
                        Double.parseDouble(words[3]));
                return null;
            default:
                return USAGE;
        }
    }

    private static class_339 widget(class_437 screen, String index) {
        return screen.method_25396().get(Integer.parseInt(index));
    }

    // Prints what the screen draws itself (its title), then every child numbered.
    private static void print(class_437 screen) {
        if (screen == null) {
            System.out.println("(no screen)");
            return;
        }
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        class_332 childDraws = new class_332();
        for (class_339 child : screen.method_25396()) {
            child.method_25394(childDraws, 0, 0, 0);
        }
        List<String> own = new ArrayList<>(context.draws());
        childDraws.draws().forEach(own::remove);
        System.out.println("== " + String.join(" | ", own) + " ==");
        List<class_339> children = screen.method_25396();
        for (int i = 0; i < children.size(); i++) {
            class_339 w = children.get(i);
            String text = w instanceof class_342 field
                    ? "field \"" + field.method_1882() + "\" (" + w.method_25369().getString() + ")"
                    : (w instanceof class_4185 ? "button" : w instanceof class_7842 ? "label" : "widget")
                            + " \"" + w.method_25369().getString() + "\"" + style(w.method_25369().method_10866());
            System.out.printf("%2d %s @%d,%d %dx%d%s%n", i, text, w.method_46426(), w.method_46427(),
                    w.method_25368(), w.method_25364(), w.field_22764 ? "" : " hidden");
        }
    }

    private static String style(class_2583 style) {
        String s = style.method_10984() ? " bold" : "";
        return style.method_10973() != null ? s + String.format(" #%06X", style.method_10973()) : s;
    }
}
