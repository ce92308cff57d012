/*
 * Stand-in for com.google.android.gms.internal.zzai, an internal Play Services class that no
 * registry serves: a plain holder of the state fields that unnamed.BlockMixer reads and writes.
 */
package com.google.android.gms.internal;

public class zzai {

    public int A, B, C, D, E, F, H, I, J, K, L, M, N, O, P, Q;
    public int R, S, T, V, W, X, Y, Z, a, aA, aD, aE, aF, aG, aH, aI;
    public int aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    public int aa, ab, ad, ae, af, ag, ai, al, am, an, ao, ap, aq, ar, as, at;
    public int au, av, aw, ay, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK;
    public int bL, bM, bN, bO, bQ, bR, bS, bT, bU, bV, bX, bY, bZ, ba, bb, be;
    public int bf, bg, bh, bi, bj, bk, bl, bn, bo, bp, br, bs, bt, bu, bv, bw;
    public int bx, by, c, cA, cB, cC, cD, cE, cF, ca, cb, cc, ce, cf, cg, ch;
    public int ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    public int d, e, f, g, h, i, k, l, m, n, o, p, r, s, t, u;
    public int v, x, y;
}
