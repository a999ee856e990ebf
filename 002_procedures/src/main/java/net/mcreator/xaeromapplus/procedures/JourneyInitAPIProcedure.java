/*
 * Acts as this mod's JourneyMap client plugin: JourneyMap creates it through @ClientPlugin and
 * calls initialize with its client API. initialize keeps that API in the static jmAPI and
 * registers the instance on the Forge event bus. It then subscribes to mapping start, mapping stop
 * and registry events under the id from getModId, and onEvent only logs starts and stops.
 */
package net.mcreator.xaeromapplus.procedures;

import java.util.EnumSet;

import javax.annotation.ParametersAreNonnullByDefault;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;

import net.minecraftforge.common.MinecraftForge;

/**
 * ✅ JourneyMap 插件入口类
 * 用于与 JourneyMap 通信，接收事件（如地图开始/停止）。
 */
@ParametersAreNonnullByDefault
@ClientPlugin
public class JourneyInitAPIProcedure implements IClientPlugin {

    /**
     * Stays null until initialize runs, so any reader must handle null.
     */
    public static IClientAPI jmAPI = null;
    private static JourneyInitAPIProcedure INSTANCE;

    public JourneyInitAPIProcedure() {
        // getInstance returns the most recently built instance, and it stays null if JourneyMap
        // never creates the plugin.
        INSTANCE = this;
    }

    public static JourneyInitAPIProcedure getInstance() {
        return INSTANCE;
    }

    /**
     * ✅ JourneyMap 启动时调用，用于初始化插件
     */
    @Override
    public void initialize(IClientAPI jmClientApi) {
        jmAPI = jmClientApi;

        // ✅ 注册自身到 Forge 事件总线
        MinecraftForge.EVENT_BUS.register(this);

        // ✅ 订阅 JourneyMap 的关键事件（启动/停止/注册）
        jmAPI.subscribe(getModId(), EnumSet.of(
                ClientEvent.Type.MAPPING_STARTED,
                ClientEvent.Type.MAPPING_STOPPED,
                ClientEvent.Type.REGISTRY
        ));

        System.out.println("[JourneyMap] JourneyInitAPIProcedure initialized successfully!");
    }

    /**
     * ✅ 模组 ID
     */
    @Override
    public String getModId() {
        return "xaeromapplus";
    }

    /**
     * ✅ 监听 JourneyMap 事件
     */
    @Override
    public void onEvent(ClientEvent event) {
        try {
            // REGISTRY events are subscribed but fall into default and do nothing. Any throwable
            // is caught and printed, so it does not propagate out of onEvent.
            switch (event.type) {
                case MAPPING_STARTED:
                    System.out.println("[JourneyMap] Mapping started");
                    break;
                case MAPPING_STOPPED:
                    System.out.println("[JourneyMap] Mapping stopped");
                    break;
                default:
                break;
            }
        } catch (Throwable t) {
            System.err.println("[JourneyMap] Error: " + t.getMessage());
        }
    }
}
