// Stand-in for the server's end tag (v1_7_R4), not part of the plug-in.
package net.minecraft.server.v1_7_R4;

public class NBTTagEnd {
}
