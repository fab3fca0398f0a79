// Stand-in for Architectury API, not the real host.
package dev.architectury.utils.value;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public interface IntValue extends IntSupplier, IntConsumer {
}
