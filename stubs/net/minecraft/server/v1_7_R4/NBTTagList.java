// Stand-in for the server's list tag (v1_7_R4), not part of the plug-in: type is its elements' type id.
package net.minecraft.server.v1_7_R4;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList {
	private List<Object> list = new ArrayList<Object>();
	private byte type;

	@Override
	public String toString() {
		return list.toString();
	}
}
