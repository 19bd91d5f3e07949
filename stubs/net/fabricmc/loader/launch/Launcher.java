// Stand-in for the Fabric loader's launcher and Minecraft's window: boots the real Mixin library, calls the
// mods' entrypoints, then drives the open screen from commands on standard input and prints what it draws.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static final List<JsonObject> MODS = new ArrayList<>();
    private static int mouseX, mouseY;

    /** Arguments: an optional --datagen switch, then the game directory (run/ when none is given). */
    public static void main(String[] args) throws Exception {
        boolean datagen = args.length > 0 && args[0].equals("--datagen");
        boot(Path.of(args.length > (datagen ? 1 : 0) ? args[args.length - 1] : "run"));
        for (ModInitializer mod : Launcher.<ModInitializer>entrypoints("main")) mod.onInitialize();
        for (ClientModInitializer mod : Launcher.<ClientModInitializer>entrypoints("client")) mod.onInitializeClient();
        if (datagen) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint mod : Launcher.<DataGeneratorEntrypoint>entrypoints("fabric-datagen")) mod.onInitializeDataGenerator(generator);
            int providers = generator.run();
            System.out.println("data generation: " + generator.packs.size() + " pack(s), " + providers + " provider(s) ran");
            return;
        }
        openMultiplayer();
        System.out.print(command(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) System.out.print(command(line));
    }

    /** Points the host at the game directory; once, reads every fabric.mod.json and lang file and starts Mixin. */
    public static synchronized void boot(Path gameDir) throws IOException {
        FabricLoader.gameDir = gameDir;
        class_310.method_1551().gameDir = gameDir;
        if (!MODS.isEmpty()) return;
        ClassLoader loader = Launcher.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) MODS.add(json(url));
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : MODS) {
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) json(lang).entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
        }
        HostMixinService service = (HostMixinService) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer mixins = service.createTransformer();
        // The game's classes are woven as they load; a failure is printed, as the JVM would drop it unsaid.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                String className = name.replace('/', '.');
                try {
                    return mixins.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static JsonObject json(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** The instances of one entrypoint of every mod; the Kotlin adapter takes an object's INSTANCE. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> entrypoints(String key) throws ReflectiveOperationException {
        List<T> found = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement entry : all.getAsJsonArray(key)) {
                JsonObject o = entry.isJsonObject() ? entry.getAsJsonObject() : null;
                Class<?> type = Class.forName(o != null ? o.get("value").getAsString() : entry.getAsString());
                // An object entry with no "adapter" throws here, where Fabric takes the default
                // adapter.
                boolean kotlin = o != null && o.get("adapter").getAsString().equals("kotlin");
                found.add((T) (kotlin ? type.getField("INSTANCE").get(null) : type.getConstructor().newInstance()));
            }
        }
        return found;
    }

    /** Opens the multiplayer screen with no parent; by name, so that it loads only once Mixin weaves it. */
    public static void openMultiplayer() throws ReflectiveOperationException {
        class_310.method_1551().method_1507((class_437) Class.forName("net.minecraft.class_500").getConstructor(class_437.class).newInstance((Object) null));
    }

    /** Carries out one command (move X Y, click X Y, type TEXT, key CODE; a blank line only draws) and gives what is drawn. */
    public static String command(String line) {
        String[] words = (line + " ").split(" ", 2);
        String arg = words[1].isEmpty() ? "" : words[1].substring(0, words[1].length() - 1);
        class_437 screen = class_310.method_1551().field_1755;
        switch (words[0]) {
            case "move", "click" -> {
                String[] xy = arg.trim().split("\\s+");
                mouseX = Integer.parseInt(xy[0]);
                mouseY = Integer.parseInt(xy[1]);
                if (words[0].equals("click") && screen != null) screen.method_25402(mouseX, mouseY, 0);
            }
            case "type" -> arg.chars().forEach(c -> { if (screen != null) screen.type((char) c); });
            case "key" -> { if (screen != null) screen.method_25404(Integer.parseInt(arg.trim()), 0, 0); }
            case "" -> {}
            default -> { return "unknown command: " + line + "\n"; }
        }
        class_437 open = class_310.method_1551().field_1755;
        if (open == null) return "no screen\n";
        class_332 context = new class_332();
        open.method_25394(context, mouseX, mouseY, 0);
        return "screen: " + open.getTitle().getString() + "\n" + context.out;
    }
}
