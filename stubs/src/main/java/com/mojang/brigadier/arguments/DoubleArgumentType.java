// Stand-in for Brigadier's DoubleArgumentType: a plain decimal number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private DoubleArgumentType() {}

    public static DoubleArgumentType doubleArg() {
        return new DoubleArgumentType();
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    // Plain decimals only (as in the real reader), so words like NaN, Infinity or 1e5 are refused.
    @Override
    public Double parse(String word) throws CommandSyntaxException {
        if (!word.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
            throw new CommandSyntaxException("Invalid double '" + word + "'");
        }
        return Double.parseDouble(word);
    }
}
