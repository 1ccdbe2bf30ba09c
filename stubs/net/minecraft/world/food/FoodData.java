// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.food;

public class FoodData {
	private float exhaustionLevel;

	public void addExhaustion(float exhaustion) {
		// Uncapped here; Minecraft caps exhaustion at 40.
		exhaustionLevel += exhaustion;
	}

	public float getExhaustionLevel() {
		return exhaustionLevel;
	}
}
