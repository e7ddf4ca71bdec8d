// Stand-in for Minecraft (not rebuilt): a tag, a set of entries; a named tag is one kept under an id.
package net.minecraft.tags;

public interface ITag<T> {
    boolean func_230235_a_(T element);

    interface INamedTag<T> extends ITag<T> {
    }
}
