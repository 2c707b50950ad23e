// Stand-in for Minecraft's texture material; a type only.
package net.minecraft.client.resources.model;

public class Material {
}
