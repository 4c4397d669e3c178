// Stand-in for the server's compound tag (v1_12_R1), not part of the plug-in.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
	Map<String, Object> map = new LinkedHashMap<String, Object>();

	@Override
	public String toString() {
		return map.toString();
	}
}
