// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorMaterials {
	/**
	 * Direct holders, where Minecraft registers each material.
	 */
	public static final Holder<ArmorMaterial> LEATHER = Holder.direct(new ArmorMaterial()),
			CHAIN = Holder.direct(new ArmorMaterial()),
			IRON = Holder.direct(new ArmorMaterial()),
			GOLD = Holder.direct(new ArmorMaterial()),
			DIAMOND = Holder.direct(new ArmorMaterial()),
			TURTLE = Holder.direct(new ArmorMaterial()),
			NETHERITE = Holder.direct(new ArmorMaterial()),
			ARMADILLO = Holder.direct(new ArmorMaterial());
}
