/*
 * Checks that the first start writes config.yml into the plug-in's folder and that a restart reads
 * its messages from the edited file.
 */
package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void firstStartWritesTheConfigAndALaterStartUsesTheEditedOne() throws Exception {
		Path config = root.toPath().resolve("plugins/Core/config.yml");
		assertTrue(Files.isRegularFile(config));
		Files.writeString(config, Files.readString(config).replace("You do not have permission to do that.", "Staff only."));

		// A second Server over the same root folder loads the edited file.
		start();
		Player steve = server.join("Steve");
		steve.getMessages().clear();
		run(steve, "/gmc");
		assertEquals("\u00A7cStaff only.", steve.getMessages().get(0));
	}
}
