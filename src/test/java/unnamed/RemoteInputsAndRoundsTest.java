/*
 * Checks that RemoteInputs.createRemoteInputs turns support-library remote inputs into platform
 * ones field by field. It also checks that four block transforms built over one CipherState change
 * that state while leaving their input and output arrays untouched. The state's fields are filled
 * from a seeded Random, so every run sees the same values. The asserted relations read the final
 * state after all four have run in order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.RemoteInput;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Random;

/** Remote inputs for the platform, and the bitsliced rounds. */
@RunWith(RobolectricTestRunner.class)
public class RemoteInputsAndRoundsTest {

    @Test
    public void supportRemoteInputsBecomePlatformOnesInOrder() {
        Bundle extras = new Bundle();
        extras.putString("tone", "friendly");
        // The reply input keeps the builder's default of allowing free-form text, while pick turns
        // it off.
        android.support.v4.app.RemoteInput reply = new android.support.v4.app.RemoteInput.Builder("reply")
                .setLabel("Reply").setChoices(new CharSequence[] {"Yes", "No"}).addExtras(extras).build();
        android.support.v4.app.RemoteInput pick = new android.support.v4.app.RemoteInput.Builder("pick")
                .setChoices(new CharSequence[] {"A"}).setAllowFreeFormInput(false).build();

        // The result keeps the source order, so index 0 is reply and index 1 is pick.
        RemoteInput[] platform = RemoteInputs.createRemoteInputs(
                new android.support.v4.app.RemoteInput[] {reply, pick});
        assertEquals(2, platform.length);
        assertEquals("reply", platform[0].getResultKey());
        assertEquals("Reply", platform[0].getLabel());
        assertArrayEquals(new CharSequence[] {"Yes", "No"}, platform[0].getChoices());
        assertTrue(platform[0].getAllowFreeFormInput());
        assertEquals("friendly", platform[0].getExtras().getString("tone"));
        assertEquals("pick", platform[1].getResultKey());
        assertFalse(platform[1].getAllowFreeFormInput());
        // A null array gives a null result, not an empty one.
        assertNull(RemoteInputs.createRemoteInputs(null));
    }

    @Test
    public void roundsChangeOneSharedStateInPlace() throws Exception {
        CipherState state = new CipherState();
        Random random = new Random(7);
        // setLong needs every declared field to be a non-final long; a field of any other type
        // would make the call throw.
        for (Field field : CipherState.class.getDeclaredFields()) {
            field.setLong(state, random.nextLong());
        }
        byte[] input = {1, 2, 3};
        byte[] output = {4, 5};
        // Saved to show afterwards that the rounds changed the shared state.
        long bK = state.bK;

        BlockTransform[] rounds = {new BitsliceRound(state), new BitslicedBlockTransform(state),
                new BitslicePermutation(state), new StateRound(state)};
        // Each transform gets the same input and output arrays; the checks below show that the
        // writes land only in the shared state.
        for (BlockTransform round : rounds) {
            round.transform(input, output);
        }

        assertNotEquals(bK, state.bK);
        assertArrayEquals(new byte[] {1, 2, 3}, input);
        assertArrayEquals(new byte[] {4, 5}, output);
        // Each round's last lines, read from the state that all four share.
        assertEquals(state.w39 & ~state.w31, state.w123);
        assertEquals(state.w31 ^ state.w39, state.w91);
        assertEquals(state.w97 ^ (state.w2 | state.w114), state.w67);
        assertEquals(state.T & ~state.ab, state.cb);
        assertEquals(state.ab & ~state.T, state.aL);
        assertEquals(state.lane131 ^ (state.lane49 & ~state.lane19), state.lane167);

        CipherState alone = new CipherState();
        // With only bK set here, one BitsliceRound must set U to its complement: ~0x0F0F, which is
        // -3856 as a long.
        alone.bK = 0x0F0F;
        new BitsliceRound(alone).transform(input, output);
        assertEquals(~alone.bK, alone.U);
    }
}
