/*
 * Builds an in-game editor for the shared RalvoLixMod.CONFIG object, showing one category page at
 * a time. Each init pass clears its widget lists, adds the nine tab buttons, runs the builder for
 * the current page, then moves the content to match the scroll offset. Toggles write to the config
 * as soon as they are clicked. Text fields only reach the config through saveFields, which runs on
 * a tab change and on Save & Done. Every content widget is recorded with its unscrolled Y, so
 * updateContentPositions can shift and hide them all together.
 */
package net.ralvolix.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.minecraft.class_8021;
import net.ralvolix.RalvoLixMod;
import net.ralvolix.config.OrbitalConfig;

/**
 * In-game config screen with a two-column layout, split into category pages.
 */
public final class OrbitalConfigScreen extends class_437 {

    /**
     * Each column is 270 wide with a 30 gap, so the two columns plus the gap span 570 pixels,
     * centred on the screen.
     */
    private static final int FIELD_WIDTH = 270;
    private static final int COLUMN_GAP = 30;
    /**
     * TOP is the Y of the first control row. Each row's title label sits 18 above its row Y and
     * the description 7 above, while the control itself starts 4 below.
     */
    private static final int TOP = 104;
    private static final int ROW_HEIGHT = 48;
    /**
     * Widgets are shown only inside the vertical band from CONTENT_TOP to CONTENT_BOTTOM. It
     * begins below the two rows of tabs and ends above the Save button.
     */
    private static final int CONTENT_TOP = 92;
    private static final int CONTENT_BOTTOM = 324;

    private final class_437 parent;
    /**
     * Pairs a text widget with the callback that parses its text into the config. saveFields walks
     * these pairs.
     */
    private record Field(class_342 widget, Consumer<String> save) {}
    private final List<Field> fields = new ArrayList<>();
    /**
     * Holds every content widget of the current page, including labels, buttons and fields, so
     * they can be repositioned when scrolling.
     */
    private final List<WidgetPosition> contentWidgets = new ArrayList<>();
    /**
     * The index of the current category page, matching the targetPage values given to addCategory,
     * from 0 to 8.
     */
    private int page;
    private int scrollOffset;
    private int maxScroll;

    /**
     * baseY is the Y the widget was laid out at, before the scroll offset is added.
     */
    private record WidgetPosition(class_8021 widget, int baseY) {}

    public OrbitalConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Orbital Strike Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        fields.clear();
        contentWidgets.clear();
        // maxScroll still holds the value from the previous build here, so this clamp is
        // provisional. updateContentPositions clamps again once the new page's widgets exist.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        // Example with a width of 854: left = 427 - 270 - 15 = 142 and right = 142 + 300 = 442.
        // The columns then cover 142 to 712, centred on 427.
        int left = this.field_22789 / 2 - FIELD_WIDTH - COLUMN_GAP / 2;
        int right = left + FIELD_WIDTH + COLUMN_GAP;
        int tabLeft = this.field_22789 / 2 - FIELD_WIDTH - COLUMN_GAP / 2;
        // The tabs are 90 wide at a step of 95. Five sit on the row at Y 20 and four on the row at
        // Y 44, and the last tab ends at tabLeft + 470, inside the column span.
        addCategory("General", 0, tabLeft, 20, 90);
        addCategory("Nuke", 1, tabLeft + 95, 20, 90);
        addCategory("Stab", 2, tabLeft + 190, 20, 90);
        addCategory("Dogs", 3, tabLeft + 285, 20, 90);
        addCategory("Chunk Eater", 4, tabLeft + 380, 20, 90);
        addCategory("Wither", 5, tabLeft, 44, 90);
        addCategory("Stasis", 6, tabLeft + 95, 44, 90);
        addCategory("Totem", 7, tabLeft + 190, 44, 90);
        addCategory("Messages", 8, tabLeft + 285, 44, 90);

        // A page value outside 0 to 8 builds no content, leaving only the tabs and the Save
        // button.
        switch (page) {
            case 0 -> buildGeneralPage(left, right);
            case 1 -> buildNukePage(left, right);
            case 2 -> buildStabPage(left, right);
            case 3 -> buildDogsPage(left, right);
            case 4 -> buildChunkEaterPage(left, right);
            case 5 -> buildWitherPage(left, right);
            case 6 -> buildStasisPage(left, right);
            case 7 -> buildTotemPage(left, right);
            case 8 -> buildMessagesPage(left, right);
        }
        updateContentPositions();

        // Text fields are copied into the config first, so the save to disk includes any edits not
        // yet applied, and then the parent screen is restored.
        method_37063(class_4185.method_46430(class_2561.method_43470("Save & Done"), button -> {
            saveFields();
            RalvoLixMod.CONFIG.save();
            field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
    }

    /**
     * Mixes settings from several config sections. The rod distance is a double field parsed with
     * Double.parseDouble.
     */
    private void buildGeneralPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Cooldown system", "Enable rod cooldowns.", left, TOP,
                () -> c.cooldowns.enabled, value -> c.cooldowns.enabled = value);
        toggle("Throw rod", "Cast and reel before firing.", right, TOP,
                () -> c.rod.throwRod, value -> c.rod.throwRod = value);
        toggle("Disable all messages", "Hide all mod messages.", left, TOP + ROW_HEIGHT,
                () -> c.disableAllMessages, value -> c.disableAllMessages = value);
        number("Rod targeting distance", "Max targeting distance.", right, TOP + ROW_HEIGHT,
                () -> c.rod.distance, value -> c.rod.distance = value);
    }

    /**
     * The Nuke page has five rows, from TOP to TOP + 4 * ROW_HEIGHT = 296, and it is the only page
     * whose mouse scrolling is handled.
     */
    private void buildNukePage(int left, int right) {
        OrbitalConfig.NukeCfg c = RalvoLixMod.CONFIG.nuke;
        toggle("Center TNT", "Spawn center TNT.", left, TOP,
                () -> c.centerTnt, value -> c.centerTnt = value);
        toggle("Animated rings", "Hold TNT, then release all.", right, TOP,
                () -> c.animatedRings, value -> c.animatedRings = value);
        toggle("Damaged rings", "Remove TNT to create gaps.", left, TOP + ROW_HEIGHT,
                () -> c.damagedRings, value -> c.damagedRings = value);
        integer("Rings", "Number of TNT rings.", right, TOP + ROW_HEIGHT,
                () -> c.rings, value -> c.rings = value);
        integer("Height", "Extra height above the 60-block Base height.", right, TOP + ROW_HEIGHT * 2,
                () -> c.height, value -> c.height = value);
        integer("TNT per ring (base)", "Starting TNT per ring.", left, TOP + ROW_HEIGHT * 2,
                () -> c.tntPerRingBase, value -> c.tntPerRingBase = value);
        integer("TNT per ring (increase)", "Extra TNT per outer ring.", right, TOP + ROW_HEIGHT * 3,
                () -> c.tntPerRingIncrease, value -> c.tntPerRingIncrease = value);
        integer("Fuse ticks", "Fuse time in ticks.", left, TOP + ROW_HEIGHT * 3,
                () -> c.fuseFallbackTicks, value -> c.fuseFallbackTicks = value);
        // Yield is edited as a double but narrowed with floatValue when stored, so extra precision
        // is dropped.
        number("Yield", "TNT explosion strength.", left, TOP + ROW_HEIGHT * 4,
                () -> c.yield, value -> c.yield = value.floatValue());
    }

    private void buildStabPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Stab enabled", "Allow Stab Rod use.", left, TOP, () -> c.strikes.stab, value -> c.strikes.stab = value);
        toggle("Break blocks", "Allow Stab to break blocks.", right, TOP, () -> c.stab.breakBlocks, value -> c.stab.breakBlocks = value);
        integer("Cooldown", "Stab cooldown in seconds.", left, TOP + ROW_HEIGHT, () -> c.cooldowns.stab, value -> c.cooldowns.stab = value);
        number("Explosion yield", "Stab TNT strength.", right, TOP + ROW_HEIGHT, () -> c.stab.yield, value -> c.stab.yield = value.floatValue());
    }

    private void buildDogsPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Dogs enabled", "Allow Dogs Rod use.", left, TOP, () -> c.strikes.dogs, value -> c.strikes.dogs = value);
        integer("Cooldown", "Dogs cooldown in seconds.", right, TOP, () -> c.cooldowns.dogs, value -> c.cooldowns.dogs = value);
        integer("Dog count", "Wolves spawned.", left, TOP + ROW_HEIGHT, () -> c.dogs.count, value -> c.dogs.count = value);
        integer("Effect duration", "Effect duration in ticks.", right, TOP + ROW_HEIGHT, () -> c.dogs.effectDuration, value -> c.dogs.effectDuration = value);
        number("Dog radius", "Spawn radius.", left, TOP + ROW_HEIGHT * 2, () -> c.dogs.radius, value -> c.dogs.radius = value);
        // The list is shown joined with ", " and split back on commas when saved. Blank entries
        // are dropped, so "SPEED:1, , JUMP:2" becomes [SPEED:1, JUMP:2].
        stringField("Effects", "Effects, e.g. SPEED:1.", right, TOP + ROW_HEIGHT * 2,
                () -> String.join(", ", c.dogs.effects), value -> {
                    List<String> effects = new ArrayList<>();
                    for (String effect : value.split(",")) {
                        if (!effect.trim().isEmpty()) effects.add(effect.trim());
                    }
                    c.dogs.effects = effects;
                });
    }

    private void buildChunkEaterPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Chunk Eater enabled", "Allow Chunk Eater use.", left, TOP, () -> c.strikes.chunkeater, value -> c.strikes.chunkeater = value);
        integer("Cooldown", "Chunk Eater cooldown.", right, TOP, () -> c.cooldowns.chunkeater, value -> c.cooldowns.chunkeater = value);
        integer("TNT fuse", "TNT fuse in ticks.", left, TOP + ROW_HEIGHT, () -> c.chunkEater.tnFuseTicks, value -> c.chunkEater.tnFuseTicks = value);
        integer("Clear delay", "Chunk clear delay in ticks.", right, TOP + ROW_HEIGHT, () -> c.chunkEater.clearDelayTicks, value -> c.chunkEater.clearDelayTicks = value);
    }

    private void buildWitherPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Wither enabled", "Allow Wither Rod use.", left, TOP, () -> c.strikes.wither, value -> c.strikes.wither = value);
        toggle("Charged", "Use charged attack.", right, TOP, () -> c.wither.charged, value -> c.wither.charged = value);
        integer("Cooldown", "Wither cooldown in seconds.", left, TOP + ROW_HEIGHT, () -> c.cooldowns.wither, value -> c.cooldowns.wither = value);
        integer("Skulls", "Wither skull count.", right, TOP + ROW_HEIGHT, () -> c.wither.skulls, value -> c.wither.skulls = value);
        integer("Duration", "Strike duration in ticks.", left, TOP + ROW_HEIGHT * 2, () -> c.wither.durationTicks, value -> c.wither.durationTicks = value);
        number("Range", "Attack range.", right, TOP + ROW_HEIGHT * 2, () -> c.wither.range, value -> c.wither.range = value);
        number("Width", "Attack width.", left, TOP + ROW_HEIGHT * 3, () -> c.wither.width, value -> c.wither.width = value);
        number("Speed", "Attack speed.", right, TOP + ROW_HEIGHT * 3, () -> c.wither.speed, value -> c.wither.speed = value);
    }

    private void buildStasisPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Stasis enabled", "Allow Stasis Rod use.", left, TOP, () -> c.strikes.stasis, value -> c.strikes.stasis = value);
        integer("Cooldown", "Stasis cooldown in seconds.", right, TOP, () -> c.cooldowns.stasis, value -> c.cooldowns.stasis = value);
    }

    private void buildTotemPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        toggle("Totem enabled", "Allow Totem use.", left, TOP, () -> c.strikes.totem, value -> c.strikes.totem = value);
        integer("Cooldown", "Totem cooldown in seconds.", right, TOP, () -> c.cooldowns.totem, value -> c.cooldowns.totem = value);
    }

    private void buildMessagesPage(int left, int right) {
        OrbitalConfig c = RalvoLixMod.CONFIG;
        stringField("No target message", "Shown with no target.", left, TOP, () -> c.messages.noTarget, value -> c.messages.noTarget = value);
        stringField("Disabled message", "Shown when disabled.", right, TOP, () -> c.messages.disabled, value -> c.messages.disabled = value);
        stringField("Cooldown message", "Shown during cooldown.", left, TOP + ROW_HEIGHT, () -> c.messages.cooldown, value -> c.messages.cooldown = value);
    }

    /**
     * The button for the active page gets a "● " prefix plus two formatting codes. Clicking any
     * tab saves the current fields, switches the page, resets the scroll to 0 and rebuilds the
     * screen.
     */
    private void addCategory(String name, int targetPage, int x, int y, int width) {
        method_37063(class_4185.method_46430(targetPage == page
                        ? class_2561.method_43470("● " + name).method_27695(class_124.field_1054, class_124.field_1067)
                        : class_2561.method_43470(name), button -> {
                    // This must come before the rebuild, because the rebuild clears fields and
                    // would lose text that was typed but not yet saved.
                    saveFields();
                    page = targetPage;
                    scrollOffset = 0;
                    method_41843();
                })
                .method_46434(x, y, width, 20).method_46431());
    }

    private void heading(String title, String description) {
        addTextLabel(title, this.field_22789 / 2 - FIELD_WIDTH - COLUMN_GAP / 2, 70, 560, 0xFFFF55, true);
        addTextLabel(description, this.field_22789 / 2 - FIELD_WIDTH - COLUMN_GAP / 2, 84, 560, 0xCCCCCC, false);
    }

    /**
     * A toggle writes through set on each click rather than through saveFields, so its change
     * stays in the in-memory config even if the screen is left without Save & Done.
     */
    private void toggle(String title, String description, int x, int y, BooleanSupplier get, Consumer<Boolean> set) {
        addTextLabel(title, x, y - 18, FIELD_WIDTH, 0xFFFF55, true);
        addTextLabel(description, x, y - 7, FIELD_WIDTH, 0xCCCCCC, false);
        class_4185 button = method_37063(class_4185.method_46430(class_2561.method_43470(get.getAsBoolean() ? "ON" : "OFF"), clicked -> {
            // The next value comes from the getter, not from the button's label, so the button
            // always flips the real config value.
            boolean value = !get.getAsBoolean();
            set.accept(value);
            clicked.method_25355(class_2561.method_43470(value ? "ON" : "OFF"));
        }).method_46434(x, y + 4, FIELD_WIDTH, 20).method_46431());
        contentWidgets.add(new WidgetPosition(button, y + 4));
        // Places the button using the current scroll offset. updateContentPositions later
        // recomputes this Y after clamping.
        button.method_46419(y + 4 + scrollOffset);
    }

    /**
     * If the text does not parse, for example "" or "2.5", the exception is swallowed and the
     * config keeps its old value.
     */
    private void integer(String title, String description, int x, int y, IntSupplier get, Consumer<Integer> set) {
        numberField(title, description, x, y, Integer.toString(get.getAsInt()), value -> {
            try { set.accept(Integer.parseInt(value.trim())); } catch (NumberFormatException ignored) {}
        });
    }

    /**
     * Text such as "1.2.3" passes the field's character filter but fails Double.parseDouble, so
     * the old value is kept.
     */
    private void number(String title, String description, int x, int y, DoubleSupplier get, Consumer<Double> set) {
        numberField(title, description, x, y, Double.toString(get.getAsDouble()), value -> {
            try { set.accept(Double.parseDouble(value.trim())); } catch (NumberFormatException ignored) {}
        });
    }

    private void numberField(String title, String description, int x, int y, String initial, Consumer<String> save) {
        addTextLabel(title, x, y - 18, FIELD_WIDTH, 0xFFFF55, true);
        addTextLabel(description, x, y - 7, FIELD_WIDTH, 0xCCCCCC, false);
        class_342 field = new class_342(this.field_22793, x, y + 4, FIELD_WIDTH, 20, class_2561.method_43470(title));
        field.method_1852(initial);
        // Numeric input is capped at 32 characters.
        field.method_1880(32);
        // The filter allows an optional leading minus followed by digits and dots. Any other
        // character, such as a letter, is rejected by the filter.
        field.method_1890(value -> value.matches("-?[0-9.]*"));
        fields.add(new Field(field, save));
        method_37063(field);
        contentWidgets.add(new WidgetPosition(field, y + 4));
        field.method_46419(y + 4 + scrollOffset);
    }

    /**
     * Free text with a 512-character cap and no filter. The raw text is passed to set unchanged,
     * without trimming.
     */
    private void stringField(String title, String description, int x, int y, Supplier<String> get, Consumer<String> set) {
        addTextLabel(title, x, y - 18, FIELD_WIDTH, 0xFFFF55, true);
        addTextLabel(description, x, y - 7, FIELD_WIDTH, 0xCCCCCC, false);
        class_342 field = new class_342(this.field_22793, x, y + 4, FIELD_WIDTH, 20, class_2561.method_43470(title));
        field.method_1852(get.get());
        field.method_1880(512);
        fields.add(new Field(field, set));
        method_37063(field);
        contentWidgets.add(new WidgetPosition(field, y + 4));
        field.method_46419(y + 4 + scrollOffset);
    }

    /**
     * Labels are tracked in contentWidgets so they scroll with their controls, but they are not
     * added to fields because nothing is saved from them.
     */
    private void addTextLabel(String text, int x, int y, int width, int color, boolean bold) {
        class_2561 value = class_2561.method_43470(text)
                .method_27694(style -> style.method_36139(color).method_10982(bold));
        class_7842 label = new class_7842(x, y, width, 12, value, this.field_22793);
        method_37063(label);
        contentWidgets.add(new WidgetPosition(label, y));
        label.method_46419(y + scrollOffset);
    }

    /**
     * Fields are saved in the order they were built, and each callback reads the widget's current
     * text.
     */
    private void saveFields() {
        for (Field field : fields) {
            field.save().accept(field.widget().method_1882());
        }
    }

    /**
     * The first pass finds how far the lowest widget extends past CONTENT_BOTTOM. A base Y of 310
     * with a height of 20 gives 310 + 20 - 324 = 6. The second pass applies the clamped offset to
     * every widget.
     */
    private void updateContentPositions() {
        maxScroll = 0;
        for (WidgetPosition entry : contentWidgets) {
            int baseY = entry.baseY();
            maxScroll = Math.max(maxScroll, Math.max(0, baseY + entry.widget().method_25364() - CONTENT_BOTTOM));
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        for (WidgetPosition entry : contentWidgets) {
            class_8021 widget = entry.widget();
            int y = entry.baseY() + scrollOffset;
            widget.method_46419(y);
            // Hide widgets that fall outside the content area
            if (widget instanceof class_339 clickable) {
                // A widget stays visible while any part of it overlaps the band from 92 to 324.
                // Only class_339 instances are hidden this way, and any other widget is just
                // moved.
                clickable.field_22764 = y + widget.method_25364() >= CONTENT_TOP && y <= CONTENT_BOTTOM;
            }
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scroll input is taken only on page 1, with the pointer inside the content band, and only
        // when the content overflows. Every other case goes to the default handling.
        if (page == 1 && mouseY >= CONTENT_TOP && mouseY <= CONTENT_BOTTOM && maxScroll > 0) {
            // Using signum gives a fixed step of 24 pixels per event, whatever the scroll amount.
            // updateContentPositions then clamps the result to 0 to maxScroll.
            scrollOffset -= (int) Math.signum(verticalAmount) * 24;
            updateContentPositions();
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The title is drawn after the default rendering so it appears above the widgets, centred
        // at Y 8.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
    }

}
