/*
 * Runs one long, fixed sequence of lane updates on a CipherState held by reference, so its whole
 * effect is the lane values it leaves behind. The work falls into stages: a stage combines a few
 * lanes, folds the result into one lane with XOR, and that lane then selects or masks bits for the
 * next stage, as lane44, lane82, lane118, lane125, lane126, lane149, lane79 and lane24 do in turn.
 * Many lanes are read with their incoming values early and rewritten later, so each stage sees
 * what the earlier stages left, and the steps can't be reordered freely. The constructor only
 * stores the state; transform does all of the work.
 */
package unnamed;

/**
 * Applies a fixed network of bitwise AND, OR, XOR and AND-NOT steps to the lanes of one shared
 * CipherState. Each lane takes part only through whole-value bitwise operators, so every bit
 * position is worked out on its own, and bit i of a result depends only on bit i of the lanes it
 * reads. The output of the round is whatever is left in the lanes when transform returns. The byte
 * arrays in the BlockTransform signature play no part in it.
 */
final class StateRound implements BlockTransform {
    
    /**
     * This is the object transform mutates. Only the reference is kept, so any other holder of the
     * same CipherState sees every lane change this round makes. Two rounds sharing one state,
     * called from separate threads without outside locking, would interleave their writes and
     * leave the lanes in a mix of both.
     */
    private CipherState state;
    
    /**
     * Stores the given state as is. A null state is accepted here and fails only when transform first
     * reads a lane.
     */
    StateRound (CipherState state) {
        this.state = state;
    }

    /**
     * This method must run as one uninterrupted sequence. Many lanes are overwritten several times
     * as scratch values, and later lines read the value as it stands at that point, not the value
     * on entry. Moving, merging or dropping any line changes what later lines see, even when it
     * looks like a duplicate. Each call also starts from whatever the lanes hold after the
     * previous call, so calling transform twice is not the same as calling it once.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Mixes the shared state lanes in place; input and output are not read or written here
        state.lane1 = state.lane2 ^ state.lane1;
        // lane1 holds lane2 ^ lane1 from the statement above, and AND-NOT keeps a lane3 bit only
        // where that XOR is 0. At one bit: lane2 = 1 and incoming lane1 = 1 give XOR 0, so the
        // result is lane3's bit; lane2 = 1 and lane1 = 0 give XOR 1, so the result is 0.
        state.lane1 = state.lane3 & ~state.lane1;
        state.lane1 = state.lane4 ^ state.lane1;
        // lane5 takes in the three-step lane1 value and is not written again in this method.
        // Together with lane6, lane7 and lane9, which are only read here, it feeds the whole
        // opening block of scratch values. lane4 has already been read by the previous step, which
        // is why the step after this one may overwrite it with lane7 | lane5.
        state.lane5 = state.lane1 ^ state.lane5;
        state.lane1 = state.lane6 | state.lane5;
        state.lane4 = state.lane7 | state.lane5;
        // lane2 is replaced only after the opening XOR has read its incoming value. It holds lane5
        // & lane7 just long enough to build the new lane4 and is then overwritten again with lane5
        // & lane6, so swapping those steps would feed lane4 the wrong bits.
        state.lane2 = state.lane5 & state.lane7;
        state.lane8 = state.lane9 & state.lane2;
        state.lane10 = state.lane7 ^ state.lane5;
        state.lane11 = state.lane9 & ~state.lane10;
        state.lane11 = state.lane4 ^ state.lane11;
        // lane9 & lane10 followed by XOR with lane10 leaves lane10 & ~lane9. Where lane10 is 1 and
        // lane9 is 1, the AND gives 1 and the XOR gives 0; where lane9 is 0, the AND gives 0 and
        // the XOR gives 1. The next step builds the mirror value lane9 & ~lane10 into lane13.
        state.lane12 = state.lane9 & state.lane10;
        state.lane12 = state.lane10 ^ state.lane12;
        state.lane13 = state.lane9 & ~state.lane10;
        state.lane14 = state.lane10 ^ state.lane9;
        state.lane15 = state.lane9 & ~state.lane5;
        state.lane16 = state.lane9 & state.lane5;
        // lane4 still holds lane7 | lane5 here, so lane16 becomes (lane7 | lane5) ^ (lane9 &
        // lane5). The next step overwrites lane4, so this read must come first.
        state.lane16 = state.lane4 ^ state.lane16;
        state.lane4 = state.lane9 & state.lane5;
        // lane2 still holds lane5 & lane7, so lane4 becomes lane5 & (lane7 ^ lane9). For lane5 =
        // 1, lane7 = 1, lane9 = 0 that is 1 ^ 0 = 1; for lane5 = 0 both ANDs give 0.
        state.lane4 = state.lane2 ^ state.lane4;
        state.lane2 = state.lane5 & state.lane6;
        state.lane17 = state.lane7 & ~state.lane5;
        state.lane18 = state.lane9 & ~state.lane17;
        // lane17 is lane7 & ~lane5, so OR-ing lane5 back in gives lane7 | lane5. With lane5 = 1
        // the result is 1; with lane5 = 0 it is lane7's bit.
        state.lane19 = state.lane17 | state.lane5;
        state.lane20 = state.lane9 & state.lane19;
        state.lane20 = state.lane17 ^ state.lane20;
        // lane21 keeps part of its incoming value and takes in lane7 | lane5 by XOR. It must read
        // lane19 before the next step narrows lane19 to lane9 & lane19.
        state.lane21 = state.lane19 ^ state.lane21;
        state.lane19 = state.lane9 & state.lane19;
        state.lane19 = state.lane10 ^ state.lane19;
        // lane17 still holds lane7 & ~lane5 and lane9 is unchanged, so this gives the same bits
        // lane18 got from the identical expression a few steps up. At this point the two lanes
        // hold equal bits; they part when lane173 is XORed into lane18 below.
        state.lane17 = state.lane9 & ~state.lane17;
        state.lane10 = state.lane9 & state.lane5;
        state.lane10 = state.lane7 ^ state.lane10;
        state.lane22 = state.lane9 & ~state.lane5;
        state.lane176 = state.lane5 & ~state.lane7;
        // lane5 & ~(lane5 & ~lane7) reduces to lane5 & lane7. For lane5 = 1, lane7 = 0 the inner
        // value is 1 and the result is 0; for lane5 = 1, lane7 = 1 the inner value is 0 and the
        // result is 1. lane18 and the incoming lane137 take this value in the next two steps,
        // before lane173 is overwritten.
        state.lane173 = state.lane5 & ~state.lane176;
        state.lane18 = state.lane173 ^ state.lane18;
        // lane137 carries its incoming value forward. Later it is masked by lane67 and XORed with
        // a lane17 value before it reaches lane4 and then lane182.
        state.lane137 = state.lane173 ^ state.lane137;
        state.lane173 = state.lane9 & ~state.lane176;
        // x ^ (lane9 & ~x) equals x | lane9, so lane173 becomes lane176 | lane9. With lane176 = 1
        // the AND term is 0 and the result is 1; with lane176 = 0 the result is lane9's bit.
        state.lane173 = state.lane176 ^ state.lane173;
        state.lane22 = state.lane176 ^ state.lane22;
        state.lane175 = state.lane9 & ~state.lane176;
        state.lane175 = state.lane5 ^ state.lane175;
        state.lane174 = state.lane176 ^ state.lane9;
        // lane24 is read here with its incoming value. It is written only once, much later, when
        // lane166 is XORed into it, and that new value selects bits for a later stage, so this
        // read has to stay ahead of that write.
        state.lane23 = state.lane24 ^ state.lane23;
        state.lane25 = state.lane23 & state.lane26;
        state.lane25 = state.lane27 ^ state.lane25;
        state.lane25 = state.lane28 & ~state.lane25;
        // lane25 becomes lane29 ^ (lane28 & ~(lane27 ^ (lane23 & lane26))), with lane23 already
        // holding lane24 XORed in. lane28 is its incoming value here; lane28 is rewritten only
        // near the end of the method, from a lane70 value.
        state.lane25 = state.lane29 ^ state.lane25;
        state.lane30 = state.lane25 ^ state.lane30;
        // lane30 and then lane31 take the lane25 result by XOR. lane31 is not written again here;
        // it later pairs with lane62, and the bit combinations of the two are built right after
        // lane62 is formed.
        state.lane31 = state.lane30 ^ state.lane31;
        state.lane32 = state.lane23 ^ state.lane32;
        state.lane32 = state.lane28 & ~state.lane32;
        state.lane32 = state.lane33 ^ state.lane32;
        // AND-NOT with the incoming lane34 clears bits of the lane32 chain. lane34 is replaced
        // later by a lane22 result, so this step must read the value on entry.
        state.lane32 = state.lane32 & ~state.lane34;
        state.lane35 = state.lane23 ^ state.lane35;
        state.lane36 = state.lane35 ^ state.lane36;
        state.lane32 = state.lane36 ^ state.lane32;
        // lane37 is fixed from here on and serves only as a mask, in the forms lane37 & x and
        // lane37 & ~x. It decides which scratch bits survive in lane4, lane22, lane78, lane174 and
        // the values later built from lane180.
        state.lane37 = state.lane32 ^ state.lane37;
        // lane39 is read with its incoming value. It is updated only once, later, from lane94, so
        // lane38 is cleared wherever that original lane39 has 1 bits. lane38 then flows into
        // lane40, lane78 and lane133 before it is overwritten.
        state.lane38 = state.lane38 & ~state.lane39;
        state.lane40 = state.lane38 ^ state.lane40;
        state.lane41 = state.lane40 ^ state.lane41;
        state.lane41 = state.lane42 & ~state.lane41;
        state.lane41 = state.lane43 ^ state.lane41;
        // lane44 takes in lane43 ^ (lane42 & ~(lane40 ^ lane41)) and then selects, bit by bit,
        // which entry lanes combine in the steps down to lane77. It is rewritten once more later
        // from lane159, and the final stage selects on that second value.
        state.lane44 = state.lane41 ^ state.lane44;
        // lane41 has already been folded into lane44, so it is reused to hold lane45 ^ lane44,
        // which feeds lane68 a little further down.
        state.lane41 = state.lane45 ^ state.lane44;
        state.lane46 = state.lane44 & ~state.lane46;
        state.lane47 = state.lane44 & state.lane47;
        // A pattern used throughout: (sel & a) ^ b gives b where sel is 0 and a ^ b where sel is
        // 1. Here sel is lane44, a is the incoming lane47 and b is the incoming lane48. With
        // lane44 = 0 the result is lane48's bit; with lane44 = 1, lane47 = 1, lane48 = 0 it is 1.
        state.lane47 = state.lane48 ^ state.lane47;
        // lane49 is read as a mask with its incoming value throughout this block. It is written
        // only near the end of the method, from a lane112 result, and the final stage masks with
        // that new value.
        state.lane47 = state.lane49 & ~state.lane47;
        // lane48 is overwritten only after the lane47 step above has read its incoming value.
        state.lane48 = state.lane44 & ~state.lane50;
        state.lane48 = state.lane51 ^ state.lane48;
        state.lane48 = state.lane49 & state.lane48;
        state.lane51 = state.lane44 & state.lane52;
        state.lane51 = state.lane53 ^ state.lane51;
        state.lane54 = state.lane44 & state.lane54;
        state.lane54 = state.lane49 & state.lane54;
        state.lane54 = state.lane46 ^ state.lane54;
        // OR with lane55 sets every bit where lane55 is 1, whatever lane54 held. lane55 is the
        // incoming value here; it is replaced later by a lane22 result, and later masks see that
        // value.
        state.lane54 = state.lane55 | state.lane54;
        state.lane56 = state.lane44 & state.lane56;
        state.lane56 = state.lane57 ^ state.lane56;
        state.lane58 = state.lane44 & state.lane58;
        state.lane58 = state.lane49 & ~state.lane58;
        state.lane59 = state.lane44 & ~state.lane59;
        state.lane59 = state.lane45 ^ state.lane59;
        state.lane59 = state.lane49 & ~state.lane59;
        state.lane59 = state.lane56 ^ state.lane59;
        state.lane59 = state.lane55 | state.lane59;
        state.lane60 = state.lane44 & ~state.lane60;
        state.lane60 = state.lane61 ^ state.lane60;
        state.lane47 = state.lane60 ^ state.lane47;
        state.lane59 = state.lane47 ^ state.lane59;
        // lane62 takes the combined lane47 and lane59 selections by XOR and is not written again.
        // Every later use, in the lane125 and lane126 splits and as a mask in the lane149 stage,
        // sees this value.
        state.lane62 = state.lane59 ^ state.lane62;
        // lane2 still holds lane5 & lane6, so this keeps lane62 bits except where lane5 and lane6
        // are both 1.
        state.lane2 = state.lane62 & ~state.lane2;
        // The next steps split lane62 and lane31 into their bit combinations: lane59 is lane62
        // only, lane47 is either, lane61 is both and lane56 is lane31 only. lane60 is (lane31 |
        // lane62) & ~lane31, which is again lane62 & ~lane31: with lane31 = 0, lane62 = 1 both
        // give 1, and with lane31 = 1 both give 0.
        state.lane59 = state.lane62 & ~state.lane31;
        state.lane47 = state.lane31 | state.lane62;
        state.lane60 = state.lane47 & ~state.lane31;
        state.lane61 = state.lane62 & state.lane31;
        state.lane56 = state.lane31 & ~state.lane62;
        state.lane63 = state.lane44 & state.lane63;
        state.lane63 = state.lane64 ^ state.lane63;
        state.lane48 = state.lane63 ^ state.lane48;
        state.lane48 = state.lane55 | state.lane48;
        state.lane65 = state.lane44 & ~state.lane65;
        state.lane65 = state.lane66 ^ state.lane65;
        state.lane65 = state.lane49 & state.lane65;
        state.lane65 = state.lane51 ^ state.lane65;
        state.lane48 = state.lane65 ^ state.lane48;
        // lane67 takes the lane48 result and is not written again. In the lane118 stage it is the
        // mask that decides which bits of lane137, lane4, lane15, lane174, lane176, lane20 and
        // lane22 survive.
        state.lane67 = state.lane48 ^ state.lane67;
        state.lane137 = state.lane67 & ~state.lane137;
        state.lane68 = state.lane44 & state.lane68;
        state.lane68 = state.lane69 ^ state.lane68;
        state.lane68 = state.lane49 & state.lane68;
        state.lane68 = state.lane41 ^ state.lane68;
        state.lane70 = state.lane44 & ~state.lane70;
        state.lane70 = state.lane71 ^ state.lane70;
        state.lane72 = state.lane44 & ~state.lane72;
        state.lane72 = state.lane73 ^ state.lane72;
        state.lane72 = state.lane49 & ~state.lane72;
        state.lane72 = state.lane70 ^ state.lane72;
        state.lane72 = state.lane72 & ~state.lane55;
        state.lane72 = state.lane68 ^ state.lane72;
        // lane74 takes the lane72 result and is fixed from here, which frees lane72 to hold lane74
        // | lane75.
        state.lane74 = state.lane72 ^ state.lane74;
        state.lane72 = state.lane74 | state.lane75;
        // This is the inverse selection: lane76 keeps its incoming bits only where lane44 is 0.
        // The incoming lane57 is then XORed in before lane58, lane54 and lane77 take the result.
        state.lane76 = state.lane76 & ~state.lane44;
        state.lane76 = state.lane57 ^ state.lane76;
        state.lane58 = state.lane76 ^ state.lane58;
        state.lane54 = state.lane58 ^ state.lane54;
        state.lane77 = state.lane54 ^ state.lane77;
        state.lane78 = state.lane78 & ~state.lane38;
        state.lane78 = state.lane79 & ~state.lane78;
        state.lane78 = state.lane80 ^ state.lane78;
        state.lane81 = state.lane78 ^ state.lane81;
        // lane82 takes the lane78 and lane81 chain, which uses lane38 after lane39 cleared it, and
        // selects on its bits through the steps down to lane126. It is written again much later
        // from lane168, only after those uses.
        state.lane82 = state.lane81 ^ state.lane82;
        state.lane81 = state.lane82 & ~state.lane83;
        state.lane81 = state.lane84 ^ state.lane81;
        // lane85 is read with its incoming value and masks results throughout the lane82 stage. It
        // is replaced later by a lane146 result.
        state.lane78 = state.lane81 & ~state.lane85;
        state.lane81 = state.lane85 | state.lane81;
        state.lane80 = state.lane86 ^ state.lane82;
        state.lane54 = state.lane80 & ~state.lane85;
        state.lane87 = state.lane80 ^ state.lane87;
        state.lane58 = state.lane88 ^ state.lane82;
        state.lane58 = state.lane58 & ~state.lane85;
        state.lane76 = state.lane82 & state.lane3;
        state.lane76 = state.lane84 ^ state.lane76;
        state.lane89 = state.lane89 | state.lane82;
        state.lane89 = state.lane90 ^ state.lane89;
        state.lane91 = state.lane82 | state.lane91;
        state.lane91 = state.lane92 ^ state.lane91;
        state.lane91 = state.lane93 | state.lane91;
        state.lane92 = state.lane94 ^ state.lane82;
        state.lane95 = state.lane92 ^ state.lane95;
        state.lane92 = state.lane82 & ~state.lane3;
        state.lane92 = state.lane86 ^ state.lane92;
        state.lane96 = state.lane96 | state.lane82;
        state.lane96 = state.lane97 ^ state.lane96;
        state.lane90 = state.lane98 | state.lane82;
        state.lane90 = state.lane93 | state.lane90;
        state.lane57 = state.lane82 & state.lane84;
        state.lane68 = state.lane57 & ~state.lane85;
        // lane100 ^ (lane82 & lane100) leaves lane100 & ~lane82: with lane100 = 1 and lane82 = 1
        // the result is 0, and with lane82 = 0 it is 1. lane100 is the incoming value here and is
        // rewritten only near the end, from a lane14 result.
        state.lane70 = state.lane82 & state.lane100;
        state.lane70 = state.lane100 ^ state.lane70;
        state.lane54 = state.lane70 ^ state.lane54;
        state.lane70 = state.lane82 & ~state.lane113;
        state.lane70 = state.lane84 ^ state.lane70;
        state.lane78 = state.lane70 ^ state.lane78;
        state.lane78 = state.lane114 | state.lane78;
        state.lane115 = state.lane82 & state.lane115;
        state.lane115 = state.lane101 ^ state.lane115;
        // Here lane82 is the operand being cleared: lane102 & ~lane82 keeps lane102 bits only
        // where lane82 is 0. lane102 keeps its incoming value until it is rebuilt for lane118.
        state.lane70 = state.lane102 & ~state.lane82;
        state.lane70 = state.lane103 ^ state.lane70;
        state.lane70 = state.lane70 & ~state.lane93;
        state.lane70 = state.lane104 ^ state.lane70;
        state.lane70 = state.lane105 & ~state.lane70;
        state.lane70 = state.lane95 ^ state.lane70;
        // lane99 takes the lane70 chain and is not written again. Later stages use it as a mask or
        // OR term on lane72, lane105, lane20, lane168, lane70, lane14 and lane112.
        state.lane99 = state.lane70 ^ state.lane99;
        state.lane70 = state.lane82 & state.lane100;
        state.lane70 = state.lane70 & ~state.lane85;
        state.lane95 = state.lane82 & ~state.lane100;
        state.lane95 = state.lane84 ^ state.lane95;
        state.lane95 = state.lane95 & ~state.lane85;
        state.lane95 = state.lane92 ^ state.lane95;
        state.lane95 = state.lane95 & ~state.lane114;
        state.lane95 = state.lane76 ^ state.lane95;
        // OR with lane106 sets bits wherever lane106 is 1. Like lane93, lane106 is only read in
        // this method.
        state.lane95 = state.lane106 | state.lane95;
        state.lane76 = state.lane82 & state.lane101;
        state.lane90 = state.lane76 ^ state.lane90;
        state.lane90 = state.lane105 & state.lane90;
        state.lane76 = state.lane82 & ~state.lane3;
        state.lane76 = state.lane107 ^ state.lane76;
        // lane92 is overwritten only after its earlier value was folded into lane95. It now holds
        // lane85 | lane76, ready for the XOR with lane80 further down.
        state.lane92 = state.lane85 | state.lane76;
        state.lane70 = state.lane76 ^ state.lane70;
        state.lane108 = state.lane108 | state.lane82;
        state.lane108 = state.lane109 ^ state.lane108;
        state.lane108 = state.lane108 & ~state.lane93;
        state.lane108 = state.lane89 ^ state.lane108;
        state.lane89 = state.lane82 & state.lane3;
        state.lane89 = state.lane107 ^ state.lane89;
        state.lane58 = state.lane89 ^ state.lane58;
        state.lane58 = state.lane114 | state.lane58;
        state.lane58 = state.lane54 ^ state.lane58;
        state.lane58 = state.lane58 | state.lane106;
        state.lane54 = state.lane82 & state.lane86;
        state.lane54 = state.lane107 ^ state.lane54;
        state.lane110 = state.lane82 & state.lane110;
        state.lane110 = state.lane111 ^ state.lane110;
        state.lane91 = state.lane110 ^ state.lane91;
        state.lane110 = state.lane82 & ~state.lane107;
        state.lane110 = state.lane86 ^ state.lane110;
        state.lane112 = state.lane110 ^ state.lane112;
        state.lane68 = state.lane110 ^ state.lane68;
        state.lane68 = state.lane68 & ~state.lane114;
        state.lane94 = state.lane94 | state.lane82;
        state.lane94 = state.lane111 ^ state.lane94;
        state.lane94 = state.lane93 | state.lane94;
        state.lane94 = state.lane96 ^ state.lane94;
        state.lane94 = state.lane105 & state.lane94;
        state.lane94 = state.lane91 ^ state.lane94;
        // lane116 takes lane94's result and is not written again. lane94 is then rebuilt from
        // lane82 & lane100.
        state.lane116 = state.lane94 ^ state.lane116;
        state.lane94 = state.lane82 & state.lane100;
        // lane94 reads lane113's incoming value here, and lane113 is written for the first time in
        // the next step, so these two steps must keep their order.
        state.lane94 = state.lane113 ^ state.lane94;
        state.lane113 = state.lane85 & ~state.lane94;
        state.lane113 = state.lane110 ^ state.lane113;
        state.lane113 = state.lane113 & ~state.lane114;
        state.lane113 = state.lane70 ^ state.lane113;
        state.lane113 = state.lane106 | state.lane113;
        state.lane94 = state.lane85 | state.lane94;
        state.lane94 = state.lane57 ^ state.lane94;
        state.lane94 = state.lane114 | state.lane94;
        state.lane94 = state.lane112 ^ state.lane94;
        state.lane94 = state.lane94 & ~state.lane106;
        state.lane112 = state.lane82 & ~state.lane83;
        state.lane112 = state.lane85 | state.lane112;
        state.lane112 = state.lane54 ^ state.lane112;
        state.lane78 = state.lane112 ^ state.lane78;
        state.lane95 = state.lane78 ^ state.lane95;
        // lane117 takes the lane95 result and stays fixed. The next steps build its bit
        // combinations with lane75 and lane7, which feed lane78 here and the lane180 block later.
        state.lane117 = state.lane95 ^ state.lane117;
        state.lane95 = state.lane117 ^ state.lane75;
        state.lane78 = state.lane95 & ~state.lane7;
        state.lane112 = state.lane75 & ~state.lane117;
        state.lane54 = state.lane112 & state.lane7;
        state.lane57 = state.lane75 & ~state.lane117;
        state.lane70 = state.lane75 & state.lane117;
        // lane117 ^ (lane75 & lane117) is lane117 & ~lane75. With both bits 1 the result is 0;
        // with lane75 = 0 it is lane117's bit.
        state.lane70 = state.lane117 ^ state.lane70;
        state.lane78 = state.lane70 ^ state.lane78;
        state.lane78 = state.lane37 & ~state.lane78;
        state.lane102 = state.lane82 & ~state.lane102;
        state.lane102 = state.lane101 ^ state.lane102;
        state.lane102 = state.lane93 | state.lane102;
        state.lane102 = state.lane115 ^ state.lane102;
        state.lane102 = state.lane105 & ~state.lane102;
        state.lane102 = state.lane108 ^ state.lane102;
        // lane118 takes the lane102 result and is fixed from here. The steps down to lane55
        // combine the opening block's scratch values with lane118 and then mask them with lane67
        // and lane37.
        state.lane118 = state.lane102 ^ state.lane118;
        // lane4 still holds lane5 & (lane7 ^ lane9) from the opening block. It keeps only the bits
        // where lane118 is 1 before lane11 and the lane67 mask are applied.
        state.lane4 = state.lane4 & state.lane118;
        state.lane4 = state.lane11 ^ state.lane4;
        state.lane4 = state.lane67 & ~state.lane4;
        state.lane17 = state.lane118 | state.lane17;
        state.lane17 = state.lane11 ^ state.lane17;
        state.lane137 = state.lane17 ^ state.lane137;
        state.lane15 = state.lane15 & ~state.lane118;
        state.lane15 = state.lane21 ^ state.lane15;
        state.lane15 = state.lane67 & state.lane15;
        state.lane17 = state.lane18 & state.lane118;
        state.lane17 = state.lane13 ^ state.lane17;
        state.lane4 = state.lane17 ^ state.lane4;
        state.lane4 = state.lane37 & ~state.lane4;
        state.lane4 = state.lane137 ^ state.lane4;
        // lane182 takes lane4 and is not written again. It later masks the lane24-stage results in
        // the forms lane182 & x and lane182 & ~x.
        state.lane182 = state.lane4 ^ state.lane182;
        state.lane4 = state.lane118 & state.lane21;
        state.lane4 = state.lane7 ^ state.lane4;
        // lane174 still holds (lane5 & ~lane7) ^ lane9 from the opening block. This keeps bits
        // only where lane118 is 1 and lane174 is 0, before lane119 and the lane67 mask act.
        state.lane174 = state.lane118 & ~state.lane174;
        state.lane174 = state.lane119 ^ state.lane174;
        state.lane174 = state.lane67 & ~state.lane174;
        state.lane176 = state.lane176 & state.lane118;
        state.lane176 = state.lane20 ^ state.lane176;
        state.lane176 = state.lane67 & ~state.lane176;
        state.lane176 = state.lane4 ^ state.lane176;
        state.lane4 = state.lane22 & state.lane118;
        state.lane4 = state.lane173 ^ state.lane4;
        state.lane4 = state.lane67 & state.lane4;
        state.lane173 = state.lane118 | state.lane7;
        state.lane173 = state.lane14 ^ state.lane173;
        state.lane20 = state.lane118 & ~state.lane14;
        state.lane20 = state.lane10 ^ state.lane20;
        state.lane20 = state.lane67 & state.lane20;
        state.lane20 = state.lane173 ^ state.lane20;
        state.lane175 = state.lane175 & ~state.lane118;
        state.lane175 = state.lane21 ^ state.lane175;
        state.lane18 = state.lane118 & ~state.lane18;
        state.lane18 = state.lane7 ^ state.lane18;
        state.lane174 = state.lane18 ^ state.lane174;
        state.lane174 = state.lane37 & ~state.lane174;
        state.lane174 = state.lane20 ^ state.lane174;
        // lane105 is read with its incoming value here. It is first written further down, in the
        // lane79 stage, so this XOR can't be moved past that point.
        state.lane174 = state.lane174 ^ state.lane105;
        state.lane16 = state.lane118 & ~state.lane16;
        state.lane16 = state.lane14 ^ state.lane16;
        state.lane15 = state.lane16 ^ state.lane15;
        state.lane8 = state.lane8 & state.lane118;
        state.lane8 = state.lane12 ^ state.lane8;
        state.lane4 = state.lane8 ^ state.lane4;
        state.lane4 = state.lane37 & ~state.lane4;
        state.lane4 = state.lane176 ^ state.lane4;
        // lane120 takes the final lane4 value and is not written again.
        state.lane120 = state.lane4 ^ state.lane120;
        state.lane22 = state.lane22 & state.lane118;
        state.lane22 = state.lane19 ^ state.lane22;
        state.lane22 = state.lane67 & ~state.lane22;
        state.lane22 = state.lane175 ^ state.lane22;
        state.lane22 = state.lane37 & state.lane22;
        state.lane22 = state.lane15 ^ state.lane22;
        // lane55 is replaced only after its incoming value has served as an OR mask in the lane44
        // block. The later steps that OR with lane55 or clear its bits see this new value.
        state.lane55 = state.lane22 ^ state.lane55;
        state.lane97 = state.lane82 & ~state.lane97;
        state.lane97 = state.lane98 ^ state.lane97;
        state.lane97 = state.lane97 & ~state.lane93;
        state.lane98 = state.lane82 & ~state.lane100;
        state.lane98 = state.lane107 ^ state.lane98;
        state.lane98 = state.lane98 & state.lane85;
        state.lane98 = state.lane80 ^ state.lane98;
        state.lane80 = state.lane82 & ~state.lane3;
        state.lane80 = state.lane88 ^ state.lane80;
        state.lane92 = state.lane80 ^ state.lane92;
        state.lane68 = state.lane92 ^ state.lane68;
        state.lane94 = state.lane68 ^ state.lane94;
        // lane39 takes the combined lane94 value and is not written again. The lane79 stage
        // therefore masks with this value, while lane38 was cleared with the incoming one.
        state.lane39 = state.lane94 ^ state.lane39;
        state.lane88 = state.lane82 & state.lane88;
        state.lane88 = state.lane100 ^ state.lane88;
        state.lane88 = state.lane85 | state.lane88;
        state.lane88 = state.lane76 ^ state.lane88;
        state.lane88 = state.lane88 & ~state.lane114;
        state.lane88 = state.lane98 ^ state.lane88;
        state.lane113 = state.lane88 ^ state.lane113;
        // lane122 takes the lane113 result and is not written again. lane113 and lane88 are then
        // reused to hold lane122 | lane123 and lane124 & ~lane122.
        state.lane122 = state.lane113 ^ state.lane122;
        state.lane113 = state.lane122 | state.lane123;
        state.lane88 = state.lane124 & ~state.lane122;
        state.lane83 = state.lane82 & ~state.lane83;
        state.lane83 = state.lane121 ^ state.lane83;
        state.lane81 = state.lane83 ^ state.lane81;
        state.lane81 = state.lane114 | state.lane81;
        state.lane81 = state.lane87 ^ state.lane81;
        state.lane58 = state.lane81 ^ state.lane58;
        // lane125 takes the lane58 result and is not written again. The steps after it split
        // lane125 against lane62, lane31, the lane62/lane31 combination lanes, lane5 and lane6,
        // filling many scratch lanes read by the lane126 and lane149 stages.
        state.lane125 = state.lane58 ^ state.lane125;
        state.lane58 = state.lane125 & ~state.lane62;
        state.lane81 = state.lane125 & state.lane62;
        state.lane81 = state.lane31 ^ state.lane81;
        state.lane87 = state.lane125 & state.lane61;
        state.lane83 = state.lane125 & state.lane62;
        state.lane83 = state.lane47 ^ state.lane83;
        state.lane121 = state.lane5 & ~state.lane125;
        state.lane98 = state.lane125 & ~state.lane6;
        state.lane76 = state.lane125 & state.lane56;
        state.lane76 = state.lane61 ^ state.lane76;
        state.lane94 = state.lane125 & ~state.lane62;
        state.lane94 = state.lane61 ^ state.lane94;
        state.lane68 = state.lane125 & ~state.lane31;
        state.lane68 = state.lane47 ^ state.lane68;
        state.lane92 = state.lane60 ^ state.lane125;
        state.lane80 = state.lane125 | state.lane5;
        // lane80 is lane125 | lane5, so lane80 & ~lane5 is lane125 & ~lane5. lane125 = 1 with
        // lane5 = 0 gives 1; lane5 = 1 gives 0 whatever lane125 is.
        state.lane107 = state.lane80 & ~state.lane5;
        state.lane22 = state.lane6 | state.lane80;
        state.lane15 = state.lane80 & ~state.lane6;
        state.lane175 = state.lane125 & state.lane5;
        // lane175 is lane125 & lane5, so lane5 & ~lane175 is lane5 & ~lane125. With lane5 = 1 it
        // is 1 only where lane125 is 0.
        state.lane19 = state.lane5 & ~state.lane175;
        state.lane4 = state.lane19 & ~state.lane6;
        state.lane176 = state.lane6 | state.lane19;
        state.lane8 = state.lane47 ^ state.lane125;
        state.lane12 = state.lane125 & state.lane62;
        state.lane16 = state.lane125 ^ state.lane5;
        state.lane14 = state.lane125 & ~state.lane61;
        state.lane14 = state.lane62 ^ state.lane14;
        state.lane60 = state.lane125 & ~state.lane60;
        state.lane60 = state.lane31 ^ state.lane60;
        state.lane20 = state.lane125 & state.lane56;
        state.lane20 = state.lane62 ^ state.lane20;
        state.lane18 = state.lane125 & ~state.lane5;
        state.lane18 = state.lane18 & ~state.lane6;
        state.lane21 = state.lane125 & state.lane59;
        state.lane21 = state.lane61 ^ state.lane21;
        state.lane173 = state.lane125 & state.lane62;
        state.lane173 = state.lane61 ^ state.lane173;
        // lane61 is reused only after every lane125 combination that read its lane62 & lane31
        // value. lane104 and lane82 now build it for the lane97 and lane90 folds into lane126.
        state.lane61 = state.lane82 & ~state.lane100;
        state.lane61 = state.lane104 ^ state.lane61;
        state.lane97 = state.lane61 ^ state.lane97;
        state.lane90 = state.lane97 ^ state.lane90;
        state.lane126 = state.lane90 ^ state.lane126;
        // lane126 comes from the step above and selects on its bits down to lane132, while lane127
        // and lane128, which are only read here, clear or set further bits. The block ends its
        // chains by XOR into lane129, lane130, lane131 and lane132, none of which is written
        // again.
        state.lane90 = state.lane126 & ~state.lane62;
        state.lane90 = state.lane81 ^ state.lane90;
        state.lane20 = state.lane20 & ~state.lane126;
        state.lane20 = state.lane8 ^ state.lane20;
        state.lane8 = state.lane87 & ~state.lane126;
        state.lane8 = state.lane31 ^ state.lane8;
        state.lane8 = state.lane8 & ~state.lane127;
        state.lane21 = state.lane21 & ~state.lane126;
        state.lane21 = state.lane12 ^ state.lane21;
        state.lane47 = state.lane47 | state.lane126;
        state.lane47 = state.lane83 ^ state.lane47;
        state.lane47 = state.lane47 & ~state.lane127;
        state.lane83 = state.lane173 & ~state.lane126;
        state.lane83 = state.lane56 ^ state.lane83;
        state.lane83 = state.lane83 & ~state.lane127;
        state.lane56 = state.lane59 & ~state.lane126;
        state.lane56 = state.lane173 ^ state.lane56;
        state.lane56 = state.lane56 & ~state.lane127;
        state.lane56 = state.lane21 ^ state.lane56;
        state.lane56 = state.lane128 & ~state.lane56;
        state.lane21 = state.lane126 & ~state.lane62;
        state.lane21 = state.lane59 ^ state.lane21;
        state.lane59 = state.lane76 & ~state.lane126;
        state.lane59 = state.lane60 ^ state.lane59;
        state.lane83 = state.lane59 ^ state.lane83;
        state.lane83 = state.lane128 & ~state.lane83;
        state.lane59 = state.lane77 & ~state.lane126;
        state.lane60 = state.lane126 | state.lane92;
        state.lane60 = state.lane60 & ~state.lane127;
        state.lane68 = state.lane68 | state.lane126;
        state.lane68 = state.lane94 ^ state.lane68;
        state.lane68 = state.lane127 | state.lane68;
        state.lane68 = state.lane90 ^ state.lane68;
        state.lane56 = state.lane68 ^ state.lane56;
        state.lane129 = state.lane56 ^ state.lane129;
        state.lane56 = state.lane126 & state.lane58;
        state.lane56 = state.lane56 & ~state.lane127;
        state.lane56 = state.lane21 ^ state.lane56;
        state.lane56 = state.lane128 & ~state.lane56;
        state.lane21 = state.lane14 & ~state.lane126;
        state.lane21 = state.lane81 ^ state.lane21;
        state.lane60 = state.lane21 ^ state.lane60;
        state.lane83 = state.lane60 ^ state.lane83;
        state.lane130 = state.lane83 ^ state.lane130;
        state.lane87 = state.lane126 & ~state.lane87;
        state.lane87 = state.lane14 ^ state.lane87;
        state.lane8 = state.lane87 ^ state.lane8;
        state.lane92 = state.lane126 & ~state.lane92;
        state.lane92 = state.lane81 ^ state.lane92;
        state.lane47 = state.lane92 ^ state.lane47;
        state.lane47 = state.lane128 & ~state.lane47;
        state.lane47 = state.lane8 ^ state.lane47;
        state.lane131 = state.lane47 ^ state.lane131;
        state.lane58 = state.lane126 & state.lane58;
        state.lane58 = state.lane76 ^ state.lane58;
        state.lane58 = state.lane127 | state.lane58;
        state.lane58 = state.lane20 ^ state.lane58;
        state.lane56 = state.lane58 ^ state.lane56;
        state.lane132 = state.lane56 ^ state.lane132;
        // These steps split lane174 and lane132 into bit combinations. lane76 is (lane174 &
        // ~lane132) | lane132, which equals lane56 = lane174 | lane132, and lane8 is lane132 &
        // ~(lane132 & ~lane174), which equals lane92 = lane132 & lane174. Example: lane174 = 1,
        // lane132 = 0 gives lane56 = lane76 = 1 and lane8 = lane92 = 0.
        state.lane56 = state.lane174 | state.lane132;
        state.lane58 = state.lane174 ^ state.lane132;
        state.lane20 = state.lane174 & ~state.lane132;
        state.lane76 = state.lane20 | state.lane132;
        state.lane47 = state.lane132 & ~state.lane174;
        state.lane8 = state.lane132 & ~state.lane47;
        state.lane92 = state.lane132 & state.lane174;
        // lane38 here is its value after the lane39 clearing near the top. The chain runs through
        // lane134, masked by the incoming lane79, into lane136 and lane138. lane79 is rewritten
        // later from lane147, so this read must come first.
        state.lane133 = state.lane38 ^ state.lane133;
        state.lane134 = state.lane133 ^ state.lane134;
        state.lane134 = state.lane79 & ~state.lane134;
        state.lane134 = state.lane135 ^ state.lane134;
        state.lane136 = state.lane134 ^ state.lane136;
        state.lane138 = state.lane136 ^ state.lane138;
        state.lane136 = state.lane138 & ~state.lane93;
        // lane134 and lane136 both receive lane138 & ~lane93 & ~lane139 here. lane134 keeps that
        // value until it is XORed with the later lane136, while lane136 is reused several times in
        // between.
        state.lane134 = state.lane136 & ~state.lane139;
        state.lane136 = state.lane136 & ~state.lane139;
        state.lane135 = state.lane93 | state.lane138;
        state.lane133 = state.lane139 | state.lane135;
        // lane135 ^ (lane139 | lane135) reduces to lane139 & ~lane135. With lane135 = 1 both
        // operands are 1 and the result is 0; with lane135 = 0 the result is lane139's bit.
        // lane139 is its incoming value here and is rewritten only after this whole stage.
        state.lane133 = state.lane135 ^ state.lane133;
        state.lane140 = state.lane133 ^ state.lane140;
        state.lane140 = state.lane141 | state.lane140;
        state.lane133 = state.lane135 & ~state.lane93;
        state.lane133 = state.lane139 | state.lane133;
        state.lane136 = state.lane135 ^ state.lane136;
        state.lane136 = state.lane105 & ~state.lane136;
        state.lane136 = state.lane93 ^ state.lane136;
        state.lane143 = state.lane136 ^ state.lane143;
        state.lane143 = state.lane142 | state.lane143;
        state.lane136 = state.lane93 & ~state.lane138;
        state.lane144 = state.lane136 ^ state.lane144;
        state.lane144 = state.lane105 & state.lane144;
        state.lane140 = state.lane144 ^ state.lane140;
        state.lane140 = state.lane140 & ~state.lane142;
        state.lane144 = state.lane136 & ~state.lane139;
        state.lane144 = state.lane144 & ~state.lane105;
        state.lane144 = state.lane141 | state.lane144;
        state.lane136 = state.lane136 & ~state.lane139;
        state.lane136 = state.lane135 ^ state.lane136;
        state.lane145 = state.lane136 ^ state.lane145;
        state.lane145 = state.lane141 | state.lane145;
        state.lane136 = state.lane138 ^ state.lane93;
        state.lane38 = state.lane139 | state.lane136;
        state.lane38 = state.lane135 ^ state.lane38;
        state.lane81 = state.lane105 & ~state.lane38;
        state.lane134 = state.lane136 ^ state.lane134;
        state.lane134 = state.lane105 | state.lane134;
        state.lane87 = state.lane138 & state.lane93;
        state.lane146 = state.lane87 ^ state.lane146;
        state.lane146 = state.lane141 | state.lane146;
        state.lane14 = state.lane87 & ~state.lane139;
        state.lane14 = state.lane135 ^ state.lane14;
        state.lane14 = state.lane141 | state.lane14;
        state.lane83 = state.lane139 | state.lane87;
        state.lane83 = state.lane87 ^ state.lane83;
        state.lane147 = state.lane83 ^ state.lane147;
        state.lane147 = state.lane141 | state.lane147;
        state.lane83 = state.lane87 & state.lane105;
        state.lane60 = state.lane139 | state.lane87;
        state.lane60 = state.lane136 ^ state.lane60;
        state.lane83 = state.lane60 ^ state.lane83;
        state.lane144 = state.lane83 ^ state.lane144;
        state.lane83 = state.lane93 & ~state.lane87;
        state.lane60 = state.lane139 | state.lane83;
        state.lane60 = state.lane105 & ~state.lane60;
        state.lane21 = state.lane139 | state.lane83;
        state.lane21 = state.lane135 ^ state.lane21;
        state.lane60 = state.lane21 ^ state.lane60;
        state.lane14 = state.lane60 ^ state.lane14;
        state.lane14 = state.lane14 & ~state.lane142;
        state.lane133 = state.lane83 ^ state.lane133;
        state.lane148 = state.lane133 ^ state.lane148;
        state.lane146 = state.lane148 ^ state.lane146;
        state.lane143 = state.lane146 ^ state.lane143;
        // lane149 takes lane143 and is fixed from here. The following steps select on its bits
        // against the lane125 splits, with lane62 and lane9 as masks.
        state.lane149 = state.lane143 ^ state.lane149;
        // lane107 still holds lane125 & ~lane5 from the lane125 split, so lane143 becomes that
        // value XORed with lane149.
        state.lane143 = state.lane107 ^ state.lane149;
        state.lane146 = state.lane6 | state.lane143;
        state.lane148 = state.lane143 & state.lane6;
        // lane143 ^ (lane143 & lane6) leaves lane143 & ~lane6. With both bits 1 the result is 0;
        // with lane6 = 0 it is lane143's bit.
        state.lane148 = state.lane143 ^ state.lane148;
        state.lane148 = state.lane62 & ~state.lane148;
        state.lane143 = state.lane149 & ~state.lane175;
        state.lane143 = state.lane80 ^ state.lane143;
        state.lane98 = state.lane143 ^ state.lane98;
        state.lane98 = state.lane62 & ~state.lane98;
        state.lane83 = state.lane149 & state.lane16;
        state.lane83 = state.lane80 ^ state.lane83;
        state.lane83 = state.lane6 | state.lane83;
        state.lane60 = state.lane149 & ~state.lane80;
        state.lane60 = state.lane121 ^ state.lane60;
        state.lane146 = state.lane60 ^ state.lane146;
        state.lane146 = state.lane62 & ~state.lane146;
        state.lane60 = state.lane149 & state.lane125;
        state.lane83 = state.lane60 ^ state.lane83;
        state.lane146 = state.lane83 ^ state.lane146;
        state.lane146 = state.lane9 & state.lane146;
        state.lane83 = state.lane149 & ~state.lane175;
        state.lane83 = state.lane121 ^ state.lane83;
        state.lane18 = state.lane83 ^ state.lane18;
        state.lane98 = state.lane18 ^ state.lane98;
        state.lane98 = state.lane9 & state.lane98;
        state.lane18 = state.lane149 & state.lane125;
        state.lane18 = state.lane5 ^ state.lane18;
        state.lane4 = state.lane18 ^ state.lane4;
        state.lane4 = state.lane62 & state.lane4;
        state.lane18 = state.lane149 & ~state.lane80;
        state.lane18 = state.lane107 ^ state.lane18;
        state.lane4 = state.lane18 ^ state.lane4;
        state.lane4 = state.lane9 & ~state.lane4;
        state.lane16 = state.lane149 & ~state.lane16;
        state.lane16 = state.lane175 ^ state.lane16;
        state.lane15 = state.lane16 ^ state.lane15;
        state.lane16 = state.lane149 & state.lane80;
        state.lane16 = state.lane19 ^ state.lane16;
        state.lane176 = state.lane16 ^ state.lane176;
        state.lane176 = state.lane62 & state.lane176;
        // lane1 still holds lane6 | lane5 from the opening block, and lane2 holds lane62 & ~(lane5
        // & lane6). lane16 goes into lane1, lane1 into lane2 and lane2 into lane4, which then
        // takes the incoming lane139 by XOR.
        state.lane1 = state.lane16 ^ state.lane1;
        state.lane2 = state.lane1 ^ state.lane2;
        state.lane4 = state.lane2 ^ state.lane4;
        state.lane4 = state.lane4 ^ state.lane139;
        state.lane2 = state.lane149 & state.lane125;
        // lane125 ^ (lane149 & lane125) is lane125 & ~lane149. lane125 = 1 with lane149 = 1 gives
        // 0; with lane149 = 0 it gives 1.
        state.lane2 = state.lane125 ^ state.lane2;
        state.lane2 = state.lane2 & state.lane6;
        state.lane2 = state.lane62 & ~state.lane2;
        state.lane2 = state.lane15 ^ state.lane2;
        state.lane15 = state.lane149 & ~state.lane80;
        // lane80 ^ (lane149 & ~lane80) equals lane80 | lane149, the same identity used for lane173
        // in the opening block.
        state.lane15 = state.lane80 ^ state.lane15;
        state.lane22 = state.lane15 ^ state.lane22;
        state.lane22 = state.lane62 & state.lane22;
        state.lane22 = state.lane9 & ~state.lane22;
        state.lane22 = state.lane2 ^ state.lane22;
        // lane34 takes the lane22 result and is not written again, and the next steps build its
        // combinations with lane130. lane22, lane2 and lane15 all start as lane34 & ~lane130, and
        // each is carried into a different later value.
        state.lane34 = state.lane22 ^ state.lane34;
        state.lane22 = state.lane34 & ~state.lane130;
        state.lane2 = state.lane34 & ~state.lane130;
        state.lane15 = state.lane34 & ~state.lane130;
        state.lane80 = state.lane130 | state.lane34;
        // lane34 ^ (lane130 | lane34) is lane130 & ~lane34. lane34 = 1 gives 0; lane34 = 0 gives
        // lane130's bit.
        state.lane80 = state.lane34 ^ state.lane80;
        state.lane1 = state.lane130 | state.lane34;
        state.lane16 = state.lane149 & ~state.lane125;
        state.lane16 = state.lane107 ^ state.lane16;
        // lane107 is reused only now, after lane16 has read its lane125 & ~lane5 value.
        state.lane107 = state.lane16 ^ state.lane6;
        state.lane176 = state.lane107 ^ state.lane176;
        state.lane98 = state.lane176 ^ state.lane98;
        // lane52 takes lane98 and is not written again, and the next steps split lane52 against
        // lane131. lane175 is lane131 & ~(lane131 & ~lane52), which is lane131 & lane52. lane83 is
        // lane131 | (lane52 & ~lane131), which is lane131 | lane52, the same bits as lane98.
        state.lane52 = state.lane98 ^ state.lane52;
        state.lane98 = state.lane131 | state.lane52;
        state.lane176 = state.lane52 & state.lane131;
        state.lane107 = state.lane52 ^ state.lane131;
        state.lane19 = state.lane131 & ~state.lane52;
        state.lane175 = state.lane131 & ~state.lane19;
        state.lane18 = state.lane52 & ~state.lane131;
        state.lane83 = state.lane131 | state.lane18;
        state.lane16 = state.lane6 | state.lane16;
        state.lane16 = state.lane143 ^ state.lane16;
        state.lane148 = state.lane16 ^ state.lane148;
        state.lane146 = state.lane148 ^ state.lane146;
        // lane85 takes the lane146 result and is not written again. Its incoming value was the
        // mask for most of the lane82 stage, so this step must follow all of those reads.
        state.lane85 = state.lane146 ^ state.lane85;
        state.lane133 = state.lane105 | state.lane133;
        state.lane133 = state.lane38 ^ state.lane133;
        state.lane133 = state.lane133 & ~state.lane141;
        state.lane87 = state.lane105 | state.lane87;
        state.lane147 = state.lane87 ^ state.lane147;
        state.lane147 = state.lane142 | state.lane147;
        state.lane147 = state.lane144 ^ state.lane147;
        // lane79 takes the lane147 result and is fixed from here. lane75, lane150, lane74, lane151
        // and lane99 then act on it, and lane39 now holds its updated value.
        state.lane79 = state.lane147 ^ state.lane79;
        state.lane147 = state.lane79 & ~state.lane75;
        state.lane144 = state.lane147 & ~state.lane150;
        state.lane144 = state.lane79 ^ state.lane144;
        state.lane87 = state.lane74 | state.lane144;
        state.lane87 = state.lane79 ^ state.lane87;
        state.lane87 = state.lane151 | state.lane87;
        // lane105 is written for the first time here. It and lane38 both receive lane147 & ~lane74
        // and are carried into separate results.
        state.lane105 = state.lane147 & ~state.lane74;
        state.lane38 = state.lane147 & ~state.lane74;
        state.lane152 = state.lane79 & ~state.lane152;
        state.lane152 = state.lane153 ^ state.lane152;
        // lane39 is read with the value it took from lane94, not the incoming value that cleared
        // lane38 near the top.
        state.lane153 = state.lane39 & state.lane152;
        state.lane146 = state.lane79 | state.lane154;
        state.lane146 = state.lane146 & ~state.lane39;
        state.lane146 = state.lane152 ^ state.lane146;
        state.lane152 = state.lane75 & ~state.lane79;
        state.lane148 = state.lane152 & ~state.lane150;
        state.lane16 = state.lane148 & ~state.lane74;
        state.lane148 = state.lane74 | state.lane148;
        state.lane155 = state.lane79 | state.lane155;
        state.lane155 = state.lane156 ^ state.lane155;
        state.lane153 = state.lane155 ^ state.lane153;
        state.lane155 = state.lane75 | state.lane79;
        state.lane143 = state.lane150 | state.lane155;
        state.lane121 = state.lane74 | state.lane155;
        state.lane121 = state.lane155 ^ state.lane121;
        state.lane60 = state.lane155 & ~state.lane150;
        state.lane60 = state.lane75 ^ state.lane60;
        state.lane38 = state.lane60 ^ state.lane38;
        state.lane38 = state.lane151 | state.lane38;
        // lane60, lane21 and lane90 each receive lane155 & ~lane150, where lane155 is lane75 |
        // lane79, and each is then folded into a different result.
        state.lane60 = state.lane155 & ~state.lane150;
        state.lane21 = state.lane155 & ~state.lane150;
        state.lane135 = state.lane155 & ~state.lane79;
        state.lane68 = state.lane150 | state.lane135;
        state.lane68 = state.lane147 ^ state.lane68;
        state.lane90 = state.lane155 & ~state.lane150;
        state.lane90 = state.lane74 | state.lane90;
        state.lane157 = state.lane79 & state.lane157;
        state.lane157 = state.lane39 & ~state.lane157;
        state.lane94 = state.lane75 & state.lane79;
        state.lane173 = state.lane94 & ~state.lane150;
        state.lane173 = state.lane79 ^ state.lane173;
        state.lane12 = state.lane74 | state.lane173;
        state.lane173 = state.lane173 & state.lane74;
        state.lane173 = state.lane79 ^ state.lane173;
        state.lane173 = state.lane151 | state.lane173;
        // lane94 is lane75 & lane79 here, so lane79 & ~lane94 is lane79 & ~lane75. lane79 = 1
        // gives 1 only where lane75 is 0.
        state.lane97 = state.lane79 & ~state.lane94;
        state.lane61 = state.lane150 | state.lane97;
        state.lane61 = state.lane155 ^ state.lane61;
        state.lane148 = state.lane61 ^ state.lane148;
        state.lane87 = state.lane148 ^ state.lane87;
        state.lane21 = state.lane97 ^ state.lane21;
        state.lane72 = state.lane21 ^ state.lane72;
        state.lane72 = state.lane72 & ~state.lane151;
        state.lane72 = state.lane121 ^ state.lane72;
        state.lane72 = state.lane99 & ~state.lane72;
        state.lane16 = state.lane94 ^ state.lane16;
        state.lane121 = state.lane94 & ~state.lane150;
        state.lane121 = state.lane152 ^ state.lane121;
        state.lane152 = state.lane150 | state.lane79;
        state.lane152 = state.lane155 ^ state.lane152;
        state.lane152 = state.lane74 & ~state.lane152;
        state.lane152 = state.lane79 ^ state.lane152;
        state.lane152 = state.lane152 & ~state.lane151;
        state.lane158 = state.lane158 & ~state.lane79;
        state.lane159 = state.lane79 & state.lane159;
        state.lane159 = state.lane161 ^ state.lane159;
        state.lane159 = state.lane39 & state.lane159;
        state.lane159 = state.lane160 ^ state.lane159;
        state.lane159 = state.lane74 | state.lane159;
        state.lane159 = state.lane153 ^ state.lane159;
        // lane44 takes lane159 as its second and last update. The lane44 selections in the final
        // stage read this value, not the one used in the lane44 block near the top.
        state.lane44 = state.lane159 ^ state.lane44;
        state.lane159 = state.lane44 & ~state.lane175;
        state.lane159 = state.lane52 ^ state.lane159;
        state.lane159 = state.lane55 | state.lane159;
        // lane18 is lane52 & ~lane131 and lane175 is lane131 & lane52 from the lane52 split, so
        // the lane44 masks here act on those combinations. lane159 has already taken lane55, which
        // holds its updated value.
        state.lane153 = state.lane44 & ~state.lane18;
        state.lane160 = state.lane75 ^ state.lane79;
        state.lane161 = state.lane160 & ~state.lane150;
        state.lane161 = state.lane94 ^ state.lane161;
        state.lane12 = state.lane161 ^ state.lane12;
        state.lane173 = state.lane12 ^ state.lane173;
        state.lane143 = state.lane160 ^ state.lane143;
        state.lane90 = state.lane143 ^ state.lane90;
        state.lane38 = state.lane90 ^ state.lane38;
        state.lane72 = state.lane38 ^ state.lane72;
        // lane162 takes lane72 and is not written again, and the next steps combine it with the
        // lane174/lane132 split lanes. lane72 becomes lane174 ^ (lane162 & lane174), that is
        // lane174 & ~lane162.
        state.lane162 = state.lane72 ^ state.lane162;
        state.lane72 = state.lane162 & state.lane174;
        state.lane72 = state.lane174 ^ state.lane72;
        state.lane38 = state.lane56 ^ state.lane162;
        state.lane90 = state.lane162 & state.lane174;
        state.lane90 = state.lane132 ^ state.lane90;
        state.lane143 = state.lane162 & state.lane47;
        state.lane12 = state.lane162 & ~state.lane174;
        state.lane12 = state.lane174 ^ state.lane12;
        state.lane161 = state.lane162 & state.lane132;
        state.lane161 = state.lane47 ^ state.lane161;
        state.lane94 = state.lane162 & state.lane20;
        state.lane94 = state.lane76 ^ state.lane94;
        state.lane76 = state.lane162 & state.lane76;
        state.lane76 = state.lane92 ^ state.lane76;
        state.lane155 = state.lane162 & ~state.lane58;
        state.lane155 = state.lane47 ^ state.lane155;
        state.lane21 = state.lane162 & ~state.lane174;
        state.lane21 = state.lane132 ^ state.lane21;
        state.lane97 = state.lane162 & ~state.lane174;
        state.lane97 = state.lane20 ^ state.lane97;
        state.lane148 = state.lane162 & state.lane58;
        state.lane148 = state.lane58 ^ state.lane148;
        state.lane61 = state.lane162 & ~state.lane56;
        state.lane61 = state.lane92 ^ state.lane61;
        state.lane92 = state.lane162 & state.lane174;
        state.lane92 = state.lane20 ^ state.lane92;
        state.lane20 = state.lane160 & ~state.lane150;
        state.lane20 = state.lane147 ^ state.lane20;
        state.lane105 = state.lane20 ^ state.lane105;
        state.lane105 = state.lane105 & ~state.lane151;
        state.lane105 = state.lane99 & ~state.lane105;
        state.lane20 = state.lane74 | state.lane160;
        state.lane20 = state.lane144 ^ state.lane20;
        state.lane20 = state.lane20 & ~state.lane151;
        state.lane20 = state.lane16 ^ state.lane20;
        state.lane20 = state.lane99 & state.lane20;
        state.lane20 = state.lane87 ^ state.lane20;
        // lane163 takes the lane20 result and is not written again.
        state.lane163 = state.lane20 ^ state.lane163;
        state.lane60 = state.lane160 ^ state.lane60;
        state.lane60 = state.lane74 | state.lane60;
        state.lane60 = state.lane68 ^ state.lane60;
        state.lane152 = state.lane60 ^ state.lane152;
        state.lane105 = state.lane152 ^ state.lane105;
        // lane141 takes lane105's result here. Its incoming value was an OR mask in the lane138
        // stage.
        state.lane141 = state.lane105 ^ state.lane141;
        state.lane164 = state.lane164 & ~state.lane79;
        state.lane165 = state.lane79 & state.lane165;
        state.lane165 = state.lane39 & state.lane165;
        state.lane166 = state.lane79 & ~state.lane166;
        state.lane166 = state.lane167 ^ state.lane166;
        state.lane166 = state.lane39 & state.lane166;
        state.lane166 = state.lane158 ^ state.lane166;
        state.lane166 = state.lane74 | state.lane166;
        state.lane168 = state.lane79 & state.lane168;
        state.lane168 = state.lane169 ^ state.lane168;
        state.lane168 = state.lane39 & state.lane168;
        state.lane168 = state.lane164 ^ state.lane168;
        state.lane168 = state.lane74 | state.lane168;
        state.lane168 = state.lane146 ^ state.lane168;
        // lane82 is updated a second time, after all of its selector uses. The lane168 name is
        // reused right away for lane74 | lane79.
        state.lane82 = state.lane168 ^ state.lane82;
        state.lane168 = state.lane74 | state.lane79;
        state.lane168 = state.lane121 ^ state.lane168;
        state.lane168 = state.lane151 | state.lane168;
        state.lane170 = state.lane79 & ~state.lane170;
        state.lane170 = state.lane171 ^ state.lane170;
        state.lane171 = state.lane150 | state.lane79;
        state.lane171 = state.lane74 | state.lane171;
        state.lane171 = state.lane135 ^ state.lane171;
        state.lane168 = state.lane171 ^ state.lane168;
        state.lane168 = state.lane99 & ~state.lane168;
        state.lane168 = state.lane173 ^ state.lane168;
        // lane114 takes lane168 and is not written again. Its incoming value was an OR mask in the
        // lane82 stage.
        state.lane114 = state.lane168 ^ state.lane114;
        state.lane168 = state.lane34 | state.lane114;
        state.lane173 = state.lane130 | state.lane168;
        state.lane168 = state.lane130 | state.lane168;
        // lane168 is lane114 ^ (lane130 | lane34 | lane114), which equals (lane130 | lane34) &
        // ~lane114. lane114 = 1 gives 0; lane114 = 0 gives lane130 | lane34. Just before this,
        // lane173 gets lane130 | lane34 | lane114.
        state.lane168 = state.lane114 ^ state.lane168;
        state.lane171 = state.lane114 ^ state.lane34;
        state.lane135 = state.lane130 | state.lane171;
        state.lane121 = state.lane171 & ~state.lane130;
        state.lane146 = state.lane171 ^ state.lane130;
        state.lane164 = state.lane34 & ~state.lane114;
        // lane164 is lane34 & ~lane114, so lane34 & ~lane164 is lane34 & lane114. That value then
        // takes lane130 by OR and lane164 by XOR.
        state.lane169 = state.lane34 & ~state.lane164;
        state.lane169 = state.lane130 | state.lane169;
        state.lane169 = state.lane164 ^ state.lane169;
        state.lane22 = state.lane164 ^ state.lane22;
        state.lane121 = state.lane164 ^ state.lane121;
        state.lane158 = state.lane114 & state.lane34;
        state.lane158 = state.lane158 ^ state.lane130;
        state.lane167 = state.lane114 & ~state.lane34;
        state.lane105 = state.lane34 | state.lane167;
        state.lane135 = state.lane105 ^ state.lane135;
        state.lane105 = state.lane105 & ~state.lane130;
        state.lane105 = state.lane114 ^ state.lane105;
        state.lane152 = state.lane130 | state.lane167;
        state.lane152 = state.lane171 ^ state.lane152;
        state.lane171 = state.lane167 & ~state.lane130;
        state.lane15 = state.lane167 ^ state.lane15;
        state.lane172 = state.lane79 & ~state.lane172;
        state.lane172 = state.lane124 ^ state.lane172;
        state.lane172 = state.lane39 & ~state.lane172;
        state.lane172 = state.lane170 ^ state.lane172;
        state.lane166 = state.lane172 ^ state.lane166;
        // lane24 takes lane166 and is not written again. The steps down to lane158 select on it
        // and mask with lane182, which holds the lane4 value from the lane118 stage.
        state.lane24 = state.lane166 ^ state.lane24;
        state.lane168 = state.lane168 & ~state.lane24;
        state.lane168 = state.lane146 ^ state.lane168;
        state.lane166 = state.lane80 & state.lane24;
        state.lane166 = state.lane1 ^ state.lane166;
        state.lane166 = state.lane182 & ~state.lane166;
        state.lane105 = state.lane24 | state.lane105;
        state.lane2 = state.lane24 & ~state.lane2;
        state.lane2 = state.lane135 ^ state.lane2;
        state.lane80 = state.lane80 & state.lane24;
        state.lane80 = state.lane173 ^ state.lane80;
        state.lane166 = state.lane80 ^ state.lane166;
        state.lane80 = state.lane164 & ~state.lane24;
        state.lane80 = state.lane164 ^ state.lane80;
        state.lane80 = state.lane182 & ~state.lane80;
        state.lane80 = state.lane2 ^ state.lane80;
        state.lane152 = state.lane24 & ~state.lane152;
        state.lane152 = state.lane146 ^ state.lane152;
        state.lane1 = state.lane24 & ~state.lane1;
        state.lane1 = state.lane121 ^ state.lane1;
        state.lane1 = state.lane182 & ~state.lane1;
        state.lane1 = state.lane105 ^ state.lane1;
        state.lane164 = state.lane24 & ~state.lane164;
        state.lane164 = state.lane114 ^ state.lane164;
        state.lane164 = state.lane182 & ~state.lane164;
        state.lane164 = state.lane168 ^ state.lane164;
        state.lane169 = state.lane169 ^ state.lane24;
        state.lane168 = state.lane24 & ~state.lane158;
        state.lane168 = state.lane114 ^ state.lane168;
        state.lane168 = state.lane168 & state.lane182;
        state.lane168 = state.lane169 ^ state.lane168;
        state.lane158 = state.lane24 | state.lane158;
        state.lane158 = state.lane146 ^ state.lane158;
        state.lane158 = state.lane182 & ~state.lane158;
        state.lane146 = state.lane34 | state.lane24;
        state.lane15 = state.lane15 & state.lane24;
        state.lane15 = state.lane22 ^ state.lane15;
        state.lane15 = state.lane182 & ~state.lane15;
        state.lane15 = state.lane152 ^ state.lane15;
        state.lane152 = state.lane24 & ~state.lane34;
        state.lane171 = state.lane171 & state.lane24;
        state.lane171 = state.lane34 ^ state.lane171;
        state.lane158 = state.lane171 ^ state.lane158;
        state.lane171 = state.lane24 & ~state.lane34;
        state.lane178 = state.lane79 & state.lane178;
        state.lane178 = state.lane177 ^ state.lane178;
        state.lane165 = state.lane178 ^ state.lane165;
        state.lane165 = state.lane165 & ~state.lane74;
        state.lane156 = state.lane79 & ~state.lane156;
        state.lane156 = state.lane179 ^ state.lane156;
        state.lane157 = state.lane156 ^ state.lane157;
        state.lane165 = state.lane157 ^ state.lane165;
        // lane138 is still the value from the lane138 stage, so lane165 takes it here, just before
        // lane139 is updated from the same lane138.
        state.lane165 = state.lane165 ^ state.lane138;
        // lane139 is written only in these two steps, after every earlier mask use has read its
        // incoming value. lane134, lane133 and lane14 then carry the result into lane180.
        state.lane139 = state.lane138 & ~state.lane139;
        state.lane139 = state.lane136 ^ state.lane139;
        state.lane134 = state.lane139 ^ state.lane134;
        state.lane133 = state.lane134 ^ state.lane133;
        state.lane14 = state.lane133 ^ state.lane14;
        // lane180 takes lane14 and is not written again. The following steps split lane180,
        // lane117 and lane75, gate some terms with lane7, mask with lane37 and lane99, and fold
        // the results into lane100 and lane28.
        state.lane180 = state.lane14 ^ state.lane180;
        state.lane14 = state.lane117 & ~state.lane180;
        state.lane133 = state.lane75 & state.lane14;
        state.lane134 = state.lane180 & state.lane117;
        state.lane136 = state.lane75 & state.lane134;
        state.lane136 = state.lane14 ^ state.lane136;
        state.lane136 = state.lane7 | state.lane136;
        state.lane14 = state.lane117 | state.lane180;
        state.lane14 = state.lane75 & ~state.lane14;
        state.lane14 = state.lane14 & state.lane7;
        state.lane14 = state.lane95 ^ state.lane14;
        state.lane95 = state.lane180 & ~state.lane117;
        // lane138 is reused only after lane165 and lane139 have read its earlier value.
        state.lane138 = state.lane75 & state.lane95;
        state.lane138 = state.lane95 ^ state.lane138;
        state.lane138 = state.lane138 & state.lane7;
        state.lane133 = state.lane95 ^ state.lane133;
        state.lane157 = state.lane7 | state.lane133;
        state.lane133 = state.lane133 & state.lane7;
        state.lane95 = state.lane117 | state.lane95;
        state.lane156 = state.lane75 & state.lane95;
        state.lane156 = state.lane134 ^ state.lane156;
        state.lane133 = state.lane156 ^ state.lane133;
        state.lane95 = state.lane95 ^ state.lane75;
        state.lane95 = state.lane7 & state.lane95;
        state.lane95 = state.lane70 ^ state.lane95;
        state.lane95 = state.lane37 & ~state.lane95;
        state.lane70 = state.lane180 & ~state.lane7;
        state.lane70 = state.lane112 ^ state.lane70;
        state.lane70 = state.lane37 & ~state.lane70;
        state.lane70 = state.lane133 ^ state.lane70;
        state.lane70 = state.lane70 & ~state.lane99;
        state.lane133 = state.lane180 ^ state.lane117;
        state.lane54 = state.lane133 ^ state.lane54;
        state.lane54 = state.lane37 & state.lane54;
        state.lane54 = state.lane14 ^ state.lane54;
        state.lane14 = state.lane75 & ~state.lane133;
        state.lane14 = state.lane117 ^ state.lane14;
        state.lane112 = state.lane7 | state.lane14;
        state.lane14 = state.lane7 | state.lane14;
        state.lane156 = state.lane75 & ~state.lane133;
        state.lane156 = state.lane180 ^ state.lane156;
        state.lane14 = state.lane156 ^ state.lane14;
        state.lane14 = state.lane37 & ~state.lane14;
        state.lane14 = state.lane157 ^ state.lane14;
        state.lane14 = state.lane14 & ~state.lane99;
        state.lane157 = state.lane75 & ~state.lane133;
        state.lane157 = state.lane7 | state.lane157;
        state.lane134 = state.lane75 & ~state.lane180;
        state.lane134 = state.lane133 ^ state.lane134;
        state.lane134 = state.lane134 ^ state.lane7;
        state.lane57 = state.lane180 ^ state.lane57;
        state.lane136 = state.lane57 ^ state.lane136;
        state.lane78 = state.lane136 ^ state.lane78;
        state.lane14 = state.lane78 ^ state.lane14;
        // lane100 is written only here; its incoming value was read in the lane82 stage. lane90,
        // which holds lane132 ^ (lane162 & lane174), is then cleared wherever the new lane100 is
        // 1.
        state.lane100 = state.lane14 ^ state.lane100;
        state.lane90 = state.lane90 & ~state.lane100;
        state.lane14 = state.lane37 & state.lane57;
        state.lane14 = state.lane134 ^ state.lane14;
        state.lane70 = state.lane14 ^ state.lane70;
        // lane28 takes lane70 and is not written again; its incoming value served as a mask near
        // the top of the method. The next steps split lane28, lane24 and lane34.
        state.lane28 = state.lane70 ^ state.lane28;
        state.lane70 = state.lane28 ^ state.lane24;
        state.lane14 = state.lane34 | state.lane28;
        state.lane14 = state.lane70 ^ state.lane14;
        state.lane134 = state.lane28 & ~state.lane24;
        state.lane78 = state.lane134 & ~state.lane34;
        state.lane136 = state.lane134 & ~state.lane34;
        state.lane179 = state.lane24 | state.lane134;
        state.lane178 = state.lane179 & ~state.lane34;
        state.lane177 = state.lane179 & ~state.lane34;
        state.lane177 = state.lane24 ^ state.lane177;
        state.lane171 = state.lane134 ^ state.lane171;
        state.lane22 = state.lane134 & ~state.lane34;
        state.lane22 = state.lane24 ^ state.lane22;
        state.lane169 = state.lane28 | state.lane24;
        state.lane146 = state.lane169 ^ state.lane146;
        state.lane169 = state.lane28 & ~state.lane34;
        state.lane105 = state.lane24 & ~state.lane28;
        state.lane136 = state.lane105 ^ state.lane136;
        // lane105 is lane24 & ~lane28, so lane24 & ~lane105 is lane24 & lane28. lane24 = 1 gives 1
        // only where lane28 is 1.
        state.lane121 = state.lane24 & ~state.lane105;
        state.lane178 = state.lane121 ^ state.lane178;
        state.lane2 = state.lane34 | state.lane121;
        state.lane2 = state.lane105 ^ state.lane2;
        state.lane173 = state.lane105 & ~state.lane34;
        state.lane173 = state.lane179 ^ state.lane173;
        state.lane179 = state.lane105 ^ state.lane34;
        state.lane135 = state.lane28 & ~state.lane34;
        state.lane135 = state.lane28 ^ state.lane135;
        state.lane172 = state.lane28 & state.lane24;
        state.lane172 = state.lane172 & ~state.lane34;
        state.lane172 = state.lane121 ^ state.lane172;
        state.lane112 = state.lane57 ^ state.lane112;
        state.lane112 = state.lane37 & state.lane112;
        state.lane157 = state.lane57 ^ state.lane157;
        state.lane112 = state.lane157 ^ state.lane112;
        state.lane112 = state.lane112 | state.lane99;
        state.lane112 = state.lane54 ^ state.lane112;
        // lane181 takes lane112 and is not written again. lane112 is then rebuilt from lane75 &
        // lane180 for the lane49 result.
        state.lane181 = state.lane112 ^ state.lane181;
        state.lane112 = state.lane75 & state.lane180;
        state.lane112 = state.lane133 ^ state.lane112;
        state.lane133 = state.lane7 & state.lane112;
        state.lane133 = state.lane57 ^ state.lane133;
        state.lane95 = state.lane133 ^ state.lane95;
        state.lane112 = state.lane7 & ~state.lane112;
        state.lane112 = state.lane156 ^ state.lane112;
        state.lane112 = state.lane37 & state.lane112;
        state.lane112 = state.lane138 ^ state.lane112;
        state.lane112 = state.lane99 | state.lane112;
        state.lane112 = state.lane95 ^ state.lane112;
        // lane49 takes lane112 and is not written again; its incoming value was a mask in the
        // lane44 block near the top. The final steps combine lane49 with the lane52/lane131 split
        // lanes, select with the updated lane44 and clear bits with lane55.
        state.lane49 = state.lane112 ^ state.lane49;
        state.lane112 = state.lane49 & state.lane131;
        // lane131 ^ (lane49 & lane131) is lane131 & ~lane49. The next step, lane44 & ~ that value,
        // keeps lane44 bits except where lane131 is 1 and lane49 is 0.
        state.lane112 = state.lane131 ^ state.lane112;
        state.lane112 = state.lane44 & ~state.lane112;
        state.lane95 = state.lane49 & state.lane18;
        state.lane95 = state.lane131 ^ state.lane95;
        state.lane138 = state.lane44 & ~state.lane95;
        state.lane95 = state.lane44 & ~state.lane95;
        state.lane156 = state.lane131 ^ state.lane49;
        state.lane156 = state.lane44 & ~state.lane156;
        state.lane133 = state.lane49 & state.lane107;
        state.lane133 = state.lane107 ^ state.lane133;
        state.lane57 = state.lane44 & ~state.lane49;
        state.lane54 = state.lane49 & state.lane131;
        state.lane54 = state.lane175 ^ state.lane54;
        state.lane54 = state.lane44 & ~state.lane54;
        state.lane157 = state.lane49 & ~state.lane18;
        state.lane157 = state.lane19 ^ state.lane157;
        state.lane57 = state.lane157 ^ state.lane57;
        state.lane112 = state.lane157 ^ state.lane112;
        state.lane112 = state.lane112 & ~state.lane55;
        state.lane157 = state.lane49 & ~state.lane131;
        state.lane157 = state.lane19 ^ state.lane157;
        state.lane157 = state.lane44 & state.lane157;
        state.lane121 = state.lane49 & state.lane19;
        state.lane121 = state.lane19 ^ state.lane121;
        state.lane170 = state.lane49 & ~state.lane19;
        state.lane170 = state.lane52 ^ state.lane170;
        state.lane156 = state.lane170 ^ state.lane156;
        state.lane156 = state.lane156 & ~state.lane55;
        // lane98 still holds lane131 | lane52, so lane49 & ~lane98 keeps lane49 bits only where
        // both lane131 and lane52 are 0.
        state.lane98 = state.lane49 & ~state.lane98;
        state.lane98 = state.lane98 & ~state.lane44;
        state.lane98 = state.lane55 | state.lane98;
        state.lane98 = state.lane57 ^ state.lane98;
        state.lane57 = state.lane49 & state.lane52;
        state.lane57 = state.lane175 ^ state.lane57;
        state.lane57 = state.lane44 & ~state.lane57;
        state.lane170 = state.lane49 & state.lane131;
        state.lane170 = state.lane44 & ~state.lane170;
        state.lane170 = state.lane133 ^ state.lane170;
        state.lane170 = state.lane170 & ~state.lane55;
        state.lane167 = state.lane49 & ~state.lane19;
        state.lane167 = state.lane131 ^ state.lane167;
        state.lane153 = state.lane167 ^ state.lane153;
        // lane159 has held lane55 | (lane52 ^ (lane44 & ~lane175)) since the lane44 update. As the
        // last step it takes lane153, which is lane44 & ~lane18 with lane167 XORed in.
        state.lane159 = state.lane153 ^ state.lane159;
    }

}
