// Stand-in for Minecraft 1.21.1.
package net.minecraft.resources;

public final class ResourceKey<T> {}
