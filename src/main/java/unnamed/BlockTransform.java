package unnamed;

/**
 * One mixing step over blocks of bytes, as BlockMixer implements it.
 */
public interface BlockTransform {
    void mixBlocks(byte[] input, byte[] output);
}
