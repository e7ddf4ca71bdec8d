// Stand-in for Minecraft (not rebuilt): the client screen's shift check reads the key state the host sets.
package net.minecraft.client.gui.screen;

public abstract class Screen {
    /** Whether a shift key is held; set by the host (a test). */
    public static boolean shiftDown;

    public static boolean func_231173_s_() {
        return shiftDown;
    }
}
