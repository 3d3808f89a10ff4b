/*
 * Robolectric tests for small coroutine, threading and saved-state helpers. The flow tests collect
 * a flow into a list inside runBlocking from Java, passing the continuation by hand. The other
 * tests cover awaitClose in a producer, the asynchronous handler built for an older and a newer
 * API level, and an ExtendableSavedState round trip through a Parcel.
 */
package com.upapp.vectorwallpaper;

import static kotlinx.coroutines.BuildersKt.runBlocking;
import static org.junit.Assert.*;

import android.os.*;

import app.channels.ProduceKtKt;
import app.flow.*;
import app.state.ExtendableSavedState;
import app.threading.MainHandler;

import java.util.*;

import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import kotlinx.coroutines.channels.*;
import kotlinx.coroutines.flow.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    static final EmptyCoroutineContext NONE = EmptyCoroutineContext.INSTANCE;

    private static Object collect(Flow<?> f) throws Exception {
        // toList suspends, so from Java it gets the runBlocking lambda's continuation; the raw
        // cast bridges the generic types.
        return runBlocking(NONE, (s, k) -> FlowKt.toList(f, new ArrayList<>(), (Continuation) k));
    }

    @Test
    public void distinctFlowDropsRepeatedKeys() throws Exception {
        // Only consecutive repeats are dropped, and null counts as a key: null, null, 1, 1, 2, 1
        // gives null, 1, 2, 1, and the last 1 is kept because a 2 came between.
        assertEquals(Arrays.asList(null, 1, 2, 1), collect(new DistinctFlow<>(FlowKt.flowOf(null, null, 1, 1, 2, 1))));
    }

    @Test
    public void blockFlowEmitsOnlyInItsContext() throws Exception {
        assertEquals(Arrays.asList(1, 2), collect(new BlockFlow<>((c, k) -> {
            c.emit(1, k);
            return c.emit(2, k);
        })));
        // Emitting from inside withContext breaks the rule that a flow emits only in its
        // collector's context, and this must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> collect(new BlockFlow<>((c, k) ->
                BuildersKt.withContext(new CoroutineName("other"), (s, k2) -> c.emit(1, k2), k))));
    }

    @Test
    public void awaitCloseWaitsForCloseInTheProducer() throws Exception {
        boolean[] ran = {false};
        ProducerScope<?>[] p = {null};
        // The unconfined dispatcher runs the producer at once until awaitClose suspends, so p[0]
        // is set before the next line runs.
        ProduceKt.produce(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), NONE, 0,
                (ps, k) -> ProduceKtKt.awaitClose(p[0] = ps, () -> {
                    ran[0] = true;
                    return Unit.INSTANCE;
                }, k));
        assertFalse(ran[0]);
        SendChannel<?> other = ChannelKt.Channel(0, null, null);
        other.close(null);
        // Calling awaitClose for a channel from a coroutine that is not its producer must throw
        // IllegalStateException, even though that channel is already closed.
        assertThrows(IllegalStateException.class, () -> runBlocking(NONE, (s, k) -> ProduceKtKt.awaitClose(other, () -> Unit.INSTANCE, k)));
        // Closing the producer's own channel resumes awaitClose, which then runs the block.
        p[0].close(null);
        assertTrue(ran[0]);
    }

    @Test
    public void mainHandlerIsAsynchronousOnItsLooper() throws Exception {
        HandlerThread t = new HandlerThread("t");
        t.start();
        // SDK_INT is forced to a newer and an older level so that the handler factory is checked
        // on both, and it is put back to 35 in finally.
        for (int sdk : new int[] {35, 27}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            try {
                Handler h = MainHandler.createMainHandler(t.getLooper());
                assertSame(t.getLooper(), h.getLooper());
                Message m = h.obtainMessage();
                // The asynchronous flag is set on the message when it is enqueued, so it is read
                // after sending; the 9-second delay keeps the message pending meanwhile.
                h.sendMessageDelayed(m, 9000);
                assertTrue(m.isAsynchronous());
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
            }
        }
        // quit ends the thread's looper, and the delayed message is dropped without being handled.
        t.quit();
    }

    @Test
    public void savedStateKeepsBundlesThroughParcel() {
        ExtendableSavedState s = new ExtendableSavedState(androidx.customview.view.AbsSavedState.EMPTY_STATE);
        for (int i = 0; i < 2; i++) {
            Bundle b = new Bundle();
            b.putInt("v", i);
            s.states.put("k" + i, b);
        }
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        // The position must be rewound to 0 before the object just written can be read back.
        p.setDataPosition(0);
        ExtendableSavedState r = ExtendableSavedState.CREATOR.createFromParcel(p);
        // Both bundles must come back under their keys with their values.
        assertEquals(2, r.states.size());
        for (int i = 0; i < 2; i++) assertEquals(i, r.states.get("k" + i).getInt("v"));
    }
}
