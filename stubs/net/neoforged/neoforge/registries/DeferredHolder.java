// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final String id;
	private T value;

	protected DeferredHolder(String id) {
		this.id = id;
	}

	@Override
	public T get() {
		if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
		return value;
	}

	/**
	 * Filled by bind, not by registry lookup.
	 */
	void bind(T value) {
		this.value = value;
	}
}
