// Stand-in for NeoForge's NeoForge class (stubs/, not the real loader): the game bus is a real bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {

    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
