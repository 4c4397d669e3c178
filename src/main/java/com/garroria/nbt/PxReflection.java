/*
 * Resolves server and CraftBukkit classes, constructors, fields and methods by name for the
 * detected version, making each found member accessible. Failures print a message and stack trace
 * and return null rather than throwing, so callers receive null members. getMethod searches up the
 * superclass chain, using methodCheck or methodCheckNoArg at each level.
 */
package com.garroria.nbt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.bukkit.Bukkit;

class PxReflection implements Reflection{

	/**
	 * Version package segment such as v1_12_R1, placed between the base package and the class
	 * name.
	 */
	private String version;
	
	public PxReflection() {
		// Same parsing as NBTAPI.onEnable: index 3 of the dot-separated server package name.
		version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
	}
	
	public PxReflection(String version) {
		this.version = version;
	}
	
	@Override
	public Class<?> getNMSClass(String name){
		try {
			// E.g. NBTTagInt with version v1_12_R1 becomes
			// net.minecraft.server.v1_12_R1.NBTTagInt.
			return  Class.forName(new StringBuilder()
				.append("net.minecraft.server.")
				.append(version)
				.append(".")
				.append(name).toString());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public Constructor<?> getConstryctor(Class<?> cl ,Class<?>... clazzs) {
		try {
			// getDeclaredConstructor finds non-public constructors too, but only ones declared on
			// cl with exactly these parameter types, e.g. byte.class, not Byte.class.
			Constructor<?> c = cl.getDeclaredConstructor(clazzs);
			c.setAccessible(true);
			return c;
		} catch (NoSuchMethodException e) {
			System.out.println(new StringBuilder("构造方法不存在: ").append(cl.toString()).toString());
			e.printStackTrace();
		} catch (SecurityException e) {
			System.out.println("存在安全管理");
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取一个字段,在此之前会判断是否存在,如果不存在将会给出一个消息,如果字段存在,将会给出这个字段的访问权限
	 * @param clazz 对象的类
	 * @param name 需要获取的字段名
	 * @return 如果找到了字段且没出错，返回这个字段，反之返回null
	 */
	@Override
	public Field getField(Class<?> clazz, String name) {
		try {
			// Only fields declared on clazz itself are found, not inherited ones.
			return setFieldAccessible(clazz.getDeclaredField(name));
		} catch (NoSuchFieldException e) {
			System.out.println(new StringBuilder("未找到这个字段名: ").append(name).toString());
			e.printStackTrace();
		} catch (SecurityException e) {
			System.out.println("存在安全管理,字段名");
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 更改字段的访问权,可以私转公,去除final修饰符
	 * @param field 一个Field对象
	 * @return 修改过权限的Field对象
	 */
	@Override
	public Field setFieldAccessible(Field field) {
		try {
			// 设置调用权限
			field.setAccessible(true);
			// 设置修饰符
			Field modifiersField = Field.class.getDeclaredField("modifiers");
			modifiersField.setAccessible(true);
			// Clearing FINAL lets Field.set write final fields. Any other failure returns null,
			// which getField and getFirstFiledOfType pass on.
			modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
			return field;
		} catch (NoSuchFieldException e) {
			// Java 12 on hides modifiers: the field is returned accessible, its FINAL kept.
			return field;
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public Class<?> getOBCClass(String name){
		return getClass(new StringBuilder()
				.append("org.bukkit.craftbukkit.")
				.append(version)
				.append(".")
				.append(name).toString());
	}
	
	/**
	 * 获取一个类,并检查是否存在
	 * @param className 类名（全名）
	 * @return 如果类存在,返回这个类,反之返回null
	 */
	@Override
	public Class<?> getClass(String className){
		// Class.forName uses this class's loader, with the full name taken as given.
		try {
			return  Class.forName(className);
		} catch (ClassNotFoundException e) {
			System.out.println(new StringBuilder("类名不存在: ").append(className).toString());
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public Method methodCheckNoArg(Class<?> cl, String name){
		try {
			// On failure, falls back to the first declared no-arg method whose name matches
			// ignoring case.
			return cl.getDeclaredMethod(name);
		} catch (Throwable e) {
			Method[] mtds = cl.getDeclaredMethods();
		    for (Method method : mtds) {
				if (method.getParameterTypes().length == 0 && method.getName().equalsIgnoreCase(name)) {
					return method;
				}
			}
		    return null;
		}
	}
	
	@Override
	public Method methodCheck(Class<?> cl, String name, Class<?>... args) {
		try {
			// The fallback scan accepts only parameter lists identical to args, with no subtype or
			// boxing match.
			return cl.getDeclaredMethod(name, args);
		} catch (Throwable e) {
			System.out.println("开始寻找合适的方法");
			Method[] mtds = cl.getDeclaredMethods();
		    for (Method method : mtds) {
				if (classArrayCompare(args, method.getParameterTypes()) &&
						method.getName().equals(name))
					return method;
			}
		    System.out.println("没有找到合适的方法");
		    return null;
		}
	}

	@Override
	public boolean classArrayCompare(Class<?>[] args1, Class<?>[] args2) {
		// Compares by identity, so int.class and Integer.class differ; equal lengths with all
		// slots identical return true.
		if (args1.length != args2.length)
			return false;
		for (int i = 0; i < args1.length; i++) {
			if (args1[i] != args2[i]) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 注意,由于这个方法需要寻找父类,性能可能会很糟糕,并且由于是在类里面寻找目标方法,可能会因为为类参数问题而得不到想要的结果
	 * 请注意方法的索引对象。不推荐环境中直接使用这个
	 * @param cl 获取方法的类
	 * @param name 方法名
	 * @param args 参数类型列表(包括class)
	 * @return 如果找到了合适的方法将返回这个方法,反之返回null
	 */
	@Override
	public Method getMethod(Class<?> cl, String name, Class<?>... args) {
		// Kept for the failure message, since cl is reassigned while walking up.
		String originalClassName = cl.getName();
		// Empty args use the case-insensitive no-arg search, otherwise exact types; each loop
		// checks cl, then its superclasses, returning the first match from the most derived class.
		if (args.length == 0){
			while (cl != null) {
				Method m = methodCheckNoArg(cl, name);
				if (m != null) {
					m.setAccessible(true);
					return m;
				}
				cl = cl.getSuperclass();
			}
			System.out.println(new StringBuilder("没有找到合适的方法: ")
					.append(originalClassName).append(" -> ").append(name).toString());
			return null;
		}
		while (cl != null) {
			Method m = methodCheck(cl, name, args);
			if (m != null) {
				m.setAccessible(true);
				return m;
			}
			cl = cl.getSuperclass();
		}
		System.out.println(new StringBuilder("没有找到合适带参数的方法: ")
				.append(originalClassName).append(" -> ").append(name).toString());
		return null;
	}
	
	/**
	 * 获取第一个指定类型的字段,并设置访问权
	 * @param clazz 对象的类
	 * @param type 这个字段数据类型
	 * @return 一个字段
	 */
	@Override
	public Field getFirstFiledOfType(Class<?> clazz, Class<?> type) {
		// Matches the declared type exactly, so a HashMap field does not match Map.class;
		// getDeclaredFields returns fields in no guaranteed order.
		for(Field f : clazz.getDeclaredFields()){
			if (f.getType().equals(type)) {
				return setFieldAccessible(f);
			}
		}
		return null;
	}

}
