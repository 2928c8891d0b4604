/*
 * Runs one pass of a fixed boolean circuit over the numbered word fields of a shared
 * PermutationState, reading and overwriting those fields in place. The circuit is straight-line
 * code with no loops or branches, built only from XOR, AND, OR and NOT, so each bit position of
 * the words is computed independently of the others and the same operations run on every call.
 * Many fields serve both as inputs and as scratch space, so the order of the assignments defines
 * the result: a field read after it has been overwritten yields the new value, not the one it had
 * on entry. Instances come from the package-level constructor, which hands its state to the
 * private one and drops the byte argument. Repeated process calls keep transforming the same state
 * and never reset it.
 */
package unnamed;

/**
 * Applies a fixed sequence of boolean word operations to the words of a
 * {@link PermutationState}. The byte array arguments are not read or written.
 */
final class BitwiseRoundPermutation implements RoundFunction {

	/**
	 * The only data the object holds. The reference is final, but the words behind it are not, so
	 * each process call changes that PermutationState. A null reference is not checked at
	 * construction; it only surfaces when process first dereferences it, as a
	 * NullPointerException.
	 */
	private final PermutationState state;

	/**
	 * This keeps the caller's object, not a copy. Every process call writes straight into it, and
	 * anyone else holding the same PermutationState sees those writes.
	 */
	private BitwiseRoundPermutation(final PermutationState state) {
		this.state = state;
	}

	/**
	 * Neither array is dereferenced, so null arguments or arrays of any length cause no exception
	 * here. The whole effect of the call is the change it leaves in the shared state, and nothing
	 * is returned.
	 */
	@Override
	public final void process(final byte input[], final byte output[])
	{
		// The first two steps reduce to w166 = w62 & ~(w133 ^ w166), bit by bit. With w62 = 1,
		// equal bits in w133 and w166 give 1 and differing bits give 0; with w62 = 0 the result is
		// 0. w133 must be read here because it is replaced further down.
		this.state.w166 = this.state.w133 ^ this.state.w166;
		this.state.w166 = this.state.w62 & (~this.state.w166);

		// w98 still has its entry value here. It is overwritten later (first by w98 & ~w8), so
		// moving this step below that point would change w96 and everything derived from it.
		this.state.w96 = this.state.w98 ^ this.state.w96;

		// A running XOR chain: each line feeds the field it just produced into the next, so w84
		// and w150 end up combining the values built in the lines above. The masked w166 from the
		// opening steps survives only through this chain, because w166 is set to w29 | w150 right
		// after it.
		this.state.w164 = this.state.w96 ^ this.state.w164;
		this.state.w68 = this.state.w164 ^ this.state.w68;
		this.state.w166 = this.state.w68 ^ this.state.w166;
		this.state.w84 = this.state.w166 ^ this.state.w84;
		this.state.w150 = this.state.w84 ^ this.state.w150;
		this.state.w166 = this.state.w29 | this.state.w150;

		// w68 can be reused here because its previous value has already been folded into w166 by
		// the chain above.
		this.state.w68 = this.state.w37 ^ this.state.w84;
		this.state.w151 = this.state.w68 ^ this.state.w151;
		this.state.w151 = this.state.w151 & (~this.state.w29);
		// These two lines compute (w21 | w68) ^ w68, which equals w21 & ~w68. For w21 = 1, w68 = 0
		// the OR is 1 and the XOR with 0 keeps 1; for w21 = 1, w68 = 1 the OR is 1 and the XOR
		// with 1 gives 0. The OR with w29 that follows then sets every bit where w29 is set.
		this.state.w164 = this.state.w21 | this.state.w68;
		this.state.w164 = this.state.w68 ^ this.state.w164;

		this.state.w164 = this.state.w29 | this.state.w164;

		// w96 is repurposed as w37 & ~w84 once its earlier value has been consumed by the chain.
		// Since (w37 & ~w84) | w84 equals w37 | w84, w133 ends up as w84 ^ ((w37 | w84) & ~w21),
		// replacing the w133 read in the opening step.
		this.state.w96 = this.state.w37 & (~this.state.w84);
		this.state.w133 = this.state.w96 | this.state.w84;
		this.state.w133 = this.state.w133 & (~this.state.w21);
		this.state.w133 = this.state.w84 ^ this.state.w133;

		// w125 first absorbs w96 and passes it into w164. Only then is it reused as scratch for
		// w29 & (w84 ^ (w21 | w96)); swapping these uses would hand w164 the wrong value.
		this.state.w125 = this.state.w96 ^ this.state.w125;
		this.state.w164 = this.state.w125 ^ this.state.w164;
		this.state.w125 = this.state.w21 | this.state.w96;
		this.state.w125 = this.state.w84 ^ this.state.w125;
		this.state.w125 = this.state.w29 & this.state.w125;


		// w43 becomes w68 ^ (w96 & ~w21), and w68 is then rebuilt as w29 | w43. The w68 read by
		// the w151 and w164 steps above is therefore gone after this point.
		this.state.w43 = this.state.w96 & (~this.state.w21);
		this.state.w43 = this.state.w68 ^ this.state.w43;

		this.state.w68 = this.state.w29 | this.state.w43;

		this.state.w125 = this.state.w43 ^ this.state.w125;
		this.state.w151 = this.state.w43 ^ this.state.w151;
		// w5 acts as a mask: wherever w5 is 0 the ANDed term vanishes and w151 simply equals w164
		// in that bit.
		this.state.w151 = this.state.w5 & (~this.state.w151);
		this.state.w151 = this.state.w164 ^ this.state.w151;
		// w164 must take w121 & w151 before w151 is widened to w121 | w151. If the two lines were
		// swapped, w164 would read the OR and reduce to plain w121.
		this.state.w164 = this.state.w121 & this.state.w151;
		this.state.w151 = this.state.w121 | this.state.w151;

		// w3 collects w125 ^ (w5 & ~(w150 ^ (w29 | w37 | w84))), using w43 = w37 | w84 as an
		// intermediate.
		this.state.w43 = this.state.w37 | this.state.w84;
		this.state.w3 = this.state.w29 | this.state.w43;
		this.state.w3 = this.state.w150 ^ this.state.w3;
		this.state.w3 = this.state.w5 & (~this.state.w3);
		this.state.w3 = this.state.w125 ^ this.state.w3;

		// w125 is overwritten only now, after w3 has consumed its previous value.
		this.state.w125 = this.state.w43 ^ this.state.w21;

		this.state.w68 = this.state.w125 ^ this.state.w68;
		this.state.w90 = this.state.w43 ^ this.state.w90;
		this.state.w90 = this.state.w90 & (~this.state.w29);
		this.state.w43 = this.state.w84 & (~this.state.w37);
		this.state.w125 = this.state.w43 & (~this.state.w21);
		this.state.w125 = this.state.w96 ^ this.state.w125;
		// w166, which has held w29 | w150 since the chain at the top, now combines with the new
		// w125 and is then masked by w5.
		this.state.w166 = this.state.w125 ^ this.state.w166;
		this.state.w166 = this.state.w5 & this.state.w166;
		// w43 was w84 & ~w37 just above, so w84 & ~w43 keeps exactly the bits where w84 and w37
		// are both 1, that is, w84 & w37. For w84 = 1, w37 = 0 the inner value is 1, its
		// complement 0, and the result 0.
		this.state.w43 = this.state.w84 & (~this.state.w43);
		this.state.w43 = this.state.w21 | this.state.w43;
		this.state.w90 = this.state.w43 ^ this.state.w90;
		this.state.w90 = this.state.w5 & this.state.w90;
		this.state.w90 = this.state.w68 ^ this.state.w90;
		// w164 takes in w90 and then w62. Both here and in the opening mask, w62 still has its
		// entry value, because w62 is first replaced much later, from w129.
		this.state.w164 = this.state.w90 ^ this.state.w164;
		this.state.w164 = this.state.w62 ^ this.state.w164;
		this.state.w151 = this.state.w90 ^ this.state.w151;
		// w108 accumulates by XOR: its previous bits are flipped wherever the new w151 has a 1. It
		// is not read anywhere else in process.
		this.state.w108 = this.state.w151 ^ this.state.w108;
		// w151 is rebuilt from scratch as w133 ^ (w29 | (w21 & ~w84)), since (w21 | w84) ^ w84
		// equals w21 & ~w84.
		this.state.w151 = this.state.w21 | this.state.w84;
		this.state.w151 = this.state.w84 ^ this.state.w151;
		this.state.w151 = this.state.w29 | this.state.w151;
		this.state.w151 = this.state.w133 ^ this.state.w151;
		this.state.w166 = this.state.w151 ^ this.state.w166;
		// The same AND-then-OR split on w121 as before: w149 receives w3 ^ (w121 & w166) and w34
		// receives w3 ^ (w121 | w166). The AND has to be taken before w166 is replaced by the OR.
		this.state.w151 = this.state.w121 & this.state.w166;
		this.state.w151 = this.state.w3 ^ this.state.w151;
		this.state.w149 = this.state.w151 ^ this.state.w149;
		this.state.w166 = this.state.w121 | this.state.w166;
		this.state.w166 = this.state.w3 ^ this.state.w166;
		this.state.w34 = this.state.w166 ^ this.state.w34;
		// w98 is read with its entry value here, and so is w128 in the next step, before w128 is
		// overwritten with w0 & w32.
		this.state.w98 = this.state.w98 & (~this.state.w8);
		this.state.w98 = this.state.w128 ^ this.state.w98;
		this.state.w128 = this.state.w0 & this.state.w32;
		this.state.w165 = this.state.w128 ^ this.state.w165;
		this.state.w144 = this.state.w165 ^ this.state.w144;

		this.state.w144 = this.state.w24 & this.state.w144;
		this.state.w144 = this.state.w98 ^ this.state.w144;
		this.state.w144 = this.state.w62 & this.state.w144;
		// w128 now holds w0 & w32. The following lines split on it with w8, sending w8 & ~w128
		// down one branch and w8 & w128 down the other.
		this.state.w98 = this.state.w8 & (~this.state.w128);
		this.state.w98 = this.state.w57 ^ this.state.w98;
		this.state.w57 = this.state.w8 & this.state.w128;
		this.state.w57 = this.state.w86 ^ this.state.w57;
		this.state.w57 = this.state.w24 & (~this.state.w57);
		this.state.w57 = this.state.w98 ^ this.state.w57;
		this.state.w92 = this.state.w57 ^ this.state.w92;
		this.state.w41 = this.state.w92 ^ this.state.w41;
		// Once w41 is known, four fields (w49, w79, w159, w76) are each rebuilt in the same shape:
		// w41 is ANDed with the field or its complement and then XORed with a partner field. The
		// results for w49, w79 and w159 are XORed into w36, w105 and w14, while w76 takes a second
		// XOR with w0.
		this.state.w49 = this.state.w41 & (~this.state.w49);
		this.state.w49 = this.state.w91 ^ this.state.w49;
		this.state.w36 = this.state.w49 ^ this.state.w36;
		this.state.w79 = this.state.w41 & this.state.w79;
		this.state.w79 = this.state.w163 ^ this.state.w79;
		this.state.w105 = this.state.w79 ^ this.state.w105;
		this.state.w159 = this.state.w41 & (~this.state.w159);
		this.state.w159 = this.state.w59 ^ this.state.w159;
		this.state.w14 = this.state.w159 ^ this.state.w14;
		this.state.w76 = this.state.w41 & (~this.state.w76);
		this.state.w76 = this.state.w142 ^ this.state.w76;
		this.state.w76 = this.state.w0 ^ this.state.w76;
		// w128 is reused a third time. Since it still holds w0 & w32, this step gives w8 & ~(w0 &
		// w32) before w147 and w152 fold in. Both of those are read here with their previous
		// values before they are reassigned below.
		this.state.w128 = this.state.w8 & (~this.state.w128);
		this.state.w128 = this.state.w147 ^ this.state.w128;
		this.state.w128 = this.state.w24 & (~this.state.w128);
		this.state.w128 = this.state.w152 ^ this.state.w128;
		this.state.w144 = this.state.w128 ^ this.state.w144;
		// w31 absorbs the accumulated w144 and is then read by most steps of the next block, so
		// this XOR has to come first.
		this.state.w31 = this.state.w144 ^ this.state.w31;
		this.state.w144 = this.state.w39 ^ this.state.w31;
		this.state.w152 = this.state.w47 & (~this.state.w144);
		// w147 becomes w144 ^ (w47 & w144), which is w144 & ~w47, and the following pair gives
		// w142 = w144 ^ (w47 & ~w144), which is w144 | w47. For example, w144 = 0 and w47 = 1 give
		// 0 for w147 and 1 for w142.
		this.state.w147 = this.state.w47 & this.state.w144;
		this.state.w147 = this.state.w144 ^ this.state.w147;
		this.state.w142 = this.state.w47 & (~this.state.w144);
		this.state.w142 = this.state.w144 ^ this.state.w142;
		// w144 = w55 & ~w142 must run before w142 is turned into w55 ^ w142. The old w144 (w39 ^
		// w31) has already been used by the four lines above.
		this.state.w144 = this.state.w55 & (~this.state.w142);
		this.state.w142 = this.state.w55 ^ this.state.w142;
		this.state.w159 = this.state.w31 & (~this.state.w39);
		this.state.w116 = this.state.w159 ^ this.state.w116;
		this.state.w59 = this.state.w55 & (~this.state.w116);
		// Here w79 is w31 & ~(w31 & ~w39), which reduces to w31 & w39, and w163 then becomes w31 ^
		// (w47 & ~w79).
		this.state.w79 = this.state.w31 & (~this.state.w159);
		this.state.w163 = this.state.w47 & (~this.state.w79);
		this.state.w163 = this.state.w31 ^ this.state.w163;
		this.state.w79 = this.state.w47 & (~this.state.w79);
		// w49, w91 and w92 all start from w47 & ~w31 and then go separate ways; w91, for instance,
		// becomes w55 | (w39 ^ that value).
		this.state.w49 = this.state.w47 & (~this.state.w31);
		this.state.w91 = this.state.w47 & (~this.state.w31);
		this.state.w91 = this.state.w39 ^ this.state.w91;
		this.state.w91 = this.state.w55 | this.state.w91;
		this.state.w92 = this.state.w47 & (~this.state.w31);
		// w57 = w39 & w31 feeds w98, which ends as w63 | (w152 ^ (w57 & ~w55)), so w63 forces ones
		// into w98 wherever it is set.
		this.state.w57 = this.state.w39 & this.state.w31;
		this.state.w98 = this.state.w57 & (~this.state.w55);
		this.state.w98 = this.state.w152 ^ this.state.w98;
		this.state.w98 = this.state.w63 | this.state.w98;
		this.state.w49 = this.state.w57 ^ this.state.w49;
		this.state.w86 = this.state.w49 & (~this.state.w55);
		this.state.w86 = this.state.w116 ^ this.state.w86;
		this.state.w86 = this.state.w86 & (~this.state.w63);
		// w49 is split on w55 twice: the & ~w55 form already went into w86 above, and the & w55
		// form continues here and is finally masked by w89.
		this.state.w49 = this.state.w49 & this.state.w55;
		this.state.w49 = this.state.w69 ^ this.state.w49;
		this.state.w49 = this.state.w49 & (~this.state.w63);
		this.state.w49 = this.state.w59 ^ this.state.w49;
		this.state.w49 = this.state.w89 & this.state.w49;
		this.state.w59 = this.state.w47 & this.state.w57;
		this.state.w59 = this.state.w39 ^ this.state.w59;
		this.state.w69 = this.state.w59 & this.state.w55;
		this.state.w59 = this.state.w59 & this.state.w55;
		this.state.w57 = this.state.w47 & this.state.w57;
		this.state.w116 = this.state.w39 & (~this.state.w31);
		this.state.w165 = this.state.w55 & (~this.state.w116);
		this.state.w165 = this.state.w147 ^ this.state.w165;
		this.state.w98 = this.state.w165 ^ this.state.w98;
		this.state.w165 = this.state.w47 & (~this.state.w116);
		this.state.w165 = this.state.w159 ^ this.state.w165;
		this.state.w144 = this.state.w165 ^ this.state.w144;
		// w110 and then w56 accumulate the w144 and w49 results by XOR. w56 is read later as a
		// selector alongside w122 and w132.
		this.state.w110 = this.state.w144 ^ this.state.w110;
		this.state.w49 = this.state.w110 ^ this.state.w49;
		this.state.w56 = this.state.w49 ^ this.state.w56;
		this.state.w116 = this.state.w47 & this.state.w116;
		// w49 becomes w31 | w39, the shared operand for the w79, w104, w57 and w92 steps that
		// follow.
		this.state.w49 = this.state.w31 | this.state.w39;
		this.state.w79 = this.state.w49 ^ this.state.w79;
		this.state.w91 = this.state.w79 ^ this.state.w91;
		this.state.w91 = this.state.w63 | this.state.w91;
		this.state.w91 = this.state.w142 ^ this.state.w91;
		this.state.w69 = this.state.w79 ^ this.state.w69;
		this.state.w79 = this.state.w47 & (~this.state.w49);
		this.state.w79 = this.state.w55 & this.state.w79;
		this.state.w79 = this.state.w116 ^ this.state.w79;
		this.state.w86 = this.state.w79 ^ this.state.w86;
		// w89 selects between paths: where w89 is 0 the masked term is 0, so w86 equals w98 before
		// the XOR with w8.
		this.state.w86 = this.state.w89 & (~this.state.w86);
		this.state.w86 = this.state.w98 ^ this.state.w86;
		// w8 still has its entry value here; it is first overwritten in the block driven by w154.
		// The w86 fixed at this point is read again in several later blocks.
		this.state.w86 = this.state.w86 ^ this.state.w8;
		this.state.w98 = this.state.w86 & (~this.state.w76);
		// w104 accumulates w49 by XOR and is immediately read into w59. It is then reused as
		// scratch for w159 ^ (w47 & ~w49).
		this.state.w104 = this.state.w49 ^ this.state.w104;
		this.state.w59 = this.state.w104 ^ this.state.w59;
		this.state.w104 = this.state.w47 & (~this.state.w49);
		this.state.w104 = this.state.w159 ^ this.state.w104;
		this.state.w57 = this.state.w49 ^ this.state.w57;
		this.state.w57 = this.state.w55 & (~this.state.w57);
		this.state.w57 = this.state.w152 ^ this.state.w57;
		this.state.w92 = this.state.w49 ^ this.state.w92;
		this.state.w49 = this.state.w55 & (~this.state.w92);
		this.state.w49 = this.state.w163 ^ this.state.w49;
		this.state.w49 = this.state.w63 | this.state.w49;
		this.state.w49 = this.state.w57 ^ this.state.w49;
		this.state.w49 = this.state.w89 & this.state.w49;
		this.state.w92 = this.state.w55 & (~this.state.w92);
		this.state.w92 = this.state.w104 ^ this.state.w92;
		this.state.w92 = this.state.w92 & (~this.state.w63);
		this.state.w92 = this.state.w59 ^ this.state.w92;
		this.state.w92 = this.state.w89 & (~this.state.w92);
		this.state.w92 = this.state.w91 ^ this.state.w92;
		// w10 and, a few lines down, w124 accumulate the two branch results. w10 is read later as
		// a mask in the block driven by w135, and w124 as a selector for w72 and w123.
		this.state.w10 = this.state.w92 ^ this.state.w10;
		this.state.w92 = this.state.w55 & this.state.w31;
		this.state.w92 = this.state.w147 ^ this.state.w92;
		this.state.w92 = this.state.w63 | this.state.w92;
		this.state.w92 = this.state.w69 ^ this.state.w92;
		this.state.w49 = this.state.w92 ^ this.state.w49;
		this.state.w124 = this.state.w49 ^ this.state.w124;
		// w0 still has its entry value here and in the w155 step further down. It is overwritten
		// only in the w129 block near the end.
		this.state.w35 = this.state.w0 | this.state.w35;
		this.state.w35 = this.state.w52 ^ this.state.w35;
		this.state.w118 = this.state.w35 ^ this.state.w118;
		// w61 takes in w118 and becomes the pivot of the long block that follows. Many of its
		// steps take some field OR w61, or some field AND NOT w61, so w61 has to be final before
		// any of them runs.
		this.state.w61 = this.state.w118 ^ this.state.w61;
		// (w61 | w7) ^ w7 equals w61 & ~w7, so w118 = w61 ^ (w15 & w61 & ~w7). For a bit with w61
		// = 1, w7 = 0 and w15 = 1, that gives 1 ^ 1 = 0.
		this.state.w118 = this.state.w61 | this.state.w7;
		this.state.w118 = this.state.w7 ^ this.state.w118;
		this.state.w118 = this.state.w15 & this.state.w118;
		this.state.w118 = this.state.w61 ^ this.state.w118;
		this.state.w35 = this.state.w64 & (~this.state.w61);
		this.state.w35 = this.state.w13 ^ this.state.w35;
		// w52 = w64 ^ (w29 & ~w61). w53 then splits it into w53 & w52 and w53 & ~w52.
		this.state.w52 = this.state.w29 & (~this.state.w61);
		this.state.w52 = this.state.w64 ^ this.state.w52;
		this.state.w49 = this.state.w53 & this.state.w52;
		this.state.w92 = this.state.w53 & (~this.state.w52);
		this.state.w69 = this.state.w64 & (~this.state.w61);
		this.state.w69 = this.state.w69 & (~this.state.w53);
		this.state.w69 = this.state.w7 & (~this.state.w69);
		this.state.w147 = this.state.w39 & (~this.state.w61);
		this.state.w147 = this.state.w147 & (~this.state.w31);
		// w138 is read here with its entry value. It is replaced below by w39 ^ (w138 & ~w61) and
		// later masked with w15.
		this.state.w91 = this.state.w61 | this.state.w138;
		this.state.w91 = this.state.w126 ^ this.state.w91;
		this.state.w59 = this.state.w65 & (~this.state.w61);
		this.state.w59 = this.state.w137 ^ this.state.w59;
		this.state.w59 = this.state.w15 & (~this.state.w59);
		this.state.w104 = this.state.w13 & (~this.state.w61);
		this.state.w104 = this.state.w37 ^ this.state.w104;
		this.state.w104 = this.state.w53 & (~this.state.w104);
		this.state.w104 = this.state.w35 ^ this.state.w104;
		this.state.w104 = this.state.w7 & this.state.w104;
		// w35 can be reused because its first value, w13 ^ (w64 & ~w61), has already fed w104. It
		// now holds w1 ^ (w61 | w37) and is folded into w49.
		this.state.w35 = this.state.w61 | this.state.w37;
		this.state.w35 = this.state.w1 ^ this.state.w35;
		this.state.w49 = this.state.w35 ^ this.state.w49;
		this.state.w35 = this.state.w64 & (~this.state.w61);
		this.state.w35 = this.state.w37 ^ this.state.w35;
		this.state.w35 = this.state.w53 & (~this.state.w35);
		this.state.w57 = this.state.w39 & (~this.state.w61);
		this.state.w57 = this.state.w65 ^ this.state.w57;
		this.state.w57 = this.state.w15 & this.state.w57;
		this.state.w57 = this.state.w141 ^ this.state.w57;
		// w65 was read with its entry value above and is only now replaced by w7 ^ (w61 | w126).
		// w163 takes w141 ^ (w15 | w65) from that new value before w65 is masked with ~w15, so
		// these w65 lines cannot be reordered.
		this.state.w65 = this.state.w61 | this.state.w126;
		this.state.w65 = this.state.w7 ^ this.state.w65;
		this.state.w163 = this.state.w15 | this.state.w65;
		this.state.w163 = this.state.w141 ^ this.state.w163;
		this.state.w163 = this.state.w163 & (~this.state.w31);
		this.state.w65 = this.state.w65 & (~this.state.w15);
		this.state.w138 = this.state.w138 & (~this.state.w61);
		this.state.w138 = this.state.w39 ^ this.state.w138;
		this.state.w138 = this.state.w15 & (~this.state.w138);
		this.state.w138 = this.state.w91 ^ this.state.w138;
		this.state.w138 = this.state.w31 | this.state.w138;
		// w143 is read here and again just below before it is set to w13 ^ (w61 | w143), so w91
		// and the new w143 both use the entry value of w143.
		this.state.w91 = this.state.w61 | this.state.w143;
		this.state.w91 = this.state.w64 ^ this.state.w91;
		this.state.w152 = this.state.w37 ^ this.state.w61;
		// w48 becomes w7 ^ (w61 | w48) and holds that value until the w141 and w91 steps further
		// down read it.
		this.state.w48 = this.state.w61 | this.state.w48;
		this.state.w48 = this.state.w7 ^ this.state.w48;
		this.state.w143 = this.state.w61 | this.state.w143;
		this.state.w143 = this.state.w13 ^ this.state.w143;
		this.state.w92 = this.state.w143 ^ this.state.w92;
		// w141 ^ (w141 & ~w61) keeps only the bits where w141 and w61 are both 1, which is w141 &
		// w61. The result is then cleared where w15 is set and forced to 1 where w31 is set.
		this.state.w143 = this.state.w141 & (~this.state.w61);
		this.state.w143 = this.state.w141 ^ this.state.w143;
		this.state.w143 = this.state.w143 & (~this.state.w15);
		this.state.w143 = this.state.w31 | this.state.w143;
		// w27 is read with its entry value here, then replaced by w29 ^ w61 and XORed into w80.
		this.state.w159 = this.state.w29 & (~this.state.w61);
		this.state.w159 = this.state.w27 ^ this.state.w159;
		this.state.w159 = this.state.w53 & (~this.state.w159);
		this.state.w27 = this.state.w29 ^ this.state.w61;
		this.state.w80 = this.state.w27 ^ this.state.w80;
		this.state.w104 = this.state.w80 ^ this.state.w104;
		this.state.w141 = this.state.w61 | this.state.w141;
		this.state.w141 = this.state.w73 ^ this.state.w141;
		this.state.w141 = this.state.w31 | this.state.w141;
		this.state.w141 = this.state.w48 ^ this.state.w141;
		this.state.w141 = this.state.w23 | this.state.w141;
		this.state.w106 = this.state.w106 & (~this.state.w61);
		this.state.w106 = this.state.w37 ^ this.state.w106;
		this.state.w106 = this.state.w53 & (~this.state.w106);
		this.state.w106 = this.state.w152 ^ this.state.w106;
		// w137 was already read with its entry value by the w59 step above; only now is it flipped
		// by w61.
		this.state.w137 = this.state.w137 ^ this.state.w61;
		this.state.w59 = this.state.w137 ^ this.state.w59;
		this.state.w138 = this.state.w59 ^ this.state.w138;
		this.state.w141 = this.state.w138 ^ this.state.w141;
		// w50 accumulates the chain built on w61 and w141. Its OR with w34 is then stored three
		// times, into w141, w138 and w59, and each of these later takes a different XOR.
		this.state.w50 = this.state.w141 ^ this.state.w50;
		this.state.w141 = this.state.w50 | this.state.w34;
		this.state.w138 = this.state.w50 | this.state.w34;
		this.state.w59 = this.state.w50 | this.state.w34;
		this.state.w137 = this.state.w34 & (~this.state.w50);
		// w78 ^ w61 is split by w53. w53 & w78 goes into w152 twice with different partners, and
		// w53 | w78 is kept in w78 for the w7 mask below.
		this.state.w78 = this.state.w78 ^ this.state.w61;
		this.state.w152 = this.state.w53 & this.state.w78;
		this.state.w152 = this.state.w91 ^ this.state.w152;
		this.state.w91 = this.state.w7 & (~this.state.w152);
		this.state.w91 = this.state.w152 ^ this.state.w91;
		// w45 is a mask here: where w45 is 1 the term is cleared before w91 meets w152 and is
		// XORed into w2.
		this.state.w91 = this.state.w91 & (~this.state.w45);
		this.state.w152 = this.state.w53 & this.state.w78;
		this.state.w152 = this.state.w27 ^ this.state.w152;
		this.state.w152 = this.state.w7 & this.state.w152;
		this.state.w152 = this.state.w106 ^ this.state.w152;
		this.state.w91 = this.state.w152 ^ this.state.w91;
		this.state.w2 = this.state.w91 ^ this.state.w2;
		this.state.w78 = this.state.w53 | this.state.w78;
		this.state.w78 = this.state.w7 & (~this.state.w78);
		this.state.w91 = this.state.w61 | this.state.w126;
		this.state.w91 = this.state.w91 & (~this.state.w31);
		this.state.w91 = this.state.w118 ^ this.state.w91;
		this.state.w91 = this.state.w91 & (~this.state.w23);
		this.state.w118 = this.state.w61 | this.state.w64;
		this.state.w118 = this.state.w29 ^ this.state.w118;
		this.state.w35 = this.state.w118 ^ this.state.w35;
		this.state.w69 = this.state.w35 ^ this.state.w69;
		this.state.w93 = this.state.w118 ^ this.state.w93;
		this.state.w93 = this.state.w7 & (~this.state.w93);
		this.state.w93 = this.state.w92 ^ this.state.w93;
		// (w61 | w126) ^ w126 equals w61 & ~w126. w147 gains that term and is then forced to 1
		// wherever w23 is set.
		this.state.w92 = this.state.w61 | this.state.w126;
		this.state.w92 = this.state.w126 ^ this.state.w92;
		this.state.w147 = this.state.w92 ^ this.state.w147;
		this.state.w147 = this.state.w23 | this.state.w147;
		this.state.w92 = this.state.w61 | this.state.w29;
		this.state.w92 = this.state.w53 & (~this.state.w92);
		this.state.w92 = this.state.w13 ^ this.state.w92;
		this.state.w92 = this.state.w7 & (~this.state.w92);
		this.state.w92 = this.state.w37 ^ this.state.w92;
		this.state.w92 = this.state.w45 | this.state.w92;
		this.state.w92 = this.state.w104 ^ this.state.w92;
		// w22 accumulates w92, and the next two lines take w14 & ~w22 and w22 ^ w14 from the new
		// w22.
		this.state.w22 = this.state.w92 ^ this.state.w22;
		this.state.w92 = this.state.w14 & (~this.state.w22);
		this.state.w104 = this.state.w22 ^ this.state.w14;
		this.state.w13 = this.state.w53 & (~this.state.w61);
		this.state.w13 = this.state.w52 ^ this.state.w13;
		this.state.w78 = this.state.w13 ^ this.state.w78;
		this.state.w78 = this.state.w45 | this.state.w78;
		this.state.w78 = this.state.w69 ^ this.state.w78;
		// w4 accumulates the result. From here until w165 is rebuilt, every field is derived only
		// from w4, w50 and w34, partly through the w141, w138, w59 and w137 values set from w50
		// and w34 above, so those fields are functions of just these three words.
		this.state.w4 = this.state.w78 ^ this.state.w4;
		this.state.w78 = this.state.w4 & (~this.state.w50);
		this.state.w69 = this.state.w4 & (~this.state.w34);
		this.state.w13 = this.state.w69 & (~this.state.w50);
		this.state.w52 = this.state.w69 & (~this.state.w50);
		this.state.w118 = this.state.w69 & (~this.state.w50);
		// (w50 | w4) ^ w4 equals w50 & ~w4. With w50 = 1 and w4 = 1 it is 0; with w50 = 1 and w4 =
		// 0 it is 1.
		this.state.w35 = this.state.w50 | this.state.w4;
		this.state.w35 = this.state.w4 ^ this.state.w35;
		this.state.w152 = this.state.w34 ^ this.state.w4;
		this.state.w106 = this.state.w152 & (~this.state.w50);
		this.state.w78 = this.state.w152 ^ this.state.w78;
		this.state.w27 = this.state.w152 & (~this.state.w50);
		this.state.w152 = this.state.w50 | this.state.w152;
		this.state.w152 = this.state.w34 ^ this.state.w152;
		this.state.w59 = this.state.w4 ^ this.state.w59;
		this.state.w73 = this.state.w50 | this.state.w4;
		this.state.w73 = this.state.w69 ^ this.state.w73;
		this.state.w80 = this.state.w4 ^ this.state.w50;
		this.state.w79 = this.state.w4 & (~this.state.w50);
		this.state.w116 = this.state.w4 & (~this.state.w50);
		this.state.w142 = this.state.w34 | this.state.w4;
		this.state.w137 = this.state.w142 ^ this.state.w137;
		this.state.w110 = this.state.w50 | this.state.w142;
		this.state.w110 = this.state.w69 ^ this.state.w110;
		this.state.w118 = this.state.w142 ^ this.state.w118;
		this.state.w116 = this.state.w142 ^ this.state.w116;
		this.state.w69 = this.state.w142 & (~this.state.w4);
		this.state.w141 = this.state.w69 ^ this.state.w141;
		this.state.w69 = this.state.w50 | this.state.w142;
		this.state.w144 = this.state.w50 | this.state.w4;
		this.state.w165 = this.state.w34 & (~this.state.w4);
		this.state.w166 = this.state.w165 & (~this.state.w50);
		this.state.w166 = this.state.w34 ^ this.state.w166;
		this.state.w79 = this.state.w165 ^ this.state.w79;
		this.state.w3 = this.state.w165 & (~this.state.w50);
		this.state.w3 = this.state.w142 ^ this.state.w3;
		this.state.w27 = this.state.w165 ^ this.state.w27;
		// w165 is reset to w34 & w4 and shared by the next updates. The last step then turns it
		// into w4 & ~(w34 & w4), which is w4 & ~w34.
		this.state.w165 = this.state.w34 & this.state.w4;
		this.state.w106 = this.state.w165 ^ this.state.w106;
		this.state.w138 = this.state.w165 ^ this.state.w138;
		this.state.w52 = this.state.w165 ^ this.state.w52;
		this.state.w151 = this.state.w50 | this.state.w165;
		this.state.w151 = this.state.w34 ^ this.state.w151;
		this.state.w165 = this.state.w4 & (~this.state.w165);
		// w133 = w39 ^ (w126 & ~w61) feeds both w111 and w65. w126 still has its entry value here
		// and is rewritten only lower down.
		this.state.w133 = this.state.w126 & (~this.state.w61);
		this.state.w133 = this.state.w39 ^ this.state.w133;
		this.state.w111 = this.state.w133 ^ this.state.w111;
		this.state.w111 = this.state.w111 & (~this.state.w31);
		this.state.w111 = this.state.w57 ^ this.state.w111;
		this.state.w111 = this.state.w23 | this.state.w111;
		this.state.w65 = this.state.w133 ^ this.state.w65;
		this.state.w163 = this.state.w65 ^ this.state.w163;
		this.state.w147 = this.state.w163 ^ this.state.w147;
		// w122 accumulates w147 and then serves as a mask with w4 and w56. The w147 mask result is
		// completed only after w12 is known.
		this.state.w122 = this.state.w147 ^ this.state.w122;
		this.state.w147 = this.state.w4 & (~this.state.w122);
		this.state.w163 = this.state.w56 & (~this.state.w122);
		// w16 is read with its entry value in the XOR that ends this chain. It is replaced only in
		// the block that builds w154.
		this.state.w1 = this.state.w1 & (~this.state.w61);
		this.state.w1 = this.state.w64 ^ this.state.w1;
		this.state.w159 = this.state.w1 ^ this.state.w159;
		this.state.w159 = this.state.w7 & this.state.w159;
		this.state.w159 = this.state.w49 ^ this.state.w159;
		this.state.w159 = this.state.w45 | this.state.w159;
		this.state.w159 = this.state.w93 ^ this.state.w159;
		this.state.w159 = this.state.w159 ^ this.state.w16;
		// w93 = w76 | w159 and w49 = w159 & ~w76 hold two views of w159 against w76, and w1 = w86
		// | w159. All three are read next in the w24 block near the end.
		this.state.w93 = this.state.w76 | this.state.w159;
		this.state.w49 = this.state.w159 & (~this.state.w76);
		this.state.w1 = this.state.w86 | this.state.w159;
		// w126 is cleared where w61 or w15 is set and then XORed with w61. Where w61 is 1 the
		// result is 1, and elsewhere it is w126 & ~w15; w31 then forces ones and w103 is XORed in.
		this.state.w126 = this.state.w126 & (~this.state.w61);
		this.state.w126 = this.state.w126 & (~this.state.w15);
		this.state.w126 = this.state.w61 ^ this.state.w126;
		this.state.w126 = this.state.w31 | this.state.w126;
		this.state.w126 = this.state.w103 ^ this.state.w126;
		this.state.w91 = this.state.w126 ^ this.state.w91;
		this.state.w32 = this.state.w91 ^ this.state.w32;
		this.state.w91 = this.state.w39 & (~this.state.w61);
		this.state.w91 = this.state.w7 ^ this.state.w91;
		this.state.w91 = this.state.w91 & (~this.state.w15);
		this.state.w91 = this.state.w48 ^ this.state.w91;
		this.state.w143 = this.state.w91 ^ this.state.w143;
		this.state.w111 = this.state.w143 ^ this.state.w111;
		// w54 accumulates the w111 chain, and w54 | w164 is kept in w111 afterwards.
		this.state.w54 = this.state.w111 ^ this.state.w54;
		this.state.w111 = this.state.w54 | this.state.w164;
		// w155 starts from its entry value and the entry value of w0, is masked by w62 and folded
		// into w9. w9 then drives the next block much as w61 did before.
		this.state.w155 = this.state.w155 & (~this.state.w0);
		this.state.w155 = this.state.w17 ^ this.state.w155;
		this.state.w155 = this.state.w62 & this.state.w155;
		this.state.w155 = this.state.w66 ^ this.state.w155;
		this.state.w9 = this.state.w155 ^ this.state.w9;
		this.state.w155 = this.state.w148 ^ this.state.w9;
		// w17 must take w89 & w66 before w66 becomes w89 & ~w66, so the two halves of w66 split by
		// w89 end up in separate fields.
		this.state.w66 = this.state.w9 & (~this.state.w134);
		this.state.w17 = this.state.w89 & this.state.w66;
		this.state.w66 = this.state.w89 & (~this.state.w66);
		this.state.w66 = this.state.w157 ^ this.state.w66;
		this.state.w66 = this.state.w112 & this.state.w66;
		this.state.w143 = this.state.w9 & (~this.state.w115);
		this.state.w143 = this.state.w134 ^ this.state.w143;
		this.state.w143 = this.state.w89 & this.state.w143;
		this.state.w91 = this.state.w9 & (~this.state.w134);
		this.state.w91 = this.state.w115 ^ this.state.w91;
		// Both w48 steps use w91 = w115 ^ (w9 & ~w134), one as w89 & w91 and one as w89 | w91, so
		// w91 has to stay unchanged until both are taken.
		this.state.w48 = this.state.w89 & this.state.w91;
		this.state.w48 = this.state.w155 ^ this.state.w48;
		this.state.w66 = this.state.w48 ^ this.state.w66;
		this.state.w48 = this.state.w89 | this.state.w91;
		this.state.w48 = this.state.w112 & this.state.w48;
		// w126 and w155 both get w89 & w155. w155 is then XORed with w64 = w81 ^ (w9 & ~w134) and
		// masked with ~w112.
		this.state.w155 = this.state.w9 & this.state.w134;
		this.state.w155 = this.state.w81 ^ this.state.w155;
		this.state.w126 = this.state.w89 & this.state.w155;
		this.state.w155 = this.state.w89 & this.state.w155;
		this.state.w103 = this.state.w9 & this.state.w134;
		this.state.w103 = this.state.w115 ^ this.state.w103;
		this.state.w103 = this.state.w89 & (~this.state.w103);
		this.state.w64 = this.state.w9 & (~this.state.w134);
		this.state.w64 = this.state.w81 ^ this.state.w64;
		this.state.w155 = this.state.w64 ^ this.state.w155;
		this.state.w155 = this.state.w112 & (~this.state.w155);
		this.state.w64 = this.state.w9 & (~this.state.w134);
		this.state.w64 = this.state.w157 ^ this.state.w64;
		this.state.w64 = this.state.w89 & this.state.w64;
		this.state.w64 = this.state.w112 & (~this.state.w64);
		// w81 is reset to w157 ^ w9. The w143 update reads that value before w81 is masked with
		// ~w89.
		this.state.w81 = this.state.w157 ^ this.state.w9;
		this.state.w143 = this.state.w81 ^ this.state.w143;
		this.state.w81 = this.state.w81 & (~this.state.w89);
		// w88 is read with its entry value and becomes w157 ^ (w9 & ~w88). After it feeds w81 and
		// w143, it is reused as w9 & ~w70.
		this.state.w88 = this.state.w9 & (~this.state.w88);
		this.state.w88 = this.state.w157 ^ this.state.w88;
		this.state.w81 = this.state.w88 ^ this.state.w81;
		this.state.w81 = this.state.w112 & this.state.w81;
		this.state.w81 = this.state.w143 ^ this.state.w81;
		this.state.w81 = this.state.w63 | this.state.w81;
		this.state.w143 = this.state.w134 ^ this.state.w9;
		this.state.w143 = this.state.w89 & this.state.w143;
		this.state.w143 = this.state.w88 ^ this.state.w143;
		this.state.w88 = this.state.w9 & (~this.state.w70);
		this.state.w17 = this.state.w88 ^ this.state.w17;
		this.state.w155 = this.state.w17 ^ this.state.w155;
		this.state.w155 = this.state.w63 & this.state.w155;
		// w148 was read with its entry value at the start of the w9 block. Only now is it rebuilt
		// as w70 ^ (w9 & ~w148), with w70 still at its entry value.
		this.state.w148 = this.state.w9 & (~this.state.w148);
		this.state.w148 = this.state.w70 ^ this.state.w148;
		this.state.w139 = this.state.w148 ^ this.state.w139;
		// Two masks in a row. Where w112 is 0 the first step gives 0, so the second yields w63.
		// Where w112 is 1 the second yields w63 & (w148 ^ w139) from the line above.
		this.state.w139 = this.state.w112 & (~this.state.w139);
		this.state.w139 = this.state.w63 & (~this.state.w139);
		this.state.w139 = this.state.w66 ^ this.state.w139;
		this.state.w40 = this.state.w139 ^ this.state.w40;
		this.state.w126 = this.state.w148 ^ this.state.w126;
		this.state.w126 = this.state.w112 & this.state.w126;
		this.state.w126 = this.state.w143 ^ this.state.w126;
		this.state.w126 = this.state.w63 & this.state.w126;
		this.state.w143 = this.state.w9 & this.state.w134;
		this.state.w143 = this.state.w134 ^ this.state.w143;
		this.state.w143 = this.state.w89 & (~this.state.w143);
		this.state.w143 = this.state.w91 ^ this.state.w143;
		this.state.w64 = this.state.w143 ^ this.state.w64;
		this.state.w126 = this.state.w64 ^ this.state.w126;
		// w30 accumulates the main result of the w9 block. It then drives a block of combinations
		// with w22, w14 and w164.
		this.state.w30 = this.state.w126 ^ this.state.w30;
		// w126 = w30 & ~w22 must come first, because w143 = w14 ^ (w30 & ~w126) and several later
		// lines read it; w30 & ~(w30 & ~w22) reduces to w30 & w22.
		this.state.w126 = this.state.w30 & (~this.state.w22);
		this.state.w143 = this.state.w30 & (~this.state.w126);
		this.state.w143 = this.state.w14 ^ this.state.w143;
		this.state.w91 = this.state.w164 | this.state.w30;
		this.state.w148 = this.state.w54 | this.state.w91;
		this.state.w139 = this.state.w30 & (~this.state.w164);
		this.state.w66 = this.state.w30 & (~this.state.w139);
		this.state.w70 = this.state.w14 & (~this.state.w30);
		this.state.w17 = this.state.w30 & this.state.w22;
		this.state.w70 = this.state.w17 ^ this.state.w70;
		this.state.w88 = this.state.w14 & this.state.w17;
		this.state.w157 = this.state.w164 ^ this.state.w30;
		this.state.w65 = this.state.w14 & this.state.w30;
		this.state.w65 = this.state.w126 ^ this.state.w65;
		this.state.w133 = this.state.w14 & this.state.w30;
		this.state.w133 = this.state.w17 ^ this.state.w133;
		this.state.w17 = this.state.w22 & (~this.state.w30);
		this.state.w57 = this.state.w17 | this.state.w30;
		this.state.w57 = this.state.w14 ^ this.state.w57;
		this.state.w88 = this.state.w17 ^ this.state.w88;
		this.state.w90 = this.state.w14 & this.state.w30;
		this.state.w90 = this.state.w17 ^ this.state.w90;
		this.state.w17 = this.state.w14 & (~this.state.w30);
		this.state.w17 = this.state.w126 ^ this.state.w17;
		this.state.w68 = this.state.w14 & (~this.state.w30);
		this.state.w43 = this.state.w164 & (~this.state.w30);
		this.state.w125 = this.state.w30 | this.state.w43;
		// w96 = w22 ^ w30 is the operand of the next several lines. w96 ^ (w14 & ~w96) equals w96
		// | w14, and w96 ^ (w14 & w96) equals w96 & ~w14.
		this.state.w96 = this.state.w22 ^ this.state.w30;
		this.state.w150 = this.state.w14 & (~this.state.w96);
		this.state.w150 = this.state.w96 ^ this.state.w150;
		this.state.w87 = this.state.w14 & this.state.w96;
		this.state.w87 = this.state.w96 ^ this.state.w87;
		this.state.w68 = this.state.w96 ^ this.state.w68;
		this.state.w146 = this.state.w14 & this.state.w96;
		this.state.w146 = this.state.w30 ^ this.state.w146;
		this.state.w113 = this.state.w14 & this.state.w30;
		this.state.w113 = this.state.w22 ^ this.state.w113;
		this.state.w127 = this.state.w164 & this.state.w30;
		// w81 from the w9 block meets w64 and is XORed into w26, which later joins w135 in the
		// w135 block.
		this.state.w81 = this.state.w64 ^ this.state.w81;
		this.state.w26 = this.state.w81 ^ this.state.w26;
		// w85 is read with its entry value. The chain w85, w103, w48, w155 ends in w12, which then
		// completes w147 as w12 & ~(w4 & ~w122).
		this.state.w85 = this.state.w9 & this.state.w85;
		this.state.w85 = this.state.w134 ^ this.state.w85;
		this.state.w103 = this.state.w85 ^ this.state.w103;
		this.state.w48 = this.state.w103 ^ this.state.w48;
		this.state.w155 = this.state.w48 ^ this.state.w155;
		this.state.w12 = this.state.w155 ^ this.state.w12;
		this.state.w147 = this.state.w12 & (~this.state.w147);
		// w16 and w8 are both used with their entry values here. w16 becomes w8 | (w67 ^ (w16 &
		// w0)) and travels through w102 into w154.
		this.state.w16 = this.state.w16 & this.state.w0;
		this.state.w16 = this.state.w67 ^ this.state.w16;
		this.state.w16 = this.state.w8 | this.state.w16;
		this.state.w102 = this.state.w16 ^ this.state.w102;
		// w62 clears bits of w102, and the w128 value from the w8 split above is XORed in before
		// the result reaches w154.
		this.state.w102 = this.state.w102 & (~this.state.w62);
		this.state.w102 = this.state.w128 ^ this.state.w102;
		this.state.w154 = this.state.w102 ^ this.state.w154;
		// w102 = w154 & ~w161 is ORed with w19 into both w128 and w102. The two hold the same
		// value until each takes a different XOR in the w129 block.
		this.state.w102 = this.state.w154 & (~this.state.w161);
		this.state.w128 = this.state.w19 | this.state.w102;
		this.state.w102 = this.state.w19 | this.state.w102;
		this.state.w94 = this.state.w154 & this.state.w94;
		this.state.w94 = this.state.w167 ^ this.state.w94;
		this.state.w94 = this.state.w75 & (~this.state.w94);
		this.state.w160 = this.state.w154 & (~this.state.w160);
		this.state.w160 = this.state.w169 ^ this.state.w160;
		// w169 was read by the w160 step just above, so it can be reused. w161 ^ (w154 & ~w161)
		// equals w154 | w161, so w169 = w19 & (w154 | w161); the similar pair for w160 below gives
		// (w161 & ~w154) & ~w19.
		this.state.w169 = this.state.w154 & (~this.state.w161);
		this.state.w169 = this.state.w161 ^ this.state.w169;
		this.state.w169 = this.state.w19 & this.state.w169;
		this.state.w100 = this.state.w154 & (~this.state.w100);
		this.state.w100 = this.state.w114 ^ this.state.w100;
		this.state.w100 = this.state.w75 & (~this.state.w100);
		this.state.w153 = this.state.w153 & (~this.state.w154);
		this.state.w114 = this.state.w154 & (~this.state.w19);
		this.state.w167 = this.state.w154 & this.state.w161;
		this.state.w16 = this.state.w154 & (~this.state.w77);
		this.state.w16 = this.state.w101 ^ this.state.w16;
		this.state.w8 = this.state.w154 & this.state.w156;
		this.state.w8 = this.state.w145 ^ this.state.w8;
		this.state.w8 = this.state.w75 & (~this.state.w8);
		this.state.w28 = this.state.w154 & (~this.state.w28);
		this.state.w28 = this.state.w72 ^ this.state.w28;
		this.state.w28 = this.state.w75 & (~this.state.w28);
		this.state.w28 = this.state.w160 ^ this.state.w28;
		this.state.w160 = this.state.w154 & this.state.w161;
		this.state.w160 = this.state.w161 ^ this.state.w160;
		this.state.w160 = this.state.w160 & (~this.state.w19);
		this.state.w72 = this.state.w58 | this.state.w154;
		this.state.w72 = this.state.w101 ^ this.state.w72;
		this.state.w8 = this.state.w72 ^ this.state.w8;
		// w72 is built as w28 ^ (w121 & ~(w123 ^ (w75 & (w162 ^ (w154 & w101))))) and XORed into
		// w46, which is not read elsewhere in process. The w28 here is the one rebuilt from w160 a
		// few lines above.
		this.state.w72 = this.state.w154 & this.state.w101;
		this.state.w72 = this.state.w162 ^ this.state.w72;
		this.state.w72 = this.state.w75 & this.state.w72;
		this.state.w72 = this.state.w123 ^ this.state.w72;
		this.state.w72 = this.state.w121 & (~this.state.w72);
		this.state.w72 = this.state.w28 ^ this.state.w72;
		this.state.w46 = this.state.w72 ^ this.state.w46;
		this.state.w99 = this.state.w154 & (~this.state.w99);
		this.state.w99 = this.state.w58 ^ this.state.w99;
		this.state.w99 = this.state.w75 & this.state.w99;
		this.state.w99 = this.state.w16 ^ this.state.w99;
		this.state.w130 = this.state.w154 & (~this.state.w130);
		this.state.w130 = this.state.w162 ^ this.state.w130;
		this.state.w94 = this.state.w130 ^ this.state.w94;
		this.state.w156 = this.state.w154 & this.state.w156;
		this.state.w156 = this.state.w158 ^ this.state.w156;
		this.state.w156 = this.state.w121 & (~this.state.w156);
		this.state.w156 = this.state.w94 ^ this.state.w156;
		// w20 accumulates w156. Together with w4, w122 and w12, it feeds the next block.
		this.state.w20 = this.state.w156 ^ this.state.w20;
		this.state.w156 = this.state.w20 | this.state.w4;
		this.state.w94 = this.state.w20 & (~this.state.w122);
		this.state.w158 = this.state.w20 ^ this.state.w4;
		this.state.w130 = this.state.w158 & (~this.state.w122);
		this.state.w130 = this.state.w20 ^ this.state.w130;
		this.state.w130 = this.state.w12 & (~this.state.w130);
		this.state.w162 = this.state.w158 & (~this.state.w122);
		this.state.w162 = this.state.w156 ^ this.state.w162;
		this.state.w162 = this.state.w12 & (~this.state.w162);
		this.state.w156 = this.state.w158 & (~this.state.w122);
		this.state.w156 = this.state.w4 ^ this.state.w156;
		this.state.w147 = this.state.w156 ^ this.state.w147;
		this.state.w94 = this.state.w158 ^ this.state.w94;
		this.state.w94 = this.state.w12 & this.state.w94;
		this.state.w156 = this.state.w122 | this.state.w158;
		this.state.w156 = this.state.w20 ^ this.state.w156;
		this.state.w162 = this.state.w156 ^ this.state.w162;
		// (w122 | w158) ^ w158 equals w122 & ~w158. That value is split by w12 into w158 (bits
		// where w12 is 1) and w156 (bits where w12 is 0), and w158 must take its half before w156
		// is masked.
		this.state.w156 = this.state.w122 | this.state.w158;
		this.state.w156 = this.state.w158 ^ this.state.w156;
		this.state.w158 = this.state.w156 & this.state.w12;
		this.state.w156 = this.state.w156 & (~this.state.w12);
		this.state.w16 = this.state.w4 & (~this.state.w20);
		this.state.w58 = this.state.w122 | this.state.w16;
		this.state.w72 = this.state.w12 & (~this.state.w16);
		this.state.w158 = this.state.w16 ^ this.state.w158;
		this.state.w158 = this.state.w36 | this.state.w158;
		this.state.w28 = this.state.w16 & (~this.state.w122);
		this.state.w123 = this.state.w122 | this.state.w20;
		this.state.w145 = this.state.w4 & this.state.w20;
		this.state.w123 = this.state.w145 ^ this.state.w123;
		this.state.w94 = this.state.w123 ^ this.state.w94;
		this.state.w158 = this.state.w94 ^ this.state.w158;
		this.state.w94 = this.state.w20 & (~this.state.w4);
		this.state.w123 = this.state.w94 & (~this.state.w122);
		this.state.w123 = this.state.w16 ^ this.state.w123;
		this.state.w72 = this.state.w123 ^ this.state.w72;
		this.state.w72 = this.state.w36 | this.state.w72;
		this.state.w72 = this.state.w162 ^ this.state.w72;
		// w124 splits w72 into w124 & ~w72 and w72 & ~w124, so the first line has to read w72
		// before the second overwrites it.
		this.state.w162 = this.state.w124 & (~this.state.w72);
		this.state.w72 = this.state.w72 & (~this.state.w124);
		this.state.w123 = this.state.w12 & (~this.state.w94);
		this.state.w123 = this.state.w28 ^ this.state.w123;
		this.state.w123 = this.state.w123 & (~this.state.w36);
		this.state.w58 = this.state.w94 ^ this.state.w58;
		this.state.w130 = this.state.w58 ^ this.state.w130;
		this.state.w123 = this.state.w130 ^ this.state.w123;
		// w123 is used twice against w124. The OR form goes into w130 and then w11, while the AND
		// form stays in w123 and is XORed with w158 and w75, so the OR must be taken first.
		this.state.w130 = this.state.w124 | this.state.w123;
		this.state.w130 = this.state.w158 ^ this.state.w130;
		this.state.w11 = this.state.w130 ^ this.state.w11;
		this.state.w123 = this.state.w123 & this.state.w124;
		this.state.w123 = this.state.w158 ^ this.state.w123;
		this.state.w123 = this.state.w123 ^ this.state.w75;
		this.state.w156 = this.state.w94 ^ this.state.w156;
		this.state.w156 = this.state.w36 | this.state.w156;
		this.state.w156 = this.state.w147 ^ this.state.w156;
		this.state.w72 = this.state.w156 ^ this.state.w72;
		// w53 and w63 accumulate the last two results of this block. w63 is then read as a mask
		// against w39 once w39 has been updated.
		this.state.w53 = this.state.w72 ^ this.state.w53;
		this.state.w162 = this.state.w156 ^ this.state.w162;
		this.state.w63 = this.state.w162 ^ this.state.w63;
		this.state.w101 = this.state.w154 & (~this.state.w101);
		this.state.w101 = this.state.w82 ^ this.state.w101;
		this.state.w100 = this.state.w101 ^ this.state.w100;
		this.state.w100 = this.state.w121 & (~this.state.w100);
		this.state.w100 = this.state.w99 ^ this.state.w100;
		this.state.w132 = this.state.w100 ^ this.state.w132;
		// w132 accumulates w100 and is then combined with w92, w122, w56 and w36 into several
		// fields.
		this.state.w100 = this.state.w132 | this.state.w92;
		this.state.w99 = this.state.w132 & (~this.state.w122);
		this.state.w101 = this.state.w132 & (~this.state.w122);
		this.state.w82 = this.state.w101 & this.state.w56;
		this.state.w101 = this.state.w101 & this.state.w56;
		this.state.w162 = this.state.w56 | this.state.w132;
		this.state.w162 = this.state.w162 & (~this.state.w36);
		this.state.w156 = this.state.w122 | this.state.w132;
		this.state.w72 = this.state.w56 & (~this.state.w156);
		this.state.w156 = this.state.w56 & this.state.w156;
		// w77 runs through w75 and w121 masks, ends in an XOR with w8 and is then XORed into w135.
		// The w8 here is the value rebuilt in this block from w154, w156, w145 and w75, not its
		// entry value.
		this.state.w77 = this.state.w154 & this.state.w77;
		this.state.w77 = this.state.w107 ^ this.state.w77;
		this.state.w77 = this.state.w75 & (~this.state.w77);
		this.state.w77 = this.state.w153 ^ this.state.w77;
		this.state.w77 = this.state.w121 & (~this.state.w77);
		this.state.w77 = this.state.w8 ^ this.state.w77;
		this.state.w135 = this.state.w77 ^ this.state.w135;
		// w135 & ~w2 & ~w149: a bit is set only where w135 is 1 and both w2 and w149 are 0.
		this.state.w77 = this.state.w135 & (~this.state.w2);
		this.state.w77 = this.state.w77 & (~this.state.w149);
		// (w2 | w8) ^ w8 equals w2 & ~w8, and w8 = w135 | w26, so w153 = w34 & w2 & ~w135 & ~w26.
		this.state.w8 = this.state.w135 | this.state.w26;
		this.state.w153 = this.state.w2 | this.state.w8;
		this.state.w153 = this.state.w8 ^ this.state.w153;
		this.state.w153 = this.state.w34 & this.state.w153;
		this.state.w107 = this.state.w8 & (~this.state.w2);
		this.state.w107 = this.state.w135 ^ this.state.w107;
		// w147 takes w34 & w107 before w107 is masked with ~w34, so the two halves of w107 split
		// by w34 land in separate fields.
		this.state.w147 = this.state.w34 & this.state.w107;
		this.state.w107 = this.state.w107 & (~this.state.w34);
		this.state.w94 = this.state.w8 & (~this.state.w2);
		this.state.w158 = this.state.w8 & (~this.state.w2);
		// Since w8 is w135 | w26, w8 & ~w26 equals w135 & ~w26. w58 reads it before w130 is
		// replaced by w34 | w2 | itself.
		this.state.w130 = this.state.w8 & (~this.state.w26);
		this.state.w58 = this.state.w2 | this.state.w130;
		this.state.w58 = this.state.w135 ^ this.state.w58;
		this.state.w130 = this.state.w2 | this.state.w130;
		this.state.w130 = this.state.w34 | this.state.w130;
		this.state.w28 = this.state.w135 & (~this.state.w26);
		this.state.w16 = this.state.w28 & (~this.state.w2);
		this.state.w16 = this.state.w26 ^ this.state.w16;
		this.state.w28 = this.state.w28 & (~this.state.w2);
		this.state.w145 = this.state.w135 & (~this.state.w2);
		this.state.w67 = this.state.w135 ^ this.state.w26;
		this.state.w155 = this.state.w67 & (~this.state.w2);
		this.state.w48 = this.state.w34 | this.state.w155;
		this.state.w48 = this.state.w58 ^ this.state.w48;
		this.state.w155 = this.state.w155 & (~this.state.w34);
		this.state.w155 = this.state.w16 ^ this.state.w155;
		this.state.w158 = this.state.w67 ^ this.state.w158;
		this.state.w158 = this.state.w158 & (~this.state.w34);
		this.state.w158 = this.state.w58 ^ this.state.w158;
		// Here, and in the w16, w48 and later w107 lines, w105 forces ones. In the w147, w58 and
		// w85 lines it clears bits instead.
		this.state.w158 = this.state.w158 | this.state.w105;
		this.state.w107 = this.state.w67 ^ this.state.w107;
		this.state.w28 = this.state.w67 ^ this.state.w28;
		this.state.w16 = this.state.w34 & this.state.w28;
		this.state.w16 = this.state.w105 | this.state.w16;
		this.state.w16 = this.state.w48 ^ this.state.w16;
		this.state.w28 = this.state.w34 & (~this.state.w28);
		this.state.w28 = this.state.w58 ^ this.state.w28;
		this.state.w158 = this.state.w28 ^ this.state.w158;
		// w135 ^ (w135 & ~w2) equals w135 & w2, which is held in w28 for w58 and w153.
		this.state.w28 = this.state.w135 & (~this.state.w2);
		this.state.w28 = this.state.w135 ^ this.state.w28;
		this.state.w58 = this.state.w28 & (~this.state.w34);
		this.state.w153 = this.state.w28 ^ this.state.w153;
		this.state.w48 = this.state.w2 | this.state.w135;
		this.state.w48 = this.state.w8 ^ this.state.w48;
		this.state.w48 = this.state.w34 | this.state.w48;
		this.state.w48 = this.state.w2 ^ this.state.w48;
		this.state.w48 = this.state.w105 | this.state.w48;
		this.state.w48 = this.state.w107 ^ this.state.w48;
		// w107 = w135 & w26, so w8 = w2 | (w26 & ~w107) reduces to w2 | (w26 & ~w135).
		this.state.w107 = this.state.w135 & this.state.w26;
		this.state.w8 = this.state.w26 & (~this.state.w107);
		this.state.w8 = this.state.w2 | this.state.w8;
		this.state.w103 = this.state.w107 ^ this.state.w2;
		this.state.w147 = this.state.w103 ^ this.state.w147;
		this.state.w147 = this.state.w147 & (~this.state.w105);
		this.state.w58 = this.state.w107 ^ this.state.w58;
		this.state.w58 = this.state.w58 & (~this.state.w105);
		this.state.w107 = this.state.w26 & (~this.state.w135);
		this.state.w85 = this.state.w107 & (~this.state.w34);
		this.state.w85 = this.state.w28 ^ this.state.w85;
		this.state.w85 = this.state.w85 & (~this.state.w105);
		this.state.w85 = this.state.w153 ^ this.state.w85;
		// w10 acts as a selector: where w10 is 0, w85 becomes 0, so the value later XORed into w39
		// is just w147.
		this.state.w85 = this.state.w10 & (~this.state.w85);
		this.state.w153 = this.state.w107 & (~this.state.w2);
		this.state.w130 = this.state.w153 ^ this.state.w130;
		this.state.w130 = this.state.w10 & this.state.w130;
		this.state.w130 = this.state.w158 ^ this.state.w130;
		this.state.w45 = this.state.w130 ^ this.state.w45;
		this.state.w8 = this.state.w107 ^ this.state.w8;
		this.state.w8 = this.state.w34 & (~this.state.w8);
		this.state.w8 = this.state.w67 ^ this.state.w8;
		this.state.w147 = this.state.w8 ^ this.state.w147;
		this.state.w85 = this.state.w147 ^ this.state.w85;
		this.state.w39 = this.state.w85 ^ this.state.w39;
		// After w39 is updated, w8 becomes w63 ^ (w39 & ~w63), which equals w39 | w63. w85 and
		// w147 hold the w39 & w63 and w39 & ~w63 parts.
		this.state.w85 = this.state.w39 & this.state.w63;
		this.state.w147 = this.state.w39 & (~this.state.w63);
		this.state.w8 = this.state.w39 & (~this.state.w63);
		this.state.w8 = this.state.w63 ^ this.state.w8;
		this.state.w94 = this.state.w107 ^ this.state.w94;
		this.state.w94 = this.state.w94 & (~this.state.w34);
		this.state.w94 = this.state.w103 ^ this.state.w94;
		this.state.w58 = this.state.w94 ^ this.state.w58;
		this.state.w58 = this.state.w10 & (~this.state.w58);
		this.state.w58 = this.state.w48 ^ this.state.w58;
		// w33 and, a few lines below, w134 accumulate the last two results that depend on w10.
		// w134 was already read with its earlier value throughout the w9 block.
		this.state.w33 = this.state.w58 ^ this.state.w33;
		this.state.w107 = this.state.w107 ^ this.state.w2;
		this.state.w107 = this.state.w34 & (~this.state.w107);
		this.state.w107 = this.state.w2 ^ this.state.w107;
		this.state.w107 = this.state.w107 | this.state.w105;
		this.state.w107 = this.state.w155 ^ this.state.w107;
		this.state.w107 = this.state.w10 & this.state.w107;
		this.state.w107 = this.state.w16 ^ this.state.w107;
		this.state.w134 = this.state.w107 ^ this.state.w134;
		// w0, w109, w131 and w71 are consumed here with their previous values and w62 with its
		// entry value. The chain ends in w129, which drives the next block.
		this.state.w0 = this.state.w109 & (~this.state.w0);
		this.state.w0 = this.state.w131 ^ this.state.w0;
		this.state.w0 = this.state.w62 & (~this.state.w0);
		this.state.w0 = this.state.w71 ^ this.state.w0;
		this.state.w129 = this.state.w0 ^ this.state.w129;
		this.state.w167 = this.state.w129 ^ this.state.w167;
		this.state.w167 = this.state.w167 | this.state.w19;
		this.state.w0 = this.state.w154 & this.state.w129;
		// w71 = w161 & w129, so w62 = w129 & ~w71 reduces to w129 & ~w161. The pair just after
		// gives (w71 | w154) & ~w19, because w71 ^ (w154 & ~w71) equals w71 | w154.
		this.state.w71 = this.state.w161 & this.state.w129;
		this.state.w62 = this.state.w129 & (~this.state.w71);
		this.state.w131 = this.state.w154 & (~this.state.w62);
		this.state.w131 = this.state.w62 ^ this.state.w131;
		this.state.w131 = this.state.w131 | this.state.w19;
		this.state.w62 = this.state.w154 & (~this.state.w71);
		this.state.w62 = this.state.w71 ^ this.state.w62;
		this.state.w62 = this.state.w62 & (~this.state.w19);
		this.state.w109 = this.state.w19 & (~this.state.w71);
		this.state.w107 = this.state.w154 & (~this.state.w71);
		this.state.w16 = this.state.w19 & this.state.w71;
		this.state.w155 = this.state.w154 & (~this.state.w71);
		this.state.w58 = this.state.w154 & this.state.w71;
		this.state.w58 = this.state.w129 ^ this.state.w58;
		this.state.w102 = this.state.w58 ^ this.state.w102;
		this.state.w102 = this.state.w117 & this.state.w102;
		this.state.w62 = this.state.w58 ^ this.state.w62;
		this.state.w48 = this.state.w129 & (~this.state.w161);
		this.state.w94 = this.state.w154 & this.state.w48;
		this.state.w94 = this.state.w48 ^ this.state.w94;
		this.state.w109 = this.state.w94 ^ this.state.w109;
		this.state.w109 = this.state.w117 & (~this.state.w109);
		this.state.w94 = this.state.w94 & (~this.state.w19);
		this.state.w103 = this.state.w154 & this.state.w48;
		this.state.w103 = this.state.w161 ^ this.state.w103;
		this.state.w128 = this.state.w103 ^ this.state.w128;
		this.state.w128 = this.state.w117 & (~this.state.w128);
		this.state.w128 = this.state.w94 ^ this.state.w128;
		this.state.w128 = this.state.w75 & (~this.state.w128);
		this.state.w0 = this.state.w48 ^ this.state.w0;
		this.state.w167 = this.state.w0 ^ this.state.w167;
		this.state.w167 = this.state.w117 & (~this.state.w167);
		this.state.w0 = this.state.w154 & this.state.w48;
		this.state.w0 = this.state.w71 ^ this.state.w0;
		this.state.w16 = this.state.w0 ^ this.state.w16;
		this.state.w16 = this.state.w117 & (~this.state.w16);
		this.state.w16 = this.state.w62 ^ this.state.w16;
		this.state.w62 = this.state.w19 & (~this.state.w0);
		this.state.w62 = this.state.w58 ^ this.state.w62;
		this.state.w167 = this.state.w62 ^ this.state.w167;
		this.state.w167 = this.state.w75 & this.state.w167;
		this.state.w62 = this.state.w129 & (~this.state.w19);
		// w58 is reset to w161 ^ w129 only after its earlier value, w129 ^ (w154 & w71), has fed
		// w102 and w62.
		this.state.w58 = this.state.w161 ^ this.state.w129;
		this.state.w71 = this.state.w154 & (~this.state.w58);
		this.state.w94 = this.state.w58 ^ this.state.w154;
		this.state.w131 = this.state.w94 ^ this.state.w131;
		this.state.w94 = this.state.w154 & (~this.state.w58);
		this.state.w94 = this.state.w48 ^ this.state.w94;
		this.state.w94 ^= this.state.w19;
		this.state.w107 = this.state.w58 ^ this.state.w107;
		this.state.w160 = this.state.w107 ^ this.state.w160;
		this.state.w102 = this.state.w160 ^ this.state.w102;
		this.state.w102 = this.state.w75 & (~this.state.w102);
		this.state.w160 = this.state.w19 & (~this.state.w129);
		this.state.w160 = this.state.w0 ^ this.state.w160;
		this.state.w160 = this.state.w117 & this.state.w160;
		// w0 = w129 | w161 joins w155 and w62 in the chain that ends in w167 and then in w24.
		this.state.w0 = this.state.w129 | this.state.w161;
		this.state.w155 = this.state.w0 ^ this.state.w155;
		this.state.w62 = this.state.w155 ^ this.state.w62;
		this.state.w160 = this.state.w62 ^ this.state.w160;
		this.state.w167 = this.state.w160 ^ this.state.w167;
		// w24 accumulates w167. Many of the following lines read the new w24 together with w86,
		// w2, w135 and w159.
		this.state.w24 = this.state.w167 ^ this.state.w24;
		// w24 ^ (w24 & ~w86) equals w24 & w86, so w167 = w76 | (w24 & w86).
		this.state.w167 = this.state.w24 & (~this.state.w86);
		this.state.w167 = this.state.w24 ^ this.state.w167;
		this.state.w167 = this.state.w76 | this.state.w167;
		this.state.w160 = this.state.w24 ^ this.state.w2;
		this.state.w62 = this.state.w135 & this.state.w160;
		this.state.w62 = this.state.w2 ^ this.state.w62;
		this.state.w155 = this.state.w160 ^ this.state.w135;
		this.state.w107 = this.state.w149 | this.state.w160;
		this.state.w58 = this.state.w135 & this.state.w160;
		this.state.w48 = this.state.w135 & this.state.w24;
		this.state.w103 = this.state.w2 | this.state.w24;
		this.state.w103 = this.state.w135 & (~this.state.w103);
		this.state.w103 = this.state.w103 & (~this.state.w149);
		this.state.w67 = this.state.w24 & this.state.w2;
		// With w67 = w24 & w2, w67 ^ (w135 & w67) equals w67 & ~w135. w67 is reused below for w62
		// ^ (w67 & ~w149), masked by w40.
		this.state.w130 = this.state.w135 & this.state.w67;
		this.state.w130 = this.state.w67 ^ this.state.w130;
		this.state.w107 = this.state.w130 ^ this.state.w107;
		this.state.w107 = this.state.w40 & (~this.state.w107);
		this.state.w107 = this.state.w32 | this.state.w107;
		this.state.w130 = this.state.w130 & (~this.state.w149);
		this.state.w158 = this.state.w149 | this.state.w67;
		this.state.w158 = this.state.w155 ^ this.state.w158;
		this.state.w67 = this.state.w67 & (~this.state.w149);
		this.state.w67 = this.state.w62 ^ this.state.w67;
		this.state.w67 = this.state.w40 & (~this.state.w67);
		this.state.w155 = this.state.w24 & (~this.state.w159);
		this.state.w153 = this.state.w155 ^ this.state.w86;
		this.state.w153 = this.state.w153 & (~this.state.w76);
		// (w86 | w155) ^ w155 equals w86 & ~w155. w28 holds that first and is then replaced by
		// w155 & ~w86.
		this.state.w28 = this.state.w86 | this.state.w155;
		this.state.w28 = this.state.w155 ^ this.state.w28;
		this.state.w153 = this.state.w28 ^ this.state.w153;
		this.state.w28 = this.state.w155 & (~this.state.w86);
		this.state.w81 = this.state.w159 | this.state.w155;
		this.state.w64 = this.state.w81 & (~this.state.w86);
		// w18 = (w159 | w155) ^ w86 stays untouched until the very last step of process, which
		// XORs it into w81.
		this.state.w18 = this.state.w81 ^ this.state.w86;
		this.state.w119 = this.state.w76 | this.state.w18;
		this.state.w119 = this.state.w64 ^ this.state.w119;
		this.state.w119 = this.state.w119 & (~this.state.w32);
		this.state.w81 = this.state.w81 & (~this.state.w86);
		this.state.w140 = this.state.w24 & (~this.state.w86);
		this.state.w95 = this.state.w86 | this.state.w24;
		this.state.w97 = this.state.w24 & (~this.state.w86);
		this.state.w74 = this.state.w2 & (~this.state.w24);
		this.state.w103 = this.state.w74 ^ this.state.w103;
		this.state.w67 = this.state.w103 ^ this.state.w67;
		this.state.w67 = this.state.w67 & (~this.state.w32);
		this.state.w103 = this.state.w135 & this.state.w74;
		this.state.w103 = this.state.w103 & (~this.state.w149);
		this.state.w120 = this.state.w149 & this.state.w74;
		// w74 = w2 & ~(w2 & ~w24), which equals w2 & w24. Its earlier value, w2 & ~w24, has
		// already gone into w103 and w120.
		this.state.w74 = this.state.w2 & (~this.state.w74);
		this.state.w58 = this.state.w74 ^ this.state.w58;
		this.state.w25 = this.state.w135 & (~this.state.w74);
		this.state.w25 = this.state.w160 ^ this.state.w25;
		this.state.w25 = this.state.w149 | this.state.w25;
		this.state.w48 = this.state.w74 ^ this.state.w48;
		this.state.w74 = this.state.w135 & (~this.state.w24);
		this.state.w130 = this.state.w74 ^ this.state.w130;
		this.state.w130 = this.state.w40 & (~this.state.w130);
		this.state.w130 = this.state.w158 ^ this.state.w130;
		this.state.w67 = this.state.w130 ^ this.state.w67;
		// w67 is XORed with w19 and then combined with w123: w123 & ~w67 goes into w158, w123 |
		// w67 into w136, and w67 & w123 into both w74 and w171.
		this.state.w67 = this.state.w67 ^ this.state.w19;
		this.state.w130 = this.state.w67 & (~this.state.w123);
		this.state.w158 = this.state.w67 & this.state.w123;
		this.state.w158 = this.state.w123 ^ this.state.w158;
		this.state.w74 = this.state.w67 & this.state.w123;
		this.state.w136 = this.state.w67 & (~this.state.w123);
		this.state.w136 = this.state.w123 ^ this.state.w136;
		this.state.w171 = this.state.w67 & this.state.w123;
		this.state.w83 = this.state.w24 ^ this.state.w159;
		this.state.w97 = this.state.w83 ^ this.state.w97;
		this.state.w170 = this.state.w97 & (~this.state.w76);
		this.state.w170 = this.state.w32 | this.state.w170;
		this.state.w83 ^= this.state.w86;
		this.state.w49 = this.state.w83 ^ this.state.w49;
		this.state.w83 = this.state.w159 & (~this.state.w24);
		this.state.w168 = this.state.w86 | this.state.w83;
		this.state.w93 = this.state.w168 ^ this.state.w93;
		// w93 ^ (w93 & ~w32) equals w93 & w32, and w164 then clears the bits where that value is
		// 1.
		this.state.w168 = this.state.w93 & (~this.state.w32);
		this.state.w168 = this.state.w93 ^ this.state.w168;
		this.state.w168 = this.state.w164 & (~this.state.w168);
		this.state.w140 = this.state.w83 ^ this.state.w140;
		this.state.w167 = this.state.w140 ^ this.state.w167;
		this.state.w167 = this.state.w32 | this.state.w167;
		this.state.w167 = this.state.w49 ^ this.state.w167;
		this.state.w168 = this.state.w167 ^ this.state.w168;
		this.state.w41 = this.state.w168 ^ this.state.w41;
		this.state.w140 = this.state.w76 & (~this.state.w140);
		this.state.w140 = this.state.w32 | this.state.w140;
		this.state.w81 = this.state.w83 ^ this.state.w81;
		this.state.w168 = this.state.w83 ^ this.state.w86;
		this.state.w168 = this.state.w76 & (~this.state.w168);
		this.state.w168 = this.state.w97 ^ this.state.w168;
		this.state.w140 = this.state.w168 ^ this.state.w140;
		this.state.w28 = this.state.w83 ^ this.state.w28;
		this.state.w98 = this.state.w28 ^ this.state.w98;
		this.state.w170 = this.state.w98 ^ this.state.w170;
		this.state.w83 = this.state.w159 & (~this.state.w83);
		this.state.w1 = this.state.w83 ^ this.state.w1;
		this.state.w1 = this.state.w76 & this.state.w1;
		this.state.w1 = this.state.w64 ^ this.state.w1;
		this.state.w119 = this.state.w1 ^ this.state.w119;
		this.state.w119 = this.state.w119 & (~this.state.w164);
		this.state.w119 = this.state.w140 ^ this.state.w119;
		// w154 accumulates w119 here. Each read of w154 since its previous update saw the older
		// value, and the lines below see the new one.
		this.state.w154 = this.state.w119 ^ this.state.w154;
		this.state.w119 = this.state.w123 & (~this.state.w154);
		this.state.w74 = this.state.w119 ^ this.state.w74;
		// w119 = w154 ^ w123 and w93 = w154 | w123 are the shared operands for most of what
		// follows. w67 & w119 is stored into w1, w64 and w98, and each takes a different XOR.
		this.state.w119 = this.state.w154 ^ this.state.w123;
		this.state.w1 = this.state.w67 & this.state.w119;
		this.state.w1 = this.state.w154 ^ this.state.w1;
		this.state.w64 = this.state.w67 & this.state.w119;
		this.state.w64 = this.state.w123 ^ this.state.w64;
		this.state.w98 = this.state.w67 & this.state.w119;
		this.state.w28 = this.state.w33 & (~this.state.w154);
		// w123 & ~(w154 & w123) equals w123 & ~w154, so w167 becomes w67 & ~(w123 & ~w154).
		this.state.w168 = this.state.w154 & this.state.w123;
		this.state.w97 = this.state.w67 & (~this.state.w168);
		this.state.w167 = this.state.w123 & (~this.state.w168);
		this.state.w167 = this.state.w67 & (~this.state.w167);
		this.state.w49 = this.state.w33 & this.state.w154;
		this.state.w93 = this.state.w154 | this.state.w123;
		this.state.w60 = this.state.w67 & this.state.w93;
		this.state.w60 = this.state.w119 ^ this.state.w60;
		this.state.w171 = this.state.w93 ^ this.state.w171;
		this.state.w6 = this.state.w67 & (~this.state.w93);
		this.state.w172 = this.state.w67 & this.state.w93;
		this.state.w172 = this.state.w123 ^ this.state.w172;
		this.state.w173 = this.state.w93 ^ this.state.w67;
		this.state.w97 = this.state.w93 ^ this.state.w97;
		this.state.w174 = this.state.w93 & (~this.state.w123);
		this.state.w174 = this.state.w67 & (~this.state.w174);
		this.state.w175 = this.state.w67 & (~this.state.w93);
		this.state.w175 = this.state.w154 ^ this.state.w175;
		this.state.w176 = this.state.w154 & (~this.state.w123);
		this.state.w98 = this.state.w176 ^ this.state.w98;
		this.state.w177 = this.state.w67 & this.state.w176;
		this.state.w167 = this.state.w176 ^ this.state.w167;
		this.state.w176 = this.state.w67 & this.state.w176;
		this.state.w176 = this.state.w93 ^ this.state.w176;
		// w95 takes in w83 from above. w76 then clears bits twice with different partners, and w83
		// is rebuilt from w95 before w95 itself is masked.
		this.state.w95 = this.state.w83 ^ this.state.w95;
		this.state.w83 = this.state.w95 & (~this.state.w76);
		this.state.w83 = this.state.w81 ^ this.state.w83;
		this.state.w83 = this.state.w32 | this.state.w83;
		this.state.w95 = this.state.w95 & (~this.state.w76);
		this.state.w95 = this.state.w86 ^ this.state.w95;
		this.state.w95 = this.state.w32 | this.state.w95;
		this.state.w95 = this.state.w153 ^ this.state.w95;
		this.state.w95 = this.state.w164 & this.state.w95;
		this.state.w95 = this.state.w170 ^ this.state.w95;
		// w84, which had been read only in the opening block, accumulates the w95 result here, so
		// a second call to process starts from this new w84.
		this.state.w84 = this.state.w95 ^ this.state.w84;
		// w95 is reused as w24 & ~w2, and w170 = w95 ^ (w135 & w95) reduces to w95 & ~w135.
		this.state.w95 = this.state.w24 & (~this.state.w2);
		this.state.w170 = this.state.w135 & this.state.w95;
		this.state.w170 = this.state.w95 ^ this.state.w170;
		this.state.w153 = this.state.w40 & (~this.state.w170);
		this.state.w81 = this.state.w149 | this.state.w95;
		this.state.w81 = this.state.w48 ^ this.state.w81;
		this.state.w81 = this.state.w40 & this.state.w81;
		this.state.w81 = this.state.w170 ^ this.state.w81;
		this.state.w81 = this.state.w32 | this.state.w81;
		// w170 is reused again as w135 & ~w95 after its previous value has fed w153 and w81.
		this.state.w170 = this.state.w135 & (~this.state.w95);
		this.state.w48 = this.state.w2 | this.state.w95;
		this.state.w178 = this.state.w48 ^ this.state.w135;
		this.state.w103 = this.state.w178 ^ this.state.w103;
		this.state.w103 = this.state.w40 & this.state.w103;
		this.state.w170 = this.state.w48 ^ this.state.w170;
		this.state.w170 = this.state.w170 & (~this.state.w149);
		this.state.w170 = this.state.w58 ^ this.state.w170;
		this.state.w77 = this.state.w48 ^ this.state.w77;
		// w95 ^ (w135 & ~w95) equals w95 | w135. It is kept only where w149 is 1 and then XORed
		// with w160, which still holds w24 ^ w2.
		this.state.w48 = this.state.w135 & (~this.state.w95);
		this.state.w48 = this.state.w95 ^ this.state.w48;
		this.state.w48 = this.state.w48 & this.state.w149;
		this.state.w48 = this.state.w160 ^ this.state.w48;
		this.state.w153 = this.state.w48 ^ this.state.w153;
		this.state.w81 = this.state.w153 ^ this.state.w81;
		// w15 accumulates the w81 result, the last use of that w81 before the closing steps
		// rebuild it.
		this.state.w15 = this.state.w81 ^ this.state.w15;
		// The closing steps rebuild w81 as w18 ^ (w76 | (w155 ^ (w24 & ~w86))). Since w155 = w24 &
		// ~w159, the inner XOR is w24 & (w159 ^ w86). For a bit with w24 = 1, w159 = 1, w86 = 0
		// and w76 = 0, the result is w18 ^ 1, and that is the w81 the state keeps after return.
		this.state.w81 = this.state.w24 & (~this.state.w86);
		this.state.w81 = this.state.w155 ^ this.state.w81;
		this.state.w81 = this.state.w76 | this.state.w81;
		this.state.w81 = this.state.w18 ^ this.state.w81;
	}

	// Package-level entry point; the extra parameter is ignored.
	BitwiseRoundPermutation(final PermutationState state, final byte ignored) {
		// Delegating keeps the very PermutationState reference that was passed in, and the byte is
		// never stored.
		this(state);
	}
}
