// Stand-in, not the real Architectury API.
package dev.architectury.event;

public record EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
    /**
     * Architectury's pass() returns one shared result, but this stub builds a new one on each
     * call.
     */
    public static EventResult pass() {
        return new EventResult(false, null);
    }

    public static EventResult interruptFalse() {
        return new EventResult(true, false);
    }

    public boolean isFalse() {
        return Boolean.FALSE.equals(value);
    }
}
