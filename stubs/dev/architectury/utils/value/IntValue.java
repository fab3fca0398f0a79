// Stand-in, not the real Architectury API.
package dev.architectury.utils.value;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public interface IntValue extends IntSupplier, IntConsumer {
}
