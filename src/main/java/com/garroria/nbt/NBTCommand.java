/*
 * Handles the nbt command: players get item inspection through player, and any other sender goes
 * to cmd, which does nothing.
 */
package com.garroria.nbt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

class NBTCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			player((Player)sender, args);
		} else {
			cmd(sender, args);
		}
		// Returning true means Bukkit never prints the command's usage message, even for unknown
		// arguments.
		return true;
	}

	private void cmd(CommandSender sender, String[] args) {
		
	}

	private void player(Player p, String[] args) {
		// With no arguments nothing is sent; subcommand names match case-insensitively.
		if (args.length < 1)
			return;
		
		// "see" prints the main-hand item's compound, or null for an empty hand. "data" prints the
		// ItemStack itself.
		if (args[0].equalsIgnoreCase("see")) {
			p.sendMessage(String.valueOf(NBTAPI.getItemNBT(p.getInventory().getItemInMainHand())));
		} else if (args[0].equalsIgnoreCase("data")) {
			p.sendMessage(p.getInventory().getItemInMainHand().toString());
		}
	}

	
}
