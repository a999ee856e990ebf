/*
 * Holds a payload entity inside a large box that opens when a player interacts with it, or when
 * openForDebug is called. Opening places temporary platform blocks, spawns the payload 1.7 blocks
 * above the base with gravity, physics and AI off, triggers the "open" animation and plays a
 * sound. Each server tick after that, the container is pinned at anchorY and openTicks counts up.
 * At COLLISION_OPEN_TICK the box shrinks and the payload gets gravity and physics back; at
 * ANIMATION_END_TICK its AI returns and it is released. About LIFETIME_AFTER_REVEAL ticks after
 * the payload appears, the container shatters, which removes the platform and discards it. The
 * payload is tracked by reference, by saved UUID and by an owner tag in its persistent data; a
 * static join-level listener frees any tagged payload whose owner is gone.
 */
package net.mcreator.dyairdrop.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.init.DyairdropModBlocks;
import net.mcreator.dyairdrop.init.DyairdropModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

@Mod.EventBusSubscriber(modid = "dyairdrop")
public class VehicleContainerEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Open and passable state are synced so the client sees them; a change to PASSABLE resizes the
	 * box on both sides through onSyncedDataUpdated.
	 */
	private static final EntityDataAccessor<Boolean> OPEN = SynchedEntityData.m_135353_(VehicleContainerEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> PASSABLE = SynchedEntityData.m_135353_(VehicleContainerEntity.class, EntityDataSerializers.f_135035_);
	private static final RawAnimation OPEN_ANIMATION = RawAnimation.begin().thenPlayAndHold("open");
	/**
	 * These three tick counts are all measured in openTicks, which counts from the moment of
	 * opening.
	 */
	private static final int COLLISION_OPEN_TICK = 28;
	private static final int ANIMATION_END_TICK = 60;
	private static final int LIFETIME_AFTER_REVEAL = 400;
	/**
	 * Key in the payload's persistent data that stores the owning container's UUID; onPayloadJoin
	 * and resolvePayload both read it.
	 */
	private static final String PAYLOAD_OWNER = "dyairdrop_container";

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Live reference only, not saved; it is found again through payloadUuid after loading.
	 */
	private Entity payload;
	private UUID payloadUuid;
	private boolean payloadReleased;
	/**
	 * Holds only the positions this container actually filled, so clearPlatform never removes
	 * blocks that were there before.
	 */
	private final List<BlockPos> platformBlocks = new ArrayList<>();
	private int openTicks;
	/**
	 * -1 means the lifetime countdown has not started yet.
	 */
	private int retireDelay = -1;
	private boolean payloadSpawned;
	private boolean pin;
	private String payloadId = "minecraft:ravager";
	/**
	 * NaN means "not captured yet"; the tick fills it from the current Y, and loading resets it to
	 * NaN so it is captured again from the loaded position.
	 */
	private double anchorY = Double.NaN;

	public VehicleContainerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(DyairdropModEntities.VEHICLE_CONTAINER.get(), world);
	}

	public VehicleContainerEntity(EntityType<VehicleContainerEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
		// Unlike the carrier, collision physics stays on here; only AI and gravity are disabled.
		m_20242_(true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(OPEN, false);
		f_19804_.m_135372_(PASSABLE, false);
	}

	public boolean isOpen() {
		return f_19804_.m_135370_(OPEN);
	}

	public boolean isPassable() {
		return f_19804_.m_135370_(PASSABLE);
	}

	public String getPayloadId() {
		return payloadId;
	}

	public void setPayloadId(String payloadId) {
		this.payloadId = payloadId == null || payloadId.isBlank() ? "minecraft:ravager" : payloadId;
	}

	public boolean isPin() {
		return pin;
	}

	public void setPin(boolean pin) {
		this.pin = pin;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Closed, the box is 7 by 8; once passable it drops to 7 by 1.6.
		return isPassable() ? EntityDimensions.m_20395_(7f, 1.6f) : EntityDimensions.m_20395_(7f, 8f);
	}

	@Override
	public boolean m_5829_() {
		// Solid to collisions and pickable, but not pushable; the empty push override also ignores
		// push impulses.
		return true;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_6087_() {
		return true;
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		// Recomputes the box when PASSABLE changes, which includes client updates arriving from
		// the server.
		if (PASSABLE.equals(key))
			m_6210_();
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Only the server opens the container, and only once; the returned result depends on the
		// side.
		if (!m_9236_().m_5776_() && !isOpen())
			openContainer();
		return InteractionResult.m_19078_(m_9236_().m_5776_());
	}

	/**
	 * Opens the container without a player or side check; the platform and payload steps still
	 * require a server level.
	 */
	public void openForDebug() {
		if (!isOpen())
			openContainer();
	}

	private void openContainer() {
		f_19804_.m_135381_(OPEN, true);
		f_19804_.m_135381_(PASSABLE, false);
		openTicks = 0;
		retireDelay = -1;
		m_20242_(true);
		// preparePlatform sets anchorY before the payload spawns, so the tick pins the container
		// at its opening height.
		preparePlatform();
		spawnPayload();
		triggerAnim("controller", "open");
		m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12056_, SoundSource.BLOCKS, 1.5f, 0.8f);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_9236_().m_5776_())
			return;
		if (!isOpen())
			return;
		if (Double.isNaN(anchorY))
			anchorY = m_20186_();
		m_20256_(Vec3.f_82478_);
		m_6034_(m_20185_(), anchorY, m_20189_());
		// If spawning failed when the container opened (the type could not be created, or the
		// level rejected it), the tick keeps retrying until it succeeds.
		if (!payloadSpawned)
			spawnPayload();
		// Recovers the payload reference after a reload or after the old reference was removed.
		resolvePayload((ServerLevel) m_9236_());
		openTicks++;
		// Trace: at openTicks 28 the box becomes passable and the payload falls with physics; at
		// 60 its AI is enabled, it is released and its owner tag is removed.
		if (!isPassable() && openTicks >= COLLISION_OPEN_TICK) {
			f_19804_.m_135381_(PASSABLE, true);
			m_6210_();
		}
		if (payload != null && !payloadReleased) {
			setPayloadPhysics(openTicks >= COLLISION_OPEN_TICK);
			if (openTicks >= ANIMATION_END_TICK) {
				setPayloadAi(true);
				payloadReleased = true;
				payload.getPersistentData().m_128473_(PAYLOAD_OWNER);
			}
		}
		// The first tick that sees the payload sets the countdown to 400; it then decrements, and
		// shatter runs on the tick it reaches 0, about 401 ticks after the reveal.
		if (payloadSpawned) {
			if (retireDelay < 0)
				retireDelay = LIFETIME_AFTER_REVEAL;
			else if (retireDelay > 0 && --retireDelay == 0)
				shatter();
		}
	}

	private void preparePlatform() {
		if (!(m_9236_() instanceof ServerLevel serverLevel))
			return;
		// Footprint of 7 columns by 10 rows (x from -3 to +3, z from -5 to +4) on the layer
		// floor(anchorY). Example: x 10.5, z -2.3 gives x 7..13 and z -8..1.
		int baseX = Mth.m_14107_(m_20185_());
		int baseZ = Mth.m_14107_(m_20189_());
		int minX = baseX - 3;
		int maxX = baseX + 3;
		int minZ = baseZ - 5;
		int maxZ = baseZ + 4;
		anchorY = m_20186_();
		int top = Mth.m_14107_(anchorY);
		BlockState platform = DyairdropModBlocks.VEHICLE_CONTAINER_PLATFORM.get().m_49966_();
		for (int x = minX; x <= maxX; x++)
			for (int z = minZ; z <= maxZ; z++) {
				BlockPos pos = new BlockPos(x, top, z);
				// Only air positions that setBlock accepts are recorded; flag 3 also updates
				// neighbours and clients.
				if (serverLevel.m_8055_(pos).m_60795_() && serverLevel.m_7731_(pos, platform, 3))
					platformBlocks.add(pos.m_7949_());
			}
	}

	private void clearPlatform() {
		if (!(m_9236_() instanceof ServerLevel serverLevel))
			return;
		var platform = DyairdropModBlocks.VEHICLE_CONTAINER_PLATFORM.get();
		for (BlockPos pos : platformBlocks)
			if (serverLevel.m_8055_(pos).m_60713_(platform))
				serverLevel.m_7471_(pos, false);
		platformBlocks.clear();
	}

	private void spawnPayload() {
		if (payloadSpawned || !(m_9236_() instanceof ServerLevel serverLevel))
			return;
		Entity payload = createPayload(serverLevel);
		if (payload == null)
			return;
		// Placed 1.7 above the container with its yaw turned 90 degrees from the container's.
		payload.m_7678_(m_20185_(), m_20186_() + 1.7, m_20189_(), m_146908_() + 90f, 0f);
		payload.m_20242_(true);
		payload.f_19794_ = true;
		if (payload instanceof Mob mob) {
			mob.m_21557_(true);
			mob.m_21530_();
		}
		payload.m_6842_(false);
		// The owner tag is written before the payload is added. When the join listener checks one
		// tick later, this container exists, so the payload stays held.
		payload.getPersistentData().m_128362_(PAYLOAD_OWNER, m_20148_());
		// The fields are updated only when the level accepts the entity; otherwise payloadSpawned
		// stays false and the tick retries.
		if (serverLevel.m_7967_(payload)) {
			this.payload = payload;
			payloadUuid = payload.m_20148_();
			payloadReleased = false;
			payloadSpawned = true;
		}
	}

	private Entity createPayload(ServerLevel level) {
		EntityType<?> type = getPayloadType();
		// May return null; spawnPayload treats that as a failed attempt.
		return type.m_20615_(level);
	}

	private EntityType<?> getPayloadType() {
		// An unparsable id, an unregistered id or one specific excluded type all fall back to a
		// fixed default type.
		ResourceLocation id = ResourceLocation.m_135820_(payloadId);
		EntityType<?> type = id == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(id);
		return type == null || type == EntityType.f_20532_ ? EntityType.f_20518_ : type;
	}

	/**
	 * Lookup order: keep a live reference, then look up the saved UUID (a null result is retried
	 * next tick), and only without a UUID, after the payload has spawned, search nearby.
	 */
	private void resolvePayload(ServerLevel level) {
		if (payload != null && !payload.m_213877_())
			return;
		payload = null;
		if (payloadUuid != null) {
			payload = level.m_8791_(payloadUuid);
			return;
		}
		if (!payloadSpawned)
			return;
		// Without a stored UUID, pick the nearest matching held entity above the container
		EntityType<?> type = getPayloadType();
		double closestDistance = Double.MAX_VALUE;
		// The search box is this box grown by 0.5 horizontally and 2 vertically. Candidates must
		// have the payload type and be held, meaning no gravity or no AI. Entities tagged for
		// another container are skipped, and the one with the smallest squared distance to the
		// point 1.7 above is chosen.
		for (Entity candidate : level.m_6443_(Entity.class, m_20191_().m_82377_(0.5, 2.0, 0.5),
				entity -> entity != this && entity.m_6095_() == type && (entity.m_20068_()
						|| entity instanceof Mob mob && mob.m_21525_()))) {
			CompoundTag data = candidate.getPersistentData();
			if (data.m_128403_(PAYLOAD_OWNER) && !data.m_128342_(PAYLOAD_OWNER).equals(m_20148_()))
				continue;
			double distance = candidate.m_20182_().m_82557_(m_20182_().m_82520_(0, 1.7, 0));
			if (distance < closestDistance) {
				closestDistance = distance;
				payload = candidate;
			}
		}
		// An adopted candidate gets its UUID stored and the owner tag written, so later ticks find
		// it directly.
		if (payload != null) {
			payloadUuid = payload.m_20148_();
			payload.getPersistentData().m_128362_(PAYLOAD_OWNER, m_20148_());
		}
	}

	private void setPayloadPhysics(boolean enabled) {
		if (payload == null || payload.m_213877_())
			return;
		// true restores gravity and collision physics; false suspends both.
		payload.m_20242_(!enabled);
		payload.f_19794_ = !enabled;
	}

	@SubscribeEvent
	public static void onPayloadJoin(EntityJoinLevelEvent event) {
		Entity payload = event.getEntity();
		// Only server-side joins of tagged entities matter.
		if (!(event.getLevel() instanceof ServerLevel level) || !payload.getPersistentData().m_128403_(PAYLOAD_OWNER))
			return;
		UUID owner = payload.getPersistentData().m_128342_(PAYLOAD_OWNER);
		// Release a held payload whose owning container no longer exists
		DyairdropMod.queueServerWork(1, () -> {
			if (payload.m_213877_() || level.m_8791_(owner) instanceof VehicleContainerEntity)
				return;
			payload.m_20242_(false);
			payload.f_19794_ = false;
			if (payload instanceof Mob mob)
				mob.m_21557_(false);
			payload.getPersistentData().m_128473_(PAYLOAD_OWNER);
		});
	}

	private void setPayloadAi(boolean enabled) {
		// true turns the payload's AI back on.
		if (payload instanceof Mob mob && !payload.m_213877_())
			mob.m_21557_(!enabled);
	}

	private void shatter() {
		if (!(m_9236_() instanceof ServerLevel serverLevel))
			return;
		clearPlatform();
		// Sends 180 block particles centred 4 blocks up, spread 4, 4 and 5.4 with speed 0.12, and
		// plays that block's break sound.
		BlockState debris = Blocks.f_50075_.m_49966_();
		serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, debris), m_20185_(), m_20186_() + 4.0, m_20189_(),
				180, 4.0, 4.0, 5.4, 0.12);
		serverLevel.m_5594_(null, m_20183_(), debris.m_60827_().m_56775_(), SoundSource.BLOCKS, 2f, 0.75f);
		m_146870_();
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_5997_(double x, double y, double z) {
	}

	@Override
	public void m_142687_(RemovalReason reason) {
		// On chunk or player unload the payload stays held and the platform stays in place. Any
		// other removal, including the discard in shatter, fully releases the payload and clears
		// the recorded platform.
		if (m_9236_() instanceof ServerLevel serverLevel && reason != RemovalReason.UNLOADED_TO_CHUNK
				&& reason != RemovalReason.UNLOADED_WITH_PLAYER) {
			resolvePayload(serverLevel);
			setPayloadPhysics(true);
			setPayloadAi(true);
			if (payload != null)
				payload.getPersistentData().m_128473_(PAYLOAD_OWNER);
			clearPlatform();
		}
		super.m_142687_(reason);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128379_("Open", isOpen());
		compound.m_128379_("Passable", isPassable());
		compound.m_128405_("OpenTicks", openTicks);
		compound.m_128405_("RetireDelay", retireDelay);
		compound.m_128379_("PayloadSpawned", payloadSpawned);
		compound.m_128379_("PayloadReleased", payloadReleased);
		if (payloadUuid != null)
			compound.m_128362_("PayloadUUID", payloadUuid);
		compound.m_128359_("PayloadId", payloadId);
		compound.m_128379_("Pin", pin);
		// Platform positions are stored as packed longs and unpacked the same way on load.
		long[] platformPositions = new long[platformBlocks.size()];
		for (int i = 0; i < platformPositions.length; i++)
			platformPositions[i] = platformBlocks.get(i).m_121878_();
		compound.m_128388_("PlatformBlocks", platformPositions);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		f_19804_.m_135381_(OPEN, compound.m_128471_("Open"));
		f_19804_.m_135381_(PASSABLE, compound.m_128471_("Passable"));
		openTicks = compound.m_128451_("OpenTicks");
		// A missing RetireDelay loads as -1, which restarts the countdown from
		// LIFETIME_AFTER_REVEAL.
		retireDelay = compound.m_128441_("RetireDelay") ? compound.m_128451_("RetireDelay") : -1;
		payloadSpawned = compound.m_128471_("PayloadSpawned");
		payloadUuid = compound.m_128403_("PayloadUUID") ? compound.m_128342_("PayloadUUID") : null;
		payload = null;
		payloadReleased = compound.m_128471_("PayloadReleased");
		anchorY = Double.NaN;
		setPayloadId(compound.m_128461_("PayloadId"));
		pin = compound.m_128471_("Pin");
		platformBlocks.clear();
		for (long packed : compound.m_128467_("PlatformBlocks"))
			platformBlocks.add(BlockPos.m_122022_(packed));
		// The box is resized to match the loaded PASSABLE value.
		m_21530_();
		m_6210_();
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The controller stays idle until "open" is triggered; play-and-hold keeps the final frame
		// afterwards.
		controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE)
				.triggerableAnim("open", OPEN_ANIMATION));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100).m_22268_(Attributes.f_22279_, 0);
	}
}
