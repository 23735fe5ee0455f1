/*
 * Drives flow checks and Kotlin-runtime helpers directly under Robolectric, using hand-built
 * contexts, sources and descriptors. The flow tests fold coroutine contexts through
 * FlowInvariantChecker against a SafeCollector's collecting context, then check the emit path, the
 * abort exception and the null token. The rest run StreamReader against in-memory sources and
 * invoke SwitchLambda with one kind code per case, passing each owner object as its callers pass
 * it. The tests share no state: each builds its own collectors, buffers and builders.
 */
package app.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.homeads.SwitchLambda;
import app.io.Source;
import app.io.StreamReader;

import builtins.GeneratedDescriptor;
import builtins.TripleValueSerializer;
import common.ResultProvider;
import descriptors.ContextualKind;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import reflection.TypeProjection;
import results.ResultCard;
import results.ResultItem;
import results.SearchResults;
import runtime.TypeRef;
import serializers.PolymorphicTypeSerializer;
import tree.TreeNode;
import treeencoding.TreeBuilder;
import viewsupport.BindingEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Flow invariant checks, the Kotlin-runtime lambdas of SwitchLambda and StreamReader, called as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class FlowAndRuntimeInternalsTest {

    /** Records what is emitted to it. */
    static final class RecordingCollector implements FlowCollector<Object> {
        /**
         * Emissions in arrival order; the fold test checks it stays empty, so no context check
         * emits anything.
         */
        final List<Object> values = new ArrayList<>();

        @Override
        public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
            values.add(value);
            // Returning Unit rather than a suspension marker means the emit completes at once.
            return kotlin.Unit.INSTANCE;
        }
    }

    @Test
    public void foldOverTheEmittingContextCountsMatchesAndRejectsOtherContextsAndCoroutines() {
        // A fresh job with no parent, so the only relation under test is the scope-child link
        // built below.
        Job job = JobKt.Job((Job) null);
        CoroutineContext collectContext = Dispatchers.getDefault().plus(new CoroutineName("collect")).plus(job);
        RecordingCollector downstream = new RecordingCollector();
        SafeCollector collector = new SafeCollector(downstream, collectContext);
        // Three elements, the dispatcher, the name and the job, each add one to the fold.
        assertEquals(3, (int) collectContext.fold(0, IncrementFunction.INSTANCE));
        // SafeCollector holds the same count, the figure the checker's folds below are expected to
        // match.
        assertEquals(3, collector.collectContextSize);

        // The same context counts every element; so does a scoped child of the collecting job.
        assertEquals(3, (int) collectContext.fold(0, new FlowInvariantChecker(collector)));
        // A scope coroutine parented by the collecting job; adding it to the context replaces the
        // job element, and the checker still accepts it as the collector's own.
        ScopeCoroutine scoped = new ScopeCoroutine(job, NoOpCollector.INSTANCE);
        assertEquals(3, (int) collectContext.plus(scoped).fold(0, new FlowInvariantChecker(collector)));
        // A context that carries the exception of a failed emission folds as the context it wraps.
        IOException failure = new IOException("downstream");
        // The asserts below show fold, get and minusKey answering as the wrapped context does.
        ThrowingContext throwing = new ThrowingContext(collectContext, failure);
        assertEquals(3, (int) throwing.fold(0, new FlowInvariantChecker(collector)));
        assertSame(job, throwing.get(Job.Key));
        assertNull(throwing.minusKey(CoroutineName.Key).get(CoroutineName.Key));

        // Another element of the same key drops the count below zero.
        int mismatch = collectContext.plus(new CoroutineName("other")).fold(0, new FlowInvariantChecker(collector));
        // A mismatched name does not throw, unlike a foreign job; the checker only returns a
        // negative sum.
        assertTrue(mismatch < 0);

        // A job that is not the collector's, directly or through a scope, is another coroutine.
        Job foreign = JobKt.Job((Job) null);
        // Both shapes must fail: the foreign job itself, and a scope whose parent is that foreign
        // job rather than the collecting one.
        for (CoroutineContext emitting : Arrays.asList(collectContext.plus(foreign), collectContext.plus(new ScopeCoroutine(foreign, NoOpCollector.INSTANCE)))) {
            try {
                emitting.fold(0, new FlowInvariantChecker(collector));
                fail("emission from another coroutine passed");
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage().contains("Emission from another coroutine is detected"));
                // The message includes the collecting job's string form, so the failure can be
                // matched to its collector.
                assertTrue(e.getMessage().contains("expected child of " + job));
            }
        }
        assertTrue(downstream.values.isEmpty());
    }

    @Test
    public void emitFunctionAbortSignalAndNullTokenDoTheirParts() throws Exception {
        RecordingCollector downstream = new RecordingCollector();
        // Invoked with a collector, a value and a continuation, EMPTY_CONTEXT hands the value to
        // the collector's emit and returns its result, Unit here.
        assertSame(kotlin.Unit.INSTANCE, ContextHolder.EMPTY_CONTEXT.invoke(downstream, "v", NoOpCollector.INSTANCE));
        assertEquals(Collections.singletonList("v"), downstream.values);

        // The owner field keeps the collector passed in; as a CancellationException, the abort
        // travels like a cancellation.
        AbortFlowException abort = new AbortFlowException(downstream);
        assertSame(downstream, abort.owner);
        assertTrue(abort instanceof java.util.concurrent.CancellationException);
        // The trace is empty both after construction and after throwing: the exception records no
        // stack trace.
        assertEquals(0, abort.getStackTrace().length);
        try {
            throw abort;
        } catch (AbortFlowException e) {
            assertEquals(0, e.getStackTrace().length);
        }
        // resumeWith must accept an arbitrary value without throwing, and the context is
        // EmptyCoroutineContext.
        NoOpCollector.INSTANCE.resumeWith("ignored");
        assertSame(EmptyCoroutineContext.INSTANCE, NoOpCollector.INSTANCE.getContext());

        // unbox maps the token itself to null and returns any other value unchanged, e.g. "x"
        // stays "x".
        assertNull(FlowConstants.nullToken.unbox(FlowConstants.nullToken));
        assertEquals("x", FlowConstants.nullToken.unbox("x"));
        assertEquals(0, FlowConstants.emptyArray.length);
    }

    @Test
    public void streamReaderReadsAtTheSharedOffsetAdvancesItAndAlwaysCloses() {
        // Eight zeroed bytes with the shared offset at 2, so a 3-byte read fills indexes 2 to 4
        // and moves the offset to 5.
        byte[] buffer = new byte[8];
        int[] offset = {2};
        boolean[] closed = {false};
        Source source = new Source() {
            @Override
            public void read(byte[] into, int at, int length) {
                // Writes 'a', 'b', 'c' and so on from the requested position, so the buffer shows
                // exactly where the reader pointed the source.
                for (int i = 0; i < length; i++) into[at + i] = (byte) ('a' + i);
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // The reader keeps the buffer and the one-element offset array, so the advanced offset is
        // visible through the caller's array.
        StreamReader reader = new StreamReader(buffer, offset);
        try {
            reader.readFrom(source, 3);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertArrayEquals(new byte[] {0, 0, 'a', 'b', 'c', 0, 0, 0}, buffer);
        // 2 + 3 = 5.
        assertEquals(5, offset[0]);
        assertTrue(closed[0]);

        // Cleared so that the second close is observed on its own.
        closed[0] = false;
        Source failing = new Source() {
            @Override
            public void read(byte[] into, int at, int length) throws IOException {
                // Fails before writing anything: the reader must rethrow and still close.
                throw new IOException("gone");
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        };
        try {
            reader.readFrom(failing, 2);
            fail("the read error was swallowed");
        } catch (IOException e) {
            assertEquals("gone", e.getMessage());
        }
        // The offset advances only after a successful read, so it is still 5 after the failed
        // 2-byte read.
        assertEquals(5, offset[0]);
        assertTrue(closed[0]);
    }

    @Test
    public void typeAndCollectionTextsRenderAsTheirLambdasSay() {
        // String with no type arguments, not nullable.
        TypeRef string = new TypeRef(String.class, Collections.emptyList(), false);
        // One projection per variance: an invariant String, an out nullable int, an in type
        // parameter given only by name, and a star with no type.
        TypeRef map = new TypeRef(Map.class, Arrays.asList(
                new TypeProjection(TypeProjection.INVARIANT, string),
                new TypeProjection(TypeProjection.OUT, new TypeRef(int.class, Collections.emptyList(), true)),
                new TypeProjection(TypeProjection.IN, "T"),
                new TypeProjection(TypeProjection.STAR, null)), true);
        // With true, classes render by qualified name, int boxed to java.lang.Integer, and each
        // nullable type gains a trailing question mark.
        assertEquals("java.util.Map<java.lang.String, out java.lang.Integer?, in T, *>?", map.asText(true));
        try {
            // Kind 2 renders a projection by its variance; 7 matches no variance constant, so the
            // when expression throws.
            new SwitchLambda(null, 2).invoke(new TypeProjection(7, string));
            fail("unknown variance rendered");
        } catch (NoWhenBranchMatchedException expected) {
        }

        // An empty collection whose own reference is handed to the kind 1 lambda.
        kotlin.collections.AbstractCollection<Object> self = new kotlin.collections.AbstractCollection<Object>() {
            @Override
            public int getSize() {
                return 0;
            }

            @Override
            public Iterator<Object> iterator() {
                return Collections.emptyIterator();
            }
        };
        SwitchLambda element = new SwitchLambda(self, 1);
        // Kind 1 renders an element of its owning collection: the collection itself as "(this
        // Collection)", anything else, null included, by its string form.
        assertEquals("(this Collection)", element.invoke(self));
        assertEquals("42", element.invoke(42));
        assertEquals("null", element.invoke(null));
    }

    @Test
    public void serialDescriptorLambdasBuildAndDescribeElements() {
        // 7: the polymorphic descriptor's elements; 6 and 9 reset annotations.
        Descriptor polymorphic = DescriptorBuilder.buildSerialDescriptor("kotlinx.serialization.Polymorphic", ContextualKind.INSTANCE, new Descriptor[0],
                new SwitchLambda(new PolymorphicTypeSerializer(CharSequence.class), 7));
        // Kind 8 describes element i of its descriptor as name and serial name, here the type and
        // value elements that kind 7 added.
        SwitchLambda describe = new SwitchLambda(polymorphic, 8);
        assertEquals("type: kotlin.String", describe.invoke(0));
        // The value element's serial name carries the base class's simple name in angle brackets.
        assertEquals("value: kotlinx.serialization.Polymorphic<CharSequence>", describe.invoke(1));
        // Kinds 6 and 9 each leave the builder's annotation list empty, whatever it held.
        for (int kind : new int[] {6, 9}) {
            DescriptorBuilder builder = new DescriptorBuilder("x");
            builder.annotations = Collections.singletonList("annotation");
            new SwitchLambda(null, kind).invoke(builder);
            assertTrue(builder.annotations.isEmpty());
        }

        // 11: a triple's elements in order; 10 describes a generated descriptor's element.
        Descriptor a = () -> "A";
        Descriptor b = () -> "B";
        Descriptor c = () -> "C";
        // Kind 11 adds first, second and third in that order, each with the descriptor its
        // supplier returns.
        DescriptorImpl triple = (DescriptorImpl) DescriptorBuilder.buildSerialDescriptor("kotlin.Triple", ContextualKind.INSTANCE, new Descriptor[0],
                new SwitchLambda(new TripleValueSerializer(() -> a, () -> b, () -> c), 11));
        assertArrayEquals(new String[] {"first", "second", "third"}, triple.elementNames);
        assertArrayEquals(new Descriptor[] {a, b, c}, triple.elementDescriptors);
        GeneratedDescriptor generated = new GeneratedDescriptor("Item", new String[] {"id", "name"}, new Descriptor[] {a, b});
        // Kind 10 formats the element at the given index of a generated descriptor: index 1 gives
        // "name: B".
        assertEquals("name: B", new SwitchLambda(generated, 10).invoke(1));
    }

    @Test
    public void treeNamesAndBindingLambdasActOnTheirOwner() {
        // An empty node suffices, since only identity is checked.
        TreeNode node = new TreeNode() { };
        TreeBuilder tree = new TreeBuilder();
        tree.tags.add("outer");
        tree.tags.add("inner");
        // Kind 12 stores the node under the last tag, inner here; outer appears nowhere in the
        // content.
        new SwitchLambda(tree, 12).invoke(node);
        assertEquals(Collections.singletonMap("inner", node), tree.content);
        Ref.ObjectRef<TreeNode> ref = new Ref.ObjectRef<>();
        // Kind 13 assigns its argument to the ref's element.
        new SwitchLambda(ref, 13).invoke(node);
        assertSame(node, ref.element);

        // 15: true only for a key none of the item names, names or extra names holds.
        SearchResults results = new SearchResults(new ArrayList<>(Collections.singletonList("named")),
                LazyKt.lazyOf(Collections.singletonMap("k", new ResultItem(Arrays.asList("item1", "item2")))),
                LazyKt.lazyOf(Collections.singletonList("extra")));
        // Taken keys come from each item's list inside the lazy map, the plain name list and the
        // lazy extra list.
        SwitchLambda free = new SwitchLambda(results, 15);
        assertEquals(true, free.invoke("fresh"));
        for (String taken : new String[] {"item2", "named", "extra"}) {
            // The key is the assertion message, so a failure names the source that still matched.
            assertEquals(taken, false, free.invoke(taken));
        }

        ResultProvider provider = () -> "result";
        ResultCard card = new ResultCard() { };
        // Kind 16 returns a new binding entry of kind 1 that holds the lambda's provider and the
        // card it received.
        BindingEntry entry = (BindingEntry) new SwitchLambda(provider, 16).invoke(card);
        assertEquals(1, entry.kind);
        assertSame(provider, entry.provider);
        assertSame(card, entry.card);
    }
}
