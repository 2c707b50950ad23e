// Stand-in for Forge's common setup event: work enqueued here runs after the event, and a throw stops loading.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;

public class FMLCommonSetupEvent {
    private final List<Runnable> work;

    public FMLCommonSetupEvent(List<Runnable> work) {
        this.work = work;
    }

    public void enqueueWork(Runnable task) {
        work.add(task);
    }
}
