// The start: boots the stand-in host with the mods on the class path, then runs one command a line from
// standard input as the operator player ("tick N" advances N game ticks) and prints what the player is told.
package standin.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.network.chat.Component;
import standin.Host;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = Host.boot(true, true);
        // The player's received list only grows; each command's output is the slice added after it
        // ran.
        List<Component> chat = host.client.f_91074_.received;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until standard input ends; blank lines are skipped without an echo.
        for (String line; (line = in.readLine()) != null;) {
            line = line.strip();
            if (line.isEmpty())
                continue;
            // Chat size before this command, where its printed slice begins.
            int told = chat.size();
            System.out.println("> " + line);
            // substring(5) drops "tick ", so "tick 20" advances 20 ticks; a non-number throws
            // NumberFormatException out of main before host.stop runs.
            if (line.startsWith("tick "))
                host.tick(Integer.parseInt(line.substring(5).strip()));
            else
                host.run(line);
            for (Component message : chat.subList(told, chat.size()))
                System.out.println("[chat] " + message.getString());
        }
        host.stop();
    }
}
