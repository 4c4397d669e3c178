package com.garroria.nbt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Lookup helpers. The getters return null instead of throwing when the target is missing.
 */
public interface Reflection {
	/**
	 * 获取一个类,并检查是否存在
	 * @param className 类名（全名）
	 * @return 如果类存在,返回这个类,反之返回null
	 */
	Class<?> getClass(String className);
	
	/**
	 * 获取nms的一个类,并检查是否存在
	 * @param name 类名
	 * @return 如果类存在,返回这个类,反之返回null
	 */
	Class<?> getNMSClass(String name);
	
	/**
	 * 获取obc的一个类,并检查是否存在
	 * @param name 类名
	 * @return 如果类存在,返回这个类,反之返回null
	 */
	Class<?> getOBCClass(String name);
	
	/**
	 * Finds a declared constructor with exactly these parameter types and makes it accessible.
	 */
	Constructor<?> getConstryctor(Class<?> cl ,Class<?>... clazzs);
	
	/**
	 * 更改字段的访问权,可以私转公,去除final修饰符
	 * @param field 一个Field对象
	 * @return 修改过权限的Field对象
	 */
	Field setFieldAccessible(Field field);
	
	/**
	 * Searches only fields declared on clazz itself, not on its superclasses.
	 */
	Field getField(Class<?> clazz, String name);
	
	/**
	 * 注意,由于这个方法需要寻找父类,性能可能会很糟糕,并且由于是在类里面寻找目标方法,可能会因为为类参数问题而得不到想要的结果
	 * 请注意方法的索引对象。不推荐环境中直接使用这个
	 * @param cl 获取方法的类
	 * @param name 方法名
	 * @param args 参数类型列表(包括class)
	 * @return 如果找到了合适的方法将返回这个方法,反之返回null
	 */
	Method getMethod(Class<?> cl, String name, Class<?>... args);
	
	/**
	 * The field type must equal type exactly; the field is made accessible.
	 */
	Field getFirstFiledOfType(Class<?> clazz, Class<?> type);
	
	/**
	 * 寻找方法（如果参数长度为0）
	 * @param cl 类
	 * @param name 方法名
	 * @return 找到的方法
	 */
	Method methodCheckNoArg(Class<?> cl, String name);
	
	Method methodCheck(Class<?> cl, String name, Class<?>... args);
	
	/**
	 * True only when both arrays have the same length and identical classes at each position.
	 */
	boolean classArrayCompare(Class<?>[] args1, Class<?>[] args2);
}
