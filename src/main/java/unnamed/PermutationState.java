/*
 * Holds the working words of a fixed permutation as plain long fields that RoundFunction
 * implementations read and overwrite in place. Values carried from one round to the next therefore
 * live on this object rather than in locals. The fields are package-private and neither volatile
 * nor guarded, and Java does not promise atomic reads and writes of non-volatile longs, so one
 * instance should not be processed by two threads at once.
 */
package unnamed;

/** Word fields shared and rewritten in place by the RoundFunction implementations. */
final class PermutationState {
	/**
	 * w0 to w178 are 179 numbered words; like every field here, they start at 0.
	 */
	long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11;
	long w12, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22, w23;
	long w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35;
	long w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47;
	long w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
	long w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71;
	long w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83;
	long w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95;
	long w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
	long w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
	long w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131;
	long w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143;
	long w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155;
	long w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167;
	long w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178;
	/**
	 * The lane fields form a second group of 171 words named by letter suffixes. The suffixes
	 * follow no counting order, so each is found by its exact name.
	 */
	long laneA, laneB, laneC, laneD, laneE, laneF, laneG, laneH, laneI, laneJ, laneK, laneL;
	long laneM, laneN, laneO, laneP, laneQ, laneR, laneS, laneT, laneU, laneV, laneW, laneX;
	long laneY, laneZ, lanea, laneaA, laneaB, laneaC, laneaD, laneaE, laneaF, laneaH, laneaI, laneaJ;
	long laneaK, laneaL, laneaM, laneaN, laneaO, laneaP, laneaQ, laneaR, laneaS, laneaT, laneaU, laneaV;
	long laneaW, laneaX, laneaY, laneaZ, laneaa, laneab, laneac, lanead, laneae, laneaf, laneag, laneah;
	long laneai, laneaj, laneak, laneal, laneam, lanean, laneao, laneap, laneaq, lanear, laneas, laneat;
	long laneau, laneav, laneaw, laneax, laneay, laneaz, laneb, lanebA, lanebB, lanebC, lanebD, lanebE;
	long lanebF, lanebG, lanebH, lanebI, lanebJ, lanebK, lanebL, lanebM, lanebN, lanebO, lanebP, lanebQ;
	long lanebR, lanebS, lanebT, lanebU, lanebV, lanebW, lanebX, lanebY, lanebZ, laneba, lanebb, lanebc;
	long lanebd, lanebe, lanebf, lanebg, lanebh, lanebi, lanebj, lanebk, lanebl, lanebm, lanebn, lanebo;
	long lanebp, lanebq, lanebr, lanebs, lanebt, lanebu, lanebv, lanebw, lanebx, laneby, lanebz, lanec;
	long laneca, lanecb, lanecc, lanecd, lanece, lanecf, lanecg, lanech, laneci, lanecj, laneck, lanecl;
	long lanecm, lanecn, laneco, lanecp, laned, lanee, lanef, laneg, laneh, lanei, lanej, lanek;
	long lanel, lanem, lanen, laneo, lanep, laneq, laner, lanes, lanet, laneu, lanev, lanew;
	long lanex, laney, lanez;
}
