/*
 * process writes into the caller's output array and returns nothing.
 */
package unnamed;

/** One round of a fixed permutation over a shared PermutationState. */
interface RoundFunction {
	void process(byte[] input, byte[] output);
}
