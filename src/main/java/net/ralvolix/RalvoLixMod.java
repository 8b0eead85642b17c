package net.ralvolix;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.ralvolix.command.RalvoLixCommand;
import net.ralvolix.config.OrbitalConfig;
import net.ralvolix.items.OrbitalItems;
import net.ralvolix.strikes.ScheduledTasks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared mod entry point — runs on both client and dedicated server.
 */
public class RalvoLixMod implements ModInitializer {

    public static final String MOD_ID = "ralvolix";
    public static final Logger  LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Global config — loaded once at startup. */
    public static OrbitalConfig CONFIG;

    /**
     * Config is loaded before items and the command are registered, so both can read CONFIG. The
     * command callback itself only runs later, when the dispatcher is built.
     */
    @Override
    public void onInitialize() {
        // Startup log line only; nothing reads it.
        LOGGER.info("[RalvoLix] Initialising for Minecraft 1.21.11");

        // Load / create config
        CONFIG = OrbitalConfig.loadOrCreate();

        // Boot the scheduler before anything can schedule tasks
        ScheduledTasks.init();

        // Register all custom items
        OrbitalItems.register();

        // Register /orbital command
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                RalvoLixCommand.register(dispatcher));

        LOGGER.info("[RalvoLix] Ready! Use /orbital <nuke|stab|dogs|stasis|wither|totem|chunkeater|give>");
    }
}
