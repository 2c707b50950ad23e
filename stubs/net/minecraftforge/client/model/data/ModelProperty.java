// Stand-in for Forge's model property: a key into ModelData.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
}
