// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/** Holds entries until the mod bus it is attached to posts the registry event. */
public class DeferredRegister<T> {
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	protected DeferredRegister(String namespace) {
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
		// The registry key is ignored here, unlike NeoForge, which fills only that registry.
		return new DeferredRegister<>(namespace);
	}

	public static DeferredRegister.Items createItems(String namespace) {
		return new Items(namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
		DeferredHolder<T, I> holder = createHolder(namespace + ":" + name);
		// A repeated name is kept as a second entry here, unlike NeoForge, which throws on
		// duplicate registration.
		entries.put(holder, sup);
		return holder;
	}

	protected <I extends T> DeferredHolder<T, I> createHolder(String id) {
		return new DeferredHolder<>(id);
	}

	@SuppressWarnings("unchecked")
	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, sup) -> ((DeferredHolder<T, T>)holder).bind(sup.get())));
	}

	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) {
			super(namespace);
		}

		@Override
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) {
			return (DeferredItem<I>)super.<I>register(name, sup);
		}

		@Override
		protected <I extends Item> DeferredHolder<Item, I> createHolder(String id) {
			return new DeferredItem<>(id);
		}
	}
}
