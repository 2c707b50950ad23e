// Stand-in for Forge's NetworkRegistry: keeps the channels, and the host's handshake that checks a peer against them.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final String ABSENT = "ABSENT";
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name, version, clientAcceptedVersions, serverAcceptedVersions);
        CHANNELS.add(channel);
        return channel;
    }

    // A client checks a server's versions with each channel's client predicate, a server a client's with the server
    // one; a channel the peer lacks is reported as ABSENT. The peer is accepted only when every channel accepts it.
    public static boolean acceptsPeer(boolean onClient, Map<ResourceLocation, String> peerVersions) {
        return CHANNELS.stream().allMatch(channel -> (onClient ? channel.clientAcceptedVersions() : channel.serverAcceptedVersions())
                .test(peerVersions.getOrDefault(channel.name(), ABSENT)));
    }
}
