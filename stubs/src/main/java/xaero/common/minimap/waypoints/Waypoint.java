// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.common.minimap.waypoints;

public class Waypoint {
    private int x, y, z, color;
    private String name, symbol;
    private boolean temporary;

    /**
     * The type argument is dropped, where Xaero's Waypoint keeps it.
     */
    public Waypoint(int x, int y, int z, String name, String symbol, int color, int type, boolean temporary) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
        this.symbol = symbol;
        this.color = color;
        this.temporary = temporary;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setZ(int z) { this.z = z; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public boolean isTemporary() { return temporary; }
    public void setTemporary(boolean temporary) { this.temporary = temporary; }
}
