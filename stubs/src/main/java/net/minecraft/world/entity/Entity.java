// Stand-in for Minecraft 1.20.1's Entity: position, rotation, box, level, tags, persistent data, removal.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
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
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6034_(0, 0, 0);
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy, save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean m_146965_() {
            return destroy;
        }

        public boolean m_146966_() {
            return save;
        }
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

    public void setLevel(Level level) {
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return f_19820_;
    }

    public void m_20084_(UUID uuid) {
        f_19820_ = uuid;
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

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 position() {
        return m_20182_();
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = m_6972_(Pose.STANDING).m_20384_(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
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

    public float getYRot() {
        return yRot;
    }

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

    public AABB getBoundingBox() {
        return bb;
    }

    public void m_20011_(AABB box) {
        this.bb = box;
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

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public void m_8119_() {
        f_19797_++;
        tickCount = f_19797_;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean m_146910_() {
        return removalReason != null;
    }

    public boolean isRemoved() {
        return m_146910_();
    }

    public RemovalReason m_146911_() {
        return removalReason;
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

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type == null ? "entity" : type.m_20675_());
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public String m_6302_() {
        return f_19820_.toString();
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

    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_7654_();
    }

    public boolean m_20310_(int level) {
        return false;
    }

    @Override
    public void m_213846_(Component message) {
    }

    @Override
    public boolean m_6999_() {
        return false;
    }

    @Override
    public boolean m_7028_() {
        return false;
    }

    @Override
    public boolean m_6102_() {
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
