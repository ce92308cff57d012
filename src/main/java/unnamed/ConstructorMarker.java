package unnamed;

/**
 * Marks BlockMixer's public constructor; it carries nothing.
 */
public final class ConstructorMarker {
}
