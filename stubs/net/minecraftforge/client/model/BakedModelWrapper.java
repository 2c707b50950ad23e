// Stand-in for Forge's BakedModelWrapper: a baked model built around another one.
package net.minecraftforge.client.model;

import net.minecraft.client.resources.model.BakedModel;

public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    protected BakedModelWrapper(T originalModel) {
        this.originalModel = originalModel;
    }
}
