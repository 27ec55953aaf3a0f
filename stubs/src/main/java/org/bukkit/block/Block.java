// Stand-in for the Bukkit API: a block of the stand-in's flat world, solid below y=64 and air above.
package org.bukkit.block;

import org.bukkit.Material;

public final class Block {

	private static final int GROUND = 64;

	private final int x;
	private final int y;
	private final int z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face) {
		return new Block(x, y + face.getModY(), z);
	}

	public Material getType() {
		return y < GROUND ? Material.STONE : Material.AIR;
	}
}
