// Stand-in for the Bukkit API: a place in the stand-in's one world; it does not change once made.
package org.bukkit;

import org.bukkit.block.Block;

public final class Location {

	private final double x;
	private final double y;
	private final double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return new Block((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public String toString() {
		// Bukkit's Location prints its world and named fields instead.
		return x + "," + y + "," + z;
	}
}
