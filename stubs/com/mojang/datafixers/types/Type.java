// Stand-in for Minecraft (not rebuilt): a type of Mojang's data fixer library; only named.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
