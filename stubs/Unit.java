// Stand-in for kotlin.Unit under its renamed name, the value that ActionLambda's callbacks return.
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
