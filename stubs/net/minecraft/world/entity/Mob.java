// Stand-in for Minecraft's Mob: an entity with a path navigation.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class Mob {
    private final PathNavigation navigation;

    public Mob(PathNavigation navigation) {
        this.navigation = navigation;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}
