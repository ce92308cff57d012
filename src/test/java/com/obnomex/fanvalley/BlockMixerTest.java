/*
 * Checks, with JUnit and reflection, that BlockMixer.mixBlocks treats every public int field of a
 * zzai one bit lane at a time with one shared formula. First it fills a state with random ints,
 * seeded with 7 so runs repeat, and requires the state to change. Then, for each lane tested, it
 * rebuilds the input as fields of all zeros or all ones, taken from that bit of the random input,
 * and requires the same lane of the random output.
 */
package com.obnomex.fanvalley;

import com.google.android.gms.internal.zzai;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

import unnamed.BlockMixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** BlockMixer mixes a zzai state in place, each bit lane by the same Boolean formula. */
public class BlockMixerTest {

    @Test
    public void mixBlocksRunsOverAStateLaneByLane() throws Exception {
        Field[] fields = zzai.class.getFields();
        zzai state = new zzai();
        Random random = new Random(7);
        for (Field f : fields) f.setInt(state, random.nextInt());
        int[] before = values(state, fields);
        new BlockMixer(state, null).mixBlocks(null, null);
        int[] after = values(state, fields);
        assertNotEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(after));
        // Seven lanes are tested: bits 0, 5, 10 and so on up to 30. A field whose input bit is 1
        // goes in as -1, with all 32 bits set. The mixed field must then be -1 exactly where the
        // same bit of the full random mix came out 1, and 0 otherwise.
        for (int bit = 0; bit < 32; bit += 5) {
            zzai lane = new zzai();
            for (int i = 0; i < fields.length; i++) fields[i].setInt(lane, (before[i] >>> bit & 1) == 0 ? 0 : -1);
            new BlockMixer(lane, null).mixBlocks(null, null);
            int[] mixed = values(lane, fields);
            for (int i = 0; i < fields.length; i++) assertEquals(fields[i].getName(), (after[i] >>> bit & 1) == 0 ? 0 : -1, mixed[i]);
        }
    }

    private static int[] values(zzai state, Field[] fields) throws Exception {
        int[] v = new int[fields.length];
        for (int i = 0; i < fields.length; i++) v[i] = fields[i].getInt(state);
        return v;
    }
}
