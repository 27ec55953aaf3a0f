// Stand-in for a Minecraft server's console: loads the plug-in jar named on the command line into
// the stand-in server, with plugins/ under the working folder, and reads lines from standard input:
//   join NAME [PERMISSION ...]   quit NAME   move NAME X Y Z   show NAME
//   NAME /COMMAND [ARG ...]      console /COMMAND [ARG ...]   NAME TEXT ...   (chat)
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Console {

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				try {
					run(server, line.trim());
				} catch (Exception e) {
					out.println("error: " + e);
				}
			}
		}
		server.disable();
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static void run(Server server, String line) {
		String[] words = line.split("\\s+");
		String rest = line.substring(words[0].length()).trim();
		switch (words[0]) {
			case "join" -> server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			case "quit" -> server.quit(online(server, words[1]));
			case "move" -> online(server, words[1]).teleport(new Location(Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			case "show" -> {
				Player player = online(server, words[1]);
				Inventory viewed = player.getOpenInventory();
				server.print(words[1] + ": " + player.getGameMode() + " at " + player.getLocation() + ", health "
						+ player.getHealth() + ", food " + player.getFoodLevel() + ", saturation " + player.getSaturation()
						+ ", fire ticks " + player.getFireTicks() + ", flight " + player.getAllowFlight() + ", viewing "
						+ (viewed == null ? "nothing" : viewed.getHolder().getPlayerListName()));
			}
			case "console" -> {
				if (!rest.startsWith("/")) {
					throw new IllegalArgumentException("the console only runs commands: " + line);
				}
				server.dispatch(server.getConsoleSender(), rest);
			}
			default -> {
				if (rest.startsWith("/")) {
					server.dispatch(online(server, words[0]), rest);
				} else {
					server.chat(online(server, words[0]), rest);
				}
			}
		}
	}
}
