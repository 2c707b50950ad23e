// Stand-in for Minecraft's RandomSource: hands on to java.util.Random.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        random = new Random(seed);
    }

    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }

    public long m_188505_() {
        return random.nextLong();
    }

    public void m_188584_(long seed) {
        random.setSeed(seed);
    }
}
