// Stand-in for Forge 47: here the value is always there.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    /**
     * The supplier runs again on every use in this stub; the game resolves the value once and
     * keeps it.
     */
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) { return of(() -> mapper.apply(supplier.get())); }
    public void ifPresent(Consumer<? super T> consumer) { consumer.accept(supplier.get()); }
    public T orElse(T other) { return supplier.get(); }
}
