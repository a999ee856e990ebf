/*
 * Round-trips each of the four waypoint network messages through one shared FriendlyByteBuf,
 * decoding right after each encode, so every decode must read exactly the bytes its encode wrote.
 * The closing check of zero readable bytes shows that no message leaves anything behind.
 */
package net.mcreator.xaeromapplus.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;

class WaypointMessagesTest {
    @Test
    void messagesSurviveEncodeAndDecode() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // List equality compares boxed types, so the int arguments -2 and 2 must come back as
        // Double -2.0 and 2.0, and colour 7.9 is kept as a double, not truncated; the Chinese name
        // checks that non-ASCII text survives.
        AddwaypointProcedure.AddWaypointMessage.encode(new AddwaypointProcedure.AddWaypointMessage(1.5, -2, 3, "名字", "N", 7.9, 2, true), buf);
        AddwaypointProcedure.AddWaypointMessage add = AddwaypointProcedure.AddWaypointMessage.decode(buf);
        assertEquals(List.of(1.5, -2.0, 3.0, "名字", "N", 7.9, 2.0, true),
                List.of(add.x, add.y, add.z, add.name, add.symbol, add.color, add.type, add.temporary));

        AddwaypointProcedure.RemoveWaypointMessage.encode(new AddwaypointProcedure.RemoveWaypointMessage(4, 5, 6), buf);
        AddwaypointProcedure.RemoveWaypointMessage remove = AddwaypointProcedure.RemoveWaypointMessage.decode(buf);
        assertEquals(List.of(4.0, 5.0, 6.0), List.of(remove.x, remove.y, remove.z));

        // Here colour must decode as an Integer 0xABCDEF while the coordinates become doubles.
        JourneymapnetworkpackProcedure.AddMessage.encode(new JourneymapnetworkpackProcedure.AddMessage("m", 1, 2, 3, "n", 0xABCDEF, false), buf);
        JourneymapnetworkpackProcedure.AddMessage jmAdd = JourneymapnetworkpackProcedure.AddMessage.decode(buf);
        assertEquals(List.of("m", 1.0, 2.0, 3.0, "n", 0xABCDEF, false),
                List.of(jmAdd.modId, jmAdd.x, jmAdd.y, jmAdd.z, jmAdd.name, jmAdd.color, jmAdd.persistent));

        JourneymapnetworkpackProcedure.RemoveMessage.encode(new JourneymapnetworkpackProcedure.RemoveMessage("m", -1, 0, 1), buf);
        JourneymapnetworkpackProcedure.RemoveMessage jmRemove = JourneymapnetworkpackProcedure.RemoveMessage.decode(buf);
        assertEquals(List.of("m", -1.0, 0.0, 1.0), List.of(jmRemove.modId, jmRemove.x, jmRemove.y, jmRemove.z));
        assertEquals(0, buf.readableBytes());
    }
}
