/*
 * Converts one value between Java objects and server tag objects. init, called once from
 * NBTAPI.onEnable, resolves the tag classes into the accessor's types slots and the static lookup
 * maps; fromNMS reads a tag's data field, and toNMS calls the constructor matched to the value's
 * class. The typed getters reparse the value's text.
 */
package com.garroria.nbt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Wraps one scalar, string or array value. The constructors and dataFields maps are static,
 * shared by all instances and filled once by init.
 */
public class NBTPrimitive extends NBTBase{

	private static final long serialVersionUID = -8011440167929208885L;
	/**
	 * constructors is keyed by the Java value class, e.g. Integer.class, to find the NMS constructor.
	 * dataFields is keyed by the NMS tag class to read its data field.
	 */
	private static HashMap<Class<?>, Constructor<?>> constructors = new HashMap<Class<?>, Constructor<?>>();
	private static HashMap<Class<?>, Field> dataFields = new HashMap<Class<?>, Field>();
	
	/**
	 * Null for a fresh instance until setData or fromNMS runs; toString shows it as null.
	 */
	private Object data;
	
	public NBTPrimitive() {

	}
	
	public Object getData() {
		return data;
	}
	
	public NBTPrimitive(Object o) {
		fromNMS(o);
	}
	
	static void init(NBToperation nbt, Reflection reflection) {

		// NBTTagEnd only takes slot 0; it gets no constructor or data field entry, so such a tag
		// cannot be read or written here.
		nbt.getTypes()[0] = reflection.getNMSClass("NBTTagEnd");
		
		Class<?> cl;
		// Every registration below sets a types slot, maps the boxed Java class to the tag's
		// constructor taking the primitive, and maps the tag class to its data field.
		nbt.getTypes()[1] = cl = reflection.getNMSClass("NBTTagByte");
		constructors.put(Byte.class, reflection.getConstryctor(cl, byte.class));
		dataFields.put(cl, reflection.getField(cl, "data"));
		
		nbt.getTypes()[2] = cl = reflection.getNMSClass("NBTTagShort");
		constructors.put(Short.class, reflection.getConstryctor(cl, short.class));
		dataFields.put(cl, reflection.getField(cl, "data"));	
		
		nbt.getTypes()[3] = cl = reflection.getNMSClass("NBTTagInt");
		constructors.put(Integer.class, reflection.getConstryctor(cl, int.class));
		dataFields.put(cl, reflection.getField(cl, "data"));	
		
		nbt.getTypes()[4] = cl = reflection.getNMSClass("NBTTagLong");
		constructors.put(Long.class, reflection.getConstryctor(cl, long.class));
		dataFields.put(cl, reflection.getField(cl, "data"));
		
		nbt.getTypes()[5] = cl = reflection.getNMSClass("NBTTagFloat");
		constructors.put(Float.class, reflection.getConstryctor(cl, float.class));
		dataFields.put(cl, reflection.getField(cl, "data"));
		
		nbt.getTypes()[6] = cl = reflection.getNMSClass("NBTTagDouble");
		constructors.put(Double.class, reflection.getConstryctor(cl, double.class));
		dataFields.put(cl, reflection.getField(cl, "data"));
		
		nbt.getTypes()[7] = cl = reflection.getNMSClass("NBTTagString");
		constructors.put(String.class, reflection.getConstryctor(cl, String.class));
		dataFields.put(cl, reflection.getField(cl, "data"));
		
		nbt.getTypes()[8] = cl = reflection.getNMSClass("NBTTagByteArray");
		constructors.put(byte[].class, reflection.getConstryctor(cl, byte[].class));
		dataFields.put(cl, reflection.getField(cl, "data"));
		
		nbt.getTypes()[11] = cl = reflection.getNMSClass("NBTTagIntArray");
		constructors.put(int[].class, reflection.getConstryctor(cl, int[].class));
		dataFields.put(cl, reflection.getField(cl, "data"));
	}
	

	/**
	 * Returns this so NBTBase.to can wrap a value in one expression.
	 */
	public NBTPrimitive setData(Object data) {
		this.data = data;
		return this;
	}
	
	@Override
	public void fromNMS(Object nmsTag) {
		try {
			// Only tag classes registered in init can be read. Any other class gets null from dataFields
			// and throws NullPointerException here.
			data = dataFields.get(nmsTag.getClass()).get(nmsTag);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Object toNMS() {
		try {
			// The lookup uses the exact runtime class: Integer 5 finds the NBTTagInt(int)
			// constructor and is unboxed by newInstance; a class with no entry, such as Boolean,
			// gets null and throws an uncaught NullPointerException.
			return constructors.get(data.getClass()).newInstance(data);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public String toString() {
		// Strings are quoted and bytes get a b suffix, e.g. "abc" and 1b; other values print as
		// they are.
		if (data == null) {
			return "null";
		} else if (data.getClass() == String.class) {
			return new StringBuilder("\"").append(data.toString()).append("\"").toString();
		} else if (data.getClass() == Byte.class){
			return new StringBuilder(data.toString()).append("b").toString();
		}
		return data.toString();
	}
	
	public String getString() {
		return data.toString();
	}
	
	public int getInt() {
		// Getters parse the value's text, so Integer 5 gives getDouble 5.0, while Double 5.0 makes
		// getInt throw NumberFormatException.
		return  Integer.valueOf(data.toString());
	}
	
	public double getDouble() {
		return  Double.valueOf(data.toString());
	}
	
	public short getShort() {
		return  Short.valueOf(data.toString());
	}
	
	public byte getByte() {
		return  Byte.valueOf(data.toString());
	}
	
	public long getLong() {
		return  Long.valueOf(data.toString());
	}
	
	public float getFloat() {
		return  Float.valueOf(data.toString());
	}
	
	public boolean getBoolean() {
		// True only for a Byte of 1; a value of another class throws ClassCastException.
		return (Byte)getData() == 1;
	}
	
}
