// Stand-in for Minecraft 1.20.1's CompoundTag: named values kept as plain Java values, only what the mods call.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /** Byte, Integer, Long, Float, Double, String, int[], long[] or a Tag. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private static int typeOf(Object v) {
        return v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
                : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof int[] ? 11 : v instanceof long[] ? 12
                : ((Tag) v).m_7060_();
    }

    private void set(String key, Object value) {
        values.put(key, Objects.requireNonNull(value));
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public void putString(String key, String value) { set(key, value); }
    public void m_128359_(String key, String value) { putString(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public String m_128461_(String key) { return getString(key); }

    public void putBoolean(String key, boolean value) { set(key, (byte) (value ? 1 : 0)); }
    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
    public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
    public boolean m_128471_(String key) { return getBoolean(key); }

    public void putInt(String key, int value) { set(key, value); }
    public void m_128405_(String key, int value) { putInt(key, value); }
    public int getInt(String key) { return number(key).intValue(); }
    public int m_128451_(String key) { return getInt(key); }

    public void putLong(String key, long value) { set(key, value); }
    public long getLong(String key) { return number(key).longValue(); }

    /** Host side: doubles, floats and nested tags. */
    public void m_128347_(String key, double value) { set(key, value); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public void m_128350_(String key, float value) { set(key, value); }
    public float m_128457_(String key) { return number(key).floatValue(); }

    public void m_128365_(String key, Tag tag) {
        set(key, tag);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** UUIDs are stored as four ints, most significant first. */
    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        set(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof int[] a && a.length == 4;
    }

    public UUID m_128342_(String key) {
        if (!(values.get(key) instanceof int[] a) || a.length != 4)
            throw new IllegalArgumentException("No UUID under " + key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public void m_128388_(String key, long[] value) { set(key, value.clone()); }
    public long[] m_128467_(String key) { return values.get(key) instanceof long[] a ? a : new long[0]; }

    public boolean contains(String key) { return values.containsKey(key); }
    public boolean m_128441_(String key) { return contains(key); }

    /** Type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        return v != null && (typeOf(v) == type || type == 99 && v instanceof Number);
    }

    public void remove(String key) { values.remove(key); }
    public void m_128473_(String key) { remove(key); }
    /**
     * Keys come back in insertion order here, while Minecraft's hash map gives no set order.
     */
    public Set<String> m_128431_() { return values.keySet(); }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof int[] a ? a.clone() : v instanceof long[] l ? l.clone()
                : v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompoundTag c) || !c.values.keySet().equals(values.keySet()))
            return false;
        return values.entrySet().stream().allMatch(e -> Objects.deepEquals(e.getValue(), c.values.get(e.getKey())));
    }

    @Override
    public int hashCode() {
        return values.entrySet().stream().mapToInt(e -> e.getKey().hashCode() ^ Arrays.deepHashCode(new Object[] {e.getValue()})).sum();
    }

    @Override
    public String toString() {
        // Numbers print without their SNBT type suffixes and arrays print as plain Java lists, so
        // a stored true reads 1 here but 1b in Minecraft.
        StringBuilder out = new StringBuilder("{");
        values.forEach((k, v) -> out.append(out.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof String s ? StringTag.m_129303_(s) : v instanceof int[] a ? Arrays.toString(a)
                        : v instanceof long[] l ? Arrays.toString(l) : v));
        return out.append('}').toString();
    }
}
