// Stand-in for Mojang's DataFixerUpper (not on Maven Central): a data fixer type; only named.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
