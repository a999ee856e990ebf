/*
 * Traces a laser segment against blocks and entities and returns the nearest contact as a
 * LaserHit. cast runs a block clip first, then gathers nearby entities and may add client-synced
 * entities from a handler class looked up by name. It tests each entity through clipEntity.
 * clipEntity picks one hit shape per entity: oriented boxes found by reflection, reflected
 * multipart sub-entities, or the plain box via clipAabb, which also derives an axis face normal.
 * Both nested helpers resolve their reflective handles once in static initializers and fall back
 * to doing nothing when the classes are absent.
 */
package net.mcreator.dyairdrop.laser;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.mcreator.dyairdrop.DyairdropMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

import org.jetbrains.annotations.Nullable;

public final class LaserRaycaster {

    /**
     * Segments shorter than this count as zero length, and an entity must beat the current best
     * distance by more than this to replace it.
     */
    private static final double EPSILON = 1.0E-4D;

    private LaserRaycaster() {}

    public static LaserHit cast(Level level, Entity shooter, Vec3 start, Vec3 end) {
        Vec3 delta = end.m_82546_(start);
        double length = delta.m_82553_();
        // A near-zero segment is not traced at all; a miss at end is returned.
        if (length < EPSILON) {
            return LaserHit.miss(end);
        }

        // bestDistance starts at the full segment length, so only contacts on the segment can
        // replace the miss.
        LaserHit best = LaserHit.miss(end);
        double bestDistance = length;

        // Blocks are tested by collision shape only, and fluids never stop the beam.
        BlockHitResult blockHit = level.m_45547_(new ClipContext(
                start,
                end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                shooter));
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            Vec3 blockPosition = blockHit.m_82450_();
            double distance = start.m_82554_(blockPosition);
            // The block hit becomes the first candidate; its normal comes from the face the clip
            // reports, and it carries no entity.
            if (distance <= bestDistance) {
                bestDistance = distance;
                best = new LaserHit(
                        blockPosition,
                        Vec3.m_82528_(blockHit.m_82434_().m_122436_()),
                        null,
                        blockHit.m_82425_(),
                        LaserHit.Kind.BLOCK);
            }
        }

        // Entities are gathered from the box spanned by start and end, passed through m_82400_
        // with 16.0. The filter drops the shooter, projectiles and entities for which m_5833_ is
        // true.
        AABB search = new AABB(start, end).m_82400_(16.0D);
        // The results are copied into an ArrayList so SbwClientEntities.append can add to them;
        // the count it returns is not used here.
        List<Entity> candidates = new ArrayList<>(level.m_6249_(shooter, search,
                entity -> entity != shooter && !entity.m_5833_() && !(entity instanceof Projectile)));
        SbwClientEntities.append(level, shooter, candidates);

        for (Entity entity : candidates) {
            LaserHit hit = clipEntity(entity, start, end);
            if (hit == null) {
                continue;
            }

            double distance = start.m_82554_(hit.position());
            // The entity must be closer by more than EPSILON. A block at 5.0 keeps the win over an
            // entity at 4.99995, because 4.99995 is not below 4.9999. Among entities, the first
            // one found keeps an exact tie.
            if (distance < bestDistance - EPSILON) {
                bestDistance = distance;
                best = hit;
            }
        }

        return best;
    }

    @Nullable
    private static LaserHit clipEntity(Entity entity, Vec3 start, Vec3 end) {
        if (ObbSupport.isAvailable() && ObbSupport.isObbEntity(entity)) {
            return ObbSupport.clip(entity, start, end);
        }

        List<Entity> parts = findParts(entity);
        if (!parts.isEmpty()) {
            LaserHit best = null;
            double bestDistance = Double.MAX_VALUE;
            for (Entity part : parts) {
                // Skipping the entity itself keeps a parent that lists itself among its parts from
                // being hit in place of those parts.
                if (part == null || part == entity) {
                    continue;
                }

                // Each part hit is reported as the owning entity, so callers see the whole
                // multipart mob.
                LaserHit hit = clipAabb(part, start, end, entity);
                if (hit == null) {
                    continue;
                }

                double distance = start.m_82554_(hit.position());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = hit;
                }
            }
            return best;
        }

        // A dragon whose parts could not be read yields no hit, rather than falling back to its
        // single box.
        if (entity instanceof EnderDragon) {
            return null;
        }

        if (entity instanceof PartEntity<?> part) {
            Entity parent = part.getParent();
            // A stand-alone part is clipped with its own box but reported as its parent when it
            // has one.
            return clipAabb(part, start, end, parent != null ? parent : part);
        }

        return clipAabb(entity, start, end, entity);
    }

    @Nullable
    private static LaserHit clipAabb(Entity boxEntity, Vec3 start, Vec3 end, Entity hitEntity) {
        AABB box = boxEntity.m_20191_().m_82400_(0.03D);
        Optional<Vec3> optional = box.m_82371_(start, end);
        if (optional.isEmpty()) {
            return null;
        }

        Vec3 hit = optional.get();
        return new LaserHit(hit, faceNormal(box, hit), hitEntity, null, LaserHit.Kind.ENTITY);
    }

    // 通过反射读取 getParts/getPartEntities/getSubEntities。
    private static List<Entity> findParts(Entity entity) {
        // Names are tried in order. The first that yields an Entity array, even an empty one, or
        // an iterable holding at least one Entity ends the search. Elements of an iterable that
        // are not entities are dropped.
        for (String name : new String[] {"getParts", "getPartEntities", "getSubEntities"}) {
            try {
                Method method = entity.getClass().getMethod(name);
                if (method.getParameterCount() != 0) {
                    continue;
                }

                Object value = method.invoke(entity);
                if (value instanceof Entity[] array) {
                    return Arrays.asList(array);
                }
                if (value instanceof Iterable<?> iterable) {
                    List<Entity> parts = new ArrayList<>();
                    for (Object element : iterable) {
                        if (element instanceof Entity part) {
                            parts.add(part);
                        }
                    }
                    if (!parts.isEmpty()) {
                        return parts;
                    }
                }
            } catch (NoSuchMethodException ignored) {
            } catch (ReflectiveOperationException | RuntimeException exception) {
                // A missing method is silent and the next name is tried; other reflective or
                // runtime failures are logged at debug first.
                DyairdropMod.LOGGER.debug("[laser] 读取 {} 的部件失败", entity.m_6095_(), exception);
            }
        }
        return List.of();
    }

    /**
     * Picks the box face nearest the hit point and returns its outward unit normal. Example: for a
     * box spanning x 0..1 and a hit at x 0.0, toMinX is 0, so the result is (-1,0,0). Ties resolve
     * X before Y before Z, and min before max.
     */
    private static Vec3 faceNormal(AABB box, Vec3 hit) {
        double toMinX = Math.abs(hit.f_82479_ - box.f_82288_);
        double toMaxX = Math.abs(hit.f_82479_ - box.f_82291_);
        double toMinY = Math.abs(hit.f_82480_ - box.f_82289_);
        double toMaxY = Math.abs(hit.f_82480_ - box.f_82292_);
        double toMinZ = Math.abs(hit.f_82481_ - box.f_82290_);
        double toMaxZ = Math.abs(hit.f_82481_ - box.f_82293_);

        double minimum = Math.min(Math.min(toMinX, toMaxX), Math.min(Math.min(toMinY, toMaxY), Math.min(toMinZ, toMaxZ)));
        if (minimum == toMinX)
            return new Vec3(-1.0D, 0.0D, 0.0D);
        if (minimum == toMaxX)
            return new Vec3(1.0D, 0.0D, 0.0D);
        if (minimum == toMinY)
            return new Vec3(0.0D, -1.0D, 0.0D);
        if (minimum == toMaxY)
            return new Vec3(0.0D, 1.0D, 0.0D);
        if (minimum == toMinZ)
            return new Vec3(0.0D, 0.0D, -1.0D);
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    /**
     * Adds entities exposed by four static list getters of a client handler class, found by name,
     * so they are tested alongside the level's own query results.
     */
    private static final class SbwClientEntities {
        private static final Method WORLD_RENDER;
        private static final Method FRIENDLY;
        private static final Method HOSTILE;
        private static final Method NEUTRAL;

        static {
            Method world = null;
            Method friendly = null;
            Method hostile = null;
            Method neutral = null;
            try {
                Class<?> handler = Class.forName("com.atsuishio.superbwarfare.client.ClientSyncedEntityHandler");
                world = handler.getMethod("getSyncedWorldRenderEntities", Level.class);
                friendly = handler.getMethod("getSyncedFriendlyEntities", Level.class);
                hostile = handler.getMethod("getSyncedHostileEntities", Level.class);
                neutral = handler.getMethod("getSyncedNeutralEntities", Level.class);
            } catch (Throwable ignored) {
                // Any lookup failure clears all four handles, so the helper is either fully on or
                // fully off, and nothing is logged.
                world = null;
                friendly = null;
                hostile = null;
                neutral = null;
            }

            WORLD_RENDER = world;
            FRIENDLY = friendly;
            HOSTILE = hostile;
            NEUTRAL = neutral;
        }

        static int append(Level level, Entity shooter, List<Entity> out) {
            // Works only when level.m_5776_() is true and the lookups succeeded; otherwise it adds
            // nothing and returns 0. The return value is the number of entities added.
            if (!level.m_5776_() || WORLD_RENDER == null) {
                return 0;
            }

            int before = out.size();
            appendList(WORLD_RENDER, level, shooter, out);
            appendList(FRIENDLY, level, shooter, out);
            appendList(HOSTILE, level, shooter, out);
            appendList(NEUTRAL, level, shooter, out);
            return out.size() - before;
        }

        private static void appendList(Method method, Level level, Entity shooter, List<Entity> out) {
            if (method == null) {
                return;
            }

            try {
                // The getters are static, so the receiver is null; a result that is not a List is
                // ignored.
                Object raw = method.invoke(null, level);
                if (!(raw instanceof List<?> list)) {
                    return;
                }

                for (Object value : list) {
                    // Applies the same filter as the level query and skips entities already in
                    // out, so an entity that appears in several lists is tested once.
                    if (value instanceof Entity entity && entity != shooter && !entity.m_5833_() && !(entity instanceof Projectile) && !out.contains(entity)) {
                        out.add(entity);
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException exception) {
                DyairdropMod.LOGGER.debug("[laser] 读取 SBW 客户端同步实体失败", exception);
            }
        }
    }

    /**
     * Reflective bridge to an oriented-box entity type and its box class; points are passed to the
     * box clip as org.joml.Vector3d objects.
     */
    private static final class ObbSupport {
        private static final boolean AVAILABLE;
        private static final Class<?> OBB_ENTITY;
        private static final Method GET_OBBS;
        private static final Method CLIP;
        private static final Field PART;
        private static final Field CENTER;
        private static final Constructor<?> VEC3D;
        private static final Field X;
        private static final Field Y;
        private static final Field Z;

        static {
            Class<?> obbEntity = null;
            Method getObbs = null;
            Method clip = null;
            Field part = null;
            Field center = null;
            Constructor<?> vec3d = null;
            Field x = null;
            Field y = null;
            Field z = null;

            try {
                obbEntity = Class.forName("com.atsuishio.superbwarfare.entity.OBBEntity");
                Class<?> obb = Class.forName("com.atsuishio.superbwarfare.tools.OBB");
                Class<?> vector3d = Class.forName("org.joml.Vector3d");
                getObbs = obbEntity.getMethod("getOBBs");
                clip = obb.getMethod("clip", vector3d, vector3d);
                part = obb.getField("part");
                center = obb.getField("center");
                vec3d = vector3d.getConstructor(double.class, double.class, double.class);
                x = vector3d.getField("x");
                y = vector3d.getField("y");
                z = vector3d.getField("z");
            } catch (Throwable throwable) {
                // Unlike SbwClientEntities, a failure here is logged as an error before every
                // handle is cleared.
                DyairdropMod.LOGGER.error("[laser] OBB 反射初始化失败", throwable);
                obbEntity = null;
                getObbs = null;
                clip = null;
                part = null;
                center = null;
                vec3d = null;
                x = null;
                y = null;
                z = null;
            }

            OBB_ENTITY = obbEntity;
            GET_OBBS = getObbs;
            CLIP = clip;
            PART = part;
            CENTER = center;
            VEC3D = vec3d;
            X = x;
            Y = y;
            Z = z;
            // PART and CENTER are left out of this check, because their absence only disables part
            // filtering and normal estimation.
            AVAILABLE = obbEntity != null && getObbs != null && clip != null
                    && vec3d != null && x != null && y != null && z != null;
        }

        static boolean isAvailable() {
            return AVAILABLE;
        }

        static boolean isObbEntity(Entity entity) {
            return AVAILABLE && OBB_ENTITY.isInstance(entity);
        }

        @Nullable
        static LaserHit clip(Entity entity, Vec3 start, Vec3 end) {
            try {
                Object raw = GET_OBBS.invoke(entity);
                if (!(raw instanceof List<?> obbs) || obbs.isEmpty()) {
                    return null;
                }

                // start and end are converted once and reused for every box.
                Object from = VEC3D.newInstance(start.f_82479_, start.f_82480_, start.f_82481_);
                Object to = VEC3D.newInstance(end.f_82479_, end.f_82480_, end.f_82481_);
                LaserHit best = null;
                double bestDistance = Double.MAX_VALUE;

                for (Object obb : obbs) {
                    if (obb == null || isIgnoredPart(obb)) {
                        continue;
                    }

                    Optional<?> optional = (Optional<?>) CLIP.invoke(obb, from, to);
                    if (optional.isEmpty()) {
                        continue;
                    }

                    Vec3 hit = toVec3(optional.get());
                    double distance = start.m_82554_(hit);
                    // Contacts within 0.01 of start are discarded, as are any not strictly nearer
                    // than the current best.
                    if (distance < 0.01D || distance >= bestDistance) {
                        continue;
                    }

                    Vec3 center = center(obb);
                    // The normal points from the box center toward the hit. When the center is
                    // unknown or within 0.001 of the hit (squared distance under 1e-6), the
                    // constant vector that miss() also uses is taken instead of normalizing a
                    // near-zero vector.
                    Vec3 normal = center == null || center.m_82557_(hit) < 1.0E-6D
                            ? Vec3.f_82478_
                            : hit.m_82546_(center).m_82541_();
                    bestDistance = distance;
                    best = new LaserHit(hit, normal, entity, null, LaserHit.Kind.ENTITY);
                }

                return best;
            } catch (ReflectiveOperationException | RuntimeException exception) {
                DyairdropMod.LOGGER.debug("[laser] OBB 命中失败 {}", entity.m_6095_(), exception);
                return null;
            }
        }

        /**
         * Boxes whose part value prints as EMPTY or INTERACTIVE are not laser targets; without
         * PART or a part value, nothing is filtered.
         */
        private static boolean isIgnoredPart(Object obb) throws ReflectiveOperationException {
            if (PART == null) {
                return false;
            }

            Object part = PART.get(obb);
            if (part == null) {
                return false;
            }

            String name = part.toString();
            return "EMPTY".equals(name) || "INTERACTIVE".equals(name);
        }

        @Nullable
        private static Vec3 center(Object obb) throws ReflectiveOperationException {
            if (CENTER == null) {
                return null;
            }

            Object value = CENTER.get(obb);
            return value == null ? null : toVec3(value);
        }

        /**
         * Reads x, y and z as numbers and builds a Vec3; this serves both the hit point and the
         * box center.
         */
        private static Vec3 toVec3(Object vector) throws IllegalAccessException {
            return new Vec3(
                    ((Number) X.get(vector)).doubleValue(),
                    ((Number) Y.get(vector)).doubleValue(),
                    ((Number) Z.get(vector)).doubleValue());
        }
    }
}
