/*
 * Drives the plug-in through the console at a chosen server version. Some tests run commands as
 * one player whose messages are collected in said; others call NBTAPI directly. Each then checks
 * the printed or read-back tags. The tests cover command registration, reflection lookups, flag
 * writing, a nested tree written to an item and read back, the older version's save-based reads,
 * and Java serialization of a compound.
 */
package com.garroria.nbt;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/** The plug-in on the stand-in server, enabled as the console does: at v1_12_R1 unless a test says. */
public class NBTAPITest {
	/**
	 * The three fields that the older version's save writes for one stone, in that order; they
	 * appear in every compound read at that version.
	 */
	static final String STONE = "id:\"minecraft:stone\",Count:1b,Damage:0";
	final List<String> said = new ArrayList<String>();
	final Player player = new Console.ConsolePlayer() {
		@Override
		public void sendMessage(String message) {
			said.add(message);
		}
	};

	/**
	 * Runs before each test, so every test starts at the newer version with a new server and
	 * plug-in. Tests that need the older version call start again.
	 */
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
		// Only the data word gets an answer, the held item's text. No word and an unknown word
		// send nothing, so said holds one entry.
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
		// An unknown class name gives null rather than an exception.
		assertNull(r.getNMSClass("NBTTagNothing"));
	}

	@Test
	public void seeShowsTheCompound() {
		Console.run(player, "hand DIAMOND_SWORD");
		Console.run(player, "nbt see");
		// The returned item is put back in the hand, since see reads whatever the hand holds.
		player.getInventory().setItemInMainHand(NBTAPI.setItemForFlag(player.getInventory().getItemInMainHand(), true));
		Console.run(player, "nbt see");
		Console.run(player, "hand AIR");
		Console.run(player, "nbt see");
		// A fresh sword shows an empty compound, and air shows null, as getItemNBT gives null for
		// air.
		assertEquals(Arrays.asList("{}", "{Unbreakable:1b}", "null"), said);
	}

	@Test
	public void flagsAndAir() {
		NBTCompound nbt = NBTAPI.getItemNBT(NBTAPI.setItemForFlag(new ItemStack(Material.BOW), true, 63));
		assertTrue(((NBTPrimitive) nbt.get("Unbreakable")).getBoolean());
		assertEquals(63, ((NBTPrimitive) nbt.get("HideFlags")).getInt());
		// With only the boolean, no HideFlags key is written, and false is stored as the byte 0b.
		assertEquals("{Unbreakable:0b}", NBTAPI.getItemNBT(NBTAPI.setItemForFlag(new ItemStack(Material.BOW), false)).toString());
		assertNull(NBTAPI.getItemNBT(new ItemStack(Material.AIR)));
		assertNull(NBTAPI.getItemNBT(null));
	}

	@Test
	public void writtenTreeReadsBack() throws Exception {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("display", Collections.singletonMap("Name", "Sword"));
		map.put("Lore", Arrays.asList("a", "b"));
		map.put("ints", new int[] {1, 2});
		map.put("bytes", new byte[] {3});
		map.put("long", 5L);
		map.put("double", 1.5);
		// Nested maps become compounds and the string list becomes a list, as the casts below and
		// the serialized text further down bear out.
		NBTCompound written = (NBTCompound) NBTBase.to(map);
		ItemStack item = NBTAPI.setItemNBT(new ItemStack(Material.DIAMOND_SWORD), written);
		NBTCompound read = NBTAPI.getItemNBT(item);
		// Comparing the texts checks every key, in order, and each value's form after the trip
		// through the server tag.
		assertEquals(written.toString(), read.toString());
		assertEquals("Sword", ((NBTPrimitive) ((NBTCompound) read.get("display")).get("Name")).getString());
		assertArrayEquals(new int[] {1, 2}, (int[]) ((NBTPrimitive) read.get("ints")).getData());
		assertArrayEquals(new byte[] {3}, (byte[]) ((NBTPrimitive) read.get("bytes")).getData());
		assertEquals(5L, ((NBTPrimitive) read.get("long")).getLong());
		assertEquals(1.5, ((NBTPrimitive) read.get("double")).getDouble(), 0);
		// Reads the list straight from the item's tag to check the element type byte that
		// NBTList.toNMS set; the test expects 8 for this list of strings.
		Object lore = ((Map<?, ?>) NBTCompound.mapField.get(item.tag)).get("Lore");
		assertEquals(8, NBTList.listType.getByte(lore));
	}

	@Test
	public void lowNBTReadsThroughSave() throws Exception {
		Console.start("v1_7_R4");
		assertTrue(NBTAPI.getNbto() instanceof LowNBT);
		// The older version reads through save, so a stone with no tag still shows its id, Count
		// and Damage.
		assertEquals("{" + STONE + "}", NBTAPI.getItemNBT(new ItemStack(Material.STONE)).toString());
	}

	@Test
	public void lowNBTWritesTheFlagBesideTheItemFields() throws Exception {
		Console.start("v1_7_R4");
		player.getInventory().setItemInMainHand(NBTAPI.setItemForFlag(new ItemStack(Material.STONE), true));
		Console.run(player, "nbt see");
		// A second write, onto an item that has a tag now, replaces it.
		player.getInventory().setItemInMainHand(NBTAPI.setItemForFlag(player.getInventory().getItemInMainHand(), false));
		Console.run(player, "nbt see");
		// Each line nests the written tag under tag, beside the fields save adds. The written tag
		// carries the item's saved fields and the flag, and the second line shows 0b with no
		// deeper tag.
		assertEquals(Arrays.asList("{" + STONE + ",tag:{" + STONE + ",Unbreakable:1b}}",
				"{" + STONE + ",tag:{" + STONE + ",Unbreakable:0b}}"), said);
	}

	@Test
	public void serializedTreeReadsBack() throws Exception {
		NBTCompound nbt = new NBTCompound().set("display", Collections.singletonMap("Lore", Arrays.asList("a")));
		nbt.set("HideFlags", 63);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(nbt);
		out.close();
		// Reading the bytes back through a new stream checks that the whole tree survives Java
		// serialization with its key order.
		Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Strings inside lists print quoted, and HideFlags stays after display, as it was set.
		assertEquals("{display:{Lore:[\"a\"]},HideFlags:63}", back.toString());
	}
}
