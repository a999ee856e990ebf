// Stand-in for Minecraft 1.20.1's Entity: position, rotation, box, level, tags, persistent data, removal.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements CommandSource {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.getAndIncrement();
    protected UUID f_19820_ = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private RemovalReason removalReason;
    private Component customName;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19794_;
    private boolean noGravity, invulnerable;
    private Vec3 deltaMovement = Vec3.f_82478_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    /**
     * Empty here; in Minecraft this is abstract, so every entity defines its synched data.
     */
    protected void m_8097_() {
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public void m_6210_() {
        m_6034_(x, y, z);
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public Level level() {
        return level;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return f_19820_;
    }

    public UUID getUUID() {
        return f_19820_;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /**
     * The partial tick is ignored here and in the eye and view methods below, so no interpolation
     * from the last tick's position or rotation occurs, unlike Minecraft.
     */
    public Vec3 m_20318_(float partialTick) {
        return m_20182_();
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public Vec3 m_20299_(float partialTick) {
        return new Vec3(x, y + m_20192_(), z);
    }

    public Vec3 m_20252_(float partialTick) {
        return Vec3.m_82503_(xRot, yRot);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public BlockPos blockPosition() {
        return m_20183_();
    }

    public int getBlockX() {
        return m_20183_().m_123341_();
    }

    public int getBlockY() {
        return m_20183_().m_123342_();
    }

    public int getBlockZ() {
        return m_20183_().m_123343_();
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_5997_(double dx, double dy, double dz) {
        deltaMovement = deltaMovement.m_82520_(dx, dy, dz);
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * Ignores its argument here, where Minecraft sets the entity's invisible flag; the next
     * method's argument is ignored too.
     */
    public void m_6842_(boolean invisible) {
    }

    public void m_20340_(boolean visible) {
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Always false here; Minecraft compares the entities' scoreboard teams.
     */
    public boolean m_7307_(Entity other) {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = m_6972_(Pose.STANDING).m_20384_(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /**
     * Stores any value here; Minecraft ignores a yaw or pitch that is not finite.
     */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public Vec2 m_20155_() {
        return new Vec2(xRot, yRot);
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type == null ? EntityDimensions.m_20395_(0, 0) : type.m_20680_();
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20206_() {
        return m_6972_(Pose.STANDING).f_20378_;
    }

    public float m_20205_() {
        return m_6972_(Pose.STANDING).f_20377_;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(double x, double y, double z) {
        return m_20275_(x, y, z);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    /**
     * Only counts ticks here; Minecraft's tick also runs the base tick for fire, air, portals and
     * the like.
     */
    public void m_8119_() {
        f_19797_++;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    /**
     * No cap here, while Minecraft refuses a new tag once an entity has 1024.
     */
    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean m_146910_() {
        return removalReason != null;
    }

    public boolean m_213877_() {
        return m_146910_();
    }

    public boolean m_6084_() {
        return !m_146910_();
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null)
            removalReason = reason;
        if (level != null)
            level.removeEntity(this);
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /**
     * Removes at once for every subclass; Minecraft's LivingEntity overrides kill to deal lethal
     * damage instead.
     */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type == null ? "entity" : type.m_20675_());
    }

    public Component getName() {
        return m_7755_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    /**
     * The save hooks are empty here but abstract in Minecraft.
     */
    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    /** Host side: the entity as saved (id, position, rotation, UUID, tags, ForgeData and its own data). */
    public CompoundTag save() {
        // The layout differs from Minecraft, which stores Pos and Rotation as lists and Tags as a
        // string list, so saves of one do not load in the other.
        CompoundTag tag = new CompoundTag();
        tag.putString("id", String.valueOf(type));
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128362_("UUID", f_19820_);
        tag.putBoolean("NoGravity", noGravity);
        tag.putBoolean("Invulnerable", invulnerable);
        CompoundTag tagNames = new CompoundTag();
        for (String name : tags)
            tagNames.putBoolean(name, true);
        tag.m_128365_("Tags", tagNames);
        if (persistentData != null)
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    /** Host side: reads what save wrote. */
    public void load(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        f_19820_ = tag.m_128342_("UUID");
        noGravity = tag.getBoolean("NoGravity");
        invulnerable = tag.getBoolean("Invulnerable");
        tags.clear();
        tags.addAll(tag.m_128469_("Tags").m_128431_());
        persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_7654_();
    }

    public boolean m_20310_(int level) {
        return false;
    }

    public CommandSourceStack m_20203_() {
        int permission = 0;
        for (int i = 4; i > 0 && permission == 0; i--)
            if (m_20310_(i))
                permission = i;
        return new CommandSourceStack(this, m_20182_(), m_20155_(),
                level instanceof ServerLevel serverLevel ? serverLevel : null, permission, m_7755_().getString(),
                m_5446_(), m_20194_(), this);
    }
}
