// Stand-in for Minecraft's model transform; a type only.
package net.minecraft.client.resources.model;

public interface ModelState {
}
