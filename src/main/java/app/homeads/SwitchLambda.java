/*
 * Implements many one-argument Kotlin functions in one class, chosen by `kind`, with `owner`
 * holding whatever the chosen function captures. Cases include clearing an EditText, rendering
 * collection elements and type projections as text, filtering views by transition name, and
 * finishing a FileStore. Others release a session, fill serial descriptor builders, describe
 * descriptor elements, and store or attach tree nodes. The last ones test whether a key is unused
 * in search results and wrap a card in a BindingEntry. Callers must pair each kind with the
 * matching owner and argument types, because both are cast unchecked on invocation.
 */
package app.homeads;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import builtins.GeneratedDescriptor;
import builtins.TextSerializer;
import builtins.TripleValueSerializer;
import cache.StreamState;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import descriptors.ContextualKind;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import descriptors.EmptyBuilderAction;
import enums.EnumOrdinals;
import kotlin.jvm.functions.Function1;
import netutil.EmptyBytes;
import common.ResultProvider;
import reflection.TypeProjection;
import results.ResultCard;
import results.ResultItem;
import results.SearchResults;
import kotlin.jvm.internal.Lambda;
import runtime.TypeRef;
import kotlin.jvm.internal.Ref;
import serializers.PolymorphicTypeSerializer;
import session.SessionHandle;
import storage.FileStore;
import storage.StoreError;
import tree.TreeNode;
import treeencoding.TreeBuilder;
import viewsupport.BindingEntry;
import androidx.core.view.ViewCompat;

public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public SwitchLambda(Object obj, int i) {
        // Arity 1 matches Function1, since invoke takes a single argument.
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only used by case 2; it stays null when the projected type is not a TypeRef.
        TypeRef typeRef = null;
        switch (this.kind) {
            case 0:
                EditText editText = (EditText) this.owner;
                editText.getText().clear();
                editText.setCompoundDrawables(null, null, null, null);
                return Unit.INSTANCE;
            case 1:
                // Comparison is by identity, so a collection that contains itself prints "(this
                // Collection)" instead of recursing forever while building its string.
                if (obj == (AbstractCollection) this.owner) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 2:
                TypeProjection it = (TypeProjection) obj;
                // Variance 0 is returned as a bare "*" before the type is read at all.
                if (it.variance == 0) {
                    return "*";
                }
                Object type = it.type;
                if (type instanceof TypeRef) {
                    typeRef = (TypeRef) type;
                }
                String text = typeRef != null ? typeRef.asText(true) : null;
                // Falls back to String.valueOf, so a missing type renders as "null" rather than
                // failing.
                if (text == null) {
                    text = String.valueOf(type);
                }
                // Ordinal 0 adds no prefix, 1 adds "in " and 2 adds "out "; for example ordinal 2
                // with text "T" gives "out T". Any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = EnumOrdinals.ordinalOf(it.variance);
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        text = "out ".concat(text);
                    } else {
                        text = "in ".concat(text);
                    }
                }
                return text;
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                // Returns a Boolean: true when the entry's view has a transition name found in the
                // owner iterable.
                return CollectionsKt.contains((Iterable) this.owner, ViewCompat.getTransitionName((View) entry.getValue()));
            case 4:
                Throwable error = (Throwable) obj;
                // A non-null error is published as a StoreError state. The path is then removed
                // from ACTIVE_FILES whether or not there was an error.
                if (error != null) {
                    ((FileStore) this.owner).state.setValue(new StoreError(error));
                }
                FileStore fileStore = (FileStore) this.owner;
                // ACTIVE_FILES is only changed while holding ACTIVE_FILES_LOCK, so removals cannot
                // interleave with other threads that use the same lock.
                synchronized (FileStore.ACTIVE_FILES_LOCK) {
                    FileStore.ACTIVE_FILES.remove(fileStore.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 5:
                ((SessionHandle) this.owner).release();
                return Unit.INSTANCE;
            case 6:
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                buildSerialDescriptor.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                DescriptorBuilder buildSerialDescriptor2 = (DescriptorBuilder) obj;
                DescriptorBuilder.element(buildSerialDescriptor2, "type", TextSerializer.DESCRIPTOR);
                // The "value" element gets a contextual descriptor named after the base class, for
                // example base class Shape gives "kotlinx.serialization.Polymorphic<Shape>". The
                // call order fixes "type" at element 0 and "value" at element 1.
                DescriptorBuilder.element(buildSerialDescriptor2, "value", DescriptorBuilder.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicTypeSerializer) this.owner).baseClass.getSimpleName() + '>', ContextualKind.INSTANCE, new Descriptor[0], EmptyBuilderAction.INSTANCE));
                buildSerialDescriptor2.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                // Formats element i as "name: serialName"; an element named "id" whose descriptor
                // is named "kotlin.Int" gives "id: kotlin.Int". An index outside the arrays
                // throws.
                int intValue = ((Number) obj).intValue();
                DescriptorImpl descriptor = (DescriptorImpl) this.owner;
                return descriptor.elementNames[intValue] + ": " + descriptor.elementDescriptors[intValue].getSerialName();
            case 9:
                DescriptorBuilder buildSerialDescriptor3 = (DescriptorBuilder) obj;
                buildSerialDescriptor3.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                // Same format as case 8, but the element descriptor comes from
                // getElementDescriptor instead of a direct array read.
                int intValue2 = ((Number) obj).intValue();
                GeneratedDescriptor generatedDescriptor = (GeneratedDescriptor) this.owner;
                return generatedDescriptor.elementNames[intValue2] + ": " + generatedDescriptor.getElementDescriptor(intValue2).getSerialName();
            case 11:
                DescriptorBuilder buildClassSerialDescriptor = (DescriptorBuilder) obj;
                TripleValueSerializer tripleSerializer = (TripleValueSerializer) this.owner;
                // Elements are added as first, second, third, which makes their indices 0, 1 and
                // 2.
                DescriptorBuilder.element(buildClassSerialDescriptor, "first", tripleSerializer.firstSerializer.getDescriptor());
                DescriptorBuilder.element(buildClassSerialDescriptor, "second", tripleSerializer.secondSerializer.getDescriptor());
                DescriptorBuilder.element(buildClassSerialDescriptor, "third", tripleSerializer.thirdSerializer.getDescriptor());
                return Unit.INSTANCE;
            case 12:
                TreeNode newNode = (TreeNode) obj;
                TreeBuilder treeBuilder = (TreeBuilder) this.owner;
                // The node is attached under the most recent tag; CollectionsKt.last throws
                // NoSuchElementException when the tag list is empty.
                treeBuilder.putElement(CollectionsKt.last(treeBuilder.tags), newNode);
                return Unit.INSTANCE;
            case 13:
                TreeNode node = (TreeNode) obj;
                ((Ref.ObjectRef) this.owner).element = node;
                return Unit.INSTANCE;
            case 14:
                byte[] emptyBytes = EmptyBytes.EMPTY;
                ((StreamState) this.owner).hasErrors = true;
                return Unit.INSTANCE;
            case 15:
                String key = (String) obj;
                SearchResults searchResults = (SearchResults) this.owner;
                ArrayList names = searchResults.names;
                // Reading the Lazy values computes them on first access; later invocations reuse
                // the cached maps and lists.
                Iterable values = ((Map) ((Lazy) searchResults.itemsByKey).getValue()).values();
                ArrayList files = new ArrayList();
                for (ResultItem item : (Iterable<ResultItem>) values) {
                    CollectionsKt.addAll(files, item.names);
                }
                List active = CollectionsKt.plus((Collection) files, (Iterable) names);
                // Returns true only when the key is absent from every item's names, the result's
                // own names and the extra names. A key found in any of the three gives false.
                return Boolean.valueOf(!CollectionsKt.plus((List) ((Lazy) searchResults.extraNames).getValue(), active).contains(key));
            default:
                ResultCard card = (ResultCard) obj;
                // Wraps the card together with the owner provider in a BindingEntry with kind 1.
                return new BindingEntry(1, (ResultProvider) this.owner, card);
        }
    }
}
