// Stand-in for Minecraft's MutableText (class_5250): a literal whose style can be changed.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;

    class_5250(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    // formatted: a colour formatting sets the colour, BOLD sets bold
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            if (formatting == class_124.field_1067) {
                style = style.method_10982(true);
            } else if (formatting.method_532() != null) {
                style = style.method_36139(formatting.method_532());
            }
        }
        return this;
    }

    // styled
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }
}
