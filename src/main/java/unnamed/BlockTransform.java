package unnamed;

/**
 * One bitsliced round over a shared CipherState; the byte arrays are part of the signature only.
 */
interface BlockTransform {
    /**
     * Nothing is returned; any result stays in the shared state.
     */
    void transform(byte[] input, byte[] output);
}
