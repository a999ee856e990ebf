/*
 * Drops a vehicle container from the sky: each server tick this carrier moves itself straight down
 * by FALL_SPEED while keeping its chunk loaded through ChunkLoadHelper. When the block just below
 * its next position is solid, it snaps onto that block, spawns a VehicleContainerEntity and
 * discards itself. The container receives the payload id, the pin flag and the waypoint target
 * stored in this entity's persistent data. If it falls 20 blocks below the world's minimum height,
 * it is discarded without spawning anything, and chunk loading is released on every removal path.
 */
package net.mcreator.dyairdrop.entity;

import net.mcreator.dyairdrop.init.DyairdropModEntities;
import net.mcreator.dyairdrop.util.ChunkLoadHelper;
import net.mcreator.dyairdrop.util.WaypointHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VehicleAirdropEntity extends PathfinderMob implements GeoEntity {
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private static final double FALL_SPEED = 0.4;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Default payload id; setPayloadId maps null or blank input back to it, so the container
	 * spawned on landing always gets a non-blank id.
	 */
	private String payloadId = "minecraft:ravager";
	private boolean pin;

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

	/**
	 * Client-side constructor used for the spawn packet; it delegates to the registered entity
	 * type.
	 */
	public VehicleAirdropEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(DyairdropModEntities.VEHICLE_AIRDROP.get(), world);
	}

	/**
	 * Turns off AI, gravity and collision physics and makes the entity invulnerable and
	 * persistent, so its only movement is the manual position step in the tick; loading repeats
	 * the same setup.
	 */
	public VehicleAirdropEntity(EntityType<VehicleAirdropEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
		f_19794_ = true;
		m_20331_(true);
		m_20242_(true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Fixed 7 by 8 box for every pose.
		return EntityDimensions.m_20395_(7f, 8f);
	}

	@Override
	public boolean m_5829_() {
		return false;
	}

	@Override
	public boolean m_6087_() {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Always reports that no damage was taken, so hits never hurt it.
		return false;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_9236_().m_5776_() || !(m_9236_() instanceof ServerLevel serverLevel))
			return;
		// Gravity and physics flags are re-applied and velocity is zeroed every tick, so nothing
		// but the setPos below moves the entity.
		f_19794_ = true;
		m_20242_(true);
		m_20256_(Vec3.f_82478_);
		// Registered on every tick so the chunk it is passing through stays loaded while it
		// descends.
		ChunkLoadHelper.add(this, serverLevel);
		// Example: at y 70.0 the next y is 69.6, and the probe at 69.55 checks block y 69; if that
		// block is solid the entity is placed at 70.0 and lands.
		double nextY = m_20186_() - FALL_SPEED;
		// Fell out of the world without hitting ground
		if (nextY <= serverLevel.m_141937_() - 20) {
			finishAndDiscard(serverLevel);
			return;
		}
		// Probing 0.05 below nextY means a next y of exactly 65.0 tests block 64, the block it
		// would rest on, and not block 65.
		BlockPos groundPos = BlockPos.m_274561_(m_20185_(), nextY - 0.05, m_20189_());
		if (serverLevel.m_8055_(groundPos).m_280555_()) {
			m_6034_(m_20185_(), groundPos.m_123342_() + 1.0, m_20189_());
			land(serverLevel);
			return;
		}
		m_6034_(m_20185_(), nextY, m_20189_());
	}

	private void land(ServerLevel serverLevel) {
		// If creation returns null, no container or waypoint is made, but the carrier is still
		// discarded below.
		VehicleContainerEntity container = DyairdropModEntities.VEHICLE_CONTAINER.get().m_20615_(serverLevel);
		if (container != null) {
			container.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0);
			container.setPayloadId(payloadId);
			container.setPin(pin);
			// The waypoint target is copied into the container's persistent data; a waypoint
			// marker is added only when the target is non-empty.
			container.getPersistentData().m_128359_("waypoint_target", WaypointHelper.getTarget(getPersistentData()));
			serverLevel.m_7967_(container);

			String target = WaypointHelper.getTarget(getPersistentData());
			if (!target.isEmpty())
				WaypointHelper.addWaypoint(serverLevel, container.m_20183_(), target, "entity.dyairdrop.vehicle_container", "Vehicle Container");
		}
		finishAndDiscard(serverLevel);
	}

	private void finishAndDiscard(ServerLevel serverLevel) {
		ChunkLoadHelper.remove(this, serverLevel);
		m_146870_();
	}

	@Override
	public void m_142687_(RemovalReason reason) {
		// Covers removals that bypass finishAndDiscard (for example a kill or unload), so the
		// chunk-load registration is not left behind.
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel serverLevel)
			ChunkLoadHelper.remove(this, serverLevel);
		super.m_142687_(reason);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Loading sends PayloadId through setPayloadId, so a missing or blank saved value becomes
		// the default id.
		compound.m_128359_("PayloadId", payloadId);
		compound.m_128379_("Pin", pin);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		setPayloadId(compound.m_128461_("PayloadId"));
		pin = compound.m_128471_("Pin");
		m_21557_(true);
		m_21530_();
		f_19794_ = true;
		m_20331_(true);
		m_20242_(true);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Loops the idle animation with no conditions.
		controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(IDLE)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Standard mob attributes with two values overridden, to 100 and 0.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100).m_22268_(Attributes.f_22279_, 0);
	}
}
