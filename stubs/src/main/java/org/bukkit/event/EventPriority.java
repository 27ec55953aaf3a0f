// Stand-in for the Bukkit API: the order in which handlers run, LOWEST first.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit adds LOW, HIGH, HIGHEST and MONITOR.
	 */
	LOWEST, NORMAL
}
