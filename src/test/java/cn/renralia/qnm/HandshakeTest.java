/*
 * Checks the handshake rule for the qnm:state_schema channel after the mod loads. For both values
 * of the side flag, a peer reporting six-state-posts-1 is accepted. A peer reporting a different
 * schema string, or no channel at all, is refused.
 */
package cn.renralia.qnm;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;

import org.junit.jupiter.api.Test;

class HandshakeTest {
    @Test
    void onlyPeersOnTheSameStateSchemaAreAccepted() throws Exception {
        ModLoader.load(Qnm.class);
        ResourceLocation channel = new ResourceLocation("qnm", "state_schema");
        for (boolean onClient : new boolean[] { true, false }) {
            assertTrue(NetworkRegistry.acceptsPeer(onClient, Map.of(channel, "six-state-posts-1")));
            assertFalse(NetworkRegistry.acceptsPeer(onClient, Map.of(channel, "six-state-posts-0")));
            assertFalse(NetworkRegistry.acceptsPeer(onClient, Map.of()));
        }
    }
}
