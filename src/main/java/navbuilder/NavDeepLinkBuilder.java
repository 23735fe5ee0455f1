/*
 * Collects destinations, and on createTaskStackBuilder resolves each one by searching the graph.
 * It turns each into its chain of graph ids and stores the flat id array and a parallel argument
 * list as extras of the launch intent. The constructor fixes the launch intent and copies the
 * controller's graph, and at least one destination must be added before building.
 */
package navbuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import navigation.NavController;
import navigation.NavGraph;
import navigation.TemplateInfo;

/**
 * Builds the task that opens the app at given destinations of the graph: the launch intent gets
 * the destination ids (with the graphs leading to them) and their arguments, which the
 * NavController of the new activity reads to rebuild the back stack.
 */
public final class NavDeepLinkBuilder {
    /**
     * These keys must match what the receiving NavController looks up. Changing them stops it from
     * restoring the back stack.
     */
    private static final String KEY_DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
    private static final String KEY_DEEP_LINK_ARGS = "android-support-nav:controller:deepLinkArgs";
    private static final String KEY_DEEP_LINK_INTENT = "android-support-nav:controller:deepLinkIntent";

    private final Context context;
    public final Intent intent;
    public final ArrayList<TemplateInfo> destinations = new ArrayList<>();
    public NavGraph graph;

    public NavDeepLinkBuilder(NavController navController) {
        this.context = navController.getContext();
        Intent launch;
        // From an activity, the intent targets that same activity class. Otherwise it is the app's
        // launcher intent, or an empty intent when the package has none.
        if (context instanceof Activity) {
            launch = new Intent(context, context.getClass());
        } else {
            launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) {
                launch = new Intent();
            }
        }
        // NEW_TASK with CLEAR_TASK replaces any existing task, so the back stack comes only from
        // the extras.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.intent = launch;
        // Copied once, so later graph changes on the controller are not seen unless graph is
        // reassigned.
        this.graph = navController.getGraph();
    }

    /** Throws IllegalArgumentException for a destination id the graph does not hold. */
    public void verifyDestinations() {
        // Uses the same search as fillInIntent, so a bad id fails here instead of at build time.
        for (TemplateInfo destination : destinations) {
            if (findDestination(destination.destinationId) == null) {
                throw new IllegalArgumentException("Navigation destination "
                        + androidx.navigation.NavInternals.getDisplayName(context, destination.destinationId)
                        + " cannot be found in the navigation graph " + graph);
            }
        }
    }

    /** The task stack (the launch intent with its parents) that opens the destinations. */
    public TaskStackBuilder createTaskStackBuilder() {
        // graph is null when the controller had no graph or graph was set to null.
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
        }
        if (destinations.isEmpty()) {
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
        }
        // The extras are filled before the intent is copied, so the copy carries the ids and
        // arguments.
        fillInIntent();
        // addNextIntentWithParentStack puts the manifest parents of the intent's component ahead
        // of it.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent(intent));
        // Every stack intent, parents included, carries the launch intent. editIntentAt may return
        // null, and those entries are skipped.
        for (int i = 0; i < taskStackBuilder.getIntentCount(); i++) {
            Intent stackIntent = taskStackBuilder.editIntentAt(i);
            if (stackIntent != null) {
                stackIntent.putExtra(KEY_DEEP_LINK_INTENT, intent);
            }
        }
        return taskStackBuilder;
    }

    private void fillInIntent() {
        List<Integer> ids = new ArrayList<>();
        ArrayList<Bundle> args = new ArrayList<>();
        androidx.navigation.NavDestination previous = null;
        for (TemplateInfo destination : destinations) {
            androidx.navigation.NavDestination node = findDestination(destination.destinationId);
            if (node == null) {
                throw new IllegalArgumentException("Navigation destination "
                        + androidx.navigation.NavInternals.getDisplayName(context, destination.destinationId)
                        + " cannot be found in the navigation graph " + graph);
            }
            // Each id gets its destination's arguments, so ids and args stay the same length. For
            // example, a destination reached through one nested graph adds two ids and its
            // arguments twice.
            for (int id : buildDeepLinkIds(node, previous)) {
                ids.add(id);
                args.add(destination.arguments);
            }
            // The next destination's chain is cut where this node's parent graph holds it, so
            // shared graphs are not repeated.
            previous = node;
        }
        // Unboxed because the extra is stored as int[].
        int[] idArray = new int[ids.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = ids.get(i);
        }
        intent.putExtra(KEY_DEEP_LINK_IDS, idArray);
        intent.putParcelableArrayListExtra(KEY_DEEP_LINK_ARGS, args);
    }

    /** Breadth-first search of the graph for the destination with this id. */
    private androidx.navigation.NavDestination findDestination(int destinationId) {
        ArrayDeque<androidx.navigation.NavDestination> queue = new ArrayDeque<>();
        // The root itself is tested first, so the root graph's own id is found too.
        queue.add(graph.graph());
        while (!queue.isEmpty()) {
            androidx.navigation.NavDestination node = queue.removeFirst();
            // The first match in breadth-first order wins, so with duplicate ids the shallower
            // node is taken.
            if (node.getId() == destinationId) {
                return node;
            }
            if (node instanceof androidx.navigation.NavGraph) {
                // Only graphs have children; every other destination is a leaf.
                for (androidx.navigation.NavDestination child : (androidx.navigation.NavGraph) node) {
                    queue.add(child);
                }
            }
        }
        // null when no node has the id. Both callers turn this into IllegalArgumentException.
        return null;
    }

    /**
     * The ids from the root graph (or from where the previous destination's graph holds it) down
     * to the destination, leaving out graphs whose start destination is the next step.
     */
    private static List<Integer> buildDeepLinkIds(androidx.navigation.NavDestination destination, androidx.navigation.NavDestination previous) {
        // Filled with addFirst while walking up, so iteration yields root-to-leaf order.
        ArrayDeque<androidx.navigation.NavDestination> hierarchy = new ArrayDeque<>();
        androidx.navigation.NavDestination current = destination;
        while (current != null) {
            androidx.navigation.NavGraph parent = current.getParent();
            // When the previous destination's parent directly holds current, current is kept and
            // nothing above it is added.
            if (previous != null && previous.getParent() != null && previous.getParent().findNode(current.getId()) == current) {
                hierarchy.addFirst(current);
                break;
            }
            // A graph's start destination is dropped, and a node with no parent is kept. For
            // example, with root R starting at A, destination A and no previous, A is skipped and
            // R is kept, giving [R].
            if (parent == null || parent.getStartDestination() != current.getId()) {
                hierarchy.addFirst(current);
            }
            // With no previous destination, this stops the walk at the root, whose parent is also
            // null.
            if (parent == previous) {
                break;
            }
            current = parent;
        }
        List<Integer> ids = new ArrayList<>();
        for (androidx.navigation.NavDestination node : hierarchy) {
            ids.add(node.getId());
        }
        return ids;
    }
}
