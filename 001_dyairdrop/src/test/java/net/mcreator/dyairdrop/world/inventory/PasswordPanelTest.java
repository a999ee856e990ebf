/*
 * Runs the locked crate's keypad panel end to end, with clicks and key presses driven through the
 * client screen. Each test instance gets its own Host and a crate at POS facing east, with key
 * "123456" and a loot table in its persistent data. The server and client menus share a session,
 * and the "valid" lock lets one player at a time hold the crate. Ticking the host steps a check
 * through its phases. The tests cover unlocking, wrong and short input, creative-only setup
 * buttons, forged button packets and every way the lock is released.
 */
package net.mcreator.dyairdrop.world.inventory;

import static net.mcreator.dyairdrop.block.LockedairdropweaponBlock.*;
import static net.mcreator.dyairdrop.world.inventory.PasswordPanelMenu.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.client.gui.*;
import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.mcreator.dyairdrop.init.DyairdropModBlocks;
import net.mcreator.dyairdrop.network.PannelButtonMessage;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.phys.*;
import standin.Host;

class PasswordPanelTest {
    static final BlockPos POS = new BlockPos(2, 64, 0);
    /**
     * Chat lines the panel sends when someone else holds the crate and when input is not six
     * digits.
     */
    static final String BUSY = "This crate is being used by someone else", LENGTH = "Wrong password length";
    /**
     * JUnit builds a new instance for each test, so no Host, crate or lock carries over between
     * tests.
     */
    final Host host = Host.boot(false, false);
    final ServerPlayer me = host.player;
    final ServerLevel level = host.server.m_129783_();
    final CompoundTag data;

    PasswordPanelTest() {
        level.m_46597_(POS, DyairdropModBlocks.LOCKEDAIRDROPWEAPON.get().m_49966_().m_61124_(FACING, Direction.EAST));
        data = level.m_7702_(POS).getPersistentData();
        data.m_128359_("key", "123456");
        data.m_128359_("loot", "minecraft:chests/simple_dungeon");
    }

    void use(Player player) {
        // Uses the block state as if the player clicked the top face at the block's centre.
        level.m_8055_(POS).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
    }

    AbstractWidget widget(String label) {
        return host.client.f_91080_.m_6702_().stream().map(w -> (AbstractWidget) w).filter(w -> w.m_6035_().getString().equals(label)).findFirst().orElseThrow();
    }

    /**
     * Clicks one pixel inside each widget's top-left corner, looking the widget up again for every
     * label.
     */
    void press(String... labels) {
        for (String label : labels)
            host.client.f_91080_.m_6375_(widget(label).m_252754_() + 1, widget(label).m_252907_() + 1, 0);
    }

    /**
     * Presses X and Password before typing, then the chosen button, and ticks once so the server
     * handles the sent message.
     */
    void submit(String text, String button) {
        press("X", "Password");
        text.chars().forEach(c -> host.client.f_91080_.m_5534_((char) c, 0));
        press(button);
        host.tick(1);
    }

    PasswordPanelMenu clientMenu() {
        return (PasswordPanelMenu) host.client.f_91074_.f_36096_;
    }

    static String last(Player player) {
        return last(player, 0);
    }

    static String last(Player player, int back) {
        return player.received.get(player.received.size() - 1 - back).getString();
    }

    @Test
    void rightClickKeypadAndCheckUnlocksTheCrateIntoTheOpenOne() {
        Player b = host.addPlayer("B", 0);
        use(me);
        assertInstanceOf(PannelScreen.class, host.client.f_91080_);
        assertEquals(assertInstanceOf(PannelMenu.class, me.f_36096_).session(), clientMenu().session());
        use(b);
        // B's two menu fields stay the same object, so no panel opened for B while the host player
        // holds the crate.
        assertSame(b.f_36095_, b.f_36096_);
        assertEquals(BUSY, last(b));

        // Check timeline: at 15 ticks three digits are revealed and at 45 all six are shown with
        // SUCCESS. At 55 the screen is closed, and at 84 the block has become the open variant
        // with its facing kept.
        press("1", "2", "3", "4", "5", "6", "OK");
        PasswordPanelMenu menu = clientMenu();
        host.tick(15);
        assertEquals(List.of(CHECKING, 3), List.of(menu.phase(), menu.revealed()));
        host.tick(30);
        assertEquals(List.of(SUCCESS, 6, true), List.of(menu.phase(), menu.revealed(), menu.lightMatches(5)));
        assertEquals(1, level.m_8055_(POS).m_61143_(ANIMATION));
        host.tick(10);
        assertNull(host.client.f_91080_);
        host.tick(29);
        assertEquals(DyairdropModBlocks.LOCKEDAIRDROPWEAPONOPEN.get().m_49966_().m_61124_(FACING, Direction.EAST), level.m_8055_(POS));
        // The loot table stored in persistent data carries over onto the open crate's container.
        assertEquals("minecraft:chests/simple_dungeon", ((RandomizableContainerBlockEntity) level.m_7702_(POS)).f_59605_.toString());
    }

    @Test
    void wrongDigitsHurtAndReleaseOtherLengthsAndMissingKeysDoNot() {
        AirdropconfigConfiguration.ATTEMPTPUNISHMENT.set(3.0);
        float health = me.m_21223_();
        use(me);
        // Five digits are refused with LENGTH before any check runs, and the phase stays IDLE.
        submit("12345", "OK");
        assertEquals(List.of(LENGTH, IDLE), List.of(last(me), clientMenu().phase()));
        // The field still holds "12345", so pressing 9 makes "123459". The fifth light matches and
        // the sixth does not, which gives FAILURE and 3 damage from ATTEMPTPUNISHMENT.
        press("9", "OK");
        PasswordPanelMenu menu = clientMenu();
        host.tick(45);
        assertEquals(List.of(FAILURE, true, false), List.of(menu.phase(), menu.lightMatches(4), menu.lightMatches(5)));
        assertEquals("密码错误", last(me));
        assertEquals(health - 3, me.m_21223_());
        host.tick(10);
        // The lock string is emptied once the failed screen closes.
        assertEquals(List.of(true, ""), List.of(host.client.f_91080_ == null, data.m_128461_("valid")));

        // With no key stored, opening creates a random six-digit key, so a one-digit guess fails
        // as a length error.
        data.m_128473_("key");
        use(me);
        submit("1", "OK");
        assertTrue(data.m_128461_("key").matches("\\d{6}"));
        assertEquals(LENGTH, last(me));
    }

    @Test
    void creativeAdminsSetLootAndPasswordAndSaveSurvivalCannot() {
        me.creative = true;
        use(me);
        // Creative players see the setup buttons; Set loot is 54 wide on this screen.
        assertEquals(54, widget("Set loot").m_5711_());
        submit("bad id!", "Set loot");
        assertEquals("战利品表格式错误", last(me));
        // Surrounding spaces are trimmed before the loot id is stored, and storing it closes the
        // screen.
        submit(" minecraft:chests/x ", "Set loot");
        assertEquals(List.of("minecraft:chests/x", "Loot table set: minecraft:chests/x"), List.of(data.m_128461_("loot"), last(me)));
        assertNull(host.client.f_91080_);
        use(me);
        // Spaces are dropped before digits are counted: "12 34 5" has five and fails, while "12 34
        // 56" sets 123456.
        submit("12 34 5", "Set password");
        assertEquals(LENGTH, last(me));
        submit("12 34 56", "Set password");
        assertEquals(List.of("123456", "Password set: 123456"), List.of(data.m_128461_("key"), last(me)));
        use(me);
        submit("", "Save");
        // Save first sends the key and loot table in one message, then a success line.
        assertEquals(List.of("123456minecraft:chests/x", "保存成功！"), List.of(last(me, 1), last(me)));

        me.m_6915_();
        me.creative = false;
        use(me);
        assertFalse(widget("Set password").f_93624_);
        PasswordPanelMenu menu = (PasswordPanelMenu) me.f_36096_;
        int id = menu.f_38840_;
        // Three forged packets follow: SET_PASSWORD from a survival player, a check with the wrong
        // container id, and a check under a random session. None of them changes the key or leaves
        // the IDLE phase.
        DyairdropMod.PACKET_HANDLER.sendToServer(new PannelButtonMessage(id, menu.session(), SET_PASSWORD, "654321"));
        DyairdropMod.PACKET_HANDLER.sendToServer(new PannelButtonMessage(id + 1, menu.session(), CHECK, "123456"));
        DyairdropMod.PACKET_HANDLER.sendToServer(new PannelButtonMessage(id, UUID.randomUUID(), CHECK, "123456"));
        host.tick(1);
        assertEquals(List.of("123456", IDLE, 1), List.of(data.m_128461_("key"), menu.phase(), menu.revision()));

        me.m_6915_();
        me.creative = true;
        // Opening with the last argument true gives the TestGUI2 menu and screen, where the two
        // setup buttons are 27 and 18 wide.
        PasswordPanelMenu.open(me, POS, true);
        assertInstanceOf(TestGUI2Menu.class, me.f_36096_);
        assertInstanceOf(TestGUI2Screen.class, host.client.f_91080_);
        assertEquals(List.of(27, 18), List.of(widget("Set loot").m_5711_(), widget("Set password").m_5711_()));
    }

    @Test
    void escapeLeavingAndStaleLocksFreeTheCrate() {
        ServerPlayer b = host.addPlayer("B", 0);
        use(me);
        // Key 256 is Escape in GLFW; it closes the screen and empties the lock.
        host.client.f_91080_.m_7933_(256, 0, 0);
        assertEquals(List.of(true, ""), List.of(host.client.f_91080_ == null, data.m_128461_("valid")));

        use(b);
        assertInstanceOf(PannelMenu.class, b.f_36096_);
        // B holds the panel and then leaves the server, after which the host player can open it
        // straight away.
        host.server.m_6846_().m_11286_(b);
        use(me);
        assertInstanceOf(PannelMenu.class, me.f_36096_);
        me.m_6915_();

        b = host.addPlayer("B", 0);
        host.tick(1);
        // A freshly started lock naming an online player blocks others, but after 21 ticks it
        // counts as stale and can be taken over.
        data.m_128359_("valid", b.m_20148_().toString());
        data.putLong("panel_start", level.m_46467_());
        use(me);
        assertEquals(BUSY, last(me));
        host.tick(21);
        use(me);
        assertInstanceOf(PannelMenu.class, me.f_36096_);
        me.m_6915_();

        // A crate stuck in UNLOCKING under the "shutdown" lock is still busy at 200 ticks. At 201
        // it is freed and UNLOCKING is cleared.
        level.m_46597_(POS, level.m_8055_(POS).m_61124_(UNLOCKING, true));
        data.m_128359_("valid", "shutdown");
        data.putLong("unlock_start", level.m_46467_());
        host.tick(200);
        use(me);
        assertEquals(BUSY, last(me));
        host.tick(1);
        use(me);
        assertInstanceOf(PannelMenu.class, me.f_36096_);
        assertFalse(level.m_8055_(POS).m_61143_(UNLOCKING));
    }
}
