// Stand-in for Minecraft (not rebuilt): a piece of text shown to the player.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
