package com.garroria.nbt;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** The plug-in on the stand-in server, enabled as the console does at v1_12_R1. */
public class NBTAPITest {
	final List<String> said = new ArrayList<String>();
	final Player player = new Console.ConsolePlayer() {
		@Override
		public void sendMessage(String message) {
			said.add(message);
		}
	};

	@Before
	public void enable() throws Exception {
		Console.start("v1_12_R1");
	}

	@Test
	public void enablesWithItsCommandAndHighNBT() {
		assertTrue(Bukkit.getServer().getPluginCommand("nbt").getExecutor() instanceof NBTCommand);
		assertTrue(NBTAPI.getNbto() instanceof HighNBT);
	}

	@Test
	public void dataAnswersTheItemAndOtherWordsNothing() {
		Console.run(player, "hand DIAMOND_SWORD");
		Console.run(player, "nbt");
		Console.run(player, "nbt what");
		Console.run(player, "nbt data");
		assertEquals(Arrays.asList(player.getInventory().getItemInMainHand().toString()), said);
	}

	@Test
	public void reflectionFindsTheRunningVersion() {
		Reflection r = NBTAPI.getReflection();
		assertEquals(net.minecraft.server.v1_12_R1.ItemStack.class, r.getNMSClass("ItemStack"));
		assertEquals(CraftServer.class, r.getOBCClass("CraftServer"));
		// getPluginCommand is declared on the superclass; GETTAG matches getTag, having no arguments.
		assertNotNull(r.getMethod(CraftServer.class, "getPluginCommand", String.class));
		assertNotNull(r.getMethod(net.minecraft.server.v1_12_R1.ItemStack.class, "GETTAG"));
		assertNull(r.getNMSClass("NBTTagNothing"));
	}
}
