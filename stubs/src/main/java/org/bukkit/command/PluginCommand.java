// Stand-in for the Bukkit API: a command of the plug-in's, run by the executor it was handed.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor; when there is none, or it returns false, the sender gets the usage line.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if ((executor == null || !executor.onCommand(sender, this, label, args)) && getUsage() != null) {
			// Sent as written. Bukkit first replaces <command> with the label.
			sender.sendMessage(getUsage());
		}
	}
}
