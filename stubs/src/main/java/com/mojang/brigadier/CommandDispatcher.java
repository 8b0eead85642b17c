// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs space-separated input against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        // Each argument is one space-split word here, whereas Brigadier's readers can take quoted
        // strings that contain spaces.
        for (String word : input.split(" ", -1)) {
            node = step(node, word, source, args, input);
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    // Literals first, then arguments whose type parses the word; nodes the source may not use are skipped.
    private CommandNode<S> step(CommandNode<S> node, String word, S source, Map<String, Object> args, String input)
            throws CommandSyntaxException {
        for (CommandNode<S> child : node.getChildren()) {
            if (child.getType() == null && child.getName().equals(word) && child.canUse(source)) {
                return child;
            }
        }
        CommandSyntaxException parseError = null;
        // The first argument child that parses the word wins, whereas Brigadier tries each
        // relevant child and keeps the parse that got furthest.
        for (CommandNode<S> child : node.getChildren()) {
            if (child.getType() == null || !child.canUse(source)) {
                continue;
            }
            try {
                args.put(child.getName(), child.getType().parse(word));
                return child;
            } catch (CommandSyntaxException e) {
                if (parseError == null) {
                    parseError = e;
                }
            }
        }
        throw parseError != null ? parseError
                : new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
