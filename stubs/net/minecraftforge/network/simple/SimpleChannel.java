// Stand-in for Forge's SimpleChannel: a named channel, its version and the versions each side accepts from its peer.
package net.minecraftforge.network.simple;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record SimpleChannel(ResourceLocation name, Supplier<String> version,
        Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
}
