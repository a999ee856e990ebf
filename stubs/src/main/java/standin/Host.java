// Stand-in host: boots Minecraft, Forge and the mods found on the class path (each through its
// META-INF/mods.toml), one flat overworld, one operator player with its client; runs commands and ticks.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import journeymap.client.api.ClientPlugin;
import journeymap.client.api.event.ClientEvent;
import journeymap.client.api.impl.InMemoryClientAPI;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import xaero.common.XaeroMinimapSession;
import xaero.common.core.IXaeroMinimapClientPlayNetHandler;
import xaero.minimap.XaeroMinimap;

public final class Host {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, IEventBus> MOD_BUSES = new HashMap<>();
    private static final List<Class<?>> CLIENT_PLUGINS = new ArrayList<>();
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static boolean modsLoaded;

    public final MinecraftServer server;
    public final ServerPlayer player;
    public final Minecraft client;
    public final InMemoryClientAPI journeyMap;

    /** The client's connection while Xaero's Minimap is loaded. */
    public static class XaeroConnection extends ClientPacketListener implements IXaeroMinimapClientPlayNetHandler {
        private final XaeroMinimapSession session = new XaeroMinimapSession();

        @Override
        public XaeroMinimapSession getXaero_minimapSession() {
            return session;
        }
    }

    private Host(boolean xaero, boolean journeyMapLoaded) {
        ModList.get().setLoaded("xaerominimap", xaero);
        ModList.get().setLoaded("journeymap", journeyMapLoaded);
        loadMods();
        ModLoadingContext.get().configs().forEach(config -> config.spec().reset());
        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        player = addPlayer("Dev", 4);
        client = new Minecraft();
        if (xaero)
            new XaeroMinimap();
        ServerLevel overworld = server.m_129783_();
        ClientLevel clientLevel = new ClientLevel(overworld);
        client.join(player, clientLevel, new LocalPlayer(clientLevel, player, xaero ? new XaeroConnection() : new ClientPacketListener()));
        journeyMap = journeyMapLoaded ? new InMemoryClientAPI() : null;
        if (journeyMap != null) {
            journeyMap.initPlugins(CLIENT_PLUGINS);
            journeyMap.fireEvent(new ClientEvent(ClientEvent.Type.MAPPING_STARTED));
        }
    }

    /** Boots a fresh server and client; the mods themselves are loaded once per JVM, like the game. */
    public static Host boot(boolean xaero, boolean journeyMap) {
        return new Host(xaero, journeyMap);
    }

    public ServerPlayer addPlayer(String name, int permissionLevel) {
        ServerLevel overworld = server.m_129783_();
        ServerPlayer added = new ServerPlayer(server, overworld,
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        added.permissionLevel = permissionLevel;
        added.m_6034_(0.5, 64, 0.5);
        overworld.m_7967_(added);
        server.m_6846_().m_11314_().add(added);
        return added;
    }

    /** Runs a command as the local player, as if typed in chat; returns its result. */
    public int run(String command) {
        return server.m_129892_().m_230957_(player.m_20203_(), command);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
        }
    }

    public void stop() {
        if (journeyMap != null)
            journeyMap.fireEvent(new ClientEvent(ClientEvent.Type.MAPPING_STOPPED));
    }

    private static synchronized void loadMods() {
        if (modsLoaded)
            return;
        modsLoaded = true;
        Component.translator = LANGUAGE::get;
        ClassLoader loader = Host.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml")))
                loadMod(loader, toml);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ORDER)
            postToMods(new RegisterEvent(registry));
        postToMods(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        postToMods(new FMLCommonSetupEvent());
        postToMods(new FMLClientSetupEvent());
        postToMods(new EntityRenderersEvent.RegisterRenderers());
    }

    private static void postToMods(Event event) {
        // HashMap order, so mods get each event in no fixed order, where Forge follows its sorted
        // mod list.
        for (IEventBus bus : MOD_BUSES.values())
            bus.post(event);
    }

    private static void loadMod(ClassLoader loader, URL toml) throws IOException, ReflectiveOperationException {
        String modId;
        try (InputStream in = toml.openStream()) {
            // Only the first modId is read, so a mods.toml that declares several mods loads just
            // the first, where Forge loads each of them.
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find())
                return;
            modId = m.group(1);
        }
        IEventBus modBus = IEventBus.create();
        MOD_BUSES.put(modId, modBus);
        ModList.get().setLoaded(modId, true);
        // Only this mod's own en_us file feeds the translator, so keys from vanilla or other
        // namespaces stay untranslated, where the game loads those files too.
        URL lang = loader.getResource("assets/" + modId + "/lang/en_us.json");
        if (lang != null)
            try (InputStream in = lang.openStream()) {
                JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(toml))
            classes.add(Class.forName(name, false, loader));
        for (Class<?> c : classes) {
            // Any @Mod class beside this toml is built on this mod's bus, whatever id its
            // annotation names, where Forge pairs each class with the mod of that id.
            if (c.isAnnotationPresent(Mod.class)) {
                FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
                c.getDeclaredConstructor().newInstance();
                FMLJavaModLoadingContext.set(null);
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber is registered whatever its dist setting, where Forge skips
            // subscribers that are not meant for the running side.
            if (sub != null) {
                Class.forName(c.getName(), true, loader);
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            if (c.isAnnotationPresent(ClientPlugin.class))
                CLIENT_PLUGINS.add(c);
        }
    }

    /** Every class beside the mods.toml (in its folder or jar). */
    private static List<String> classNames(URL toml) throws IOException {
        URI uri = URI.create(toml.toString().replace("META-INF/mods.toml", ""));
        Path root;
        if ("jar".equals(uri.getScheme())) {
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(uri, Map.of());
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                fs = FileSystems.getFileSystem(uri);
            }
            root = fs.getPath("/");
        } else {
            root = Paths.get(uri);
        }
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class") && !p.contains("-"))
                    .forEach(p -> names.add(p.substring(0, p.length() - 6).replace('/', '.').replace('\\', '.')));
        }
        Collections.sort(names);
        return names;
    }
}
