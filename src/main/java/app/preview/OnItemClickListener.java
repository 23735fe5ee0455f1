/*
 * Receives a tapped item's adapter position (or -1) and its view.
 */
package app.preview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
