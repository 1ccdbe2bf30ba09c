// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, SPECTATOR;

	public void updatePlayerAbilities(Abilities abilities) {
		// Only instabuild is set here, unlike Minecraft, which also sets flight, invulnerability
		// and build rights.
		abilities.instabuild = this == CREATIVE;
	}
}
