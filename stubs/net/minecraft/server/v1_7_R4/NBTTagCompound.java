// Stand-in for the server's compound tag (v1_7_R4), not part of the plug-in.
package net.minecraft.server.v1_7_R4;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
	Map<String, Object> map = new LinkedHashMap<String, Object>();

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}

	public void remove(String key) {
		map.remove(key);
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
