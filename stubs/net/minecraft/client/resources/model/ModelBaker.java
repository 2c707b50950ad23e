// Stand-in for Minecraft's model baker; a type only.
package net.minecraft.client.resources.model;

public interface ModelBaker {
}
