/*
 * Menu for a password panel on a lockable block, shared by client and server. open() checks range
 * and ownership, then opens the screen with the block position and a fresh session UUID. The
 * server constructor claims the block and stamps that session into its persistent data, and the
 * validity check keeps requiring that stamp. A CHECK action starts a timed reveal that serverTick,
 * driven by the player tick event, advances until the unlock or a penalty. Closing clears the
 * session and, unless the unlock was committed, releases the claim.
 */
package net.mcreator.dyairdrop.world.inventory;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.mcreator.dyairdrop.util.LockedBlockHelper;
import net.mcreator.dyairdrop.util.PasswordPanelUnlock;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "dyairdrop")
public abstract class PasswordPanelMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Phases 0-3 fit the 2-bit phase field; 11-14 are client action codes; MAX_INPUT caps the
	 * submitted text length.
	 */
	public static final int IDLE = 0, CHECKING = 1, SUCCESS = 2, FAILURE = 3, CHECK = 11, SET_LOOT = 12, SET_PASSWORD = 13, SAVE = 14, MAX_INPUT = 32767;
	/**
	 * In world-time ticks: one light every 7, result at 45, close at 55, so six lights show by
	 * tick 35 before the result.
	 */
	private static final int LIGHT_INTERVAL = 7, RESULT_DELAY = 45, CLOSE_DELAY = 55;
	/**
	 * Squared distance, so the limit is 8 blocks from the block centre.
	 */
	private static final double MAX_DISTANCE_SQUARED = 64.0;

	public final Level world;
	public final Player entity;
	public final int x, y, z;
	private final BlockPos pos;
	private final BlockEntity target;
	/**
	 * Mutable because a client without the UUID in its buffer rebuilds it part by part from the
	 * data slots.
	 */
	private UUID session;
	/**
	 * Bitmask of received 16-bit parts; 255 means all eight are present, which hasSession tests.
	 */
	private int receivedSessionParts;
	// Packed state: bits 0-1 phase, 2-4 revealed count, 5-10 match lights, 11-13 revision
	private final DataSlot display = DataSlot.m_39401_();
	private long checkStarted;
	/**
	 * Last world time processed, so serverTick runs at most once per tick.
	 */
	private long lastTick = Long.MIN_VALUE;
	/**
	 * Bit i is set when password position i matched; show reveals only the bits for lit lights.
	 */
	private int matches;
	private boolean correct, committed, closed;
	private int revision;

	protected PasswordPanelMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf data) {
		super(type, id);
		this.entity = inv.f_35978_;
		this.world = this.entity.m_9236_();

		this.pos = data.m_130135_();
		// The UUID takes 16 bytes after the position; anything shorter means no session was sent.
		boolean sessionIncluded = data.readableBytes() >= 16;
		this.session = sessionIncluded ? data.m_130259_() : UUID.randomUUID();
		// The server never waits for parts; only a client that lacks the UUID starts at 0.
		this.receivedSessionParts = sessionIncluded || !this.world.f_46443_ ? 255 : 0;

		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();

		this.target = this.world.m_46805_(pos) ? this.world.m_7702_(pos) : null;
		// Registration order must match on both sides: display first, then the eight session parts
		// only when the buffer lacked the UUID, so both sides need the same buffer layout.
		this.m_38895_(display);

		if (!sessionIncluded) {
			// Sync the session UUID to the client in eight 16-bit parts
			for (int i = 0; i < 8; i++) {
				final int index = i;
				this.m_38895_(new DataSlot() {
					@Override
					public int m_6501_() {
						long part = index < 4 ? session.getMostSignificantBits() : session.getLeastSignificantBits();
						// Part index selects a 16-bit window: index 5 gives bits 16-31 of the
						// least significant half.
						return (int) (part >>> index % 4 * 16) & 65535;
					}
					@Override
					public void m_6422_(int value) {
						int shift = index % 4 * 16;
						long mask = 65535L << shift, word = ((long) value & 65535L) << shift;
						long most = session.getMostSignificantBits(), least = session.getLeastSignificantBits();
						// Replaces only that window and keeps the other bits, then marks the part
						// as received.
						session = index < 4 ? new UUID(most & ~mask | word, least) : new UUID(most, least & ~mask | word);
						receivedSessionParts |= 1 << index;
					}
				});
			}
		}

		// Only a server menu on a supported block claims it and records the session; without that
		// tag the validity check fails at once.
		if (!this.world.f_46443_ && target != null && PasswordPanelUnlock.supports(target.m_58900_())) {
			LockedBlockHelper.claimIfFree(this.world, pos, this.entity);
			if (ownsTarget()) {
				target.getPersistentData().m_128362_("password_panel_session", session);
				target.m_6596_();
			}
		}
	}

	public static void open(ServerPlayer player, BlockPos pos, boolean testPanel) {
		Level level = player.m_9236_();
		if (!level.m_46805_(pos) || player.m_20275_(pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5) > MAX_DISTANCE_SQUARED
				|| !PasswordPanelUnlock.supports(level.m_8055_(pos))) return;
		// Reopening the block whose panel is already open does nothing, which keeps the current
		// session.
		if (player.f_36096_ instanceof PasswordPanelMenu menu && menu.isTarget(level, pos)) return;
		// Stale, offline or closed-panel claims are cleared before claiming, so an abandoned lock
		// does not block a new player.
		LockedBlockHelper.recoverStaleUnlock(level, pos);
		LockedBlockHelper.releaseIfOwnerOffline(level, pos);
		LockedBlockHelper.releaseIfOwnerClosedPanel(level, pos);
		LockedBlockHelper.claimIfFree(level, pos, player);
		BlockEntity be = level.m_7702_(pos);
		// The block's "valid" tag must equal this player's UUID, so only the claim holder gets the
		// screen.
		if (be == null || LockedBlockHelper.isUnlocking(level, pos) || !be.getPersistentData().m_128461_("valid").equals(player.m_20148_().toString())) {
			player.m_5661_(Component.m_237115_("message.currentlybeingused "), true);
			return;
		}
		// One UUID goes both into the server-side menu buffer and into the client buffer writer,
		// so both sides hold the same session.
		UUID session = UUID.randomUUID();
		NetworkHooks.openScreen(player, new MenuProvider() {
			public Component m_5446_() {
				return Component.m_237113_("Pannel");
			}
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player owner) {
				FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
				try {
					buffer.m_130064_(pos).m_130077_(session);
					return testPanel ? new TestGUI2Menu(id, inventory, buffer) : new PannelMenu(id, inventory, buffer);
				} finally {
					// The temporary buffer is released once the constructor has read it.
					buffer.release();
				}
			}
		}, buffer -> buffer.m_130064_(pos).m_130077_(session));
	}

	public UUID session() { return session; }
	public boolean hasSession() { return receivedSessionParts == 255; }
	public boolean isTarget(Level level, BlockPos blockPos) { return this.world == level && pos.equals(blockPos); }
	public int phase() { return display.m_6501_() & 3; }
	public int revealed() { return display.m_6501_() >> 2 & 7; }
	/**
	 * Light i is display bit 5+i.
	 */
	public boolean lightMatches(int index) { return (display.m_6501_() & 1 << 5 + index) != 0; }
	/**
	 * Revision is 3 bits and wraps from 7 to 0, so each accepted action gives a new value.
	 */
	public int revision() { return display.m_6501_() >> 11 & 7; }

	private void show(int phase, int revealed) {
		// Keeps only the bits of lit lights: matches 0b101101 with 3 revealed gives 0b101.
		int revisedMatches = matches & (1 << revealed) - 1;
		display.m_6422_(phase | revealed << 2 | revisedMatches << 5 | revision << 11);
	}
	private boolean ownsTarget() { return target != null && target.getPersistentData().m_128461_("valid").equals(entity.m_20148_().toString()); }

	@Override
	public boolean m_6875_(Player player) {
		if (world.f_46443_) return true;
		if (closed || player != entity || !player.m_6084_() || player.m_9236_() != world || !world.m_46805_(pos) || target == null || target.m_58901_()
				|| world.m_7702_(pos) != target || player.m_20275_(x + .5, y + .5, z + .5) > MAX_DISTANCE_SQUARED
				|| !target.getPersistentData().m_128403_("password_panel_session")
				|| !session.equals(target.getPersistentData().m_128342_("password_panel_session"))) return false;
		return committed || ownsTarget() && !LockedBlockHelper.isUnlocking(world, pos);
	}

	public void handleAction(ServerPlayer player, int syncId, UUID submittedSession, int action, String value) {
		// Rejects actions for another menu, sync id or session, and rejects any action while a
		// check is still running.
		if (world.f_46443_ || player.f_36096_ != this || f_38840_ != syncId || !session.equals(submittedSession)
				|| !m_6875_(player) || phase() != IDLE || value == null || value.length() > MAX_INPUT) return;
		// Each accepted action bumps the revision and turns all lights off before anything else
		// happens.
		revision = revision + 1 & 7;
		show(IDLE, 0);
		m_38946_();

		if (action == CHECK) {
			startCheck(player, value.replace(" ", ""));
		} else if (player.m_7500_()) {
			switch (action) {
			case SET_LOOT -> {
				String loot = value.strip();
				// A non-empty loot value must parse as a resource location; an empty value is
				// stored and clears the loot.
				if (!loot.isEmpty() && ResourceLocation.m_135820_(loot) == null) {
					player.m_5661_(Component.m_237113_("战利品表格式错误"), false);
				} else {
					target.getPersistentData().m_128359_("loot", loot);
					target.m_6596_();
					player.m_5661_(Component.m_237115_("message.setloot").m_130946_(loot), false);
					player.m_6915_();
				}
			}
			case SET_PASSWORD -> {
				String password = value.replace(" ", "");
				// Exactly six characters once spaces are removed; their content is not checked.
				if (password.length() != 6) player.m_5661_(Component.m_237115_("message.lengtherror"), false);
				else {
					target.getPersistentData().m_128359_("key", password);
					target.m_6596_();
					player.m_5661_(Component.m_237115_("message.passwordset").m_130946_(password), false);
					player.m_6915_();
				}
			}
			case SAVE -> {
				target.m_6596_();
				player.m_5661_(Component.m_237113_(target.getPersistentData().m_128461_("key") + target.getPersistentData().m_128461_("loot")), false);
				player.m_5661_(Component.m_237113_("保存成功！"), false);
			}
			default -> {}
			}
		}
	}

	private void startCheck(ServerPlayer player, String value) {
		String key = target.getPersistentData().m_128461_("key");
		// A key of zero or one characters is replaced by six random digits and saved before the
		// comparison.
		if (key.length() <= 1) {
			StringBuilder digits = new StringBuilder(6);
			for (int i = 0; i < 6; i++) digits.append(world.f_46441_.m_188503_(10));
			key = digits.toString();
			target.getPersistentData().m_128359_("key", key);
			target.m_6596_();
		}
		if (value.isEmpty() || value.length() != key.length()) {
			player.m_5661_(Component.m_237115_("message.lengtherror"), false);
			return;
		}
		matches = 0;
		// Compares at most six positions, since the light field is 6 bits: key 123456 and input
		// 129456 set bits 0,1,3,4,5.
		for (int i = 0; i < Math.min(6, key.length()); i++) if (value.charAt(i) == key.charAt(i)) matches |= 1 << i;
		correct = value.equals(key);
		checkStarted = world.m_46467_();
		// The first light shows at once; serverTick reveals the rest.
		show(CHECKING, 1);
		sound("check", 5);
		m_38946_();
	}

	public void serverTick() {
		if (world.f_46443_ || closed || lastTick == world.m_46467_()) return;
		lastTick = world.m_46467_();
		// An invalid menu is closed on the next tick instead of waiting for a client action.
		if (!m_6875_(entity)) { entity.m_6915_(); return; }
		if (phase() == IDLE) return;

		long elapsed = world.m_46467_() - checkStarted;
		if (phase() == CHECKING) {
			// elapsed 0 shows 1 light, 7 shows 2, 35 or more shows 6.
			int shown = (int) Math.min(6, elapsed / LIGHT_INTERVAL + 1);
			if (shown > revealed()) { show(CHECKING, shown); sound("check", 5); }
			if (elapsed >= RESULT_DELAY) {
				show(correct ? SUCCESS : FAILURE, 6);
				if (correct) {
					// committed holds whatever begin returns, and a true value keeps the menu
					// valid after the claim changes.
					committed = PasswordPanelUnlock.begin(world, pos, target);
					sound("pwcorrect", 5);
				} else {
					sound("pwwrong", 1);
					entity.m_5661_(Component.m_237113_("密码错误"), false);
					// The damage amount comes from ATTEMPTPUNISHMENT.
					entity.m_6469_(entity.m_269291_().m_269425_(), AirdropconfigConfiguration.ATTEMPTPUNISHMENT.get().floatValue());
				}
			}
			m_38946_();
		}
		// This runs in every phase after IDLE, so both success and failure close the panel 55
		// ticks after the check starts.
		if (elapsed >= CLOSE_DELAY) entity.m_6915_();
	}

	private void sound(String id, float volume) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("dyairdrop", id));
		// An unregistered sound id plays nothing.
		if (sound != null) world.m_5594_(null, pos, sound, SoundSource.BLOCKS, volume, 1);
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		closed = true;
		// Cleanup happens only while the block entity still holds this menu's session, so a newer
		// session from another open is left alone.
		if (!world.f_46443_ && target != null && world.m_46805_(pos) && world.m_7702_(pos) == target
				&& target.getPersistentData().m_128403_("password_panel_session")
				&& session.equals(target.getPersistentData().m_128342_("password_panel_session"))) {
			target.getPersistentData().m_128473_("password_panel_session");
			// Without a committed unlock, the owner's claim, open flag and "panel_start" are reset
			// so others can use the block.
			if (!committed && ownsTarget()) {
				target.getPersistentData().m_128359_("valid", "");
				target.getPersistentData().m_128359_("open", "0");
				target.getPersistentData().m_128473_("panel_start");
			}
			target.m_6596_();
		}
	}

	/**
	 * The menu has no slots, so quick-move moves nothing and get returns an empty map.
	 */
	@Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
	@Override public Map<Integer, Slot> get() { return Map.of(); }
	/**
	 * Drives serverTick once per server player tick, at its END phase, for any open panel menu.
	 */
	@SubscribeEvent public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer && event.player.f_36096_ instanceof PasswordPanelMenu menu) menu.serverTick();
	}
}
