/*
 * Mixes the many lane fields of one PermutationState through a fixed straight-line sequence of
 * bitwise AND, OR, XOR and AND-NOT steps, writing every result back into those same fields.
 * Construction binds an instance to one state, and process then reads and overwrites that state's
 * fields in place. The sequence repeats one pattern: compute a value from a few fields, fold it
 * into one field by XOR, then derive a burst of masked terms from that freshly updated field. Each
 * fold therefore acts as a pivot for the statements after it. Because later statements read fields
 * that earlier ones overwrote, the statements work only in the written order.
 */
package unnamed;

/**
 * Applies one fixed, branch-free sequence of AND, OR, XOR and AND-NOT updates to the fields of a
 * shared PermutationState. Fields are reused as scratch values throughout, so the order of the
 * assignments in process is part of the result. Moving any line past another that reads or writes
 * the same field changes the output.
 */
final class KeccakRound2 implements RoundFunction {
    /**
     * Only the reference is kept, and process changes the caller's object in place. Nothing here
     * copies or resets its fields first.
     */
    private final PermutationState state;

    /**
     * A null state is accepted here and fails only on the first field access in process, with a
     * NullPointerException.
     */
    private KeccakRound2(PermutationState state) {
        // The field is final, so an instance stays bound to this one state for its whole life;
        // processing a different state needs a new instance.
        this.state = state;
    }

    // Package-visible entry point; the extra argument is ignored.
    KeccakRound2(PermutationState state, byte ignored) {
        // Delegating keeps the single assignment of the final field in the private constructor, so
        // both ways of building an instance end in the same state.
        this(state);
    }

    /**
     * Each call runs the whole sequence again on whatever the fields currently hold, so repeated
     * calls compound and nothing records that a state was already processed. The method takes no
     * lock, so callers that share one state between threads must keep calls from overlapping.
     */
    @Override
    public final void process(byte[] roundConstant, byte[] input) {
        // Opening fold: lanecg takes laneW XOR its own value, and that result is folded straight
        // into laneE. The new laneE is the pivot for the next four statements, so both folds must
        // come before any read of laneE.
        this.state.lanecg = this.state.laneW ^ this.state.lanecg;
        this.state.laneE = this.state.lanecg ^ this.state.laneE;
        // lanecg and laneap both receive laneE & laneU, and the next two statements give laneaX
        // and lanebB the same laneE & ~laneU. The copies start equal but are each updated along
        // separate paths later, so the fields cannot be merged.
        this.state.lanecg = this.state.laneE & this.state.laneU;
        this.state.laneap = this.state.laneE & this.state.laneU;
        this.state.laneaX = this.state.laneE & ~this.state.laneU;
        this.state.lanebB = this.state.laneE & ~this.state.laneU;
        // lanebh holds laneaS & lanebl. It feeds the laneba chain just below and the lanebQ
        // cascade further down, so it has to keep this unmasked value until it is cleared against
        // laneaL.
        this.state.lanebh = this.state.laneaS & this.state.lanebl;
        // laneba is built one operator at a time: lanebh & lanebE, XOR laneaY, cleared where lanej
        // is set, XOR lanebm, OR laneal, XOR laneW. The OR forces a 1 wherever laneal has one, so
        // for a bit with laneal 1 and laneW 1 the result bit is 0 whatever the earlier terms gave.
        this.state.laneba = this.state.lanebh & this.state.lanebE;
        this.state.laneba = this.state.laneaY ^ this.state.laneba;
        this.state.laneba &= ~this.state.lanej;
        this.state.laneba = this.state.lanebm ^ this.state.laneba;
        this.state.laneba = this.state.laneal | this.state.laneba;
        this.state.laneba = this.state.laneW ^ this.state.laneba;
        // laneA absorbs the chain by XOR and becomes the pivot: the statements after it build
        // laneba, laneW, lanebm, laneaY, lanebv and others from the new laneA and lanee.
        this.state.laneA = this.state.laneba ^ this.state.laneA;
        this.state.laneba = this.state.laneA & this.state.lanee;
        // laneW can be reused here only because its old value was already read by the opening fold
        // and by the last step of the laneba chain.
        this.state.laneW = this.state.laneA ^ this.state.lanee;
        this.state.lanebm = this.state.laneI | this.state.laneW;
        this.state.laneaY = this.state.lanee | this.state.laneA;
        this.state.lanebv = this.state.laneA & ~this.state.lanee;
        // lanebN = lanee | (laneA & ~lanee), which equals lanee | laneA. For a bit with lanee 0
        // and laneA 1, lanebv is 1, so lanebN is 1.
        this.state.lanebN = this.state.lanee | this.state.lanebv;
        this.state.laneaC = this.state.lanee & ~this.state.laneA;
        this.state.lanecf = this.state.laneI | this.state.laneaC;
        // laneag = lanee & ~(lanee & ~laneA), which reduces to lanee & laneA. With lanee 1 and
        // laneA 0, laneaC is 1 and laneag is 0.
        this.state.laneag = this.state.lanee & ~this.state.laneaC;
        this.state.lanebw = this.state.laneI | this.state.laneag;
        // Three-step XOR cascade: lanebQ absorbs lanebh, lanebS absorbs the new lanebQ, and lanebc
        // absorbs the new lanebS, so lanebc ends up carrying lanebh together with the incoming
        // values of all three.
        this.state.lanebQ = this.state.lanebh ^ this.state.lanebQ;
        this.state.lanebS = this.state.lanebQ ^ this.state.lanebS;
        this.state.lanebc = this.state.lanebS ^ this.state.lanebc;
        // lanebh is narrowed by ~laneaL only now, after the cascade above has read its unmasked
        // value.
        this.state.lanebh &= ~this.state.laneaL;
        this.state.lanebh = this.state.lanel ^ this.state.lanebh;
        // lanel's old value was consumed by the previous statement, so it can hold lanebE &
        // ~lanebh before a second cascade carries it through laneaT and laneam into lanem.
        this.state.lanel = this.state.lanebE & ~this.state.lanebh;
        this.state.lanel = this.state.lanecb ^ this.state.lanel;
        this.state.laneaT = this.state.lanel ^ this.state.laneaT;
        this.state.laneam = this.state.laneaT ^ this.state.laneam;
        this.state.lanem = this.state.laneam ^ this.state.lanem;
        // lanebV takes lanebh, is forced to 1 wherever laneal is 1, then takes lanebc, and the
        // result is folded into laneO, the next pivot.
        this.state.lanebV = this.state.lanebh ^ this.state.lanebV;
        this.state.lanebV = this.state.laneal | this.state.lanebV;
        this.state.lanebV = this.state.lanebc ^ this.state.lanebV;
        this.state.laneO = this.state.lanebV ^ this.state.laneO;
        // Two pairs of equal values come from lanebF and the new laneO: lanebV and lanebc get
        // lanebF & laneO, lanebh and laneam get lanebF & ~laneO. The old lanebc and laneam were
        // read above before these overwrites.
        this.state.lanebV = this.state.lanebF & this.state.laneO;
        this.state.lanebc = this.state.lanebF & this.state.laneO;
        this.state.lanebh = this.state.lanebF & ~this.state.laneO;
        this.state.laneam = this.state.lanebF & ~this.state.laneO;
        // lanebX absorbs laneav and laneB then absorbs the new lanebX, so laneB carries both
        // incoming values.
        this.state.lanebX = this.state.laneav ^ this.state.lanebX;
        this.state.laneB = this.state.lanebX ^ this.state.laneB;
        // (laneg | laneS) ^ laneS reduces to laneg & ~laneS. A bit with laneg 1 and laneS 1 gives
        // 1 ^ 1 = 0; laneg 1 and laneS 0 gives 1; laneg 0 always gives 0.
        this.state.laneg |= this.state.laneS;
        this.state.laneg = this.state.laneS ^ this.state.laneg;
        // The narrowed laneg flows into laneaK and then lanebW. lanebW is cleared where laneK is
        // set, using laneK before its own update further down, then XORed with laneB and folded
        // into lanex, the next pivot.
        this.state.laneaK = this.state.laneg ^ this.state.laneaK;
        this.state.lanebW = this.state.laneaK ^ this.state.lanebW;
        this.state.lanebW &= ~this.state.laneK;
        this.state.lanebW = this.state.laneB ^ this.state.lanebW;
        this.state.lanex = this.state.lanebW ^ this.state.lanex;
        // lanebW becomes scratch for lanex & lanebk XOR laneF. No statement writes lanebW again
        // until lanear reads this value, so it must stay that way.
        this.state.lanebW = this.state.lanex & this.state.lanebk;
        this.state.lanebW = this.state.laneF ^ this.state.lanebW;
        // laneB first gets lanex & laneaj and then laneaj XOR that, which is laneaj & ~lanex: with
        // laneaj 1 and lanex 1 the bits cancel to 0, with laneaj 1 and lanex 0 the bit stays 1.
        this.state.laneB = this.state.lanex & this.state.laneaj;
        this.state.laneB = this.state.laneaj ^ this.state.laneB;
        // The value is cleared where laneh is set, XORed with laneaZ and forced to 1 where lanep
        // is set; lanebX's part is XORed in a few statements below.
        this.state.laneB &= ~this.state.laneh;
        this.state.laneB = this.state.laneaZ ^ this.state.laneB;
        this.state.laneB = this.state.lanep | this.state.laneB;
        this.state.laneaK = this.state.lanex & this.state.laneaZ;
        this.state.laneaK = this.state.laneci ^ this.state.laneaK;
        // Same reduction as for laneB: lanebX becomes lanebf & ~lanex, then is XORed with laneh,
        // and that value is folded into laneB before lanebX is reused.
        this.state.lanebX = this.state.lanex & this.state.lanebf;
        this.state.lanebX = this.state.lanebf ^ this.state.lanebX;
        this.state.lanebX ^= this.state.laneh;
        this.state.laneB = this.state.lanebX ^ this.state.laneB;
        // lanebX is rebuilt from lanex & ~laneaZ, combined with laneau and laneh, and folded into
        // lanebJ. laneau still holds its incoming value here; it is overwritten later in this
        // block.
        this.state.lanebX = this.state.lanex & ~this.state.laneaZ;
        this.state.lanebX = this.state.laneau ^ this.state.lanebX;
        this.state.lanebX ^= this.state.laneh;
        this.state.lanebJ = this.state.lanebX ^ this.state.lanebJ;
        // Third use of lanebX in this block: laneaZ ^ (lanex & ~laneF). It is held untouched until
        // the rebuilt lanear reads it after the laneh masking below.
        this.state.lanebX = this.state.lanex & ~this.state.laneF;
        this.state.lanebX = this.state.laneaZ ^ this.state.lanebX;
        // laneav is overwritten with laneci ^ (lanex & ~laneaj) after its old value went into
        // lanebX. The new value is read twice below, by the laneci update and by the third lanear
        // rebuild.
        this.state.laneav = this.state.lanex & ~this.state.laneaj;
        this.state.laneav = this.state.laneci ^ this.state.laneav;
        // laneaT is scratch for a value folded into lanebH. The AND with laneh keeps only bits
        // where laneh is 1, so where laneh is 0 laneaT equals lanebk. The OR with laneN then sets
        // every bit where laneN is 1.
        this.state.laneaT = this.state.lanex & ~this.state.laneau;
        this.state.laneaT = this.state.laneC ^ this.state.laneaT;
        this.state.laneaT = this.state.laneh & this.state.laneaT;
        this.state.laneaT = this.state.lanebk ^ this.state.laneaT;
        this.state.lanebH = this.state.laneaT ^ this.state.lanebH;
        this.state.lanebH |= this.state.laneN;
        // laneaT is rebuilt and folded into laneaD; laneaD is cleared where laneN is set, XORed
        // with lanebJ and folded into lanebs, which is the pivot for the long block of lanebs,
        // lanebe and laneae terms below.
        this.state.laneaT = this.state.lanex & this.state.laneaj;
        this.state.laneaT = this.state.laneau ^ this.state.laneaT;
        this.state.laneaT &= ~this.state.laneh;
        this.state.laneaT = this.state.laneaK ^ this.state.laneaT;
        this.state.laneaD = this.state.laneaT ^ this.state.laneaD;
        this.state.laneaD &= ~this.state.laneN;
        this.state.laneaD = this.state.lanebJ ^ this.state.laneaD;
        this.state.lanebs = this.state.laneaD ^ this.state.lanebs;
        // Terms of the new lanebs begin; laneaT and laneaK receive the same laneae & lanebJ value
        // here and take different updates afterwards.
        this.state.laneaD = this.state.laneae & ~this.state.lanebs;
        this.state.lanebJ = this.state.lanebe & ~this.state.lanebs;
        this.state.laneaT = this.state.laneae & this.state.lanebJ;
        this.state.laneaK = this.state.laneae & this.state.lanebJ;
        // laneau's earlier value was already consumed, so it can now hold lanes & ~lanebs.
        this.state.laneau = this.state.lanes & ~this.state.lanebs;
        // lanebk = lanebs & ~lanebe is folded into lanebq before lanebk is masked by laneae and
        // XORed with lanebe, so lanebq sees the unmasked value.
        this.state.lanebk = this.state.lanebs & ~this.state.lanebe;
        this.state.lanebq = this.state.lanebk ^ this.state.lanebq;
        this.state.lanebk = this.state.laneae & this.state.lanebk;
        this.state.lanebk = this.state.lanebe ^ this.state.lanebk;
        this.state.laneC = this.state.lanebs & this.state.laneu;
        // lanel becomes lanebs ^ lanebe and lanecb becomes lanebs ^ lanebe ^ laneae; for a bit
        // where all three are 1, lanel is 0 and lanecb is 1.
        this.state.lanel = this.state.lanebs ^ this.state.lanebe;
        this.state.lanecb = this.state.lanel ^ this.state.laneae;
        this.state.lanebS = this.state.laneae & this.state.lanel;
        this.state.lanebS = this.state.lanebs ^ this.state.lanebS;
        this.state.laneaK = this.state.lanel ^ this.state.laneaK;
        // lanebQ = lanel ^ (laneae & lanel), which reduces to lanel & ~laneae.
        this.state.lanebQ = this.state.laneae & this.state.lanel;
        this.state.lanebQ = this.state.lanel ^ this.state.lanebQ;
        this.state.lanebo = this.state.laneae & ~this.state.lanel;
        // lanebn and lanebJ both start from laneae & lanebs. lanebn reads lanebJ before lanebJ is
        // overwritten on the following statement, so the two pairs cannot swap.
        this.state.lanebn = this.state.laneae & this.state.lanebs;
        this.state.lanebn = this.state.lanebJ ^ this.state.lanebn;
        this.state.lanebJ = this.state.laneae & this.state.lanebs;
        this.state.lanebJ = this.state.lanel ^ this.state.lanebJ;
        // laneaW = lanebe | lanebs is folded into both lanebo and laneaT, which were built above.
        this.state.laneaW = this.state.lanebe | this.state.lanebs;
        this.state.lanebo = this.state.laneaW ^ this.state.lanebo;
        this.state.laneaT = this.state.laneaW ^ this.state.laneaT;
        // laneaw first becomes (lanebe | lanebs) & ~lanebe, which is lanebs & ~lanebe, then laneae
        // & ~ that, then XOR lanel. With lanebs 1, lanebe 0 and laneae 1 the middle step gives 0,
        // so laneaw equals lanel on that bit.
        this.state.laneaw = this.state.laneaW & ~this.state.lanebe;
        this.state.laneaw = this.state.laneae & ~this.state.laneaw;
        this.state.laneaw = this.state.lanel ^ this.state.laneaw;
        // lanel is overwritten with lanebs & lanes only after the last use of its lanebs ^ lanebe
        // value; later reads of lanel see this new value.
        this.state.lanel = this.state.lanebs & this.state.lanes;
        this.state.laneaQ = this.state.laneae & this.state.lanebs;
        // laneao = lanebs & lanebe, and laneaJ becomes laneao ^ (laneae & ~laneao). The two terms
        // never share a set bit, so the XOR equals laneao | laneae.
        this.state.laneao = this.state.lanebs & this.state.lanebe;
        this.state.laneaJ = this.state.laneae & ~this.state.laneao;
        this.state.laneaJ = this.state.laneao ^ this.state.laneaJ;
        // lanebe & ~laneao reduces to lanebe & ~lanebs, since laneao is lanebs & lanebe; it is
        // folded into laneaD.
        this.state.laneby = this.state.lanebe & ~this.state.laneao;
        this.state.laneaD = this.state.laneby ^ this.state.laneaD;
        // laneaR and lanez both get laneae & laneao; only lanez is then XORed with lanebs.
        this.state.laneaR = this.state.laneae & this.state.laneao;
        this.state.lanez = this.state.laneae & this.state.laneao;
        this.state.lanez = this.state.lanebs ^ this.state.lanez;
        // laneay = laneaZ ^ (lanex & ~lanebf), following the same pattern as laneB; laneci then
        // absorbs lanex.
        this.state.laneay = this.state.lanex & ~this.state.lanebf;
        this.state.laneay = this.state.laneaZ ^ this.state.laneay;
        this.state.laneci ^= this.state.lanex;
        // lanear and lanebW both need laneci | laneh. It is computed twice because lanear is XORed
        // with the held lanebW scratch on the next statement, before lanebW takes its own copy.
        this.state.lanear = this.state.laneci | this.state.laneh;
        this.state.lanear = this.state.lanebW ^ this.state.lanear;
        this.state.lanebW = this.state.laneci | this.state.laneh;
        this.state.lanebW = this.state.laneay ^ this.state.lanebW;
        this.state.lanebW = this.state.lanep | this.state.lanebW;
        // laneci is cleared where laneh is set, combined with laneav, forced to 1 where lanep is
        // set and XORed with lanear, which joins the earlier lanebW scratch with laneci | laneh.
        this.state.laneci &= ~this.state.laneh;
        this.state.laneci = this.state.laneav ^ this.state.laneci;
        this.state.laneci = this.state.lanep | this.state.laneci;
        this.state.laneci = this.state.lanear ^ this.state.laneci;
        // lanear is reused: lanebf ^ (lanex & ~laneaZ), cleared where laneh is set, then XORed
        // with the held lanebX.
        this.state.lanear = this.state.lanex & ~this.state.laneaZ;
        this.state.lanear = this.state.lanebf ^ this.state.lanear;
        this.state.lanear &= ~this.state.laneh;
        this.state.lanear = this.state.lanebX ^ this.state.lanear;
        // lanebW gathers lanear, is cleared where laneN is set, takes laneci, and is folded into
        // laneac.
        this.state.lanebW = this.state.lanear ^ this.state.lanebW;
        this.state.lanebW &= ~this.state.laneN;
        this.state.lanebW = this.state.laneci ^ this.state.lanebW;
        this.state.laneac = this.state.lanebW ^ this.state.laneac;
        // lanebW becomes laneac | laneE and laneci becomes laneac & ~laneU. Neither field is
        // written again until each is read near the end of the method.
        this.state.lanebW = this.state.laneac | this.state.laneE;
        this.state.laneci = this.state.laneac & ~this.state.laneU;
        // lanear's third rebuild is laneav ^ (lanex & ~laneaZ & ~laneh). lanebL absorbs it, lanebH
        // absorbs lanebL, and laneY absorbs lanebH to become the next pivot.
        this.state.lanear = this.state.lanex & ~this.state.laneaZ;
        this.state.lanear &= ~this.state.laneh;
        this.state.lanear = this.state.laneav ^ this.state.lanear;
        this.state.lanebL = this.state.lanear ^ this.state.lanebL;
        this.state.lanebH = this.state.lanebL ^ this.state.lanebH;
        this.state.laneY = this.state.lanebH ^ this.state.laneY;
        // lanebH is rebuilt as lanebN ^ (laneY | laneA). lanebL takes laneI & ~lanebH before
        // lanebH itself is cleared where laneI is set, so lanebL must come first.
        this.state.lanebH = this.state.laneY | this.state.laneA;
        this.state.lanebH = this.state.lanebN ^ this.state.lanebH;
        this.state.lanebL = this.state.laneI & ~this.state.lanebH;
        this.state.lanebH &= ~this.state.laneI;
        // lanear's fourth use: (lanebv & ~laneY) ^ laneba, cleared where laneI is set, then XORed
        // with laneY.
        this.state.lanear = this.state.lanebv & ~this.state.laneY;
        this.state.lanear = this.state.laneba ^ this.state.lanear;
        this.state.lanear &= ~this.state.laneI;
        this.state.lanear = this.state.laneY ^ this.state.lanear;
        // laneav = laneI & (laneag ^ (laneY | laneaY)), to which the lanebX term below is XORed.
        this.state.laneav = this.state.laneY | this.state.laneaY;
        this.state.laneav = this.state.laneag ^ this.state.laneav;
        this.state.laneav = this.state.laneI & this.state.laneav;
        // lanebX = lanee ^ (lanee & ~laneY), which reduces to lanee & laneY; a bit with lanee 1
        // and laneY 0 gives 1 ^ 1 = 0.
        this.state.lanebX = this.state.lanee & ~this.state.laneY;
        this.state.lanebX = this.state.lanee ^ this.state.lanebX;
        this.state.lanebm = this.state.lanebX ^ this.state.lanebm;
        // lanee & ~laneY is recomputed because lanebX was just overwritten; XORed with laneW, it
        // is folded into both lanebw and laneav.
        this.state.lanebX = this.state.lanee & ~this.state.laneY;
        this.state.lanebX = this.state.laneW ^ this.state.lanebX;
        this.state.lanebw = this.state.lanebX ^ this.state.lanebw;
        this.state.laneav = this.state.lanebX ^ this.state.laneav;
        // lanebX, lanebf, laneay, laneaz and lanech each combine the new laneY with one earlier
        // field and laneW, laneA or laneba, several of them masked by laneI.
        this.state.lanebX = this.state.laneY | this.state.laneW;
        this.state.lanebX = this.state.laneaY ^ this.state.lanebX;
        this.state.lanebX &= ~this.state.laneI;
        this.state.lanebf = this.state.laneY | this.state.laneag;
        this.state.lanebf = this.state.laneW ^ this.state.lanebf;
        this.state.laneay = this.state.laneY | this.state.lanebv;
        this.state.laneay = this.state.laneW ^ this.state.laneay;
        this.state.laneaz = this.state.lanebv & ~this.state.laneY;
        this.state.laneaz = this.state.laneA ^ this.state.laneaz;
        this.state.laneaz &= this.state.laneI;
        this.state.lanech = this.state.lanebN & ~this.state.laneY;
        this.state.lanech = this.state.laneba ^ this.state.lanech;
        this.state.lanech &= ~this.state.laneI;
        // laneag is widened by laneY, XORed with laneA and folded into lanebL before being cleared
        // where laneI is set, so lanebL sees the unmasked value.
        this.state.laneag = this.state.laneY | this.state.laneag;
        this.state.laneag = this.state.laneA ^ this.state.laneag;
        this.state.lanebL = this.state.laneag ^ this.state.lanebL;
        this.state.laneag &= ~this.state.laneI;
        this.state.laneag = this.state.laneY ^ this.state.laneag;
        // laneba = laneA ^ (laneY | lanebv); lanebi keeps laneI & laneba before laneba is ORed
        // with laneI, so lanebi must be taken first.
        this.state.laneba = this.state.laneY | this.state.lanebv;
        this.state.laneba = this.state.laneA ^ this.state.laneba;
        this.state.lanebi = this.state.laneI & this.state.laneba;
        this.state.laneba = this.state.laneI | this.state.laneba;
        this.state.laneba = this.state.lanebf ^ this.state.laneba;
        // laneaY = lanebv ^ (laneY | laneaY) is folded into both lanebX and lanebi.
        this.state.laneaY = this.state.laneY | this.state.laneaY;
        this.state.laneaY = this.state.lanebv ^ this.state.laneaY;
        this.state.lanebX = this.state.laneaY ^ this.state.lanebX;
        this.state.lanebi = this.state.laneaY ^ this.state.lanebi;
        // lanebv is narrowed by ~laneY only after its unmasked reads above, then folded into
        // lanech and lanecf.
        this.state.lanebv &= ~this.state.laneY;
        this.state.lanech = this.state.lanebv ^ this.state.lanech;
        this.state.lanecf = this.state.lanebv ^ this.state.lanecf;
        // laneW is cleared where laneY is set, XORed with lanebN, cleared where laneI is set and
        // XORed with laneaC. laneaC is read here before it is narrowed by ~laneY.
        this.state.laneW &= ~this.state.laneY;
        this.state.laneW = this.state.lanebN ^ this.state.laneW;
        this.state.laneW &= ~this.state.laneI;
        this.state.laneW = this.state.laneaC ^ this.state.laneW;
        this.state.laneaC &= ~this.state.laneY;
        this.state.lanebH = this.state.laneaC ^ this.state.lanebH;
        // laneaZ = lanex & laneaZ & ~laneh is folded into lanebO, which is forced to 1 where laneN
        // is set, XORed with laneB and folded into laneG as the next pivot.
        this.state.laneaZ = this.state.lanex & this.state.laneaZ;
        this.state.laneaZ &= ~this.state.laneh;
        this.state.lanebO = this.state.laneaZ ^ this.state.lanebO;
        this.state.lanebO = this.state.laneN | this.state.lanebO;
        this.state.lanebO = this.state.laneB ^ this.state.lanebO;
        this.state.laneG = this.state.lanebO ^ this.state.laneG;
        this.state.lanebO = this.state.laneq & this.state.laneG;
        // laneB = laneG & ~laneO feeds laneaZ and lanebV before laneB itself is masked by lanebF.
        this.state.laneB = this.state.laneG & ~this.state.laneO;
        this.state.laneaZ = this.state.lanebF & this.state.laneB;
        this.state.lanebV = this.state.laneB ^ this.state.lanebV;
        this.state.laneaC = this.state.lanebT & this.state.lanebV;
        this.state.lanebN = this.state.lanebT & this.state.lanebV;
        // lanebv = lanebV ^ (lanebT & ~lanebV), which equals lanebV | lanebT; laneaC and lanebN
        // above hold the same lanebT & lanebV.
        this.state.lanebv = this.state.lanebT & ~this.state.lanebV;
        this.state.lanebv = this.state.lanebV ^ this.state.lanebv;
        this.state.laneB = this.state.lanebF & this.state.laneB;
        this.state.laneaY = this.state.laneq & ~this.state.laneG;
        this.state.laneaY &= this.state.lanei;
        // lanebf = laneG | laneO is folded into lanebh; laneaP and laneaM split the new lanebh by
        // lanebT before lanebh itself is cleared where lanebT is set.
        this.state.lanebf = this.state.laneG | this.state.laneO;
        this.state.lanebh = this.state.lanebf ^ this.state.lanebh;
        this.state.laneaP = this.state.lanebT & this.state.lanebh;
        this.state.laneaM = this.state.lanebT & ~this.state.lanebh;
        this.state.laneaM = this.state.lanebV ^ this.state.laneaM;
        this.state.lanebh &= ~this.state.lanebT;
        // lanebV = (lanebT & ~lanebf) ^ (lanebF & lanebf). lanebU first holds lanebF & lanebf for
        // that XOR, then is reused for (lanebf ^ lanebF) & ~lanebT.
        this.state.lanebV = this.state.lanebT & ~this.state.lanebf;
        this.state.lanebU = this.state.lanebF & this.state.lanebf;
        this.state.lanebV = this.state.lanebU ^ this.state.lanebV;
        this.state.lanebU = this.state.lanebf ^ this.state.lanebF;
        this.state.lanebU &= ~this.state.lanebT;
        this.state.laneaO = this.state.lanebF & ~this.state.lanebf;
        this.state.laneaO = this.state.laneO ^ this.state.laneaO;
        this.state.lanebN = this.state.laneaO ^ this.state.lanebN;
        // laneaO = lanebf & ~laneO and laneb = laneaO ^ lanebF. laneaA takes lanebT & ~laneb
        // before laneb is narrowed to lanebT & laneb, so the order is fixed.
        this.state.laneaO = this.state.lanebf & ~this.state.laneO;
        this.state.laneb = this.state.laneaO ^ this.state.lanebF;
        this.state.laneaA = this.state.lanebT & ~this.state.laneb;
        this.state.laneb = this.state.lanebT & this.state.laneb;
        this.state.laneaZ = this.state.laneaO ^ this.state.laneaZ;
        this.state.lanebh = this.state.laneaZ ^ this.state.lanebh;
        this.state.lanen = this.state.laneaZ ^ this.state.lanen;
        // laneaO = laneG ^ (laneq & ~laneG) equals laneG | laneq, so the final laneaO is lanei &
        // ~laneG & ~laneq: lanei 1 with laneG 0 and laneq 0 gives 1, and a 1 in either laneG or
        // laneq gives 0.
        this.state.laneaO = this.state.laneq & ~this.state.laneG;
        this.state.laneaO = this.state.laneG ^ this.state.laneaO;
        this.state.laneaO = this.state.lanei & ~this.state.laneaO;
        this.state.laneaI = this.state.laneq & this.state.laneG;
        this.state.laneck = this.state.laneO & this.state.laneG;
        this.state.laneck = this.state.lanebF & this.state.laneck;
        // lanecl = laneG ^ laneO is shared by the terms below; laneam takes lanecl and then
        // lanebT, and lanebc folds lanecl into laneaC.
        this.state.lanecl = this.state.laneG ^ this.state.laneO;
        this.state.lanecm = this.state.lanebF & ~this.state.lanecl;
        this.state.laneam = this.state.lanecl ^ this.state.laneam;
        this.state.laneam ^= this.state.lanebT;
        this.state.lanebc = this.state.lanecl ^ this.state.lanebc;
        this.state.laneaC = this.state.lanebc ^ this.state.laneaC;
        // lanebF & ~lanecl is computed three times because each copy is changed in place at once.
        // lanebf = lanecl ^ (lanebF & ~lanecl) reduces to lanecl | lanebF.
        this.state.lanebc = this.state.lanebF & ~this.state.lanecl;
        this.state.lanebc = this.state.lanebf ^ this.state.lanebc;
        this.state.lanebc = this.state.lanebT & this.state.lanebc;
        this.state.lanebf = this.state.lanebF & ~this.state.lanecl;
        this.state.lanebf = this.state.lanecl ^ this.state.lanebf;
        this.state.laneaA = this.state.lanebf ^ this.state.laneaA;
        this.state.lanebf = this.state.laneO & ~this.state.laneG;
        this.state.lanecm = this.state.lanebf ^ this.state.lanecm;
        this.state.lanebc = this.state.lanecm ^ this.state.lanebc;
        // laneB = (laneO & ~laneG) ^ laneB is folded into lanebU, laneb and laneaP.
        this.state.laneB = this.state.lanebf ^ this.state.laneB;
        this.state.lanebU = this.state.laneB ^ this.state.lanebU;
        this.state.laneb = this.state.laneB ^ this.state.laneb;
        this.state.laneaP = this.state.laneB ^ this.state.laneaP;
        // laneB is rebuilt as laneck ^ (lanebT & ~(lanebF & ~laneG)); laneck is read here before
        // it is overwritten with lanei & ~laneG.
        this.state.laneB = this.state.lanebF & ~this.state.laneG;
        this.state.laneB = this.state.lanebT & ~this.state.laneB;
        this.state.laneB = this.state.laneck ^ this.state.laneB;
        this.state.laneck = this.state.lanei & ~this.state.laneG;
        // lanebf reads laneai before laneai is replaced by laneaF ^ (laneg & laneai). Their XOR is
        // folded into laneaU and then into laned, the next pivot.
        this.state.lanebf = this.state.laneai & ~this.state.laneg;
        this.state.lanebf = this.state.laneaa & ~this.state.lanebf;
        this.state.laneai = this.state.laneg & this.state.laneai;
        this.state.laneai = this.state.laneaF ^ this.state.laneai;
        this.state.lanebf = this.state.laneai ^ this.state.lanebf;
        this.state.laneaU = this.state.lanebf ^ this.state.laneaU;
        this.state.laned = this.state.laneaU ^ this.state.laned;
        // lanebR = lanebY & ~(laneJ ^ (lanebR & ~laned)) reads laneJ before laneJ is rebuilt from
        // lanebM, laned, lanet and lanebY.
        this.state.lanebR &= ~this.state.laned;
        this.state.lanebR = this.state.laneJ ^ this.state.lanebR;
        this.state.lanebR = this.state.lanebY & ~this.state.lanebR;
        this.state.laneJ = this.state.lanebM & ~this.state.laned;
        this.state.laneJ = this.state.lanet ^ this.state.laneJ;
        this.state.laneJ &= this.state.lanebY;
        // Terms of the new laned with laneX and lanebE; laneaU and laneai are cleared where laneaS
        // is set, while lanebf keeps laneX & lanebE & laned unmasked.
        this.state.laneaU = this.state.laneX & this.state.laned;
        this.state.laneaU &= ~this.state.laneaS;
        this.state.lanebf = this.state.lanebE & this.state.laned;
        this.state.laneai = this.state.laneX & this.state.lanebf;
        this.state.laneai &= ~this.state.laneaS;
        this.state.lanebf = this.state.laneX & this.state.lanebf;
        // lanebG and laner are widened by laned and XORed with lanebt and lanebD; those two are
        // overwritten further down only after these reads.
        this.state.lanebG = this.state.laned | this.state.lanebG;
        this.state.lanebG = this.state.lanebt ^ this.state.lanebG;
        this.state.laner = this.state.laned | this.state.laner;
        this.state.laner = this.state.lanebD ^ this.state.laner;
        // laneaE reads laneaq before laneaq is overwritten in the block below.
        this.state.laneaE &= ~this.state.laned;
        this.state.laneaE = this.state.laneaq ^ this.state.laneaE;
        this.state.laneaE = this.state.lanebY & ~this.state.laneaE;
        this.state.laneaE = this.state.lanebG ^ this.state.laneaE;
        this.state.lanebG = this.state.lanebE & ~this.state.laned;
        this.state.laneaq = this.state.laneX & this.state.lanebG;
        this.state.lanebD = this.state.laneX & this.state.lanebG;
        this.state.lanebf = this.state.lanebG ^ this.state.lanebf;
        this.state.lanebf &= ~this.state.laneaS;
        // lanebG = laned | (lanebE & ~laned), which equals laned | lanebE; lanebt and the next
        // lanebG then take laneX & that.
        this.state.lanebG = this.state.laned | this.state.lanebG;
        this.state.lanebt = this.state.laneX & this.state.lanebG;
        this.state.lanebG = this.state.laneX & this.state.lanebG;
        this.state.lanebG = this.state.laned ^ this.state.lanebG;
        this.state.laneaU = this.state.lanebG ^ this.state.laneaU;
        // lanebG switches to laned & ~lanebE; laneaq combines it with laneaS, laned and laneP.
        this.state.lanebG = this.state.laned & ~this.state.lanebE;
        this.state.laneaq = this.state.lanebG ^ this.state.laneaq;
        this.state.laneaq = this.state.laneaS & this.state.laneaq;
        this.state.laneaq = this.state.laned ^ this.state.laneaq;
        this.state.laneaq = this.state.laneP & this.state.laneaq;
        this.state.laneaF = this.state.laneX & ~this.state.lanebG;
        this.state.laneg = this.state.lanebG & ~this.state.laneaS;
        // laneaa = laned & ~(laned & ~lanebE), which reduces to laned & lanebE: a bit with laned 1
        // and lanebE 0 gives 0.
        this.state.laneaa = this.state.laned & ~this.state.lanebG;
        this.state.lanecm = this.state.laneX & ~this.state.laneaa;
        // lanecl = lanebG ^ (laneX & ~lanebG); the two terms share no set bit, so lanecl equals
        // lanebG | laneX, and lanecn likewise reduces to lanecl | laneaS before the laneP mask.
        this.state.lanecl = this.state.laneX & ~this.state.lanebG;
        this.state.lanecl = this.state.lanebG ^ this.state.lanecl;
        this.state.lanecn = this.state.laneaS & ~this.state.lanecl;
        this.state.lanecn = this.state.lanecl ^ this.state.lanecn;
        this.state.lanecn = this.state.laneP & this.state.lanecn;
        this.state.laneg = this.state.lanecl ^ this.state.laneg;
        this.state.lanean = this.state.lanebG ^ this.state.lanean;
        this.state.lanean = this.state.laneP & ~this.state.lanean;
        this.state.lanean = this.state.laneg ^ this.state.lanean;
        this.state.lanean = this.state.laneaf & ~this.state.lanean;
        // laneg = lanebE | laned feeds lanebG before laneg is replaced by lanebE ^ (laneX &
        // ~laneg).
        this.state.laneg = this.state.lanebE | this.state.laned;
        this.state.lanebG = this.state.laneg | this.state.laneaS;
        this.state.laneg = this.state.laneX & ~this.state.laneg;
        this.state.laneg = this.state.lanebE ^ this.state.laneg;
        this.state.lanecl = this.state.laneg & ~this.state.laneaS;
        this.state.lanecl = this.state.lanebE ^ this.state.lanecl;
        this.state.lanecl = this.state.laneP & ~this.state.lanecl;
        // laneaa is taken from laneco ^ laneaS before laneco is ORed with laneaS; swapping the two
        // statements would feed the widened value into laneaa.
        this.state.laneco = this.state.laneX & this.state.laned;
        this.state.laneco = this.state.laneaa ^ this.state.laneco;
        this.state.laneaa = this.state.laneco ^ this.state.laneaS;
        this.state.laneco |= this.state.laneaS;
        this.state.lanecp = this.state.laneX & this.state.laned;
        this.state.lanecp = this.state.lanebE ^ this.state.lanecp;
        this.state.lanebG = this.state.lanecp ^ this.state.lanebG;
        this.state.lanebG = this.state.laneP & ~this.state.lanebG;
        // laneah reads the old lanebP before lanebP is overwritten with lanebE ^ laned.
        this.state.laneah &= ~this.state.laned;
        this.state.laneah = this.state.lanebP ^ this.state.laneah;
        this.state.lanebP = this.state.lanebE ^ this.state.laned;
        // lanecp and laneaa each end masked by laneP; laneaa is then cleared where laneai flips it
        // and finally masked by ~laneaf.
        this.state.lanecp = this.state.laneX & ~this.state.lanebP;
        this.state.lanecp = this.state.laneaS & this.state.lanecp;
        this.state.lanecp = this.state.laned ^ this.state.lanecp;
        this.state.lanecp = this.state.laneP & ~this.state.lanecp;
        this.state.lanecp = this.state.laneaa ^ this.state.lanecp;
        this.state.laneaa = this.state.lanebP & ~this.state.laneaS;
        this.state.laneaa = this.state.laneg ^ this.state.laneaa;
        this.state.laneaa = this.state.laneP & this.state.laneaa;
        this.state.laneaa = this.state.laneai ^ this.state.laneaa;
        this.state.laneaa = this.state.laneaf & ~this.state.laneaa;
        // The new lanebP flows through lanecm, laneco and laneaq, and through laneaF into lanebG,
        // which is masked by laneaf, XORed with lanecp and folded into laneK.
        this.state.lanecm = this.state.lanebP ^ this.state.lanecm;
        this.state.laneco = this.state.lanecm ^ this.state.laneco;
        this.state.laneaq = this.state.laneco ^ this.state.laneaq;
        this.state.laneaF = this.state.lanebP ^ this.state.laneaF;
        this.state.lanebG = this.state.laneaF ^ this.state.lanebG;
        this.state.lanebG &= this.state.laneaf;
        this.state.lanebG = this.state.lanecp ^ this.state.lanebG;
        // laneK becomes the pivot for the long block below, where most statements either OR in
        // laneK or clear bits where laneK is set; reads of laneK above this statement used its
        // incoming value.
        this.state.laneK = this.state.lanebG ^ this.state.laneK;
        this.state.lanebk = this.state.laneK | this.state.lanebk;
        this.state.lanebk = this.state.lanebq ^ this.state.lanebk;
        this.state.lanebk = this.state.lanebC & this.state.lanebk;
        // laneaR reads laneaK before laneaK is overwritten with lanez ^ (laneK | lanecb).
        this.state.laneaR = this.state.laneK | this.state.laneaR;
        this.state.laneaR = this.state.laneaK ^ this.state.laneaR;
        this.state.laneaK = this.state.laneK | this.state.lanecb;
        this.state.laneaK = this.state.lanez ^ this.state.laneaK;
        this.state.laneaK = this.state.lanebC & ~this.state.laneaK;
        // laneby is widened by laneK and XORed with laneaD; laneaW is built from lanebq and lanebC
        // and finally absorbs laneby.
        this.state.laneby = this.state.laneK | this.state.laneby;
        this.state.laneby = this.state.laneaD ^ this.state.laneby;
        this.state.laneaW = this.state.laneK | this.state.laneaW;
        this.state.laneaW = this.state.lanebq ^ this.state.laneaW;
        this.state.laneaW = this.state.lanebC & ~this.state.laneaW;
        this.state.laneaW = this.state.laneby ^ this.state.laneaW;
        this.state.laneby = this.state.lanebJ & ~this.state.laneK;
        this.state.laneby = this.state.laneaw ^ this.state.laneby;
        this.state.laneaK = this.state.laneby ^ this.state.laneaK;
        this.state.lanebx &= ~this.state.laneK;
        this.state.lanebx = this.state.lanes ^ this.state.lanebx;
        this.state.lanebx = this.state.lanebs | this.state.lanebx;
        this.state.laneby = this.state.laneK | this.state.lanes;
        this.state.laneby = this.state.laneu ^ this.state.laneby;
        this.state.laneby = this.state.lanebs & this.state.laneby;
        // laneaD reads laneaJ before laneaJ is rebuilt as lanes ^ (lanebj & ~laneK).
        this.state.laneaD = this.state.laneK | this.state.laneaD;
        this.state.laneaD = this.state.laneaJ ^ this.state.laneaD;
        this.state.laneaD = this.state.lanebC & this.state.laneaD;
        this.state.laneaJ = this.state.lanebj & ~this.state.laneK;
        this.state.laneaJ = this.state.lanes ^ this.state.laneaJ;
        this.state.lanebQ = this.state.laneK | this.state.lanebQ;
        // lanebQ reads lanecb before lanecb is overwritten with lanebZ ^ (laneK | lanebK); that
        // value feeds laneau and laneC before lanebZ is itself rebuilt.
        this.state.lanebQ = this.state.lanecb ^ this.state.lanebQ;
        this.state.lanebp = this.state.laneK | this.state.lanebp;
        this.state.lanebp = this.state.laneu ^ this.state.lanebp;
        this.state.lanel = this.state.lanebp ^ this.state.lanel;
        this.state.lanel = this.state.lanem & ~this.state.lanel;
        this.state.lanecb = this.state.laneK | this.state.lanebK;
        this.state.lanecb = this.state.lanebZ ^ this.state.lanecb;
        this.state.laneau = this.state.lanecb ^ this.state.laneau;
        this.state.laneau = this.state.lanem & ~this.state.laneau;
        this.state.laneC = this.state.lanecb ^ this.state.laneC;
        // lanecb = laneaT ^ (lanebC & ~(laneaT ^ laneK)). Where lanebC is 0 the bit equals laneaT;
        // where lanebC is 1 and laneaT matches laneK, the inner term is 1 and the bit flips.
        this.state.lanecb = this.state.laneaT ^ this.state.laneK;
        this.state.lanecb = this.state.lanebC & ~this.state.lanecb;
        this.state.lanecb = this.state.laneaT ^ this.state.lanecb;
        this.state.laneaT = this.state.laneK | this.state.lanes;
        this.state.laneaT = this.state.lanee ^ this.state.laneaT;
        this.state.lanebZ = this.state.laneaT & ~this.state.lanebs;
        this.state.lanebZ = this.state.lanee ^ this.state.lanebZ;
        this.state.lanebZ = this.state.lanem & this.state.lanebZ;
        this.state.lanebx = this.state.laneaT ^ this.state.lanebx;
        this.state.laneau = this.state.lanebx ^ this.state.laneau;
        // lanebx takes laneau & lanebu before laneau is ORed with lanebu, so lanebx sees the
        // narrower value.
        this.state.lanebx = this.state.laneau & this.state.lanebu;
        this.state.laneau = this.state.lanebu | this.state.laneau;
        this.state.laneaQ &= this.state.laneK;
        this.state.laneaQ = this.state.lanebC & ~this.state.laneaQ;
        this.state.laneaQ = this.state.laneaR ^ this.state.laneaQ;
        // lanebj takes lanebu | lanel before lanel is narrowed to lanel & lanebu, so the two
        // statements cannot swap.
        this.state.lanebj &= ~this.state.laneK;
        this.state.lanebj = this.state.lanebK ^ this.state.lanebj;
        this.state.lanebj = this.state.lanebs | this.state.lanebj;
        this.state.lanebj = this.state.laneaJ ^ this.state.lanebj;
        this.state.lanel = this.state.lanebj ^ this.state.lanel;
        this.state.lanebj = this.state.lanebu | this.state.lanel;
        this.state.lanel &= this.state.lanebu;
        // laneaJ = lanes ^ (laneK | lanes), which reduces to laneK & ~lanes.
        this.state.laneaJ = this.state.laneK | this.state.lanes;
        this.state.laneaJ = this.state.lanes ^ this.state.laneaJ;
        // lanes is overwritten here; each earlier read of lanes in this block used its incoming
        // value.
        this.state.lanes = this.state.laneaJ | this.state.lanebs;
        this.state.lanes = this.state.lanebp ^ this.state.lanes;
        // lanebZ takes the new lanes and then passes through lanebx into laneab and through laneau
        // into laneal.
        this.state.lanebZ = this.state.lanes ^ this.state.lanebZ;
        this.state.lanebx = this.state.lanebZ ^ this.state.lanebx;
        this.state.laneab = this.state.lanebx ^ this.state.laneab;
        this.state.laneau = this.state.lanebZ ^ this.state.laneau;
        this.state.laneal = this.state.laneau ^ this.state.laneal;
        // laneby is masked by ~lanem and XORed with laneC; it is then folded into lanebj, laneax
        // and lanel, and lanel also takes laneX.
        this.state.laneby = this.state.laneaJ ^ this.state.laneby;
        this.state.laneby = this.state.lanem & ~this.state.laneby;
        this.state.laneby = this.state.laneC ^ this.state.laneby;
        this.state.lanebj = this.state.laneby ^ this.state.lanebj;
        this.state.laneax = this.state.lanebj ^ this.state.laneax;
        this.state.lanel = this.state.laneby ^ this.state.lanel;
        this.state.lanel ^= this.state.laneX;
        // laneao = lanebJ ^ (laneK & ~laneao) is folded into lanebk.
        this.state.laneao = this.state.laneK & ~this.state.laneao;
        this.state.laneao = this.state.lanebJ ^ this.state.laneao;
        this.state.lanebk = this.state.laneao ^ this.state.lanebk;
        // lanebn, lanebJ and lanebS each finish their laneK masking here; lanebJ is folded into
        // laneaD.
        this.state.lanebn &= ~this.state.laneK;
        this.state.lanebn = this.state.lanebo ^ this.state.lanebn;
        this.state.lanebn = this.state.lanebC & ~this.state.lanebn;
        this.state.lanebJ = this.state.laneK | this.state.lanebJ;
        this.state.lanebJ = this.state.laneae ^ this.state.lanebJ;
        this.state.laneaD = this.state.lanebJ ^ this.state.laneaD;
        this.state.lanebS &= ~this.state.laneK;
        this.state.lanebS = this.state.lanebC & ~this.state.lanebS;
        this.state.lanebS = this.state.lanebQ ^ this.state.lanebS;
        // XOR cascade through lanebt, lanebf, lanecl and laneaa ends in lanebb, the pivot for the
        // lanek, laneI, lanec and laneA terms below; laneat absorbs it and is cleared where lanec
        // is set.
        this.state.lanebt = this.state.lanebP ^ this.state.lanebt;
        this.state.lanebf = this.state.lanebt ^ this.state.lanebf;
        this.state.lanecl = this.state.lanebf ^ this.state.lanecl;
        this.state.laneaa = this.state.lanecl ^ this.state.laneaa;
        this.state.lanebb = this.state.laneaa ^ this.state.lanebb;
        this.state.laneat = this.state.lanebb ^ this.state.laneat;
        this.state.laneat &= ~this.state.lanec;
        this.state.laneaa = this.state.lanek & ~this.state.lanebb;
        // laneaa = lanebb ^ (lanek & ~lanebb), which equals lanebb | lanek, before the laneA mask.
        this.state.laneaa = this.state.lanebb ^ this.state.laneaa;
        this.state.laneaa = this.state.laneA & this.state.laneaa;
        this.state.lanecl = this.state.lanek & ~this.state.lanebb;
        this.state.lanebf = this.state.laneI ^ this.state.lanebb;
        this.state.lanebt = this.state.lanek & ~this.state.lanebf;
        this.state.lanebQ = this.state.lanek & this.state.lanebb;
        this.state.lanebJ = this.state.laneA & ~this.state.lanebb;
        // lanebo = laneI | lanebb is read by laneat, laneao, laneby, lanebj, lanebt and laneC
        // before it is narrowed.
        this.state.lanebo = this.state.laneI | this.state.lanebb;
        this.state.laneat = this.state.lanebo ^ this.state.laneat;
        this.state.laneat = this.state.laneA & this.state.laneat;
        this.state.laneao = this.state.lanebo & ~this.state.lanec;
        this.state.laneby = this.state.lanebo ^ this.state.lanek;
        this.state.lanebj = this.state.lanek & this.state.lanebo;
        this.state.lanebt = this.state.lanebo ^ this.state.lanebt;
        this.state.lanebt = this.state.lanec & ~this.state.lanebt;
        this.state.laneC = this.state.lanek & this.state.lanebo;
        this.state.laneC = this.state.lanebb ^ this.state.laneC;
        this.state.laneC = this.state.lanec | this.state.laneC;
        this.state.laneC = this.state.laneby ^ this.state.laneC;
        this.state.laneby = this.state.lanek & ~this.state.lanebo;
        this.state.laneby &= ~this.state.lanec;
        // lanebo &= ~lanebb turns laneI | lanebb into laneI & ~lanebb: a bit with lanebb 1 becomes
        // 0, a bit with lanebb 0 keeps laneI.
        this.state.lanebo &= ~this.state.lanebb;
        this.state.lanecl = this.state.lanebo ^ this.state.lanecl;
        this.state.laneaJ = this.state.lanec | this.state.lanecl;
        this.state.laneR = this.state.lanecl ^ this.state.laneR;
        this.state.laneR = this.state.laneA & this.state.laneR;
        // lanecl = lanebb & laneI feeds lanecc, lanebj and laneas; lanebo is rebuilt as lanec |
        // lanebj.
        this.state.lanecl = this.state.lanebb & this.state.laneI;
        this.state.lanecc = this.state.lanecl ^ this.state.lanecc;
        this.state.lanecc &= ~this.state.lanec;
        this.state.lanecc = this.state.lanebo ^ this.state.lanecc;
        this.state.lanebj = this.state.lanecl ^ this.state.lanebj;
        this.state.lanebo = this.state.lanec | this.state.lanebj;
        this.state.laneas = this.state.lanecl ^ this.state.laneas;
        this.state.laneau = this.state.laneas & ~this.state.lanec;
        // lanebZ and laneas both end masked by ~lanebF after lanec and laneA masks; laneau takes
        // laneas & ~lanec before laneas is narrowed in place.
        this.state.lanebZ = this.state.lanec | this.state.laneas;
        this.state.lanebZ = this.state.laneA & ~this.state.lanebZ;
        this.state.lanebZ = this.state.lanecc ^ this.state.lanebZ;
        this.state.lanebZ = this.state.lanebF & ~this.state.lanebZ;
        this.state.lanecc = this.state.laneas & ~this.state.lanec;
        this.state.lanecc = this.state.lanecl ^ this.state.lanecc;
        this.state.laneas &= ~this.state.lanec;
        this.state.laneas = this.state.lanebj ^ this.state.laneas;
        this.state.laneas = this.state.laneA & this.state.laneas;
        this.state.laneas = this.state.lanebt ^ this.state.laneas;
        this.state.laneas = this.state.lanebF & ~this.state.laneas;
        // lanebt = lanecl ^ (lanek & lanecl) reduces to lanecl & ~lanek; a cascade through lanebQ,
        // laneaJ, lanebJ and laneas then folds into laneN.
        this.state.lanebt = this.state.lanek & this.state.lanecl;
        this.state.lanebt = this.state.lanecl ^ this.state.lanebt;
        this.state.lanebQ = this.state.lanecl ^ this.state.lanebQ;
        this.state.laneaJ = this.state.lanebQ ^ this.state.laneaJ;
        this.state.lanebJ = this.state.laneaJ ^ this.state.lanebJ;
        this.state.laneas = this.state.lanebJ ^ this.state.laneas;
        this.state.laneN = this.state.laneas ^ this.state.laneN;
        // lanecl takes lanek; laneau and laneC are built from it and laneC is folded into lanebE.
        // Statements after this read the updated lanebE, while every earlier one read its incoming
        // value.
        this.state.lanecl ^= this.state.lanek;
        this.state.laneau = this.state.lanecl ^ this.state.laneau;
        this.state.laneau = this.state.laneA & ~this.state.laneau;
        this.state.laneau = this.state.laneC ^ this.state.laneau;
        this.state.laneC = this.state.lanecl & ~this.state.lanec;
        this.state.laneC = this.state.lanebt ^ this.state.laneC;
        this.state.laneC = this.state.laneA & this.state.laneC;
        this.state.laneC = this.state.lanecc ^ this.state.laneC;
        this.state.laneC = this.state.lanebF & ~this.state.laneC;
        this.state.laneC = this.state.laneau ^ this.state.laneC;
        this.state.lanebE = this.state.laneC ^ this.state.lanebE;
        // laneao passes through laneat and lanebZ into laneT.
        this.state.laneao = this.state.lanecl ^ this.state.laneao;
        this.state.laneat = this.state.laneao ^ this.state.laneat;
        this.state.lanebZ = this.state.laneat ^ this.state.lanebZ;
        this.state.laneT = this.state.lanebZ ^ this.state.laneT;
        // lanebZ = lanebb & ~laneI. laneat takes lanek & lanebZ before lanebZ is masked by lanek
        // itself, and laneR absorbs laneby before being masked by lanebF.
        this.state.lanebZ = this.state.lanebb & ~this.state.laneI;
        this.state.laneat = this.state.lanek & this.state.lanebZ;
        this.state.laneat = this.state.laneI ^ this.state.laneat;
        this.state.laneby = this.state.laneat ^ this.state.laneby;
        this.state.laneR = this.state.laneby ^ this.state.laneR;
        this.state.laneR = this.state.lanebF & this.state.laneR;
        this.state.lanebZ = this.state.lanek & this.state.lanebZ;
        // lanebZ, lanebo and laneaa join into laneR, which is folded into laneH.
        this.state.lanebZ = this.state.lanebf ^ this.state.lanebZ;
        this.state.lanebo = this.state.lanebZ ^ this.state.lanebo;
        this.state.laneaa = this.state.lanebo ^ this.state.laneaa;
        this.state.laneR = this.state.laneaa ^ this.state.laneR;
        this.state.laneH = this.state.laneR ^ this.state.laneH;
        // laneX becomes laneX ^ lanebP ^ laneaS and passes through lanecn and lanean into laneo.
        this.state.laneX = this.state.lanebP ^ this.state.laneX;
        this.state.laneX ^= this.state.laneaS;
        this.state.lanecn = this.state.laneX ^ this.state.lanecn;
        this.state.lanean = this.state.lanecn ^ this.state.lanean;
        this.state.laneo = this.state.lanean ^ this.state.laneo;
        this.state.lanebd &= ~this.state.laneo;
        this.state.lanebd = this.state.laneae ^ this.state.lanebd;
        // lanean is rebuilt from laned, laneaB, lanebA, lanebY and laner and cleared where lanebz
        // is set; laneaB is read here before it becomes laned & ~laneaB.
        this.state.lanean = this.state.laned | this.state.laneaB;
        this.state.lanean = this.state.lanebA ^ this.state.lanean;
        this.state.lanean = this.state.lanebY & ~this.state.lanean;
        this.state.lanean = this.state.laner ^ this.state.lanean;
        this.state.lanean &= ~this.state.lanebz;
        this.state.laneaB = this.state.laned & ~this.state.laneaB;
        // lanece reads laneah before laneah is rebuilt from laned, laneca, lanebM and lanebY.
        this.state.lanece &= ~this.state.laned;
        this.state.lanece = this.state.lanebY & ~this.state.lanece;
        this.state.lanece = this.state.laneah ^ this.state.lanece;
        this.state.laneah = this.state.laned & ~this.state.laneca;
        this.state.laneah = this.state.lanebM ^ this.state.laneah;
        this.state.laneah = this.state.lanebY & ~this.state.laneah;
        this.state.lanecj &= ~this.state.laned;
        this.state.lanebR = this.state.lanecj ^ this.state.lanebR;
        this.state.lanebR = this.state.lanebz | this.state.lanebR;
        // lanebg and lanebI join lanean, which is folded into laneQ, the next pivot.
        this.state.lanebg = this.state.laned | this.state.lanebg;
        this.state.lanebg = this.state.laneaN ^ this.state.lanebg;
        this.state.lanebI = this.state.lanebg ^ this.state.lanebI;
        this.state.lanean = this.state.lanebI ^ this.state.lanean;
        this.state.laneQ = this.state.lanean ^ this.state.laneQ;
        // lanebw is a separate field from lanebW; it is cleared where laneQ is set, combined with
        // lanebH, lanebu and laneW, and folded into laneh.
        this.state.lanebw &= ~this.state.laneQ;
        this.state.lanebw = this.state.lanebH ^ this.state.lanebw;
        this.state.lanebw = this.state.lanebu | this.state.lanebw;
        this.state.lanebX &= ~this.state.laneQ;
        this.state.lanebX = this.state.lanebL ^ this.state.lanebX;
        this.state.laneW = this.state.laneQ | this.state.laneW;
        this.state.laneW = this.state.laneav ^ this.state.laneW;
        this.state.lanebw = this.state.laneW ^ this.state.lanebw;
        this.state.laneh = this.state.lanebw ^ this.state.laneh;
        // laneW = (laneh | laneN) & ~laneN and laneav = laneh & ~laneN hold the same value; lanebH
        // = laneN & ~(laneh & laneN) and lanean = laneN & ~laneh are also equal.
        this.state.lanebw = this.state.laneh | this.state.laneN;
        this.state.laneW = this.state.lanebw & ~this.state.laneN;
        this.state.laneav = this.state.laneh & ~this.state.laneN;
        this.state.lanebL = this.state.laneh & this.state.laneN;
        this.state.lanebH = this.state.laneN & ~this.state.lanebL;
        this.state.lanean = this.state.laneN & ~this.state.laneh;
        this.state.lanebI = this.state.laneh ^ this.state.laneN;
        // lanebg = laneay ^ (laneQ | laneay) reduces to laneQ & ~laneay; it is forced to 1 where
        // lanebu is set, XORed with lanebX and folded into lanev.
        this.state.lanebg = this.state.laneQ | this.state.laneay;
        this.state.lanebg = this.state.laneay ^ this.state.lanebg;
        this.state.lanebg = this.state.lanebu | this.state.lanebg;
        this.state.lanebg = this.state.lanebX ^ this.state.lanebg;
        this.state.lanev = this.state.lanebg ^ this.state.lanev;
        this.state.lanebm &= ~this.state.laneQ;
        this.state.lanebm = this.state.laneag ^ this.state.lanebm;
        this.state.lanebm = this.state.lanebu | this.state.lanebm;
        // lanecf is built from laneQ, lanech, laneaz and laneaf; lanech then becomes lanebE &
        // ~(lanel ^ lanecf), reading the lanebE updated above.
        this.state.laneaz = this.state.laneQ | this.state.laneaz;
        this.state.laneaz = this.state.lanebi ^ this.state.laneaz;
        this.state.lanecf = this.state.laneQ | this.state.lanecf;
        this.state.lanecf = this.state.lanech ^ this.state.lanecf;
        this.state.lanecf &= ~this.state.lanebu;
        this.state.lanecf = this.state.laneaz ^ this.state.lanecf;
        this.state.lanecf ^= this.state.laneaf;
        this.state.laneaz = this.state.lanecf & this.state.lanel;
        this.state.lanech = this.state.lanel ^ this.state.lanecf;
        this.state.lanech = this.state.lanebE & ~this.state.lanech;
        // lanebm and lanear both start as laneV & ~laneN; lanear = laneN ^ that, which equals
        // laneN | laneV.
        this.state.lanear &= ~this.state.laneQ;
        this.state.lanear = this.state.laneba ^ this.state.lanear;
        this.state.lanebm = this.state.lanear ^ this.state.lanebm;
        this.state.laneV = this.state.lanebm ^ this.state.laneV;
        this.state.lanebm = this.state.laneV & ~this.state.laneN;
        this.state.lanear = this.state.laneV & ~this.state.laneN;
        this.state.lanear = this.state.laneN ^ this.state.lanear;
        this.state.laneba = this.state.laneV & this.state.laneN;
        // lanecd is folded into laneJ, laneJ into lanebR, and lanebR into laneM, the next pivot.
        this.state.lanecd = this.state.laned | this.state.lanecd;
        this.state.lanecd = this.state.laneca ^ this.state.lanecd;
        this.state.laneJ = this.state.lanecd ^ this.state.laneJ;
        this.state.lanebR = this.state.laneJ ^ this.state.lanebR;
        this.state.laneM = this.state.lanebR ^ this.state.laneM;
        this.state.lanebR = this.state.laneE & ~this.state.laneM;
        this.state.lanebR = this.state.laneac | this.state.lanebR;
        this.state.laneJ = this.state.laneE & this.state.laneM;
        this.state.lanebB = this.state.laneM ^ this.state.lanebB;
        this.state.lanebB = this.state.laneac & this.state.lanebB;
        this.state.lanecd = this.state.laneM ^ this.state.lanebC;
        this.state.lanecd ^= this.state.laneo;
        // lanebi reads laneca = laneae ^ laneM before laneca absorbs lanebC.
        this.state.laneca = this.state.laneae ^ this.state.laneM;
        this.state.lanebi = this.state.lanebC & ~this.state.laneca;
        this.state.laneca ^= this.state.lanebC;
        // laneag = laneM ^ (lanebC & ~laneM), which equals laneM | lanebC.
        this.state.laneag = this.state.lanebC & ~this.state.laneM;
        this.state.laneag = this.state.laneM ^ this.state.laneag;
        this.state.lanebg = this.state.laneo & this.state.laneM;
        // laneay and lanecj both get laneE & ~(laneU | laneM) and are updated separately later.
        this.state.lanebX = this.state.laneU | this.state.laneM;
        this.state.laneay = this.state.laneE & ~this.state.lanebX;
        this.state.lanecj = this.state.laneE & ~this.state.lanebX;
        this.state.lanebM = this.state.lanebC & ~this.state.laneM;
        // laner = laneae & ~laneM, and laneX = laner ^ (lanebC & laner) reduces to laner &
        // ~lanebC. laner = laneM | laner then equals laneM | laneae.
        this.state.laner = this.state.laneae & ~this.state.laneM;
        this.state.lanebA = this.state.lanebC & this.state.laner;
        this.state.lanebA = this.state.laneo | this.state.lanebA;
        this.state.lanecn = this.state.lanebC & ~this.state.laner;
        this.state.laneX = this.state.lanebC & this.state.laner;
        this.state.laneX = this.state.laner ^ this.state.laneX;
        this.state.laneX = this.state.laneo & this.state.laneX;
        this.state.laneX = this.state.laneE | this.state.laneX;
        this.state.laner = this.state.laneM | this.state.laner;
        this.state.lanebP = this.state.laner ^ this.state.lanebC;
        this.state.lanebP = this.state.laneo & this.state.lanebP;
        this.state.lanebi = this.state.laner ^ this.state.lanebi;
        this.state.laner = this.state.laneE & this.state.laneM;
        this.state.laner = this.state.lanebX ^ this.state.laner;
        this.state.laneR = this.state.laneU & this.state.laneM;
        this.state.laneR = this.state.laneE & this.state.laneR;
        this.state.laneR = this.state.laneM ^ this.state.laneR;
        // laneaa = laneU ^ laneM. laneby takes lanebf & ~laneac, and lanebf is then narrowed the
        // same way in place before absorbing laneR.
        this.state.laneaa = this.state.laneU ^ this.state.laneM;
        this.state.lanebo = this.state.laneE & this.state.laneaa;
        this.state.lanebo = this.state.laneM ^ this.state.lanebo;
        this.state.lanebZ = this.state.laneac & ~this.state.lanebo;
        this.state.lanebo = this.state.laneac | this.state.lanebo;
        this.state.lanebf = this.state.laneE & ~this.state.laneaa;
        this.state.laneby = this.state.lanebf & ~this.state.laneac;
        this.state.lanebf &= ~this.state.laneac;
        this.state.lanebf = this.state.laneR ^ this.state.lanebf;
        this.state.laneR = this.state.laneU & ~this.state.laneM;
        // laneat = laneM | (laneU & ~laneM), which equals laneM | laneU; laneao and laneaX both
        // read it.
        this.state.laneat = this.state.laneM | this.state.laneR;
        this.state.laneao = this.state.laneE & this.state.laneat;
        this.state.laneaX = this.state.laneat ^ this.state.laneaX;
        this.state.laneat = this.state.laneE & ~this.state.laneR;
        this.state.laneat = this.state.laneaa ^ this.state.laneat;
        this.state.laneap = this.state.laneR ^ this.state.laneap;
        this.state.laneaa = this.state.laneap & ~this.state.laneac;
        this.state.laneaa = this.state.laneat ^ this.state.laneaa;
        this.state.laneap ^= this.state.laneac;
        this.state.lanecj = this.state.laneR ^ this.state.lanecj;
        this.state.laneat = this.state.lanecj & ~this.state.laneac;
        this.state.laneat = this.state.laner ^ this.state.laneat;
        this.state.lanecj &= ~this.state.laneac;
        // laner and laneR both take laneE & ~laneR; laner has to be taken first because laneR is
        // overwritten in the next statement.
        this.state.laner = this.state.laneE & ~this.state.laneR;
        this.state.laneR = this.state.laneE & ~this.state.laneR;
        this.state.laneR = this.state.lanebX ^ this.state.laneR;
        this.state.laneR = this.state.laneac | this.state.laneR;
        this.state.laneR = this.state.laneaX ^ this.state.laneR;
        this.state.lanebX = this.state.laneM & ~this.state.laneU;
        // lanecl = laneM & ~(laneM & ~laneU) reduces to laneM & laneU. It is folded into lanecg,
        // which reaches lanebW's value held since the laneac fold and also lanebR.
        this.state.lanecl = this.state.laneM & ~this.state.lanebX;
        this.state.lanecg = this.state.lanecl ^ this.state.lanecg;
        this.state.lanebW = this.state.lanecg ^ this.state.lanebW;
        this.state.lanebR = this.state.lanecg ^ this.state.lanebR;
        this.state.lanebo = this.state.lanecl ^ this.state.lanebo;
        this.state.laneJ = this.state.lanecl ^ this.state.laneJ;
        this.state.lanebZ = this.state.laneJ ^ this.state.lanebZ;
        this.state.laneJ = this.state.laneac | this.state.laneJ;
        // laneao, laneby, laner, lanecj and lanebB take lanebX = laneM & ~laneU before lanebX is
        // reused.
        this.state.laneao = this.state.lanebX ^ this.state.laneao;
        this.state.laneby = this.state.laneao ^ this.state.laneby;
        this.state.laneao = this.state.laneE & this.state.lanebX;
        this.state.laneao &= ~this.state.laneac;
        this.state.laneao = this.state.laneay ^ this.state.laneao;
        this.state.laner = this.state.lanebX ^ this.state.laner;
        this.state.lanecj = this.state.laner ^ this.state.lanecj;
        this.state.lanebB = this.state.laner ^ this.state.lanebB;
        this.state.laner = this.state.laneE & ~this.state.laneM;
        // laner = laneM ^ (laneE & ~laneM) equals laneM | laneE, so laneac & ~laner keeps laneac
        // bits only where laneM and laneE are both 0.
        this.state.laner = this.state.laneM ^ this.state.laner;
        this.state.laner = this.state.laneac & ~this.state.laner;
        this.state.laner = this.state.laneaX ^ this.state.laner;
        // laneaX = laneae & laneM feeds lanebX, laneaV and lanecn; both laneaV and lanecn end
        // cleared where laneE is set.
        this.state.laneaX = this.state.laneae & this.state.laneM;
        this.state.lanebX = this.state.lanebC & this.state.laneaX;
        this.state.laneaV = this.state.laneaX ^ this.state.laneaV;
        this.state.laneaV &= ~this.state.laneo;
        this.state.laneaV = this.state.lanebi ^ this.state.laneaV;
        this.state.laneaV &= ~this.state.laneE;
        this.state.lanecn = this.state.laneaX ^ this.state.lanecn;
        this.state.lanecn &= ~this.state.laneE;
        // laneaX switches to laneM | laneae for lanebM and lanebi; lanebi is cleared where lanew
        // is set.
        this.state.laneaX = this.state.laneM | this.state.laneae;
        this.state.lanebM = this.state.laneaX ^ this.state.lanebM;
        this.state.lanebM |= this.state.laneo;
        this.state.lanebM = this.state.laneag ^ this.state.lanebM;
        this.state.lanebi = this.state.laneaX | this.state.laneE;
        this.state.lanebi = this.state.lanebX ^ this.state.lanebi;
        this.state.lanebi &= ~this.state.lanew;
        // lanebX = laneM & ~laneae drives laneay and lanebP, whose results pass through lanebi
        // into laneD.
        this.state.lanebX = this.state.laneM & ~this.state.laneae;
        this.state.laneay = this.state.lanebC & ~this.state.lanebX;
        this.state.laneay = this.state.laneaX ^ this.state.laneay;
        this.state.lanecn = this.state.laneay ^ this.state.lanecn;
        this.state.lanecn |= this.state.lanew;
        this.state.lanebP = this.state.laneay ^ this.state.lanebP;
        this.state.laneX = this.state.lanebP ^ this.state.laneX;
        this.state.lanebP = this.state.lanebC & ~this.state.lanebX;
        this.state.laneay = this.state.laneo & ~this.state.lanebP;
        this.state.laneay = this.state.laneag ^ this.state.laneay;
        this.state.laneay &= ~this.state.laneE;
        this.state.lanebP &= ~this.state.laneo;
        this.state.lanebP = this.state.laneca ^ this.state.lanebP;
        this.state.laneay = this.state.lanebP ^ this.state.laneay;
        this.state.lanebi = this.state.laneay ^ this.state.lanebi;
        this.state.laneD = this.state.lanebi ^ this.state.laneD;
        // lanebi is rebuilt from lanebC, lanebX, laneE, lanebd and lanew; lanebd is read before it
        // is rebuilt from laneo, laneae, laneE and lanecd.
        this.state.lanebi = this.state.lanebC & this.state.lanebX;
        this.state.lanebi = this.state.laneE | this.state.lanebi;
        this.state.lanebi = this.state.lanebd ^ this.state.lanebi;
        this.state.lanebi = this.state.lanew | this.state.lanebi;
        this.state.lanebX = this.state.lanebC & this.state.lanebX;
        this.state.lanebX = this.state.laneae ^ this.state.lanebX;
        this.state.lanebd = this.state.laneo & ~this.state.lanebX;
        this.state.lanebd = this.state.laneae ^ this.state.lanebd;
        this.state.lanebd = this.state.laneE | this.state.lanebd;
        this.state.lanebd = this.state.lanecd ^ this.state.lanebd;
        this.state.lanebi = this.state.lanebd ^ this.state.lanebi;
        this.state.lanebi ^= this.state.laneaS;
        // lanebg is built from lanebX, laneE, lanebM, lanew and laneX and folded into lanead.
        this.state.lanebg = this.state.lanebX ^ this.state.lanebg;
        this.state.lanebg &= ~this.state.laneE;
        this.state.lanebg = this.state.lanebM ^ this.state.lanebg;
        this.state.lanebg = this.state.lanew | this.state.lanebg;
        this.state.lanebg = this.state.laneX ^ this.state.lanebg;
        this.state.lanead = this.state.lanebg ^ this.state.lanead;
        this.state.lanebg = this.state.laneV & ~this.state.lanead;
        this.state.lanebg = this.state.laneal | this.state.lanebg;
        // laneX = laneae ^ (lanebC & ~laneM) passes through lanebA, laneaV and lanecn into laneZ;
        // lanecn then becomes laneH | laneZ.
        this.state.laneX = this.state.lanebC & ~this.state.laneM;
        this.state.laneX = this.state.laneae ^ this.state.laneX;
        this.state.lanebA = this.state.laneX ^ this.state.lanebA;
        this.state.laneaV = this.state.lanebA ^ this.state.laneaV;
        this.state.lanecn = this.state.laneaV ^ this.state.lanecn;
        this.state.laneZ = this.state.lanecn ^ this.state.laneZ;
        this.state.lanecn = this.state.laneH | this.state.laneZ;
        // laneaN = laned & ~laneaN passes through laneah, which is forced to 1 where lanebz is
        // set, XORed with lanece and folded into laney.
        this.state.laneaN = this.state.laned & ~this.state.laneaN;
        this.state.laneah = this.state.laneaN ^ this.state.laneah;
        this.state.laneah = this.state.lanebz | this.state.laneah;
        this.state.laneah = this.state.lanece ^ this.state.laneah;
        this.state.laney = this.state.laneah ^ this.state.laney;
        // laneaZ, lanebv and laneaC each mask an earlier field with laney; laneaC is forced to 1
        // where lanec is set and folded into laneaL.
        this.state.laneaZ = this.state.laney & ~this.state.laneaZ;
        this.state.laneaZ = this.state.laneb ^ this.state.laneaZ;
        this.state.lanebv = this.state.laney & this.state.lanebv;
        this.state.lanebv = this.state.laneam ^ this.state.lanebv;
        this.state.laneaC = this.state.laney & ~this.state.laneaC;
        this.state.laneaC = this.state.laneB ^ this.state.laneaC;
        this.state.laneaC = this.state.lanec | this.state.laneaC;
        this.state.laneaC = this.state.lanebv ^ this.state.laneaC;
        this.state.laneaL = this.state.laneaC ^ this.state.laneaL;
        this.state.lanen = this.state.laney & this.state.lanen;
        this.state.lanen = this.state.lanebN ^ this.state.lanen;
        this.state.lanen &= ~this.state.lanec;
        this.state.lanebc = this.state.laney & this.state.lanebc;
        this.state.lanebc = this.state.lanebh ^ this.state.lanebc;
        this.state.lanebc = this.state.lanec | this.state.lanebc;
        // lanebh = laneaA ^ (laney & ~laneaA), which equals laneaA | laney, before the lanec mask
        // and the fold into lanep.
        this.state.lanebh = this.state.laney & ~this.state.laneaA;
        this.state.lanebh = this.state.laneaA ^ this.state.lanebh;
        this.state.lanebh &= ~this.state.lanec;
        this.state.lanebh = this.state.laneaZ ^ this.state.lanebh;
        this.state.lanep = this.state.lanebh ^ this.state.lanep;
        // laneaP, lanebc and lanebV finish their laney terms; lanebc is folded into lanet, and
        // lanebV through lanen into laneL.
        this.state.lanebh = this.state.lanep & ~this.state.laneN;
        this.state.laneaZ = this.state.lanebI ^ this.state.lanep;
        this.state.laneaO = this.state.laney & this.state.laneaO;
        this.state.laneaP = this.state.laney & ~this.state.laneaP;
        this.state.laneaP = this.state.laneaM ^ this.state.laneaP;
        this.state.lanebc = this.state.laneaP ^ this.state.lanebc;
        this.state.lanet = this.state.lanebc ^ this.state.lanet;
        this.state.lanebV = this.state.laney & ~this.state.lanebV;
        this.state.lanebV = this.state.lanebU ^ this.state.lanebV;
        this.state.lanen = this.state.lanebV ^ this.state.lanen;
        this.state.laneL = this.state.lanen ^ this.state.laneL;
        // Terms of the new laneL: lanebN = laneL & ~(laneL & ~laneD) is laneL & laneD, laneb =
        // laneL | (laneD & ~laneL) is laneL | laneD, and lanebV, laneaM and lanebv all get lanev |
        // laneL.
        this.state.lanen = this.state.laneD ^ this.state.laneL;
        this.state.lanebV = this.state.lanev | this.state.laneL;
        this.state.lanebU = this.state.laneL & ~this.state.lanev;
        this.state.lanebc = this.state.laneD & this.state.laneL;
        this.state.laneaP = this.state.laneab & this.state.lanebc;
        this.state.laneaM = this.state.lanev | this.state.laneL;
        this.state.laneaA = this.state.laneL & ~this.state.laneD;
        this.state.lanebN = this.state.laneL & ~this.state.laneaA;
        this.state.laneaC = this.state.laneab & this.state.laneL;
        this.state.lanebv = this.state.lanev | this.state.laneL;
        this.state.laneB = this.state.laneD | this.state.laneL;
        this.state.laneam = this.state.laneD & ~this.state.laneL;
        this.state.laneb = this.state.laneL | this.state.laneam;
        // laneaH is built from laned, lanebY, laneaB, lanebz and laneaE and folded into laneS;
        // lanebn then combines laneS, laneaQ and laned.
        this.state.laneaH = this.state.laned & ~this.state.laneaH;
        this.state.laneaH &= this.state.lanebY;
        this.state.laneaH = this.state.laneaB ^ this.state.laneaH;
        this.state.laneaH = this.state.lanebz | this.state.laneaH;
        this.state.laneaH = this.state.laneaE ^ this.state.laneaH;
        this.state.laneS = this.state.laneaH ^ this.state.laneS;
        this.state.lanebn = this.state.laneS & ~this.state.lanebn;
        this.state.lanebn = this.state.laneaQ ^ this.state.lanebn;
        this.state.lanebn ^= this.state.laned;
        // laneaQ = lanebn | lanel; lanece = laneaQ & ~lanel reduces to lanebn & ~lanel, and laneaN
        // and laneaV both take lanecf & ~lanece.
        this.state.laneaQ = this.state.lanebn | this.state.lanel;
        this.state.laneaH = this.state.lanecf & ~this.state.laneaQ;
        this.state.laneaE = this.state.laneaQ & ~this.state.lanebE;
        this.state.laneaB = this.state.laneaQ ^ this.state.lanecf;
        this.state.laneaB &= this.state.lanebE;
        this.state.laneah = this.state.lanecf & this.state.laneaQ;
        this.state.laneah = this.state.lanebE & ~this.state.laneah;
        this.state.laneah = this.state.lanecf ^ this.state.laneah;
        this.state.lanece = this.state.laneaQ & ~this.state.lanel;
        this.state.laneaN = this.state.lanecf & ~this.state.lanece;
        this.state.laneaN = this.state.lanebn ^ this.state.laneaN;
        this.state.laneaN &= this.state.lanebE;
        this.state.laneaV = this.state.lanecf & ~this.state.lanece;
        this.state.laneaH = this.state.lanece ^ this.state.laneaH;
        this.state.laneaH = this.state.lanebE & ~this.state.laneaH;
        // lanece and lanebA read laneaQ before laneaQ becomes lanel & ~lanebn; lanecd = lanel &
        // ~(lanebn & lanel) reduces to lanel & ~lanebn.
        this.state.lanece = this.state.lanecf & ~this.state.laneaQ;
        this.state.lanebA = this.state.lanecf & this.state.lanebn;
        this.state.lanebA = this.state.laneaQ ^ this.state.lanebA;
        this.state.laneaQ = this.state.lanel & ~this.state.lanebn;
        this.state.laneX = this.state.lanecf & ~this.state.lanebn;
        this.state.laneX = this.state.lanel ^ this.state.laneX;
        this.state.laneX = this.state.lanebE & ~this.state.laneX;
        this.state.lanebM = this.state.lanebn & this.state.lanebE;
        this.state.lanebX = this.state.lanebn & this.state.lanel;
        this.state.lanebd = this.state.lanecf & this.state.lanebX;
        this.state.lanebd = this.state.lanebE & ~this.state.lanebd;
        this.state.lanecd = this.state.lanel & ~this.state.lanebX;
        this.state.laneay = this.state.lanebE & ~this.state.lanecd;
        this.state.laneay = this.state.lanebA ^ this.state.laneay;
        this.state.laneay = this.state.lanebi & ~this.state.laneay;
        this.state.lanece = this.state.lanecd ^ this.state.lanece;
        this.state.lanece = this.state.lanebE | this.state.lanece;
        this.state.lanece = this.state.lanecf ^ this.state.lanece;
        this.state.laneay = this.state.lanece ^ this.state.laneay;
        // lanece = lanebX ^ lanecf feeds lanecd and laneaE; many terms here end masked by lanebi
        // before being combined.
        this.state.lanece = this.state.lanebX ^ this.state.lanecf;
        this.state.lanecd = this.state.lanece & this.state.lanebE;
        this.state.lanecd = this.state.lanel ^ this.state.lanecd;
        this.state.lanecd = this.state.lanebi & this.state.lanecd;
        this.state.laneaE = this.state.lanece ^ this.state.laneaE;
        this.state.laneaV = this.state.lanebX ^ this.state.laneaV;
        this.state.lanech = this.state.laneaV ^ this.state.lanech;
        this.state.laneaV = this.state.lanecf & ~this.state.lanebn;
        this.state.laneaB = this.state.laneaV ^ this.state.laneaB;
        this.state.laneaB = this.state.lanebi & ~this.state.laneaB;
        this.state.laneaB = this.state.laneah ^ this.state.laneaB;
        this.state.laneah = this.state.lanecf & this.state.lanebn;
        this.state.laneah &= this.state.lanebE;
        this.state.lanecd = this.state.laneah ^ this.state.lanecd;
        this.state.laneah = this.state.lanebi & ~this.state.laneah;
        this.state.laneaV = this.state.lanebn & ~this.state.lanel;
        this.state.laneX = this.state.laneaV ^ this.state.laneX;
        this.state.laneX = this.state.lanebi & this.state.laneX;
        // laneX reads lanech before lanech is rebuilt from lanebE, laneaV, lanebi and laneaE.
        this.state.laneX = this.state.lanech ^ this.state.laneX;
        this.state.laneaV = this.state.lanecf & this.state.laneaV;
        this.state.laneaV = this.state.lanebX ^ this.state.laneaV;
        this.state.lanech = this.state.lanebE | this.state.laneaV;
        this.state.lanech = this.state.lanebi & ~this.state.lanech;
        this.state.lanech = this.state.laneaE ^ this.state.lanech;
        this.state.lanebM = this.state.laneaV ^ this.state.lanebM;
        this.state.lanebM = this.state.lanebi & ~this.state.lanebM;
        // laneaV = lanebn ^ lanel is reused three ways: folded into laneaz, masked by lanecf for
        // lanebd, and masked by ~lanecf for laneaH and lanebM.
        this.state.laneaV = this.state.lanebn ^ this.state.lanel;
        this.state.laneaz = this.state.laneaV ^ this.state.laneaz;
        this.state.lanebd = this.state.laneaz ^ this.state.lanebd;
        this.state.laneah = this.state.lanebd ^ this.state.laneah;
        this.state.lanebd = this.state.lanecf & this.state.laneaV;
        this.state.lanebd = this.state.lanebX ^ this.state.lanebd;
        this.state.laneaN = this.state.lanebd ^ this.state.laneaN;
        this.state.laneaN ^= this.state.lanebi;
        this.state.laneaV = this.state.lanecf & ~this.state.laneaV;
        this.state.laneaV = this.state.laneaQ ^ this.state.laneaV;
        this.state.laneaH = this.state.laneaV ^ this.state.laneaH;
        this.state.lanebM = this.state.laneaH ^ this.state.lanebM;
        // laneaW is masked by laneS, XORed with lanebk and folded into lanef, the pivot for the
        // lanef, laneZ and laneH terms below.
        this.state.laneaW &= this.state.laneS;
        this.state.laneaW = this.state.lanebk ^ this.state.laneaW;
        this.state.lanef = this.state.laneaW ^ this.state.lanef;
        this.state.laneaW = this.state.lanef & ~this.state.laneH;
        this.state.lanebk = this.state.laneH | this.state.lanef;
        this.state.laneaH = this.state.lanef ^ this.state.laneZ;
        this.state.laneaV = this.state.laneH | this.state.laneaH;
        // laneaQ = laneaH ^ (laneH | laneaH) reduces to laneH & ~laneaH; laneaV holds the
        // unreduced laneH | laneaH.
        this.state.laneaQ = this.state.laneH | this.state.laneaH;
        this.state.laneaQ = this.state.laneaH ^ this.state.laneaQ;
        this.state.lanebd = this.state.laneaH ^ this.state.laneH;
        this.state.laneaW = this.state.laneaH ^ this.state.laneaW;
        this.state.laneaH = this.state.laneZ & ~this.state.lanef;
        // lanebX = laneaH ^ (laneaH & ~laneH) reduces to laneaH & laneH.
        this.state.lanebX = this.state.laneaH & ~this.state.laneH;
        this.state.lanebX = this.state.laneaH ^ this.state.lanebX;
        this.state.laneaz = this.state.lanef & ~this.state.laneZ;
        this.state.laneaE = this.state.laneaz & ~this.state.laneH;
        this.state.lanece = this.state.lanef & this.state.laneZ;
        this.state.lanebA = this.state.laneZ & ~this.state.lanece;
        this.state.lanebP = this.state.laneH | this.state.lanebA;
        this.state.lanebP = this.state.lanece ^ this.state.lanebP;
        this.state.laneca = this.state.laneH | this.state.lanebA;
        this.state.laneca = this.state.lanebA ^ this.state.laneca;
        this.state.laneag = this.state.laneH | this.state.lanebA;
        this.state.laneag = this.state.lanef ^ this.state.laneag;
        this.state.laneaX = this.state.lanece ^ this.state.laneH;
        this.state.lanecl = this.state.lanece & ~this.state.laneH;
        this.state.lanecg = this.state.laneZ | this.state.lanef;
        this.state.laneC = this.state.lanecg & ~this.state.laneH;
        this.state.laneC = this.state.lanebA ^ this.state.laneC;
        // lanebA = lanecg ^ (laneH | lanecg) reduces to laneH & ~lanecg, where lanecg is laneZ |
        // lanef.
        this.state.lanebA = this.state.laneH | this.state.lanecg;
        this.state.lanebA = this.state.lanecg ^ this.state.lanebA;
        this.state.laneau = this.state.lanecg & ~this.state.laneH;
        this.state.laneau = this.state.lanece ^ this.state.laneau;
        this.state.lanecn = this.state.lanecg ^ this.state.lanecn;
        this.state.lanecc = this.state.lanecg & ~this.state.laneZ;
        this.state.lanebt = this.state.laneH | this.state.lanecc;
        this.state.lanebt = this.state.laneZ ^ this.state.lanebt;
        this.state.lanecc = this.state.laneH | this.state.lanecc;
        this.state.lanecc = this.state.laneaz ^ this.state.lanecc;
        this.state.laneaV = this.state.lanecg ^ this.state.laneaV;
        // laneaz reads lanecg before lanecg is overwritten with laneaH ^ (lanef & ~laneH).
        this.state.laneaz = this.state.lanef & ~this.state.laneH;
        this.state.laneaz = this.state.lanecg ^ this.state.laneaz;
        this.state.lanecg = this.state.lanef & ~this.state.laneH;
        this.state.lanecg = this.state.laneaH ^ this.state.lanecg;
        // lanecb folds into lanex and laneaD into lanebl, each after a laneS mask.
        this.state.lanecb = this.state.laneS & this.state.lanecb;
        this.state.lanecb = this.state.lanebS ^ this.state.lanecb;
        this.state.lanex = this.state.lanecb ^ this.state.lanex;
        this.state.laneaD = this.state.laneS & ~this.state.laneaD;
        this.state.laneaD = this.state.laneaK ^ this.state.laneaD;
        this.state.lanebl = this.state.laneaD ^ this.state.lanebl;
        this.state.laneaD = this.state.lanebl & ~this.state.lanebE;
        // laneaK = lanebl & ~(lanebl & ~lanebE) reduces to lanebl & lanebE, equal to lanecb;
        // laneaH = (lanebE & ~lanebl) | lanebl equals lanebE | lanebl, equal to laneas.
        this.state.laneaK = this.state.lanebl & ~this.state.laneaD;
        this.state.lanecb = this.state.lanebl & this.state.lanebE;
        this.state.lanebS = this.state.lanebE & ~this.state.lanebl;
        this.state.laneaH = this.state.lanebS | this.state.lanebl;
        this.state.laneas = this.state.lanebE | this.state.lanebl;
        this.state.lanebJ = this.state.laneaL & this.state.lanebl;
        // laneaS is written for the first time here, so each earlier statement that read it used
        // its incoming value. The result is folded into lanea, the last pivot.
        this.state.laneaS = this.state.laned & ~this.state.laneaS;
        this.state.laneaS = this.state.lanebD ^ this.state.laneaS;
        this.state.laneaS = this.state.laneP & ~this.state.laneaS;
        this.state.laneaS = this.state.laneaU ^ this.state.laneaS;
        this.state.laneaS = this.state.laneaf & this.state.laneaS;
        this.state.laneaS = this.state.laneaq ^ this.state.laneaS;
        this.state.lanea = this.state.laneaS ^ this.state.lanea;
        // laneat, laneao, laneR and laneby each take lanea; laneby is masked by laneak and absorbs
        // laneR before being folded into lanebr.
        this.state.laneat = this.state.lanea | this.state.laneat;
        this.state.laneat = this.state.laneap ^ this.state.laneat;
        this.state.laneao = this.state.lanea | this.state.laneao;
        this.state.laneao = this.state.lanebR ^ this.state.laneao;
        this.state.laneby &= ~this.state.lanea;
        this.state.laneby = this.state.lanebW ^ this.state.laneby;
        this.state.laneby &= this.state.laneak;
        this.state.laneR = this.state.lanea | this.state.laneR;
        this.state.laneR = this.state.lanecj ^ this.state.laneR;
        this.state.laneby = this.state.laneR ^ this.state.laneby;
        this.state.lanebr = this.state.laneby ^ this.state.lanebr;
        this.state.laneby = this.state.lanea & ~this.state.laneG;
        // laneR = laneG | (lanea & ~laneG), which equals laneG | lanea, before the laneq mask and
        // XOR with lanea.
        this.state.laneR = this.state.laneG | this.state.laneby;
        this.state.laneR = this.state.laneq & this.state.laneR;
        this.state.laneR = this.state.lanea ^ this.state.laneR;
        this.state.laneaY = this.state.laneR ^ this.state.laneaY;
        this.state.laneaY = this.state.laney & this.state.laneaY;
        this.state.lanecj = this.state.laneq & this.state.laneby;
        this.state.lanebW = this.state.lanei & ~this.state.laneby;
        // lanebR = laneby ^ (laneq & laneby) reduces to laneby & ~laneq.
        this.state.lanebR = this.state.laneq & this.state.laneby;
        this.state.lanebR = this.state.laneby ^ this.state.lanebR;
        // lanebo reads laneci before laneci is overwritten with lanea | laneG.
        this.state.lanebo &= ~this.state.lanea;
        this.state.lanebo = this.state.laneci ^ this.state.lanebo;
        this.state.lanebo = this.state.laneak & ~this.state.lanebo;
        this.state.laneci = this.state.lanea | this.state.laneG;
        this.state.laneby = this.state.laneq & ~this.state.laneci;
        this.state.laneck = this.state.laneby ^ this.state.laneck;
        this.state.laneaO = this.state.laneck ^ this.state.laneaO;
        this.state.laneaO = this.state.laneak & ~this.state.laneaO;
        this.state.lanebO = this.state.laneci ^ this.state.lanebO;
        this.state.lanebO = this.state.lanei & ~this.state.lanebO;
        // laneci ^= laneq after lanebO has read the unflipped lanea | laneG.
        this.state.laneci ^= this.state.laneq;
        this.state.laneci = this.state.lanei & ~this.state.laneci;
        this.state.laneck = this.state.laneG & ~this.state.lanea;
        // laneap = laneG & ~(laneG & ~lanea) reduces to laneG & lanea; laneaS is rewritten from
        // laneck before laneck absorbs laneq.
        this.state.laneap = this.state.laneG & ~this.state.laneck;
        this.state.laneaI = this.state.laneap ^ this.state.laneaI;
        this.state.laneaS = this.state.laneq & this.state.laneck;
        this.state.laneck ^= this.state.laneq;
        this.state.laneaq = this.state.laneck & ~this.state.lanei;
        this.state.laneaq = this.state.laney & ~this.state.laneaq;
        this.state.lanebW = this.state.laneck ^ this.state.lanebW;
        this.state.laneck &= ~this.state.lanei;
        this.state.laneck = this.state.laneby ^ this.state.laneck;
        this.state.laneck = this.state.laney & this.state.laneck;
        // laneaf = lanea ^ (laneq & lanea) reduces to lanea & ~laneq.
        this.state.laneaf = this.state.laneq & this.state.lanea;
        this.state.laneaf = this.state.lanea ^ this.state.laneaf;
        // Last terms: lanebD = laneR ^ (lanei & (lanea ^ laneG ^ laneq)). After this the method
        // returns, and the state's fields hold all results.
        this.state.laneaU = this.state.lanea ^ this.state.laneG;
        this.state.lanebD = this.state.laneaU ^ this.state.laneq;
        this.state.lanebD &= this.state.lanei;
        this.state.lanebD = this.state.laneR ^ this.state.lanebD;
    }
}
