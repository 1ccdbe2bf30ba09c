// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Empty here, unlike NeoForge, whose event carries the registry being filled.
 */
public class RegisterEvent extends Event implements IModBusEvent {}
