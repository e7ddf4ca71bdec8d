// Stand-in for Minecraft (not rebuilt): the tooltip mode passed to addInformation.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
