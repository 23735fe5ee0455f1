/*
 * Touch listener that treats a touch on the right padding area of an EditText, where a compound
 * drawable sits, as a tap on that drawable. It then passes the EditText stored at construction,
 * not the touched view, to the callback.
 */
package app.homeads;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class DrawableClickListener implements View.OnTouchListener {
  public final SwitchLambda onDrawableClick;
  public final EditText editText;

  public DrawableClickListener(SwitchLambda onDrawableClick, EditText editText) {
    this.onDrawableClick = onDrawableClick;
    this.editText = editText;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (view instanceof EditText) {
      EditText editText = (EditText) view;
      // Example: width 500 and total right padding 60 make any x from 440 up a hit. A hit is
      // consumed for every action, but the callback fires only on ACTION_UP.
      if (event.getX() >= (editText.getWidth() - editText.getTotalPaddingRight())) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          onDrawableClick.invoke(this.editText);
        }
        return true;
      }
    }
    return false;
  }
}
