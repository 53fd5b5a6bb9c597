// Stand-in for kotlin.Unit under a second renamed name, returned by the other callbacks.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
