/*
 * Keeps every tunable value in public fields with defaults, and reads or writes them as
 * pretty-printed JSON through Gson in the Fabric config directory. loadOrCreate returns the parsed
 * file. It falls back to defaults on an empty or unreadable file and writes a default file only
 * when none exists. reload stores that result in RalvoLixMod.CONFIG, which the command code reads.
 * Keys absent from the file keep their initialiser values, because Gson builds each object through
 * its no-argument constructor. isStrikeEnabled and CooldownsCfg.get map a type string onto its
 * field through a switch.
 */
package net.ralvolix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.ralvolix.RalvoLixMod;

/**
 * RalvoLixMod — Config POJO + file I/O.
 * Loaded from {@code config/ralvolix.json}.
 * All gameplay tuning goes here — zero recompile needed.
 */
public class OrbitalConfig {

    /**
     * Pretty printing keeps the saved file readable for hand editing; the one instance both reads
     * and writes.
     */
    private static final Gson GSON =
            new GsonBuilder().setPrettyPrinting().create();

    // ═════════════════════════════════════════════════════════════════════════
    // SECTIONS
    // ═════════════════════════════════════════════════════════════════════════

    public StrikesCfg       strikes      = new StrikesCfg();
    /**
     * Each section is created up front, so a fresh config, or JSON that leaves a section out,
     * still has an object for it.
     */
    public CooldownsCfg     cooldowns    = new CooldownsCfg();
    public RodCfg           rod          = new RodCfg();
    public NukeCfg          nuke         = new NukeCfg();
    public StabCfg          stab         = new StabCfg();
    public DogsCfg          dogs         = new DogsCfg();
    public ChunkEaterCfg    chunkEater   = new ChunkEaterCfg();
    public WitherCfg        wither       = new WitherCfg();
    public MessagesCfg      messages     = new MessagesCfg();
    /** When true, all chat messages from RalvoLix are suppressed. */
    public boolean disableAllMessages = true;

    // ═════════════════════════════════════════════════════════════════════════
    // NESTED CONFIG CLASSES
    // ═════════════════════════════════════════════════════════════════════════

    public static class StrikesCfg {
        /**
         * isStrikeEnabled matches these fields by type name; false makes the command paths reply
         * with messages.disabled and return 0.
         */
        public boolean nuke       = true;
        public boolean stab       = true;
        public boolean dogs       = true;
        public boolean chunkeater = true;
        public boolean stasis     = true;
        public boolean wither     = true;
        public boolean totem      = true;
    }

    /** Per-strike cooldowns. Only active when {@code enabled = true}. */
    public static class CooldownsCfg {
        /** Set to true to enforce cooldowns. Default: false. */
        public boolean enabled    = false;

        public int nuke       = 300;
        public int stab       = 120;
        public int dogs       = 180;
        public int chunkeater = 600;
        public int stasis     = 240;
        public int wither     = 240;
        public int totem      = 240;

        /**
         * Any type outside the seven cases gets 0, and the match is case-sensitive, so a caller
         * asking about "Nuke" gets 0, not 300.
         */
        public int get(String type) {
            return switch (type) {
                case "nuke"       -> nuke;
                case "stab"       -> stab;
                case "dogs"       -> dogs;
                case "chunkeater" -> chunkeater;
                case "stasis"     -> stasis;
                case "wither"     -> wither;
                case "totem"      -> totem;
                default           -> 0;
            };
        }
    }

    public static class RodCfg {
        public double distance  = 100.0;
        /**
         * SerializedName makes throw-rod the key written on save, while throwRod is still accepted
         * on read.
         */
        @SerializedName(value = "throw-rod", alternate = "throwRod")
        public boolean throwRod = true;
    }

    public static class NukeCfg {
        public int   rings              = 10;
        public int   height             = 15;
        public float yield              = 6.0f;
        @SerializedName(value = "tnt-per-ring-base", alternate = "tntPerRingBase")
        public int   tntPerRingBase     = 40;
        @SerializedName(value = "tnt-per-ring-increase", alternate = "tntPerRingIncrease")
        public int   tntPerRingIncrease = 2;
        @SerializedName(value = "center-tnt", alternate = "centerTnt")
        public boolean centerTnt        = true;
        /**
         * The key written here differs from the field name: fuse-ticks is saved, and
         * fuseFallbackTicks is only accepted on read.
         */
        @SerializedName(value = "fuse-ticks", alternate = "fuseFallbackTicks")
        public int   fuseFallbackTicks  = 160;
        /**
         * The written key starts with a capital A, and Gson matches names case-sensitively, so
         * animated-rings would not be recognised.
         */
        @SerializedName(value = "Animated-rings", alternate = "animatedRings")
        public boolean animatedRings    = true;
        @SerializedName(value = "damaged-rings", alternate = "damagedRings")
        public boolean damagedRings     = true;
        @SerializedName(value = "break-blocks", alternate = "breakBlocks")
        public boolean breakBlocks      = true;
    }

    public static class StabCfg {
        public float   yield      = 4.0f;
        @SerializedName(value = "break-blocks", alternate = "breakBlocks")
        public boolean breakBlocks = true;
    }

    public static class DogsCfg {
        public int    count          = 50;
        public double radius         = 5.0;
        @SerializedName(value = "effect-duration", alternate = "effectDuration")
        public int    effectDuration = 2400;
        /**
         * Arrays.asList gives a fixed-size list, and a list read from JSON replaces it. Each entry
         * pairs a name and a number with a colon, as in SPEED:1.
         */
        public List<String> effects  = Arrays.asList("SPEED:1", "STRENGTH:2");
    }

    public static class ChunkEaterCfg {
        /**
         * Neither field has SerializedName, so the JSON keys are the field names exactly as
         * written, tnFuseTicks included.
         */
        public int tnFuseTicks    = 60;
        public int clearDelayTicks = 100;
    }

    public static class WitherCfg {
        public boolean charged       = true;
        public double  range         = 20.0;
        public double  width         = 20.0;
        public double  speed         = 3.0;
        public int     skulls        = 15;
        @SerializedName(value = "duration-ticks", alternate = "durationTicks")
        public int     durationTicks = 600;
    }

    // ═════════════════════════════════════════════════════════════════════════
    // MESSAGES
    // ═════════════════════════════════════════════════════════════════════════

    public static class MessagesCfg {
        public String noTarget = "§cNo valid target found!";
        /**
         * This is the text the command paths send through the source when a strike is switched
         * off.
         */
        public String disabled = "§cThis strike is disabled.";
        public String cooldown = "§c§lCooldown: §f{SECONDS}s";
    }

    // ═════════════════════════════════════════════════════════════════════════
    // CONVENIENCE
    // ═════════════════════════════════════════════════════════════════════════

    public boolean isStrikeEnabled(String type) {
        // Unknown types fall to the default and count as enabled, unlike CooldownsCfg.get, which
        // gives 0. For example, isStrikeEnabled("Nuke") returns true whatever strikes.nuke holds,
        // since the match is case-sensitive.
        return switch (type) {
            case "nuke"       -> strikes.nuke;
            case "stab"       -> strikes.stab;
            case "dogs"       -> strikes.dogs;
            case "chunkeater" -> strikes.chunkeater;
            case "stasis"     -> strikes.stasis;
            case "wither"     -> strikes.wither;
            case "totem"      -> strikes.totem;
            default           -> true;
        };
    }

    // ═════════════════════════════════════════════════════════════════════════
    // FILE I/O
    // ═════════════════════════════════════════════════════════════════════════

    private static Path configPath() {
        // The path is resolved again on every call rather than cached.
        return FabricLoader.getInstance().getConfigDir().resolve("ralvolix.json");
    }

    public static OrbitalConfig loadOrCreate() {
        Path p = configPath();
        if (Files.exists(p)) {
            try (Reader r = Files.newBufferedReader(p)) {
                OrbitalConfig cfg = GSON.fromJson(r, OrbitalConfig.class);
                // Gson returns null for an empty file, so an empty file yields defaults and is not
                // rewritten.
                return cfg != null ? cfg : new OrbitalConfig();
            } catch (Exception e) {
                RalvoLixMod.LOGGER.warn(
                        "[RalvoLix] Config read failed ({}), using defaults.", e.getMessage());
                // The unreadable file is left as it is, so the user's settings can still be mended.
                return new OrbitalConfig();
            }
        }
        // Reached when the file is absent.
        OrbitalConfig cfg = new OrbitalConfig();
        // Saving creates the file with every default on a first run. If the save fails it is only
        // logged, and the in-memory defaults are still returned.
        cfg.save();
        return cfg;
    }

    /**
     * Overwrites the whole file with the current field values. Files.writeString creates the file
     * if needed but not missing parent directories, and an IOException is logged, not thrown.
     */
    public void save() {
        try {
            Files.writeString(configPath(), GSON.toJson(this));
        } catch (IOException e) {
            RalvoLixMod.LOGGER.error("[RalvoLix] Failed to save config!", e);
        }
    }

    public static void reload() {
        // Code that reads CONFIG afterwards sees the new object, while code already holding the
        // old one keeps it.
        RalvoLixMod.CONFIG = loadOrCreate();
    }
}
