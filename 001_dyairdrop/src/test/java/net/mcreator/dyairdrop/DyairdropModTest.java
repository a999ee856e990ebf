/*
 * Checks that booting the host registers the mod's blocks, entity types, a sound and command
 * roots, and that queued server work runs after its tick count.
 */
package net.mcreator.dyairdrop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class DyairdropModTest {
    @Test
    void modLoadsRegistersItsContentAndCommands() {
        Host host = Host.boot(false, false);
        for (String block : List.of("vehicle_container_platform", "lockedairdropweaponopen", "lockedairdropweapon"))
            assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dyairdrop", block)), block);
        for (String entity : List.of("vehicle_airdrop", "vehicle_container"))
            assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("dyairdrop", entity)), entity);
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("dyairdrop", "pwcorrect")));
        for (String command : List.of("dyairdrop", "chainlightning", "locatetag", "addwaypointxaero"))
            assertNotNull(host.server.m_129892_().m_82094_().getRoot().getChild(command), command);
    }

    @Test
    void queuedServerWorkRunsAfterThatManyTicks() {
        Host host = Host.boot(false, false);
        List<Integer> ran = new ArrayList<>();
        DyairdropMod.queueServerWork(3, () -> ran.add(host.server.m_129921_()));
        int start = host.server.m_129921_();
        host.tick(5);
        assertEquals(List.of(start + 3), ran);
    }
}
