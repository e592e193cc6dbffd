/*
 * Holds the 64-bit words that the bitsliced rounds update in place. The class has no methods, so
 * every step of a round is a direct field read or write, and each step sees whatever an earlier
 * step left. Long fields start at 0 when an instance is made, so a word read before any write is
 * 0. The class is package-private, so only code in package unnamed can touch the words. The fields
 * are plain non-volatile longs with no locking, so using one instance from several threads at once
 * has no ordering guarantee.
 */
package unnamed;

/**
 * Shared words of the bitsliced rounds: BitslicePermutation, BitsliceRound, BitslicedBlockTransform
 * and StateRound read and write these fields in place, each bit position an independent lane.
 */
final class CipherState {
    /**
     * Java names are case-sensitive, so A and a, or aA and aa, are separate words; a one-letter
     * case slip still compiles and silently works on a different word.
     */
    long A, a, aA, aa, aB, ab, aC, ac, aD, ad, aE, ae, aF, af, aG, ag, aH, ah, aI, ai, aJ, aj, aK,
        ak, aL, al, aM, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av,
        aW, aw, aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd, bE, be, bF, bf, bG,
        bg, bH, bh, bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bn, bO, bo, bP, bp, bQ, bq, bR, br,
        bS, bs, bT, bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C, c, cA, ca, cB, cb, cC,
        cc, cD, cd, cE, ce, cF, cf, cG, cg, cH, ch, cI, ci, cJ, cj, cK, ck, cL, cM, cm, cn, co, cp,
        cq, cr, ct, cu, cv, cx, cy, cz, D, d, E, e, F, f, G, g, H, h, I, i, J, j, K, k, L, l, M, m,
        N, n, O, o, P, p, Q, q, R, r, S, s, T, t, U, u, V, v, W, w, X, x, Y, y, Z, z;
    /**
     * The numbering skips some values, for example w12 and w30 are not declared, so a reference to
     * one of them won't compile until it is added here.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w13, w14, w15, w16, w17, w18, w19, w20,
        w21, w22, w23, w24, w25, w26, w27, w28, w29, w31, w32, w33, w34, w35, w36, w37, w38, w39,
        w40, w41, w42, w44, w45, w47, w48, w49, w50, w52, w53, w54, w56, w57, w58, w59, w60, w61,
        w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79,
        w80, w81, w82, w84, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98, w99,
        w100, w101, w102, w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115,
        w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130,
        w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145,
        w146, w147, w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161, w162,
        w163, w164;
    /**
     * lane1 through lane182 form one unbroken run of 182 words, each holding 64 lanes, one per bit
     * position.
     */
    long lane1, lane2, lane3, lane4, lane5, lane6, lane7, lane8, lane9, lane10, lane11, lane12,
        lane13, lane14, lane15, lane16, lane17, lane18, lane19, lane20, lane21, lane22, lane23,
        lane24, lane25, lane26, lane27, lane28, lane29, lane30, lane31, lane32, lane33, lane34,
        lane35, lane36, lane37, lane38, lane39, lane40, lane41, lane42, lane43, lane44, lane45,
        lane46, lane47, lane48, lane49, lane50, lane51, lane52, lane53, lane54, lane55, lane56,
        lane57, lane58, lane59, lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67,
        lane68, lane69, lane70, lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78,
        lane79, lane80, lane81, lane82, lane83, lane84, lane85, lane86, lane87, lane88, lane89,
        lane90, lane91, lane92, lane93, lane94, lane95, lane96, lane97, lane98, lane99, lane100,
        lane101, lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109, lane110,
        lane111, lane112, lane113, lane114, lane115, lane116, lane117, lane118, lane119, lane120,
        lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128, lane129, lane130,
        lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138, lane139, lane140,
        lane141, lane142, lane143, lane144, lane145, lane146, lane147, lane148, lane149, lane150,
        lane151, lane152, lane153, lane154, lane155, lane156, lane157, lane158, lane159, lane160,
        lane161, lane162, lane163, lane164, lane165, lane166, lane167, lane168, lane169, lane170,
        lane171, lane172, lane173, lane174, lane175, lane176, lane177, lane178, lane179, lane180,
        lane181, lane182;
}
