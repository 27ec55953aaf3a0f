// Stand-in for the Bukkit API: the two materials of the stand-in's flat world.
package org.bukkit;

public enum Material {
	AIR, STONE
}
