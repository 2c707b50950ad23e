// Stand-in for Forge's multipart model data: the model data of each part, kept under one property.
package net.minecraftforge.client.model.data;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;

public final class MultipartModelData {
    public static final ModelProperty<Map<BakedModel, ModelData>> PROPERTY = new ModelProperty<>();

    private MultipartModelData() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // The data kept for this part, or the whole data where none is.
    public static ModelData resolve(ModelData data, BakedModel model) {
        Map<BakedModel, ModelData> parts = data.get(PROPERTY);
        return parts != null && parts.containsKey(model) ? parts.get(model) : data;
    }

    public static final class Builder {
        private final Map<BakedModel, ModelData> parts = new IdentityHashMap<>();

        public Builder with(BakedModel model, ModelData data) {
            parts.put(model, data);
            return this;
        }

        public Map<BakedModel, ModelData> build() {
            return parts;
        }
    }
}
