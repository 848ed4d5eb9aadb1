// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    T value;

    /**
     * The message lacks the name real Forge appends.
     */
    @Override
    public T get() { return Objects.requireNonNull(value, "Registry Object not present"); }
}
