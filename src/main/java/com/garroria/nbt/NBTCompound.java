/*
 * Holds a compound tag as an insertion-ordered map of wrapped values and converts it to and from
 * the server's compound object by reflection. set and addAll wrap raw values with NBTBase.to.
 * fromNMS reads the server object's map through mapField and wraps each entry with
 * NBTBase.fromNMSTag. toNMS builds a new server object and fills it by calling toNMS on each
 * child, so both directions recurse through nested tags.
 */
package com.garroria.nbt;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps a compound tag. nmsClass and mapField are static and set once by the AAAANBT constructor.
 * Keys keep the order in which they were added.
 */
public class NBTCompound extends NBTBase{

	private static final long serialVersionUID = -3297411245167592360L;
	static Class<?> nmsClass;
	static Field mapField;
	
	private LinkedHashMap<String, NBTBase> map = new LinkedHashMap<String, NBTBase>();
	
	public NBTCompound() {

	}
	
	/**
	 * Reflective failures are printed and leave the compound empty or partly filled.
	 */
	public NBTCompound(Object nmsTag) {
		fromNMS(nmsTag);
	}
	
	/**
	 * 设置一个值（经过NBTBase.to转换）
	 */
	public NBTCompound set(String key, Object value) {
		// Setting an existing key replaces its value but keeps the key's first position in the
		// order.
		map.put(key, NBTBase.to(value));
		return this;
	}
	
	public NBTBase get(String key) {
		return map.get(key);
	}
	
	/**
	 * Keys become text through toString, so two keys with the same text keep only the later value.
	 */
	public NBTCompound addAll(Map<?, ?> m) {
		for (Map.Entry<?, ?> e : m.entrySet()) {
			set(e.getKey().toString(), e.getValue());
		}
		return this;
	}
	
	@Override
	public void fromNMS(Object nmsTag) {
		try {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) mapField.get(nmsTag)).entrySet()) {
				map.put((String) e.getKey(), NBTBase.fromNMSTag(e.getValue()));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object toNMS() {
		try {
			Object tag = nmsClass.newInstance();
			Map<String, Object> m = (Map<String, Object>) mapField.get(tag);
			for (Map.Entry<String, NBTBase> e : map.entrySet()) {
				m.put(e.getKey(), e.getValue().toNMS());
			}
			return tag;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Reached only after a printed failure to create or read the server object.
		return null;
	}
	
	@Override
	public String toString() {
		// e.g. {HideFlags:63,Unbreakable:1b}
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			// A length above one means an entry already follows the brace, so a comma goes first.
			if (sb.length() > 1)
				sb.append(",");
			sb.append(e.getKey()).append(":").append(e.getValue());
		}
		return sb.append("}").toString();
	}

}
